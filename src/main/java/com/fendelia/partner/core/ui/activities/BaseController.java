/*
 * Base Conductor controller for shipment detail screens that turns captured documents into
 * shipment updates. initialise must run first: it injects the API services through the application
 * component and sets the progress dialog, active shipment and event bus that the other methods
 * use. A signature can be written to a one-page PDF, which uploadCapturedFile sends to the
 * document service. The returned key becomes a partial TripShipment that updateShipment posts
 * through the offline API. On success the change is merged into the in-memory trip and the stored
 * TripInfo row, the subclass redraws through updateView, and Boolean.FALSE is posted on the event
 * bus.
 */
package com.fendelia.partner.core.ui.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.model.track.LocationInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.core.util.ViewUtil;

import com.bluelinelabs.conductor.Controller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Observer;

/**
 * This class is responsible handling the common business logic of view details of {@link TripShipment} and
 * documents.
 *
 */
public abstract class BaseController extends Controller {
    /**
     * Shipment shown by the screen, set by initialise. It supplies the trip and shipment ids for
     * updates and receives the merged fields after a successful update.
     */
    public TripShipment activeShipment;
    /**
     * Assigned, like the other service fields below, by the component injection in initialise.
     */
    public FendeliaOfflineApiService offlineApiService;
    public FendeliaDocumentAPIService fendeliaDocumentAPIService;
    public FendeliaDocumentService fendeliaDocumentService;
    public FendeliaAPIService apiService;
    public DataManager dataManager;
    public EventBus eventBus;
    public Dialog progressDialog;

    public File convertSignatureIntoFile(String shipmentNumber, Bitmap signatureBitmap) throws DocumentException, IOException {
        Document document = new Document();
        // The file name is the shipment number, then a random number, then .pdf, so repeated
        // signatures for one shipment get separate files.
        String imagePath = shipmentNumber + AppUtils.getRandomNumber()+ ".pdf";
        File imageFile = AppUtils.getImageFile(getActivity(), imagePath);
        Uri photoURI = Uri.fromFile(imageFile);
        FileOutputStream outputStream = new FileOutputStream(photoURI.getPath());
        try {
            PdfWriter writer = PdfWriter.getInstance(document, outputStream);
            writer.setFullCompression();
            document.setPageCount(0);
            document.open();
            byte[] imageBytes = AppUtils.compressImage(signatureBitmap);
            Image image = Image.getInstance(imageBytes);
            // The image is first scaled to the usable page width, and scaleToFit then shrinks it
            // further if it is taller than the usable height. For example, on the default A4 page
            // of 595 points with 36-point margins the width is 523, so a signature 1046 pixels
            // wide is scaled to 50 percent.
            float documentWidth = document.getPageSize().getWidth() - document.leftMargin() - document.rightMargin();
            image.scalePercent((documentWidth / image.getWidth()) * 100);
            image.scaleToFit(documentWidth, document.getPageSize().getHeight() - document.topMargin() - document.bottomMargin());
            image.setAlignment(Element.ALIGN_MIDDLE);
            document.add(image);
            document.close();
        } catch (Exception ex) {
            outputStream.close();
            imageFile.delete();
            throw ex;
        }
        return imageFile;

    }

    private void handleDocumentUpdate(String key, Integer activityTypeId, Integer imageQuality) {
        // Only the id and the document fields are set, so the update carries just this change.
        TripShipment tripShipment = new TripShipment();
        tripShipment.setId(activeShipment.getId());
        // Proof documents set the doc URL and the image quality. Digital signatures add an
        // activity document info tagged with the last stored location as "lat,lng", or null when
        // none is stored. Any other type sends the id alone.
        if (ApplicationConstants.ShipmentActivityType.DOC_ACTIVITY_PROOF.getType().equals(activityTypeId)) {
            tripShipment.setDocUrl(key);
            tripShipment.setQuality(imageQuality);
        } else if (ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType().equals(activityTypeId)) {
            ArrayList activityDocumentInfos = new ArrayList<>();
            LocationInfo locationInfo = dataManager.getPreferencesHelper().getLocation();
            String location = null;
            if (locationInfo != null && locationInfo.getLatitude() != null && locationInfo.getLongitude() != null) {
                location = locationInfo.getLatitude() + "," + locationInfo.getLongitude();
            }
            activityDocumentInfos.add(AppUtils.getDocumentInfo(key, location, ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType()));
            tripShipment.setActivityDocumentInfos(activityDocumentInfos);
        }
        updateShipment(tripShipment);
    }

