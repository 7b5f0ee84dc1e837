/*
 * Shows one image in a full-screen dialog. onCreateView binds the views, injects dependencies and
 * uses the documentKey argument to choose between downloading the file through the document
 * service and handing the URL to the image loader. loadImage decodes the download in a subscriber
 * that runs on the main thread, and then either shows the bitmap or calls showFailure, which
 * closes the progress dialog and shows a toast. The subscription field links loadImage to
 * onDestroyView, which cancels any pending download and closes the progress dialog when the view
 * goes away.
 */
package com.fendelia.partner.core.ui.tripnavigation.viewer;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.RxUtil;

import okhttp3.ResponseBody;
import retrofit2.Response;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Full-screen preview of one image. The "documentKey" argument is a document key, or an image URL
 * (TripUtils.openImagePreview passes the address or proof image URL): a download URL's file_key is
 * fetched through FendeliaDocumentService (apiService's client answers only uploads), any other URL
 * through the image loader.
 */
public class ImageViewFragment extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.cancelDialog)
    public ImageView cancelDialog;
    public FendeliaDocumentAPIService apiService;
    public Dialog progressDialog;
    /**
     * Set by loadImage and cancelled in onDestroyView, so a response arriving after the view is
     * gone is not delivered.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_preview_view, container, false);
        ButterKnife.bind(this, view);
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        cancelDialog.setOnClickListener(this);
        // Each view gets a new progress dialog, which is closed by the success branch, by
        // showFailure or by onDestroyView.
        progressDialog = DialogFactory.createCustomProgressDialog(getContext());
        String documentKey = getArguments() != null ? getArguments().getString("documentKey") : null;
        if (!TextUtils.isEmpty(documentKey)) {
            Uri uri = Uri.parse(documentKey);
            // Opaque URIs have no query, so file_key is looked up only in hierarchical ones. A
            // download URL ending in file_key=ab%20c yields the decoded key "ab c".
            String fileKey = uri.isHierarchical() ? uri.getQueryParameter("file_key") : null;
            // A value with no file_key that does not start with http is taken as the key itself.
            // Example: "doc-123" is downloaded as key "doc-123", while an http URL without
            // file_key goes to the image loader.
            if (TextUtils.isEmpty(fileKey) && !documentKey.startsWith("http")) {
                fileKey = documentKey;
            }
            if (TextUtils.isEmpty(fileKey)) {
                AppUtils.getImageLoader(getContext()).displayImage(documentKey, imageView);
            } else {
                loadImage(fileKey);
            }
        }
        return view;
    }

    private void loadImage(String fileKey) {
        progressDialog.show();
        // The request runs on the io scheduler and its results come back on the main thread, so
        // onNext and onError may touch views.
        subscription = AppUtils.getFendeliaDocumentService(getContext()).downloadDocument(fileKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, e.getMessage());
                showFailure();
            }

            @Override
            public void onNext(Response<ResponseBody> response) {
                Bitmap bitmap = null;
                if (response != null && response.isSuccessful() && response.body() != null) {
                    // A failed status, a null body and bytes that do not decode all leave bitmap
                    // null and lead to showFailure.
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                }
                if (bitmap == null) {
                    showFailure();
                } else if (imageView != null) {
                    progressDialog.dismiss();
                    imageView.setImageBitmap(bitmap);
                }
            }
        });
    }

    private void showFailure() {
        progressDialog.dismiss();
        // After the fragment detaches, getContext is null and the toast is skipped, but the
        // progress dialog is still dismissed first.
        if (getContext() != null) {
            Toast.makeText(getContext(), getResources().getString(R.string.failed_image), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing first stops delivery, so no callback runs against a destroyed view.
        RxUtil.unsubscribe(subscription);
        subscription = null;
        DialogFactory.dismissDialog(progressDialog);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancelDialog) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both dimensions match the parent for a full-screen preview, and the transparent
            // drawable replaces the dialog's default window background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
