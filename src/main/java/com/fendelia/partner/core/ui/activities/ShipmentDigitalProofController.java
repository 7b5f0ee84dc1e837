package com.fendelia.partner.core.ui.activities;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.ActivityDocumentInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.tripnavigation.digitalsignature.DigitalSignature;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.TripUtils;

import androidx.fragment.app.FragmentManager;

import java.io.File;

/**
 * Controller that captures a hand-drawn signature and saves it as a bitmap.
 * <p> capture sign is used as proof of delivery</p>
 */
public class ShipmentDigitalProofController extends BaseController implements View.OnClickListener{

    @BindView(R.id.signatureView)
    public LinearLayout signatureView;
    @BindView(R.id.shipmentSignatureView)
    public RelativeLayout shipmentSignatureView;
    @BindView(R.id.clearSignature)
    public TextView clearSignature;
    public TripShipment activeShipment;
    public DigitalSignature signature;
    public FragmentManager supportFragmentManager;

    /**
     * Leaves activeShipment null. getFileName then falls back to a random name, and
     * viewDigitalSignature shows the toast.
     */
    public ShipmentDigitalProofController() {
    }

    public ShipmentDigitalProofController(TripShipment activeShipment, FragmentManager supportFragmentManager) {
        this.activeShipment = activeShipment;
        this.supportFragmentManager = supportFragmentManager;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.digital_signature_fragment, container, false);
        ButterKnife.bind(this, view);
        // Services are injected after binding and before initialise and the rest of the setup run.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        initialise(activeShipment);
        handleActivityButton();
        initialiseDigitalSignatureViews();
        return view;
    }

    @Override
    public void updateView() {
        // Refreshing the view discards any signature drawn so far.
        clearCapturedSign();
    }

    /**
     *
     * Created signature object which will allow to capture hand drawn in the screen.
     */
    private void initialiseDigitalSignatureViews() {
        // signature exists only after onCreateView. clearCapturedSign and capturedDigitalSignature
        // depend on it.
        signature = new DigitalSignature(getActivity(), signatureView, null,clearSignature);
        signatureView.addView(signature,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        clearSignature.setOnClickListener(this);
    }

    /**
     * If a signature was captured, it is saved as an image, converted into a file
     * and uploaded; the temporary image is deleted once the file exists.
     */
    public void capturedDigitalSignature() {
        // Nothing happens when nothing was drawn, and no progress dialog is shown.
        if (signature.getIsSignatureCaptured()) {
            LinearLayout drawingView = signatureView;
            getProgressDialog().show();
            String fileName = getFileName();
            // getFileName is called again here. With the random fallback, the temporary image name
            // differs from fileName.
            File imageFile = AppUtils.getImageFile(getActivity(), getFileName() + "_image.png");
            Bitmap signBitmap = signature.save(drawingView, imageFile.getPath(),signatureView);
            try {
                File compressedBitmapImage = convertSignatureIntoFile(fileName, signBitmap);
                // The temporary PNG is deleted only when the converted file exists. Otherwise it
                // is kept.
                if (compressedBitmapImage != null && compressedBitmapImage.exists()) {
                    AppUtils.deleteFile(imageFile.getPath());
                    uploadCapturedFile(compressedBitmapImage, fileName, null, activeShipment.getId(),
                            ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
                getProgressDialog().dismiss();
                Toast.makeText(getActivity(), "Signature upload failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Passes the signature layout to handleLayoutView.
     */
    public void handleActivityButton() {
        handleLayoutView(shipmentSignatureView);
    }

    /**
     * @param view
     * clears the captured signature when the clear button is tapped.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.clearSignature) {
            clearCapturedSign();
        } else {
            LogUtil.saveLog("No Click Event is available in Digital Proof Controller");
        }
    }

    /**
     * clear captured signature
     * it will clear captured drawn signature from the signature view.
     */
    private void clearCapturedSign() {
        signature.clear();
        clearSignature.setVisibility(View.GONE);
    }

    /**
     * Opens the preview of the uploaded digital signature document,
     * or shows a toast when none was uploaded.
     */
    public void viewDigitalSignature(){
        String tripDocumentUrl = "";
        // The first digital-signature document with a non-null URL is used. Later ones are
        // ignored.
        if (activeShipment != null && CollectionUtils.isNotEmpty(activeShipment.getActivityDocumentInfos())) {
            for (ActivityDocumentInfo documentInfo : activeShipment.getActivityDocumentInfos()) {
                if (documentInfo.getUrl() != null && ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType().equals(documentInfo.getType())) {
                    tripDocumentUrl = documentInfo.getUrl();
                    break;
                }
            }
        }
        // An empty URL is treated the same as no document.
        if (!TextUtils.isEmpty(tripDocumentUrl)) {
            TripUtils.openDocumentPreview(supportFragmentManager,tripDocumentUrl);
        } else {
            Toast.makeText(getActivity(), "Signature is not uploaded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return
     *  file name of the document created after capturing the signature
     */
    private String getFileName() {
        // Both tripId and locality must be non-empty, though locality is not part of the name. For
        // example, trip "T1" and id 42 give "T1-42-" followed by the signature type.
        if (activeShipment != null && !TextUtils.isEmpty(activeShipment.getTripId()) && !TextUtils.isEmpty(activeShipment.getLocality())) {
            return  activeShipment.getTripId() + "-" + activeShipment.getId() + "-" + ApplicationConstants.ShipmentActivityType.DOC_DIGITAL_SIGNATURE.getType();
        } else {
            return AppUtils.getRandomNumber().toString();
        }
    }
}