    public FendeliaAPIService getApiService() {
        return apiService;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public Dialog getProgressDialog() {
        return progressDialog;
    }

    public void handleLayoutView(RelativeLayout layout) {
        ViewGroup.MarginLayoutParams layoutParams = null;
        // The 50 dp default applies when there is no active shipment, or when it is neither
        // planned nor in progress.
        Integer bottomMargin = 50; //in dp
        if(activeShipment != null && (ApplicationConstants.ShipmentStatus.SHIPMENT_PLANNED.getStatus().equals(activeShipment.getJobStatus()) ||
                ApplicationConstants.ShipmentStatus.SHIPMENT_INPROGRESS.getStatus().equals(activeShipment.getJobStatus()))) {
            // Assumes FendeliaContext.getTrip() is non-null whenever an active shipment is planned or
            // in progress.
            TripShipment inProgressShipment = TripUtils.getInProgressShipment(FendeliaContext.getTrip().getShipments());
            // For an active planned or in-progress shipment, the margin is 80 dp when no shipment
            // of the trip is in progress, 120 dp when the active one is the in-progress shipment,
            // and 0 when another shipment is in progress.
            if(inProgressShipment == null) {
                bottomMargin = 80;
            } else if(inProgressShipment.getId().equals(activeShipment.getId())) {
                bottomMargin = 120;
            } else {
                bottomMargin = 0;
            }

        }
        // The params are copied into a new object of the same type that carries the new margin;
        // views whose params are of any other type are left as they are.
        if (layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            layoutParams = (RelativeLayout.LayoutParams) new RelativeLayout.LayoutParams(layout.getLayoutParams());
            ((RelativeLayout.LayoutParams) layoutParams).bottomMargin = ViewUtil.convertDpToPx(getActivity(), bottomMargin);
        } else if (layout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) new FrameLayout.LayoutParams(layout.getLayoutParams());
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = ViewUtil.convertDpToPx(getActivity(), bottomMargin);
        } else {
            return;
        }
        layout.setLayoutParams(layoutParams);
    }

    /**
     * Must be called before the other methods, because updateShipment and uploadCapturedFile use
     * progressDialog, the injected services and activeShipment.
     */
    public void initialise(TripShipment tripShipment) {
        progressDialog = DialogFactory.createCustomProgressDialog(getActivity());
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        activeShipment = tripShipment;
        eventBus = EventBus.getDefault();
    }

