/*
 * Drives the shipment details screen through its action tabs against a rig that serves trip
 * "1001", and checks what each tab saves to the stub server: delivered counts with a
 * short-delivery reason and unit, a required instruction value, photos merged into one PDF, a
 * drawn signature, and a scanned return with its photo. Each test opens a shipment by its 1-based
 * position, selects a tab, casts getActionPage to that tab's controller, works its views, taps
 * save and polls the server's copy of the shipment. Camera, gallery and scanner replies are fed
 * back by hand as activity results, with test JPEGs written into the file the screen asked the
 * camera to fill.
 */
package com.fendelia.partner.core.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.customwidgets.customadapter.PackageUnitHolder;
import com.fendelia.partner.core.ui.activities.packages.DeliveredPackageController;
import com.fendelia.partner.core.ui.activities.packages.ReturnPackageController;
import com.fendelia.partner.core.ui.activities.returns.CaptureReturnController;
import com.fendelia.partner.core.ui.scanner.ScannerActivity;
import com.fendelia.partner.core.ui.tripnavigation.ShipmentDetailsActivity;
import com.fendelia.partner.core.ui.tripnavigation.shipmentactivityproofs.CustomCameraActivity;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.ShipmentInstructionHolder;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageHolder;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.testing.ShipmentTabsRig;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lowagie.text.pdf.PdfReader;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShipmentActionTabsTest {
    @ClassRule
    public static ShipmentTabsRig stub = new ShipmentTabsRig();

    @Before
    public void reset() throws Exception {
        // The rig and its server are shared by the whole class, so stored shipments and uploads
        // are cleared before each test.
        stub.server.reset();
    }

    private JsonObject serverShipment(int id) {
        // Positions are 1-based: serverShipment(2) reads index 1 of trip "1001"'s shipments array.
        return stub.server.trip("1001").getAsJsonArray("shipments").get(id - 1).getAsJsonObject();
    }

    @Test
    public void deliveredCountWithShortReasonIsSavedToTheShipment() throws Exception {
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(2);
        // Shipment 2 opens on its first tab, the packages tab, so no tab is selected here.
        DeliveredPackageController packages = (DeliveredPackageController) activity.baseShipmentAction.getActionPage();
        ShipmentPackageHolder row = (ShipmentPackageHolder) packages.packagesView.findViewHolderForAdapterPosition(0);
        // One delivered unit with the reason at spinner position 1 is expected to reach the server
        // as reasonCode 1 and reason "Short".
        row.deliveredCount.setText("1");
        row.shortOrExcessDeliveryReason.performClick();
        row.reasonsSpinner.setSelection(1);
        row.packageUnitSelect.performClick();
        // The unit picker opens a popup window; its list is found through the latest popup, and
        // idling lets the list lay out rows before row 1 is tapped.
        RecyclerView units = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.packageUnitList);
        ShipmentTabsRig.idle();
        ((PackageUnitHolder) units.findViewHolderForAdapterPosition(1)).unitText.performClick();
        // Row 1 shows "Box" on the button and is saved as unit 2 on the server.
        assertEquals("Box", row.packageUnitSelect.getText().toString());
        activity.shipmentSave.performClick();

        assertTrue(ShipmentTabsRig.awaitServer(() -> serverShipment(2).toString().contains("\"actualQuantity\":1")));
        // The reason and unit are kept on the first inner package of the first package entry, not
        // on the outer entry.
        JsonObject carton = serverShipment(2).getAsJsonArray("packageList").get(0).getAsJsonObject()
                .getAsJsonArray("packageList").get(0).getAsJsonObject();
        assertEquals(1, carton.get("reasonCode").getAsInt());
        assertEquals("Short", carton.get("reason").getAsString());
        assertEquals(2, carton.get("unit").getAsInt());
        // After a successful save the tab strip has moved on to position 1.
        assertEquals(1, activity.baseShipmentAction.shipmentDetailsTabs.getSelectedTabPosition());

        // Grouped by order reference, the saved row shows its title and reason in their places.
        packages.packageViewTypeFloating.performClick();
        ShipmentTabsRig.idle();
        // The grouped view is read from the custom list once idling has laid it out.
        View grouped = packages.packagesViewCustom.getChildAt(1);
        assertEquals(activity.getString(R.string.short_delivery_title),
                ((TextView) grouped.findViewById(R.id.shortOrExcessDeliveryText)).getText().toString());
        assertEquals("Short", ((TextView) grouped.findViewById(R.id.shortOrExcessDeliveryReason)).getText().toString());
    }

    @Test
    public void requiredInstructionLeftEmptyIsRefusedThenSaved() throws Exception {
        // For shipment 1, tab 1 holds the instructions controller.
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(1);
        activity.baseShipmentAction.shipmentDetailsTabs.getTabAt(1).select();
        ShipmentTabsRig.idle();
        ShipmentInstructionsController instructions = (ShipmentInstructionsController) activity.baseShipmentAction.getActionPage();
        // Saving with the required instruction empty shows the instructions_error toast.
        activity.shipmentSave.performClick();
        assertEquals(activity.getString(R.string.instructions_error), ShadowToast.getTextOfLatestToast());
        ShipmentTabsRig.idle();

        ShipmentInstructionHolder row = (ShipmentInstructionHolder) instructions.collectionsInstructionsRecyclerView.findViewHolderForAdapterPosition(0);
        row.instructionsEditView.setText("250");
        activity.shipmentSave.performClick();
        // The shipment gains isActivityInstructionHandled once the instruction is saved, and the
        // entered text is stored as the value "250".
        assertTrue(ShipmentTabsRig.awaitServer(() -> serverShipment(1).has("isActivityInstructionHandled")));
        JsonObject cash = serverShipment(1).getAsJsonArray("instructionInfos").get(0).getAsJsonObject();
        assertEquals("250", cash.get("value").getAsString());
    }

    /** A photo as the camera leaves it: a JPEG in the file the screen asked for. */
    private static File photo(Intent camera, int color) throws Exception {
        // The screen names the target file in EXTRA_OUTPUT; a 120x160 bitmap of one colour is
        // written there as a JPEG at quality 90.
        File file = (File) camera.getSerializableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void twoPhotosAreMergedIntoOnePdfAndUploaded() throws Exception {
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(2);
        activity.baseShipmentAction.shipmentDetailsTabs.getTabAt(1).select();
        ShipmentTabsRig.idle();
        ShipmentDocumentController proofs = (ShipmentDocumentController) activity.baseShipmentAction.getActionPage();
        // Two colours give two different photos; each round taps the camera, checks the started
        // activity is CustomCameraActivity, and replies OK with capturedPlace, the file and HIGH
        // quality.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            proofs.cameraIntent.performClick();
            Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(CustomCameraActivity.class.getName(), camera.getComponent().getClassName());
            Intent shot = new Intent().putExtra("capturedPlace", ApplicationConstants.CUSTOM_CAMERA)
                    .putExtra("file", photo(camera, color)).putExtra("quality", ApplicationConstants.ImageQuality.HIGH.getQuality());
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, shot);
            ShipmentTabsRig.idle();
        }
        // Both replies must have been added to the captured list before saving.
        assertEquals(2, proofs.capturedAdapter.getItemCount());
        activity.shipmentSave.performClick();

        assertTrue(ShipmentTabsRig.awaitServer(() -> serverShipment(2).has("docUrl")));
        // The first stored upload is the proof: a PDF whose key becomes the shipment's docUrl and
        // which has one page per photo, 2 here.
        JsonObject upload = stub.server.stored("uploads").get(0).getAsJsonObject();
        assertEquals("application/pdf", upload.get("contentType").getAsString());
        assertEquals(upload.get("key").getAsString(), serverShipment(2).get("docUrl").getAsString());
        assertEquals(2, new PdfReader(stub.server.file(upload.get("key").getAsString())).getNumberOfPages());
    }

    @Test
    public void galleryReplyWithoutAnImageKeepsTheEarlierPhoto() throws Exception {
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(2);
        activity.baseShipmentAction.shipmentDetailsTabs.getTabAt(1).select();
        ShipmentTabsRig.idle();
        ShipmentDocumentController proofs = (ShipmentDocumentController) activity.baseShipmentAction.getActionPage();
        proofs.cameraIntent.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This first reply carries no quality extra, unlike the other camera replies.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent()
                .putExtra("capturedPlace", ApplicationConstants.CUSTOM_CAMERA).putExtra("file", photo(camera, Color.RED)));
        proofs.galleryIntent.performClick();
        // The gallery app answers OK but hands back no image.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        ShipmentTabsRig.idle();
        // The empty gallery reply must not add, replace or remove an entry: the one camera photo
        // remains.
        assertEquals(1, proofs.imageInfos.size());
    }

    @Test
    public void drawnSignatureIsUploaded() throws Exception {
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(2);
        // A delivery: no instructions before the pickup is done, and a signature tab.
        assertEquals(Arrays.asList("packagesTag", "uploadDocument", "digitalSignature", "returnsTag"), activity.baseShipmentAction.tabs);
        activity.baseShipmentAction.shipmentDetailsTabs.getTabAt(2).select();
        ShipmentTabsRig.idle();
        ShipmentDigitalProofController signing = (ShipmentDigitalProofController) activity.baseShipmentAction.getActionPage();
        // Down at (20,40), a move to (90,60) and up there draw one stroke; once something is drawn
        // the clear button becomes visible.
        long t = SystemClock.uptimeMillis();
        signing.signature.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 40, 0));
        signing.signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 90, 60, 0));
        signing.signature.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 90, 60, 0));
        assertEquals(View.VISIBLE, signing.clearSignature.getVisibility());
        activity.shipmentSave.performClick();

        // Polling waits for activityDocumentInfos, which the save adds to the shipment.
        assertTrue(ShipmentTabsRig.awaitServer(() -> serverShipment(2).has("activityDocumentInfos")));
        JsonObject upload = stub.server.stored("uploads").get(0).getAsJsonObject();
        JsonObject document = serverShipment(2).getAsJsonArray("activityDocumentInfos").get(0).getAsJsonObject();
        assertEquals(upload.get("key").getAsString(), document.get("url").getAsString());
        // The document records where it was captured as a "lat,lng" string.
        assertEquals("12.9716,77.5946", document.get("capturedLocation").getAsString());
        // The bytes are read as ISO-8859-1 so each byte maps to one character, and a PDF file
        // starts with "%PDF".
        assertTrue(new String(stub.server.file(upload.get("key").getAsString()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void scannedCodeFindsThePackageAndReturnIsSaved() throws Exception {
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(2);
        activity.baseShipmentAction.shipmentDetailsTabs.getTabAt(3).select();
        ShipmentTabsRig.idle();
        ReturnPackageController returns = (ReturnPackageController) activity.baseShipmentAction.getActionPage();
        // The scan button starts ScannerActivity for a result; the test builds that activity from
        // the same intent, feeds it a CODE_128 code "SKU-WB1", and passes its result code and
        // intent back.
        returns.scanner.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        scanner.callback.barcodeResult(new BarcodeResult(new Result("SKU-WB1", null, null, BarcodeFormat.CODE_128), null));
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The scanned code must open the returns fragment under "returnsTag", showing the matched
        // package's name.
        assertTrue(ShipmentTabsRig.await(() -> activity.getSupportFragmentManager().findFragmentByTag("returnsTag") != null));
        CaptureReturnController capture = (CaptureReturnController) activity.getSupportFragmentManager().findFragmentByTag("returnsTag");
        assertEquals("Water bottle 1L", capture.packageName.getText().toString());

        // The first page of the return pager opens the camera for the returned item's photo.
        capture.returnViewPager.getChildAt(0).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File shot = photo(camera, Color.GREEN);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("capturedPlace", ApplicationConstants.CUSTOM_CAMERA)
                .putExtra("file", shot).putExtra("quality", ApplicationConstants.ImageQuality.HIGH.getQuality()));
        capture.packageQuantity.setText("2");
        ShipmentTabsRig.idle();
        capture.saveReturnPackageInfo.performClick();
        // Saving the return adds exactly one row to the returns list before the shipment itself is
        // saved.
        assertTrue(ShipmentTabsRig.await(() -> returns.packageAdapter != null && returns.packageAdapter.getItemCount() == 1));
        activity.shipmentSave.performClick();

        assertTrue(ShipmentTabsRig.awaitServer(() -> serverShipment(2).toString().contains("returnPackages")));
        // The return is kept under the second package entry's returnPackages, with the quantity
        // entered, reasonCode 3 and the first upload's key as its url.
        JsonObject returned = serverShipment(2).getAsJsonArray("packageList").get(1).getAsJsonObject()
                .getAsJsonArray("returnPackages").get(0).getAsJsonObject();
        assertEquals("Water bottle 1L", returned.get("title").getAsString());
        assertEquals(2, returned.get("actualQuantity").getAsInt());
        assertEquals(3, returned.get("reasonCode").getAsInt());
        assertEquals(stub.server.stored("uploads").get(0).getAsJsonObject().get("key").getAsString(), returned.get("url").getAsString());
        // The photo's file goes once its PDF is uploaded.
        assertFalse(shot.exists());
    }

    @Test
    public void cameraCaptureReturnsCroppedFileWithItsQuality() throws Exception {
        ShipmentDetailsActivity activity = ShipmentTabsRig.openShipment(2);
        activity.baseShipmentAction.shipmentDetailsTabs.getTabAt(1).select();
        ShipmentTabsRig.idle();
        ShipmentDocumentController proofs = (ShipmentDocumentController) activity.baseShipmentAction.getActionPage();
        proofs.cameraIntent.performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera screen is built from the intent the proofs tab started, so it runs with the
        // same extras.
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, open).setup().get();
        camera.captureImageButton.performClick();
        // The frame the camera hands over: a flat 160x120 JPEG, which reads as blurry.
        Bitmap frame = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The frame is handed straight to the picture callback instead of coming from camera
        // hardware.
        camera.mPicture.onPictureTaken(jpeg.toByteArray(), camera.mCamera);
        ShipmentTabsRig.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        camera.doneCapturing.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertEquals(ApplicationConstants.ImageQuality.LOW.getQuality().intValue(), result.getIntExtra("quality", 0));
        File cropped = (File) result.getSerializableExtra("file");
        // Decoding with inJustDecodeBounds reads only the image size, no pixels: 120 × 0.85 = 102
        // wide and 160 × 0.85 = 136 high.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), bounds);
        // Turned upright (120x160), then the crop frame's 85%.
        assertEquals(102, bounds.outWidth);
        assertEquals(136, bounds.outHeight);
        // Passing the camera's result back to the details screen stores the photo with the LOW
        // quality it reported.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals(ApplicationConstants.ImageQuality.LOW.getQuality(), proofs.imageInfos.get(0).getQuality());
    }
}
