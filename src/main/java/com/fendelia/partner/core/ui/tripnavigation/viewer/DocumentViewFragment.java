/*
 * Shows a remote file inside a full-screen dialog that the back button cannot cancel. onCreateView
 * binds the views and creates the progress dialog. When the "documentKey" argument is non-empty,
 * loadDetails then points the WebView at the Google Docs embedded viewer, which wraps the download
 * URL for that key. The WebViewClient shows the progress dialog when a page starts and dismisses
 * it when the page finishes. onStart stretches the window, and the close icon dismisses the dialog
 * through onClick.
 */
package com.fendelia.partner.core.ui.tripnavigation.viewer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.util.DialogFactory;

public class DocumentViewFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.documentView)
    public WebView documentView;
    @BindView(R.id.cancelDialog)
    public ImageView cancelDialog;
    public Dialog progressDialog;

    /**
     * Nests two URLs: the download URL carrying file_key becomes the single encoded value of the
     * viewer's url parameter, so its own ? and & do not split the outer query. Both WebViewClient
     * callbacks use progressDialog, so it must exist before this runs.
     */
    private void loadDetails(String fileKey) {
        String downloadUrl = Uri.parse("https://api.partner.example/common/v1/download").buildUpon()
                .appendQueryParameter("file_key", fileKey)
                .build()
                .toString();
        String url = Uri.parse("https://docs.google.com/gview").buildUpon()
                .appendQueryParameter("embedded", "true")
                .appendQueryParameter("url", downloadUrl)
                .build()
                .toString();
        documentView.getSettings().setLoadsImagesAutomatically(true);
        documentView.getSettings().setJavaScriptEnabled(true);
        documentView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        documentView.getSettings().setDomStorageEnabled(true);
        documentView.getSettings().setDatabaseEnabled(true);
        documentView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressDialog.show();
            }
        });
        documentView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.cancelDialog){
            getDialog().dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.document_view,container,false);
        // Binding must come before the listener and loadDetails, because both read the bound
        // fields.
        ButterKnife.bind(this,view);
        cancelDialog.setOnClickListener(this);
        progressDialog= DialogFactory.createCustomProgressDialog(getContext());
        // Arguments must be set before the fragment is shown. An empty or missing key skips
        // loading and leaves the WebView blank.
        String documentKey=getArguments().getString("documentKey");
        if(!TextUtils.isEmpty(documentKey)){
            loadDetails(documentKey);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is sized here, after the dialog exists. MATCH_PARENT on both sides makes it
        // fill the screen, and the transparent drawable lets the layout's own background show.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCancelable(false);
        }
    }
}