    public void updateShipment(TripShipment tripShipment) {
        // The dialog stays up until onCompleted or onError dismisses it.
        progressDialog.show();
        offlineApiService.updateShipment(activeShipment.getTripId(), activeShipment.getId(), tripShipment, activeShipment.getTripId(), activeShipment.getId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Void>>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), getActivity(), throwable);
                progressDialog.dismiss();
            }

            @Override
            public void onNext(Response<Void> response) {
                // The local trip is updated before updateView so the redraw shows the merged
                // fields; Boolean.FALSE on the event bus then notifies other subscribers.
                updateActivity(activeShipment.getId(), tripShipment);
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.successfully_updated), Toast.LENGTH_LONG).show();
                updateView();
                eventBus.post(Boolean.FALSE);
            }


        });
    }

    private void updateActivity(Integer id, TripShipment updatedShipment) {
        /* Update the trip and shipment information here */
        TripShipment tripShipment = TripUtils.getShipmentById(id, FendeliaContext.getTrip().getShipments());
        if (tripShipment != null) {
            if (!TextUtils.isEmpty(updatedShipment.getDocUrl())) {
                tripShipment.setDocUrl(updatedShipment.getDocUrl());
                activeShipment.setDocUrl(updatedShipment.getDocUrl());
            }
            if (CollectionUtils.isNotEmpty(updatedShipment.getActivityDocumentInfos())) {
                tripShipment.setActivityDocumentInfos(updatedShipment.getActivityDocumentInfos());
                activeShipment.setActivityDocumentInfos(updatedShipment.getActivityDocumentInfos());
            }
            if (CollectionUtils.isNotEmpty(updatedShipment.getInstructionInfos())) {
                tripShipment.setInstructionInfos(updatedShipment.getInstructionInfos());
                activeShipment.setInstructionInfos(updatedShipment.getInstructionInfos());
                // Marks the instructions as handled on activeShipment only, not on the trip's
                // copy.
                activeShipment.setIsActivityInstructionHandled(true);
            }
            if (CollectionUtils.isNotEmpty(updatedShipment.getPackageList())) {
                tripShipment.setPackageList(updatedShipment.getPackageList());
                activeShipment.setPackageList(updatedShipment.getPackageList());
            }
        }
        // The stored TripInfo row for this trip is refreshed from the in-memory trip and written
        // back, so the local database matches the merged change.
        TripInfo tripInfo = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(activeShipment.getTripId());
        TripOfflineUtil.updateTripInfo(tripInfo, FendeliaContext.getTrip());
        dataManager.getFendeliaStore().tripInfoDAO().update(tripInfo);
    }

    /**
     * Called after a successful shipment update to redraw the screen from activeShipment's new
     * values.
     */
    public abstract void updateView();

    public void uploadCapturedFile(File capturedFile, String documentId, final List<ImageInfo> imageInfoList, final Integer shipmentActivityType, final Integer activityId) {

        // The file is sent as a form part named "image" with type application/pdf. The given
        // documentId is used as the document id, or a random number when it is empty.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, capturedFile);
        MultipartBody.Part multipartBodyBuilder = MultipartBody.Part.createFormData("image", capturedFile.getName(), requestBody);
        String randomNumber = TextUtils.isEmpty(documentId) ? AppUtils.getRandomNumber().toString() : documentId;
        fendeliaDocumentAPIService.uploadDocument(multipartBodyBuilder, "application/pdf", randomNumber, capturedFile.getPath(),
                false, shipmentActivityType, activityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<FileUploadInfo>>>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), getActivity(), throwable);
            }

            @Override
            public void onNext(Response<List<FileUploadInfo>> listResponse) {
                List<FileUploadInfo> uploadInfos = listResponse.body();
                // Only the first returned upload info is used, and only when it has a key; an
                // empty or null body changes nothing and keeps the local files.
                if (uploadInfos != null && uploadInfos.size() > 0) {
                    FileUploadInfo fileUploadInfo = uploadInfos.get(0);
                    if (fileUploadInfo != null && fileUploadInfo.getKey() != null) {
                        String capturedFileUrl = fileUploadInfo.getKey();
                        // The quality is derived from the captured images, the shipment update is
                        // started with the returned key, and then the local files are cleaned up.
                        Integer imageQuality = TripUtils.getImageQuality(imageInfoList);
                        handleDocumentUpdate(capturedFileUrl, activityId, imageQuality);
                        deleteCapturedImages(imageInfoList, capturedFile, fileUploadInfo.getCapturedOffline());
                    }
                }
            }
        });
    }

    private void deleteCapturedImages(List<ImageInfo> imageInfoList, File pdfFile, Boolean capturedOffline) {
        // The PDF is deleted only when the upload reports no offline-capture flag, and each image
        // only when its origin state is null; files with either value set are kept.
        if(capturedOffline == null) {
            AppUtils.deleteFile(pdfFile.getPath());
        }
        if (imageInfoList != null && imageInfoList.size() > 0) {
            for (ImageInfo imageInfo : imageInfoList) {
                if(imageInfo.getImageOriginState() == null) {
                    AppUtils.deleteFile(imageInfo.getImagePath());
                }
            }
        }
    }

}
