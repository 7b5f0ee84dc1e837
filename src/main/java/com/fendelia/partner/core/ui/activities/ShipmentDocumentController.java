/*
 * Collects proof-of-document photos for one shipment and uploads them as a single PDF. Photos come
 * from a camera (the system camera on Android Go, otherwise CustomCameraActivity) or from the
 * gallery. Each photo is watermarked with the shipment locality and appended to imageInfos, the
 * list shared by the RecyclerView adapter, the dot strip and the PDF writer. Missing permissions
 * are requested first, and the deferred action runs again from onRequestPermissionsResult or from
 * onActivityResult. Viewing an existing document rebuilds imageInfos from a locally stored request
 * file or from a downloaded PDF. onCreateView must run first because it binds the views and
 * creates the list.
 */
package com.fendelia.partner.core.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.IOUtils;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.recyclerlisteners.RecyclerView_OnClickListener;
import com.fendelia.partner.core.data.store.entity.RequestData;
import com.fendelia.partner.core.ui.tripnavigation.documentupload.ImageCapturedAdapter;
import com.fendelia.partner.core.ui.tripnavigation.shipmentactivityproofs.CustomCameraActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.FileUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.core.util.TripUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ShipmentDocumentController extends BaseController implements View.OnClickListener {

    @BindView(R.id.cameraIntent)
    public RelativeLayout cameraIntent;

    @BindView(R.id.galleryIntent)
    public RelativeLayout galleryIntent;

    @BindView(R.id.viewCaptureData)
    public RelativeLayout viewCaptureData;

    @BindView(R.id.docsPagerCountDots)
    public LinearLayout docsPagerCountDots;

    @BindView(R.id.uploadedImageRecyclerView)
    public RecyclerView uploadedImageRecyclerView;

    @BindView(R.id.uploadedDocumentView)
    public RelativeLayout uploadedDocumentView;

    @BindView(R.id.shipmentDocumentUploadView)
    public RelativeLayout shipmentDocumentUploadView;

    @BindView(R.id.viewProofs)
    public LinearLayout viewProofs;

    /**
     * Shipment whose document is handled. The no-argument constructor leaves it null, yet
     * enableDocumentView reads its doc URL during onCreateView, so it must be set before the view
     * is created.
     */
    public TripShipment activeShipment;

    public ImageCapturedAdapter capturedAdapter;

    /**
     * Images in display order. clearData and the document loaders replace the list with a new one
     * rather than clearing it, and setViewComponents or updateInfo passes the new list to the
     * adapter.
     */
    public List<ImageInfo> imageInfos;

    public FragmentManager fragmentManager;

    /**
     * Target file of a pending Android Go capture, kept between createImageCaptureIntent and
     * onActivityResult because the system camera returns no file details of its own.
     */
    public ImageInfo fileInfo;

    /**
     * Set in initialiseView; chooses between the system camera intent and CustomCameraActivity.
     */
    public Boolean isAndroidGo = false;

    public ShipmentDocumentController(){

    }

    public ShipmentDocumentController(TripShipment activeShipment, FragmentManager fragmentManager){
        this.activeShipment = activeShipment;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Runs after ButterKnife.bind, because it touches the bound views. It starts each view with an
     * empty list and hides the gallery button when the gallery feature is disabled.
     */
    private void initialiseView() {
        imageInfos = new ArrayList<>();
        uploadedImageRecyclerView.setNestedScrollingEnabled(false);
        cameraIntent.setOnClickListener(this);
        galleryIntent.setOnClickListener(this);
        viewProofs.setOnClickListener(this);
        handleActivityButton();
        isAndroidGo = AppUtils.isAndroidGoVersion(getActivity());
        enableDocumentView();
        if(BooleanUtil.isTrue(AppUtils.isFeatureDisabled(getActivity(), ApplicationConstants.Feature.GALLERY.getFeatureCode()))){
            galleryIntent.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty doc URL means a document already exists, so the uploaded-document panel is shown
     * in place of the capture controls.
     */
    private void enableDocumentView() {
        if(!TextUtils.isEmpty(activeShipment.getDocUrl())){
            viewCaptureData.setVisibility(View.GONE);
            uploadedDocumentView.setVisibility(View.VISIBLE);
        }else{
            viewCaptureData.setVisibility(View.VISIBLE);
            uploadedDocumentView.setVisibility(View.GONE);
        }
    }

    public void handleActivityButton() {
        handleLayoutView(shipmentDocumentUploadView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The deferred action is retried only when every requested permission was granted. A
        // denial leaves the screen as it is, unless the system no longer shows its dialog for a
        // permission; then the app permission screen opens.
        if (ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION.equals(requestCode) && PermissionHelper.isPermissionsGranted(grantResults)) {
            createImageCaptureIntent();
        } else if (ApplicationConstants.PARTNER_GALLERY_PERMISSION.equals(requestCode) && PermissionHelper.isPermissionsGranted(grantResults)) {
            createGalleryIntent();
        } else if ((ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION.equals(requestCode) || ApplicationConstants.PARTNER_GALLERY_PERMISSION.equals(requestCode)) && PermissionHelper.isPermanentlyDenied(getActivity(), permissions, grantResults)) {
            AppUtils.openAppPermissions(getActivity(), requestCode);
        }
    }

    /**
     * Dispatches on view id for the three buttons registered in initialiseView; any other id is
     * only logged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cameraIntent) {
            handleCameraIntent();
        } else if (v.getId() == R.id.galleryIntent) {
            handleGalleryIntent();
        } else if (v.getId() == R.id.viewProofs){
            loadUploadedDocument();
        }else{
            LogUtil.saveLog("No Click Event is available in Shipment Document Controller");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Binding has to come before initialise and initialiseView, since initialiseView
        // dereferences the bound views.
        View v = inflater.inflate(R.layout.document_upload_fragment, container, false);
        ButterKnife.bind(this, v);
        initialise(activeShipment);
        initialiseView();
        return v;
    }

    /**
     * Capture needs both the camera and the storage permission. If both are granted but no camera
     * is available, nothing happens and no message is shown.
     */
    private void handleCameraIntent() {
        List<String> permissions = PermissionHelper.getDeniedPermissions(getActivity(), new String[] {Manifest.permission.CAMERA, AppUtils.getStoragePermission()});
        if (permissions == null || permissions.size() == 0) {
            if (AppUtils.isCameraAvailable(getActivity())) {
                createImageCaptureIntent();
            }
        } else {
            // The system dialog is requested for the missing permissions. When one is denied
            // without a rationale, the user is sent to the app permission screen under the same
            // request code, and onActivityResult picks that up.
            requestPermissions(permissions.toArray(new String[permissions.size()]), ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION);
        }
    }

    /**
     * On Android Go, the system camera writes to the content URI in fileInfo, and fileInfo is kept
     * for onActivityResult. Otherwise CustomCameraActivity receives the target File as a
     * serializable extra, plus the trip id, and returns its own extras, which setCapturedData
     * reads. If no target can be created, a generic error dialog is shown; exceptions are only
     * logged.
     */
    private void createImageCaptureIntent() {
        try{
            Intent intent ;
            File photoFile;
            if (isAndroidGo) {
                 intent =new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                 fileInfo =  AppUtils.createImageCaptureFileInfo(getActivity(), activeShipment.getTripId());
                 if(fileInfo != null && fileInfo.getCapturedUri() != null && !TextUtils.isEmpty(fileInfo.getImagePath())){
                     LogUtil.saveLog("File info and image uri is available");
                     intent.putExtra(MediaStore.EXTRA_OUTPUT, fileInfo.getCapturedUri());
                     startActivityForResult(intent, ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE);
                 }else{
                     DialogFactory.createSimpleOkErrorDialog(getActivity(), getResources().getString(R.string.generic_error_title), getResources().getString(R.string.generic_error_message)).show();
                 }
            } else {
                intent = new Intent(getActivity(), CustomCameraActivity.class);
                photoFile = AppUtils.createImageFile(activeShipment.getTripId());
                if(photoFile != null && !TextUtils.isEmpty(photoFile.getAbsolutePath())){
                    LogUtil.saveLog("Opening camera to capture pop/pod");
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile);
                    intent.putExtra("tripId", activeShipment.getTripId());
                    startActivityForResult(intent, ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE);
                }else{
                    DialogFactory.createSimpleOkErrorDialog(getActivity(), getResources().getString(R.string.generic_error_title), getResources().getString(R.string.generic_error_message)).show();
                }
            }

        }catch (Exception ex){
            Timber.e(ex.getMessage(), ex);
        }
    }

    /**
     * The gallery needs only the storage permission.
     */
    private void handleGalleryIntent() {
        if (PermissionHelper.hasPermission(getActivity(), AppUtils.getStoragePermission())) {
            createGalleryIntent();
        } else {
            requestPermissions(new String[]{AppUtils.getStoragePermission()}, ApplicationConstants.PARTNER_GALLERY_PERMISSION);
        }
    }

    private void createGalleryIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, ApplicationConstants.GALLERY_INTENT_REQUEST_CODE);
    }

    /**
     * Refreshing this view discards the collected images through clearData.
     */
    @Override
    public void updateView(){
        clearData();
    }

    /**
     * Permission request codes arrive here when the user comes back from the app permission
     * screen; permissions are checked again before the action is retried. Every other code is a
     * capture or gallery result. sizeBefore is used for rollback: if the list held 2 items, an
     * image was appended (3) and then setViewComponents threw, the catch block removes the last
     * entry to return to 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int sizeBefore = imageInfos != null ? imageInfos.size() : 0;
        try {
            if(ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION.intValue() == requestCode ){
                List<String> permissions = PermissionHelper.getDeniedPermissions(getActivity(), new String[] {Manifest.permission.CAMERA, AppUtils.getStoragePermission()});
                if ((permissions == null || permissions.size() == 0) && AppUtils.isCameraAvailable(getActivity())) {
                    createImageCaptureIntent();
                }
            } else if (ApplicationConstants.PARTNER_GALLERY_PERMISSION.intValue() == requestCode){
                if (PermissionHelper.hasPermission(getActivity(), AppUtils.getStoragePermission())) {
                    createGalleryIntent();
                }
            } else {
                // Any returning result, including a cancelled one, switches from the
                // uploaded-document panel to the capture panel.
                if(uploadedDocumentView.getVisibility() == View.VISIBLE){
                    uploadedDocumentView.setVisibility(View.GONE);
                    viewCaptureData.setVisibility(View.VISIBLE);
                }
                // fileInfo is read and cleared before resultCode is checked, so a cancelled
                // capture returns without leaving a stale target behind for the next result.
                if(isAndroidGo && fileInfo != null && ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE.intValue() == requestCode){
                    Uri capturedUri = fileInfo.getCapturedUri();
                    String filePath = fileInfo.getImagePath();
                    fileInfo = null;
                    if(resultCode != Activity.RESULT_OK){
                        return;
                    }
                    ImageInfo imageInfo = createFileInfo(capturedUri, filePath);
                    AppUtils.addWaterMark(getActivity(), filePath,activeShipment.getLocality());
                    if(imageInfo != null){
                        imageInfos.add(imageInfo);
                    }
                }else{
                    // Non-Go captures are handled by setCapturedData, which refreshes the views
                    // itself; that is why this branch returns.
                    if(ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE.intValue() == requestCode && resultCode == Activity.RESULT_OK && data != null) {
                        setCapturedData(data);
                        return;
                    } else if(ApplicationConstants.GALLERY_INTENT_REQUEST_CODE.intValue() == requestCode && resultCode == Activity.RESULT_OK && data != null) {
                        Uri capturedUri = data.getData();
                        String filePath = AppUtils.getRealPathFromURI(getActivity(), capturedUri);
                        ImageInfo imageInfo = createFileInfo(capturedUri, filePath);
                        // From Android R on, the watermark is applied through the content URI and
                        // imageInfo is passed to the helper. Below R, the resolved file path is
                        // watermarked and the entry's origin state is set to the gallery request
                        // code.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            FileUtils.addWaterMarkAndUpdatedFilePath(getActivity(), capturedUri, activeShipment.getLocality(), imageInfo);
                        }
                        else {
                            AppUtils.addWaterMark(getActivity(), filePath,activeShipment.getLocality());
                            imageInfo.setImageOriginState(ApplicationConstants.GALLERY_INTENT_REQUEST_CODE);
                        }
                        imageInfos.add(imageInfo);
                    }else{
                        // A cancelled pick, or one with no data, leaves both the list and the
                        // views unchanged.
                        return;
                    }
                }
                setViewComponents();
            }
        }catch (Exception ex){
            Timber.e(ex.getMessage(), ex);
            if(imageInfos != null && imageInfos.size() > sizeBefore){
                deleteFileInfo();
            }
        }
    }

    /**
     * Removes the newest entry; used only as the rollback in onActivityResult.
     */
    private void deleteFileInfo(){
        if(imageInfos != null && imageInfos.size() > 0){
            imageInfos.remove(imageInfos.size() - 1);
        }

    }

    /**
     * The capturedPlace extra tells which camera path produced the result. Any unrecognised value
     * shows the failed-image dialog and leaves the list unchanged. A missing quality extra
     * defaults to the HIGH quality value.
     */
    private void setCapturedData(Intent data){
        ImageInfo imageInfo;
        Integer capturedPlace = data.getIntExtra("capturedPlace", 0);
        Integer imageQuality = data.getIntExtra("quality", ApplicationConstants.ImageQuality.HIGH.getQuality());
        if(capturedPlace != null){
            if(capturedPlace.equals(ApplicationConstants.CUSTOM_CAMERA)){
                File activityFile = (File) data.getSerializableExtra("file");
                Uri capturedUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    capturedUri = Uri.fromFile(activityFile);
                else
                    capturedUri = FileProvider.getUriForFile(getActivity(), "com.fendelia.partner.core.provider", activityFile);
                if(activityFile != null && capturedUri != null){
                    String filePath = activityFile.getPath();
                    imageInfo = createFileInfo(capturedUri, filePath);
                    AppUtils.addWaterMark( getActivity(), filePath,activeShipment.getLocality());
                    imageInfo.setQuality(imageQuality);
                    imageInfos.add(imageInfo);
                }else{
                    return;
                }
            }else if(capturedPlace.equals(ApplicationConstants.BUILT_IN_CAMERA)){
                // In this case the camera activity returns the URI and the path itself, as extras.
                Uri capturedUri = (Uri) data.getParcelableExtra("capturedUri");
                String filePath = data.getStringExtra("capturedPath");
                imageInfo = createFileInfo(capturedUri, filePath);
                AppUtils.addWaterMark(getActivity(), filePath,activeShipment.getLocality());
                if(imageInfo != null){
                    imageInfos.add(imageInfo);
                }
            }else{
                DialogFactory.createSimpleOkErrorDialog( getActivity(), getResources().getString(R.string.generic_error_title), getResources().getString(R.string.failed_image)).show();
                return;
            }
            setViewComponents();
        }

    }

    /**
     * Always returns a new, non-null ImageInfo; it performs no file checks.
     */
    private ImageInfo createFileInfo(Uri capturedUri, String filePath){
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setCapturedUri(capturedUri);
        imageInfo.setImagePath(filePath);
        return imageInfo;
    }

    /**
     * The first call builds the layout manager, adapter, drag helper and scroll listener; later
     * calls only pass the current list to the adapter. Each call highlights the first dot again.
     */
    private void setViewComponents(){
        addDottedView(getActivity(), 0, docsPagerCountDots, imageInfos);
        if(capturedAdapter == null){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            uploadedImageRecyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView_OnClickListener.OnClickListener listener = createListener();
            capturedAdapter = new ImageCapturedAdapter(getActivity(), imageInfos, listener);
            uploadedImageRecyclerView.setAdapter(capturedAdapter);
            createSwapping();
            uploadedImageRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // When scrolling stops, the dot of the first visible item is highlighted. For
                    // example, if item 2 is leftmost, the third dot turns orange.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int visiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                        addDottedView(getActivity(), visiblePosition, docsPagerCountDots, imageInfos);
                    }
                }
            });
        }else{
            capturedAdapter.upDateDocumentInfo(imageInfos);
        }
    }

    /**
     * Positions are adapter positions. The remove button deletes through the adapter, and tapping
     * the image opens a full-screen preview.
     */
    private RecyclerView_OnClickListener.OnClickListener createListener(){
        return new RecyclerView_OnClickListener.OnClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                if(capturedAdapter != null){
                    if(view.getId() == R.id.removeDocument){
                        capturedAdapter.deleteDocument(position);
                    } else if(view.getId() == R.id.uploadedDocument){
                        showUploadedDocument(position);
                    }
                }
            }
        };
    }

    /**
     * getMovementFlags enables both dragging and swiping along START and END, overriding the flags
     * given to the constructor. Drag moves reorder the items through the adapter's swapActivities.
     */
    private void createSwapping(){
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.START | ItemTouchHelper.END,
                        ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder oldPosition, RecyclerView.ViewHolder newPosition) {
                if(imageInfos != null && capturedAdapter != null){
                    capturedAdapter.swapActivities(oldPosition.getAdapterPosition(),
                            newPosition.getAdapterPosition());
                    return true;
                }else{
                    return false;
                }

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(uploadedImageRecyclerView);
    }

    /**
     * When there is at least one image, it shows the progress dialog and builds the PDF. The file
     * name comes from this shipment's place among the trip's shipments. The doc URL is set locally
     * right after uploadCapturedFile is called, so enableDocumentView switches to the uploaded
     * panel. Any exception dismisses the progress dialog and shows the failed-image dialog.
     */
    public void uploadDocument(){
        try{
            File file;
            if(imageInfos != null && imageInfos.size() > 0){
                getProgressDialog().show();
                file = convertMultipleImagesToPdf();
                if(file != null) {
                    String fileName = TripUtils.getDocumentFileName(activeShipment, FendeliaContext.getTrip().getShipments());
                    uploadCapturedFile(file, fileName, imageInfos, activeShipment.getId(), ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType());
                    activeShipment.setDocUrl(fileName);
                }
                enableDocumentView();
            } else {
                Toast.makeText(getActivity(), "Please attach Document to upload" , Toast.LENGTH_SHORT).show();
            }
        }catch (Exception ex){
            getProgressDialog().dismiss();
            DialogFactory.createSimpleOkErrorDialog( getActivity(), getResources().getString(R.string.generic_error_title), getResources().getString(R.string.failed_image)).show();
        }
    }
    /**
     * Writes the PDF under a name made of the trip id and a random number. It adds one image per
     * entry whose file exists and silently skips missing files. On an exception, it closes the
     * stream and deletes the partial file, then rethrows. An empty list dismisses the progress
     * dialog and returns null.
     */
    private File convertMultipleImagesToPdf() throws DocumentException, IOException
    {
        Document document;
        PdfWriter pdfWriter;
        if(imageInfos != null && imageInfos.size() > 0){
            document = new Document();
            String originalFileName = activeShipment.getTripId().toString() + AppUtils.getRandomNumber()+".pdf";
            File file = AppUtils.getImageFile(getActivity(),originalFileName);
            Uri uri = Uri.fromFile(file);
            FileOutputStream outputStream = new FileOutputStream(uri.getPath());
            try {
                pdfWriter = PdfWriter.getInstance(document, outputStream);
                pdfWriter.open();
                document.setPageCount(imageInfos.size());
                document.open();

                for(ImageInfo imageInfo : imageInfos){
                    String imagePath = imageInfo.getImagePath();
                    File file1 = new File(imagePath);
                    if(file1.exists()){
                        Bitmap bitmap = AppUtils.getBitMap(file1);
                        // Each bitmap is compressed before being wrapped as a PDF image.
                        Image image = Image.getInstance(AppUtils.compressImage(bitmap));
                        float scaler = ((document.getPageSize().getWidth() - document.leftMargin()
                                - document.rightMargin()) / image.getWidth()) * 100;
                        // The percentage fits the text width: on the default A4 page, 595 points
                        // wide with 36-point margins, a 1046-pixel-wide image gives (595 - 72) /
                        // 1046 * 100 = 50. The next call then sets an absolute size equal to the
                        // whole A4 page.
                        image.scalePercent(scaler);
                        image.scaleAbsolute(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                        image.setAlignment(Element.ALIGN_MIDDLE);
                        document.add(image);
                    }
                }
                document.close();
            } catch (Exception ex) {
                outputStream.close();
                file.delete();
                throw ex;
            }
            return file;
        }else{
            getProgressDialog().dismiss();
            return null;
        }
    }

    /**
     * Rebuilds the strip from scratch, one dot per image, with 8-pixel side margins. The dot whose
     * index equals position gets the orange drawable; with an empty list the strip is simply
     * emptied.
     */
    public void addDottedView(Context context, Integer position, LinearLayout linearLayout, List<ImageInfo> imageInfos) {
        linearLayout.removeAllViews();
        for (Integer i = 0; i < imageInfos.size(); i++) {
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            dotView.setLayoutParams(params);
            int imageResource = i == position ? R.drawable.orange_selected_dot : R.drawable.selected_dot;
            dotView.setImageResource(imageResource);
            linearLayout.addView(dotView);
        }
    }

    /**
     * Acts only when the adapter exists and holds items. It passes a fresh empty list to the
     * adapter instead of clearing the old one.
     */
    public void clearData(){
        if(capturedAdapter != null && capturedAdapter.getItemCount() > 0){
            imageInfos = null;
            imageInfos = new ArrayList<>();
            capturedAdapter.updateInfo(imageInfos);
        }
    }

    /**
     * Switches to the capture panel so the loaded images show there. It prefers a locally stored
     * upload request, looked up by shipment id, the document-proof type and the UPLOAD_DOCUMENT
     * operation, and converts that request's PDF back into images. Without such a request, it
     * downloads the document by its doc URL.
     */
    private void loadUploadedDocument(){
        viewCaptureData.setVisibility(View.VISIBLE);
        uploadedDocumentView.setVisibility(View.GONE);
        RequestData requestData = dataManager.getFendeliaStore().requestDataDAO().getDocRequestData(activeShipment.getId().toString(), ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType().toString(), ApplicationConstants.OPERATIONS.UPLOAD_DOCUMENT.name());
        if(requestData != null){
            File file = new File(requestData.getFilePath());
            imageInfos = AppUtils.convertPdfToImages(getActivity(), file, activeShipment.getTripId());
            setViewComponents();
        }else{
            renderImage(activeShipment.getDocUrl());
        }

    }

    /**
     * The download runs on the IO scheduler and the result is handled on the main thread. The body
     * is saved as the doc URL plus ".pdf" and converted to images, which replace imageInfos. A
     * network or conversion failure dismisses the progress dialog, restores the capture panel and
     * shows a toast.
     */
    private void renderImage(String docUrl){
        getProgressDialog().show();
        fendeliaDocumentService.downloadDocument(docUrl).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<ResponseBody>>() {
            @Override
            public void onCompleted() {}
            @Override
            public void onError(Throwable e) {
                getProgressDialog().dismiss();
                viewCaptureData.setVisibility(View.VISIBLE);
                uploadedDocumentView.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getResources().getString(R.string.failed_image), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onNext(Response<ResponseBody> responseBodyResponse) {
                try {
                    String fileName = docUrl+".pdf";
                    File imageFile = AppUtils.getImageFile(getActivity(),fileName);
                    try (InputStream inputStream = responseBodyResponse.body().byteStream();
                         FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                        IOUtils.copyStream(inputStream, outputStream);
                    }
                    List<ImageInfo> imageInfos = AppUtils.convertPdfToImages(getActivity(), imageFile, activeShipment.getTripId());
                    ShipmentDocumentController.this.imageInfos = imageInfos;
                    getProgressDialog().dismiss();
                    setViewComponents();
                }catch (Exception e){
                    getProgressDialog().dismiss();
                    viewCaptureData.setVisibility(View.VISIBLE);
                    uploadedDocumentView.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getResources().getString(R.string.failed_image), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * imageUri holds the adapter position passed from the item listener; the adapter resolves it
     * to the image URI shown in a full-screen dialog, which the close icon cancels.
     */
    private void showUploadedDocument(Integer imageUri){
        final Dialog dialog = new Dialog(getActivity(),R.style.progressDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.pod_image_view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView capturedImage = (ImageView) dialog.findViewById(R.id.imageView);
        ImageView closeView = (ImageView) dialog.findViewById(R.id.closeDialog);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        capturedImage.setImageURI(capturedAdapter.getImageUri(imageUri));
        dialog.show();

    }
}
