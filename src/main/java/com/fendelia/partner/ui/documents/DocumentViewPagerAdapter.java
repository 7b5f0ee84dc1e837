/*
 * Supplies one pager page per DocumentInfo, each showing a name taken from cached master data and
 * a preview downloaded from the document's URL. Pages are inflated on demand, added to the
 * container and returned as their own key, so isViewFromObject is an equality test and destroyItem
 * only removes the view. The list reference passed in is stored as is, so its order sets the page
 * order.
 */
package com.fendelia.partner.ui.documents;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.user.DocumentInfo;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class DocumentViewPagerAdapter extends PagerAdapter {

    public List<DocumentInfo> documentInfos;
    public Context context;
    public DataManager dataManager;
    public FendeliaDocumentService fendeliaDocumentService;

    public DocumentViewPagerAdapter(Context context, List<DocumentInfo> documentInfos) {
        this.context = context;
        this.documentInfos = documentInfos;
        dataManager = AppUtils.getDataManager(context);
        fendeliaDocumentService = AppUtils.getFendeliaDocumentService(context);
    }

    @Override
    public int getCount() {
        return documentInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.driver_document_custom_view, container, false);
        TextView documentName = layout.findViewById(R.id.documentName);
        ImageView imageView = layout.findViewById(R.id.driverDocumentImage);
        ProgressBar progressView = layout.findViewById(R.id.progressView);
        DocumentInfo documentInfo = documentInfos.get(position);
        MasterData docMasterData = null;
        // The docType tag set by the activity picks the master data set that names the page;
        // anything not tagged DRIVER is looked up in VEHICLE_DOC.
        if (documentInfo != null && ApplicationConstants.DocumentType.DRIVER.getType().equals(documentInfo.getDocType())) {
            docMasterData = dataManager.getPreferencesHelper().getMasterDataBasedOnId("DRIVER_DOC", documentInfo.getType());
        } else {
            docMasterData = dataManager.getPreferencesHelper().getMasterDataBasedOnId("VEHICLE_DOC", documentInfo.getType());
        }
        // With no entry or an empty description, the name keeps the layout's default text.
        if (docMasterData != null && !TextUtils.isEmpty(docMasterData.getDescription())) {
            documentName.setText(context.getResources().getString(R.string.driver_documents) + " - " + docMasterData.getDescription());
        }
        // A page without a URL makes no request, so its image keeps the layout default.
        if (!TextUtils.isEmpty(documentInfo.getDocUrl())) {
            loadImage(progressView, documentInfo.getDocUrl(), imageView);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Downloads on an IO thread and renders on the main thread, hiding the spinner on both success
     * and error. A failed request leaves the image unchanged.
     */
    private void loadImage(ProgressBar progressBar, String documentUrl, ImageView imageView) {

        progressBar.setVisibility(View.VISIBLE);
        fendeliaDocumentService.downloadDocument(documentUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {

                        progressBar.setVisibility(View.GONE);
                        String contentType = response.headers().get("Content-Type");
                        InputStream inBitmap = response.body().byteStream();
                        // Anything that is not JPEG or PNG is rendered as a PDF
                        if ("image/jpeg".equals(contentType) || "image/png".equals(contentType)) {
                            // BitmapFactory.decodeStream returns null for data it cannot decode,
                            // which leaves the image view empty.
                            Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(inBitmap));
                            imageView.setImageBitmap(bitmap);
                        } else {
                            try {
                                // Conversion errors are only logged, leaving the page without a
                                // preview.
                                Bitmap bitmap = AppUtils.convertPdfToImage(inBitmap);
                                imageView.setImageBitmap(bitmap);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }


                    }
                });

    }
}
