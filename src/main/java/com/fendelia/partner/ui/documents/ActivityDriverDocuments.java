/*
 * Shows the signed-in driver's documents, followed by the documents of a vehicle, as swipeable
 * pages with a dot indicator, and lets the user download the page on screen. Loading is a chain of
 * asynchronous calls that run on an IO thread and deliver on the main thread. The steps are driver
 * document master data (only when not cached), then the user record, then vehicle document master
 * data, then the active vehicle, and each step starts the next from its onNext. The shared
 * documentInfos list collects driver documents first and vehicle documents after. The progress
 * dialog shown at the start is dismissed by whichever step ends the chain, and any load failure
 * dismisses it, shows the empty view and reports the error.
 */
package com.fendelia.partner.ui.documents;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.app.NotificationCompat;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.masterdata.MasterDataList;
import com.fendelia.partner.core.data.model.user.DocumentInfo;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfo;
import com.fendelia.partner.core.data.model.vehicle.VehicleInfoList;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.data.customwidgets.CustomViewPager;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;

import com.google.android.gms.common.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Registers itself as the pager's page-change listener so the highlighted dot follows the current
 * page.
 */
public class ActivityDriverDocuments extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.backArrow)
    public ImageView backArrow;
    @BindView(R.id.downloadIcon)
    public ImageView downloadIcon;
    @BindView(R.id.progressView)
    public ProgressBar progressView;
    @BindView(R.id.titleView)
    public TextView titleView;
    @BindView(R.id.viewPagerCountDots)
    public LinearLayout viewPagerCountDots;
    @BindView(R.id.documentViewPager)
    public CustomViewPager documentViewPager;
    @BindView(R.id.driverName)
    public TextView driverName;
    @BindView(R.id.vehicleId)
    public TextView vehicleId;
    @BindView(R.id.downloadDocument)
    public LinearLayout downloadDocument;
    @BindView(R.id.noDocumentsAvailable)
    public RelativeLayout noDocumentsAvailable;

    /**
     * Shown once in handleDocumentsView and not shown again between steps, so each step that can
     * end the chain must dismiss it.
     */
    public Dialog progressDialog;

    public FendeliaAPIService apiService;
    public FendeliaDocumentService fendeliaDocumentService;
    /**
     * setDocumentsPreview hands this same list to the adapter, so page index equals list index;
     * the download button relies on that.
     */
    public List<DocumentInfo> documentInfos;
    public DataManager dataManager;
    /**
     * Stays null until documents are found, so the download listener treats null as "no pages to
     * download".
     */
    public DocumentViewPagerAdapter viewPagerAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key and the back arrow both end on the dashboard instead of simply leaving this
        // screen.
        openDashboard();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        // Binding must come before initView, which reads the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The services are fetched once here and reused by every request in the loading chain and
        // by the download.
        dataManager = AppUtils.getDataManager(ActivityDriverDocuments.this);
        apiService = AppUtils.getFendeliaApiService(ActivityDriverDocuments.this);
        fendeliaDocumentService = AppUtils.getFendeliaDocumentService(ActivityDriverDocuments.this);

        progressDialog = DialogFactory.createCustomProgressDialog(ActivityDriverDocuments.this);
        titleView.setText(getResources().getString(R.string.driver_documents));
        documentInfos = new ArrayList<>();
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDashboard();

            }
        });

        downloadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPagerAdapter != null){
                    // The current pager item indexes documentInfos directly; for example, the
                    // third page (item 2) downloads the URL of documentInfos.get(2).
                    Integer pagePosition = documentViewPager.getCurrentItem();
                    DocumentInfo documentInfo = documentInfos.get(pagePosition);
                    downloadImage(documentInfo.getDocUrl());
                }else {
                    Toast.makeText(ActivityDriverDocuments.this,"No data available to download",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The signed-in context supplies the ids for every request and the name shown in the
        // header; the driver id is derived from the auth id by AppUtils.extractAuthId.
        FendeliaUserContext fendeliaUserContext = dataManager.getPreferencesHelper().getSignedInContext();
        String driverId = AppUtils.extractAuthId(fendeliaUserContext.getUser().getAuthId());
        driverName.setText(fendeliaUserContext.getUser().getFullName());
        String enterpriseId = fendeliaUserContext.getUser().getEnterpriseRefId();
        String hierarchyRefId = fendeliaUserContext.getUser().getHierarchyRefId();
        handleDocumentsView(enterpriseId, hierarchyRefId, driverId);

    }

    private void openDashboard() {
        Intent intent = new Intent(ActivityDriverDocuments.this, DashBoardActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The cached DRIVER_DOC master data decides whether its network fetch can be skipped; both
     * paths continue in readUser. The adapter later needs this cache to label driver pages.
     */
    private void handleDocumentsView(String enterpriseId, String hierarchyRefId, String driverId) {
        progressDialog.show();
        List<MasterData> docMasterData = dataManager.getPreferencesHelper().getMasterDataList("DRIVER_DOC");
        if (CollectionUtils.isNotEmpty(docMasterData)) {
            readUser(enterpriseId, hierarchyRefId, driverId);
        } else {
            readDriverDocMasterData(enterpriseId, hierarchyRefId, driverId);
        }

    }

    /**
     * Caches the result under DRIVER_DOC only when it is non-empty, but an empty result still lets
     * the chain go on to readUser.
     */
    private void readDriverDocMasterData(String enterpriseId, String hierarchyRefId, String driverId) {

        apiService.readDriverDocuments(enterpriseId, hierarchyRefId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<MasterDataList>>() {
                    @Override
                    public void onError(Throwable e) {

                        progressDialog.dismiss();
                        showEmptyPreview();
                        com.fendelia.partner.core.util.ErrorUtil.handleErrors(
                                getResources().getString(R.string.generic_error_title), ActivityDriverDocuments.this, e);

                    }

                    @Override
                    public void onNext(Response<MasterDataList> masterDataListResponse) {
                        List<MasterData> masterDataList = masterDataListResponse.body().getMasterdata();
                        if (CollectionUtils.isNotEmpty(masterDataList)) {
                            dataManager.getPreferencesHelper().saveMasterData(masterDataList, "DRIVER_DOC");
                        }
                        // Continues even when nothing was cached, so driver pages still appear but
                        // keep their layout's default label.
                        readUser(enterpriseId, hierarchyRefId, driverId);

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Nothing is requested when driverId is empty; the dialog is then dismissed here.
     */
    private void readUser(String enterpriseId, String hierarchyRefId, String driverId) {


        if (!TextUtils.isEmpty(driverId)) {
            apiService.getUser(driverId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<User>>() {
                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            showEmptyPreview();
                            com.fendelia.partner.core.util.ErrorUtil.handleErrors(
                                    getResources().getString(R.string.generic_error_title), ActivityDriverDocuments.this, e);
                        }

                        @Override
                        public void onNext(Response<User> user) {

                            // The user body carries both the driver's documents and the vehicle
                            // registration used to pick the next request.
                            User user1 = user.body();
                            handleVehicleDocumentRead(user1, enterpriseId, hierarchyRefId);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } else {
            progressDialog.dismiss();
            showEmptyPreview();
        }
    }

    /**
     * Adds documents from the first profile only and tags them DRIVER, so the adapter looks their
     * names up in DRIVER_DOC. It then picks a vehicle id and either moves on to vehicle documents
     * or ends the chain here.
     */
    private void handleVehicleDocumentRead(User user1, String enterpriseId, String hierarchyRefId) {

        if (CollectionUtils.isNotEmpty(user1.getProfiles())) {
            if (CollectionUtils.isNotEmpty(user1.getProfiles().get(0).getDocuments())) {
                for (DocumentInfo documentInfo : user1.getProfiles().get(0).getDocuments()) {
                    documentInfo.setDocType(ApplicationConstants.DocumentType.DRIVER.getType());
                }
                documentInfos.addAll(user1.getProfiles().get(0).getDocuments());
            }
        }

        // Each id stays null unless a non-empty value exists, which keeps the comparison below to
        // real values.
        String userVehicleId = null;
        String tripVehicleId = null;

        if (user1.getVehicle() != null && !TextUtils.isEmpty(user1.getVehicle().getRegNumber())) {
            userVehicleId = user1.getVehicle().getRegNumber();
        }
        if (FendeliaContext.getTrip() != null && !TextUtils.isEmpty(FendeliaContext.getTrip().getVehicleId())) {
            tripVehicleId = FendeliaContext.getTrip().getVehicleId();
        }

        // During a trip the trip's vehicle is used unless it matches the user's own vehicle
        if (FendeliaContext.getTrip() != null) {
            // The trip vehicle is chosen when it is set and differs from the user's; otherwise the
            // user's id is passed. Example: user "A", trip "B" gives "B"; user
            // "A", trip "A" gives "A".
            if (!TextUtils.isEmpty(tripVehicleId) && !tripVehicleId.equals(userVehicleId)) {
                readVehicleDocMasterData(enterpriseId, hierarchyRefId, tripVehicleId);
            } else {
                readVehicleDocMasterData(enterpriseId, hierarchyRefId, userVehicleId);
            }
        } else if (!TextUtils.isEmpty(userVehicleId)) {
            readVehicleDocMasterData(enterpriseId, hierarchyRefId, userVehicleId);
        } else {
            // With no trip and no user vehicle the chain ends here, showing driver documents alone
            // or the empty view.
            progressDialog.dismiss();
            if (CollectionUtils.isNotEmpty(documentInfos)) {
                setDocumentsPreview();
            } else {
                showEmptyPreview();
            }
        }
    }

    /**
     * Puts the chosen vehicle id in the header before loading, then caches VEHICLE_DOC master data
     * the same way as the driver set and continues to searchVehicle.
     */
    private void readVehicleDocMasterData(String enterpriseId, String hierarchyRefId, String vehicleId) {

        this.vehicleId.setText(vehicleId);
        apiService.readVehicleDocuments(enterpriseId, hierarchyRefId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<MasterDataList>>() {
                    @Override
                    public void onError(Throwable e) {

                        progressDialog.dismiss();
                        showEmptyPreview();
                        com.fendelia.partner.core.util.ErrorUtil.handleErrors(
                                getResources().getString(R.string.generic_error_title), ActivityDriverDocuments.this, e);

                    }

                    @Override
                    public void onNext(Response<MasterDataList> masterDataListResponse) {
                        List<MasterData> masterDataList = masterDataListResponse.body().getMasterdata();
                        if (CollectionUtils.isNotEmpty(masterDataList)) {
                            dataManager.getPreferencesHelper().saveMasterData(masterDataList, "VEHICLE_DOC");
                        }
                        searchVehicle(vehicleId);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Asks for the vehicle with ACTIVE status and takes the documents of the first match only,
     * tagged VEHICLE and appended after the driver documents. As the final step it dismisses the
     * dialog on any response.
     */
    public void searchVehicle(String vehicleId) {

        apiService.readVehicle(vehicleId, ApplicationConstants.VehicleStatus.ACTIVE.getStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<VehicleInfoList>>() {
                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        showEmptyPreview();
                        com.fendelia.partner.core.util.ErrorUtil.handleErrors(
                                getResources().getString(R.string.generic_error_title), ActivityDriverDocuments.this, e);
                    }

                    @Override
                    public void onNext(Response<VehicleInfoList> vehicleInfoList) {

                        progressDialog.dismiss();
                        VehicleInfoList vehicleInfoList1 = vehicleInfoList.body();
                        if (vehicleInfoList1 != null && CollectionUtils.isNotEmpty(vehicleInfoList1.getVehicleInfos())) {
                            // When several vehicles come back, only the first one's documents are
                            // shown.
                            VehicleInfo vehicleInfo = vehicleInfoList1.getVehicleInfos().get(0);
                            if(CollectionUtils.isNotEmpty(vehicleInfo.getDocuments())){
                                for(DocumentInfo documentInfo : vehicleInfo.getDocuments()){
                                    documentInfo.setDocType(ApplicationConstants.DocumentType.VEHICLE.getType());
                                }
                                documentInfos.addAll(vehicleInfo.getDocuments());
                            }

                        }
                        // The decision uses the combined list, so driver documents still show when
                        // no vehicle or no vehicle document is found.
                        if (CollectionUtils.isNotEmpty(documentInfos)) {
                            setDocumentsPreview();
                        } else {
                            showEmptyPreview();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Dots are drawn with item 0 highlighted before the adapter is attached, because a newly set
     * pager starts at item 0; after that the listener keeps them in step.
     */
    private void setDocumentsPreview() {
        addDottedView(0);
        viewPagerAdapter = new DocumentViewPagerAdapter(ActivityDriverDocuments.this, documentInfos);
        documentViewPager.setAdapter(viewPagerAdapter);
        documentViewPager.setOnPageChangeListener(this);
    }

    /**
     * Hiding the download button means its listener cannot run while there is nothing to download.
     */
    private void showEmptyPreview() {
        documentViewPager.setVisibility(View.GONE);
        downloadDocument.setVisibility(View.GONE);
        noDocumentsAvailable.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Rebuilds every dot on each page change rather than toggling only two of them.
        addDottedView(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Removes the old dots and adds one per document with 8-pixel side margins, highlighting the
     * one at position. Example: three documents and position 1 give plain, highlighted, plain.
     */
    private void addDottedView(Integer position) {
        viewPagerCountDots.removeAllViews();
        for (Integer i = 0; i < documentInfos.size(); i++) {
            ImageView dotView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotView.setLayoutParams(params);

            if (i == position) {
                dotView.setImageResource(R.drawable.orange_selected_dot);
            } else {
                dotView.setImageResource(R.drawable.selected_dot);
            }
            viewPagerCountDots.addView(dotView);
        }

    }

    /**
     * Shows a spinner in place of the download icon while the file is fetched, writes it to a file
     * from AppUtils.getImageFile and posts a notification that opens it. A completed icon then
     * shows for one second before the download icon comes back; request or write failures restore
     * the icon and show a toast.
     */
    private void downloadImage(String documentUrl) {

        downloadIcon.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        fendeliaDocumentService.downloadDocument(documentUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        downloadIcon.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(ActivityDriverDocuments.this, getResources().getString(R.string.failed_image), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {

                        try {
                            // File suffix and MIME type follow the response's Content-Type, PDF by default
                            String fileName = documentUrl + ".pdf";
                            String extension = "application/pdf";
                            String contentType = response.headers().get("Content-Type");
                            if ("image/jpeg".equals(contentType)) {
                                fileName = documentUrl + ".jpeg";
                                extension = "image/*";
                            } else if ("image/png".equals(contentType)) {
                                fileName = documentUrl + ".png";
                                extension = "image/*";
                            }
                            File file = AppUtils.getImageFile(ActivityDriverDocuments.this, fileName);
                            // try-with-resources closes both streams even when copying fails; the
                            // outer catch then turns that failure into the toast.
                            try (InputStream inputStream = response.body().byteStream();
                                 FileOutputStream outputStream = new FileOutputStream(file)) {
                                IOUtils.copyStream(inputStream, outputStream);
                            }
                            // The notification is posted before the icon changes, so a
                            // notification failure takes the toast path instead of showing the
                            // completed icon.
                            enableNotificationWithDownloadedPath(file, extension);
                            progressView.setVisibility(View.GONE);
                            downloadIcon.setVisibility(View.VISIBLE);
                            downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_completed));

                            // The handler uses the main looper because observeOn delivers onNext
                            // on the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    downloadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.ic_download));
                                }
                            }, 1000);


                        } catch (Exception e) {
                            progressView.setVisibility(View.GONE);
                            downloadIcon.setVisibility(View.VISIBLE);
                            Toast.makeText(ActivityDriverDocuments.this, getResources().getString(R.string.failed_image), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    /**
     * Builds a view intent for the file through the FileProvider authority with read permission
     * granted, and wraps it in a PendingIntent. The notification is posted under the fixed
     * IMAGE_LOADER_SERVICE id, so a later download replaces the earlier notification.
     */
    private void enableNotificationWithDownloadedPath(File file, String extension) {

        String message = getResources().getString(R.string.app_name);
        String description = getResources().getString(R.string.download_completed_preview);
        Intent pdfIntent = new Intent();
        pdfIntent.setAction(Intent.ACTION_VIEW);
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri photoURI = FileProvider.getUriForFile(this, "com.fendelia.partner.provider", file);
        pdfIntent.setDataAndType(photoURI, extension);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, pdfIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT);

        Notification notification;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 the notification is built by AppUtils.createNotification; older versions use
        // a plain NotificationCompat builder with the same title, text and intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = AppUtils.createNotification(this, message, description, pendingIntent);
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setSmallIcon(R.drawable.ic_notification_icon);
            mBuilder.setContentTitle(message);
            mBuilder.setContentText(description);
            notification = mBuilder.build();
        }
        notificationManager.notify(ApplicationConstants.IMAGE_LOADER_SERVICE, notification);
    }
}
