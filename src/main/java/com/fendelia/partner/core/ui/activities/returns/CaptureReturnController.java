/*
 * Shows a full-screen dialog for recording the return of one package. It fills the weight, unit
 * and quantity fields from the PackageInfo, lists return reasons from master data in a spinner,
 * and collects photos in a pager whose first entry is a blank placeholder. When the pager adapter
 * calls back, camera and storage permissions are checked and the system camera or
 * CustomCameraActivity is launched. Results come back through onActivityResult and are appended to
 * imageInfos, which both the adapter and the dot row read. On save, any photos are merged into one
 * uploaded PDF, and the upload key goes into a trimmed PackageInfo passed to the listener.
 */
package com.fendelia.partner.core.ui.activities.returns;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.doc.FileUploadInfo;
import com.fendelia.partner.core.data.model.doc.ImageInfo;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.ui.tripnavigation.shipmentactivityproofs.CustomCameraActivity;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.core.util.TripUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import retrofit2.Response;

import rx.Subscriber;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own page-change listener, which moves the highlighted dot, and its own click
 * listener, which handles the save and close views.
 */
public class CaptureReturnController extends DialogFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Set by Dagger through the component's inject call in initView; it is read only by
     * uploadCapturedFile.
     */
    public FendeliaDocumentService fendeliaDocumentService;

    @BindView(R.id.packageName)
    public TextView packageName;
    @BindView(R.id.packageWeight)
    public EditText packageWeight;
    @BindView(R.id.packageWeightUnit)
    public EditText packageWeightUnit;
    @BindView(R.id.packageQuantity)
    public EditText packageQuantity;
    @BindView(R.id.returnViewPager)
    public ViewPager returnViewPager;
    @BindView(R.id.viewPagerCountDots)
    public LinearLayout viewPagerCountDots;
    @BindView(R.id.reasonsView)
    public AppCompatSpinner reasonsView;
    @BindView(R.id.saveReturnPackageInfo)
    public TextView saveReturnPackageInfo;
    @BindView(R.id.closeDialog)
    public ImageView closeDialog;
    /**
     * Receives the finished return PackageInfo together with isNewData once the save succeeds.
     */
    public DialogListener listener;
    public Dialog progressDialog;
    /**
     * Chooses the capture path: true uses the system ACTION_IMAGE_CAPTURE intent with a prepared
     * output Uri, and false uses CustomCameraActivity.
     */
    public Boolean isAndroidGo = false;
    public ImageViewAdapter imageViewAdapter;
    /**
     * Pager entries. Index 0 is a blank ImageInfo placeholder and captured images are appended
     * after it, so a size greater than one means at least one photo exists.
     */
    public List<ImageInfo> imageInfos;
    public PackageInfo packageInfo;
    /**
     * Output target prepared in createImageCaptureIntent on the Go path; onActivityResult turns it
     * into a pager entry.
     */
    public ImageInfo fileInfo;
    /**
     * False means an existing return is being edited, so the saved quantity and weight are loaded
     * into the fields. The flag is also passed back to the listener.
     */
    public Boolean isNewData = true;
    /**
     * Injected; supplies the return-reason master data read in setPackageDetails.
     */
    public DataManager dataManager;
    public TripShipment activeShipment;

    /**
     * Leaves every field at its default. packageInfo, activeShipment and listener are set only by
     * the other constructor, and setPackageDetails reads packageInfo as soon as the view is
     * created.
     */
    public CaptureReturnController() {
    }

    /**
     * Takes the package being returned and the shipment whose trip id names the image files and
     * whose locality goes into the PDF, plus the listener and the two flags described on their
     * fields.
     */
    public CaptureReturnController(PackageInfo packageInfo, TripShipment activeShipment,
                                   DialogListener listener, Boolean isAndroidGo, Boolean isNewData) {
        this.packageInfo = packageInfo;
        this.activeShipment = activeShipment;
        this.listener = listener;
        this.isAndroidGo = isAndroidGo;
        this.isNewData = isNewData;
    }

    /**
     * Order matters here. Views must be bound and dependencies injected before setPackageDetails
     * reads dataManager and the views, and progressDialog must exist before any upload can start.
     */
    private void initView(View view) {
        ButterKnife.bind(this, view);
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        progressDialog = DialogFactory.createCustomProgressDialog(getContext());
        saveReturnPackageInfo.setOnClickListener(this);
        closeDialog.setOnClickListener(this);
        setPackageDetails();
        setImageInfos();
    }

    private void setImageInfos() {
        // Starts with only the placeholder, so the pager shows one page and the row shows one dot.
        imageInfos = createDefaultImageInfo();
        // The adapter calls back through this listener to start a capture; the Boolean argument is
        // ignored.
        DialogFragmentListener listener = new DialogFragmentListener() {
            @Override
            public void onDialogDismiss(Boolean isOtp) {
                handleCameraIntent();
            }
        };
        imageViewAdapter = new ImageViewAdapter(getActivity(), imageInfos, listener);
        returnViewPager.setAdapter(imageViewAdapter);
        returnViewPager.setOnPageChangeListener(this);
        // Marks the first dot as the current page.
        addDottedView(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; initView binds and fills it before the
        // dialog shows it.
        View view = inflater.inflate(R.layout.capture_return_details, container, false);
        initView(view);
        return view;
    }

    private void setPackageDetails() {
        String packageDescription;
        // The title is used when non-empty; otherwise the SKU code is shown.
        if (!TextUtils.isEmpty(packageInfo.getTitle())) {
            packageDescription = packageInfo.getTitle();
        } else {
            packageDescription = packageInfo.getSkuCode();
        }
        packageName.setText(packageDescription);

        // Shows 0 when there is no weight info or no amount.
        String packageWeightText = "0";
        if (packageInfo.getWeightInfo() != null && packageInfo.getWeightInfo().getAmount() != null) {
            packageWeightText = packageInfo.getWeightInfo().getAmount().toString();
        }
        packageWeight.setText(packageWeightText);

        String packageWeightUnitText = "0";
        if (packageInfo.getWeightInfo() != null && packageInfo.getWeightInfo().getUnit() != null) {
            packageWeightUnitText = packageInfo.getWeightInfo().getUnit();
        } else {
            // Without a weight unit the field falls back to the grams string, so the "0" default
            // above is always overwritten.
            packageWeightUnitText = getContext().getResources().getString(R.string.grams);
        }
        packageWeightUnit.setText(packageWeightUnitText);


        // For an edit, the weight fields are filled again and the saved actual quantity is loaded.
        // For a new return, the quantity field keeps what the layout gives it.
        if (!isNewData) {
            String weightText = "0";
            if (packageInfo.getWeightInfo() != null && packageInfo.getWeightInfo().getAmount() != null) {
                weightText = packageInfo.getWeightInfo().getAmount().toString();
            }
            packageWeight.setText(weightText);

            String weightUnitText = "0";
            if (packageInfo.getWeightInfo() != null) {
                weightUnitText = packageInfo.getWeightInfo().getUnit();
            } else {
                weightUnitText = getContext().getResources().getString(R.string.grams);
            }
            packageWeightUnit.setText(weightUnitText);

            String actQty = "0";
            if (packageInfo.getActualQuantity() != null) {
                actQty = String.valueOf(packageInfo.getActualQuantity());
            }
            packageQuantity.setText(actQty);
        }

        // The selection listener below indexes back into reasons. It relies on position i in the
        // spinner's text list matching reasons.get(i), so both lists must keep the same order and
        // length.
        List<MasterData> reasons = TripUtils.getPackageMasterDataBasedOnType(dataManager,
                ApplicationConstants.PackageReasons.RETURN.getType());
        List<String> reasonsList = AppUtils.getMasterDataList(reasons);
        ArrayAdapter<String> reasonsAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_item, reasonsList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
                Integer currentPosition = reasonsView.getSelectedItemPosition();
                // highlight the currently selected reason
                if (currentPosition != null && currentPosition.equals(position)) {
                    tv.setTextColor(getContext().getResources().getColor(R.color.button_orange));
                } else {
                    tv.setTextColor(getContext().getResources().getColor(R.color.light_grey));
                }
                tv.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                return tv;
            }
        };
        reasonsView.setAdapter(reasonsAdapter);
        // Copies the chosen reason's description and id into packageInfo. onClick later requires
        // that reason to be non-empty before saving.
        reasonsView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                MasterData masterData = reasons.get(position);
                if (masterData != null) {
                    packageInfo.setReason(masterData.getDescription());
                    packageInfo.setReasonCode(masterData.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns a list holding one empty ImageInfo, the placeholder that saveReturnInformation
     * removes before building the PDF.
     */
    private List<ImageInfo> createDefaultImageInfo() {
        List<ImageInfo> defaultFileInfos = new ArrayList();
        defaultFileInfos.add(new ImageInfo());
        return defaultFileInfos;
    }

    /**
     * If both permissions are granted, the camera opens only when one is available. Otherwise the
     * system dialog is requested for the missing ones. onActivityResult retries when
     * PARTNER_CAMERA_GALLERY_PERMISSION comes back.
     */
    private void handleCameraIntent() {
        // Checks the camera plus the storage permission AppUtils picks for the device; a null
        // result is treated the same as nothing denied.
        List<String> permissionsDenied = PermissionHelper.getDeniedPermissions(getActivity(),
                new String[]{Manifest.permission.CAMERA, AppUtils.getStoragePermission()});
        if (permissionsDenied == null || permissionsDenied.size() == 0) {
            // With the permissions held but no camera available, nothing happens and no message is
            // shown.
            if (AppUtils.isCameraAvailable(getActivity())) {
                createImageCaptureIntent();
            }
        } else {
            // Requests only the permissions that are still denied, under the request code that
            // onRequestPermissionsResult checks.
            requestPermissions(permissionsDenied.toArray(new String[permissionsDenied.size()]),
                    ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION);
        }
    }

    /**
     * A grant opens the camera. A denial opens the app's permission settings only when the system
     * no longer shows its dialog for a denied permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION == requestCode) {
            if (PermissionHelper.isPermissionsGranted(grantResults)) {
                handleCameraIntent();
            } else if (PermissionHelper.isPermanentlyDenied(getActivity(), permissions, grantResults)) {
                AppUtils.openAppPermissions(getActivity(), ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION);
            }
        }
    }

    /**
     * Both paths name the image file after the shipment's trip id and start the camera from the
     * host activity with IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT. Any exception is only logged.
     */
    private void createImageCaptureIntent() {
        try {
            Intent cameraIntent = null;
            if (isAndroidGo) {
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Needs a Uri for EXTRA_OUTPUT and a file path for the later deletion; if either
                // is missing, a generic error dialog shows and the camera is not opened.
                fileInfo = AppUtils.createImageCaptureFileInfo(getActivity(), activeShipment.getTripId());
                if (fileInfo == null || fileInfo.getCapturedUri() == null || TextUtils.isEmpty(fileInfo.getImagePath())) {
                    DialogFactory.createSimpleOkErrorDialog(getActivity(),
                            getResources().getString(R.string.generic_error_title),
                            getResources().getString(R.string.generic_error_message)).show();
                    return;
                } else {
                    LogUtil.saveLog("File info and image uri is available");
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileInfo.getCapturedUri());
                    getActivity().startActivityForResult(cameraIntent, ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT);
                }
            } else {
                // CustomCameraActivity receives the File itself under EXTRA_OUTPUT along with the
                // trip id, and its reply comes back as extras that setCapturedData reads.
                cameraIntent = new Intent(getActivity(), CustomCameraActivity.class);
                File file = AppUtils.createImageFile(activeShipment.getTripId());
                if (file == null || TextUtils.isEmpty(file.getAbsolutePath())) {
                    DialogFactory.createSimpleOkErrorDialog(getActivity(),
                            getResources().getString(R.string.generic_error_title),
                            getResources().getString(R.string.generic_error_message)).show();
                    return;
                } else {
                    LogUtil.saveLog("Opening camera to capture pop/pod");
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                    cameraIntent.putExtra("tripId", activeShipment.getTripId());
                    getActivity().startActivityForResult(cameraIntent, ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT);
                }
            }
        } catch (Exception ex) {
            Timber.e(ex.getMessage(), ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        // Makes the window fill the screen with a transparent background so the layout's own
        // background shows. getDialog is null when the fragment is not shown as a dialog.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * On the Go path, the entry is built from fileInfo set before launch, not from the result
     * intent. A failure drops the entry only when it was already added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Records the size before handling, so the catch can tell whether this call had already
        // appended an entry.
        int sizeBefore = imageInfos != null ? imageInfos.size() : 0;
        try {
            // A result with the permission request code, as passed to openAppPermissions, re-runs
            // the permission check and capture.
            if (ApplicationConstants.PARTNER_CAMERA_GALLERY_PERMISSION == requestCode) {
                handleCameraIntent();
            } else {
                if (isAndroidGo && fileInfo != null) {
                    ImageInfo capturedFile = createFileInfo(fileInfo.getCapturedUri(),
                            fileInfo.getImagePath());
                    if (capturedFile != null) {
                        imageInfos.add(capturedFile);
                    }
                    setViewComponents();
                } else {
                    // The custom camera path adds an entry only for a successful result that
                    // carries extras.
                    if (ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT == requestCode &&
                            resultCode == Activity.RESULT_OK && data != null) {
                        setCapturedData(data);
                    }
                }
            }
        } catch (Exception ex) {
            Timber.e(ex.getMessage(), ex);
            if (imageInfos != null && imageInfos.size() > sizeBefore) {
                deleteFileInfo();
            }
        }
    }

    /**
     * capturedPlace says which camera produced the image. CUSTOM_CAMERA sends a File,
     * BUILT_IN_CAMERA sends a Uri and a path, and any other value shows a failed-image dialog
     * without adding an entry. Quality defaults to HIGH when absent.
     */
    private void setCapturedData(Intent data) {
        Integer capturedPlace = data.getIntExtra("capturedPlace", 0);
        Integer quality = data.getIntExtra("quality",
                ApplicationConstants.ImageQuality.HIGH.getQuality());
        // Never null here, because getIntExtra returns a primitive that is boxed; a missing extra
        // gives 0.
        if (capturedPlace != null) {
            ImageInfo capturedFile = null;
            if (capturedPlace.equals(ApplicationConstants.CUSTOM_CAMERA)) {
                File file = (File) data.getSerializableExtra("file");
                Uri capturedUri = null;
                if (file == null) {
                    return;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    capturedUri = Uri.fromFile(file);
                } else {
                    capturedUri = FileProvider.getUriForFile(getActivity(),
                            "com.fendelia.partner.core.provider", file);
                }
                if (file != null && capturedUri != null) {
                    capturedFile = createFileInfo(capturedUri, file.getPath());
                    // Only this path records the quality sent back by the camera.
                    capturedFile.setQuality(quality);
                    imageInfos.add(capturedFile);
                } else {
                    return;
                }
            } else if (capturedPlace.equals(ApplicationConstants.BUILT_IN_CAMERA)) {
                Uri capturedUri = (Uri) data.getParcelableExtra("capturedUri");
                String imagePath = data.getStringExtra("capturedPath");
                capturedFile = createFileInfo(capturedUri, imagePath);
                if (capturedFile != null) {
                    imageInfos.add(capturedFile);
                }
            } else {
                DialogFactory.createSimpleOkErrorDialog(getActivity(),
                        getResources().getString(R.string.generic_error_title),
                        getResources().getString(R.string.failed_image)).show();
                return;
            }
            // Redraws the pager and the dots only after an entry was added; every early return
            // skips this.
            setViewComponents();
        }
    }

    private void setViewComponents() {
        // Hands the whole list to the adapter and rebuilds the dots with the first one marked,
        // whatever page is showing.
        imageViewAdapter.updateData(imageInfos);
        addDottedView(0);
    }

    /**
     * Rebuilds one dot per entry, placeholder included, using the orange drawable for the given
     * position. For example, with three entries and position 1, dots 0 and 2 are plain and dot 1
     * is orange.
     */
    private void addDottedView(Integer position) {
        viewPagerCountDots.removeAllViews();

        for (Integer i = 0; i < imageInfos.size(); i++) {
            ImageView dot = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in raw pixels, not dp.
            layoutParams.setMargins(5, 0, 5, 0);
            dot.setLayoutParams(layoutParams);
            dot.setImageResource((i.equals(position) ? R.drawable.orange_selected_dot : R.drawable.selected_dot));
            viewPagerCountDots.addView(dot);
        }
    }

    /**
     * Removes the newest entry, which is the one onActivityResult appended; an empty list is left
     * unchanged.
     */
    private void deleteFileInfo() {
        if (imageInfos != null && imageInfos.size() > 0) {
            imageInfos.remove(imageInfos.size() - 1);
        }
    }

    /**
     * The local fileInfo shadows the field, so the field is not touched here.
     */
    private ImageInfo createFileInfo(Uri capturedUri, String absolutePath) {
        ImageInfo fileInfo = new ImageInfo();
        fileInfo.setCapturedUri(capturedUri);
        fileInfo.setImagePath(absolutePath);
        return fileInfo;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the orange dot to the page now showing.
        addDottedView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Save requires a quantity and a reason picked in the spinner. If either is missing, a
        // toast shows and the dialog stays open.
        if (view.getId() == R.id.saveReturnPackageInfo) {
            String quantity = packageQuantity.getText().toString();
            if (TextUtils.isEmpty(quantity) || TextUtils.isEmpty(packageInfo.getReason())) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.select_reason_or_quantity),
                        Toast.LENGTH_SHORT).show();
            } else {
                saveReturnInformation(quantity, packageInfo.getReason());
            }
        } else if (view.getId() == R.id.closeDialog) {
            getDialog().dismiss();
        } else {
            LogUtil.saveLog("No Click Event is available in Capture return controller");
        }
    }

    /**
     * A quantity that is not a valid int, such as text or a value past Integer.MAX_VALUE, makes
     * Integer.valueOf throw; the exception is logged and nothing is saved or sent.
     */
    private void saveReturnInformation(String quantity, String reason) {
        try {
            packageInfo.setActualQuantity(Integer.valueOf(quantity));
            packageInfo.setReason(reason);
            // With photos, they become a PDF and are uploaded, and the shipment is updated only
            // after the upload returns a key. With only the placeholder, the result is sent at
            // once with a null url.
            if (CollectionUtils.isNotEmpty(imageInfos) && imageInfos.size() > 1) {
                // the first entry is the empty placeholder, not a captured image
                imageInfos.remove(0);
                File file = AppUtils.convertMultipleImagesToPdf(getContext(),
                        imageInfos, activeShipment.getLocality());
                uploadCapturedFile(file, file.getName(), imageInfos);
            } else {
                updateShipmentWithReturnDetails(null);
            }
        } catch (Exception e) {
            Timber.e(e.getMessage(), e);
        }
    }

    /**
     * Dismisses the dialog before calling the listener with the trimmed copy and isNewData.
     */
    private void updateShipmentWithReturnDetails(String key) {
        PackageInfo returnPackageInfo = getRequiredDetails(packageInfo, key);
        getDialog().dismiss();
        listener.onDialogDismiss(returnPackageInfo, isNewData);
    }

    /**
     * Builds a new PackageInfo holding only the fields the return needs. Package code and title
     * both get the title-or-SKU text, and url gets the upload key, which is null when there were
     * no photos.
     */
    private PackageInfo getRequiredDetails(PackageInfo packageInfo, String key) {
        PackageInfo packageInfo1 = new PackageInfo();

        String description;
        if (!TextUtils.isEmpty(packageInfo.getTitle())) {
            description = packageInfo.getTitle();
        } else {
            description = packageInfo.getSkuCode();
        }
        packageInfo1.setPackageCode(description);
        packageInfo1.setTitle(description);
        packageInfo1.setActualQuantity(packageInfo.getActualQuantity());
        packageInfo1.setWeightInfo(packageInfo.getWeightInfo());
        packageInfo1.setReasonCode(packageInfo.getReasonCode());
        packageInfo1.setReason(packageInfo.getReason());
        packageInfo1.setUrl(key);

        return packageInfo1;
    }

    /**
     * Shows the progress dialog and sends the PDF as multipart part "image". On the main thread it
     * then finishes the return or restores the placeholder removed in saveReturnInformation, so a
     * retry sees the same list shape.
     */
    public void uploadCapturedFile(File file, String urlPath, List<ImageInfo> imageInfos) {
        progressDialog.show();
        // The body uses the multipart form media type, while the service call is given the PDF
        // content type separately.
        RequestBody contentBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part multipart = MultipartBody.Part.createFormData("image", file.getName(), contentBody);
        if (TextUtils.isEmpty(urlPath)) {
            urlPath = AppUtils.getRandomNumber().toString();
        }
        fendeliaDocumentService.uploadDocument(multipart, "application/pdf")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<FileUploadInfo>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        // Puts the placeholder back at index 0 so the list again starts with the
                        // blank entry and a second save rebuilds the same PDF.
                        imageInfos.add(0, new ImageInfo());
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title),
                                getActivity(), e);
                    }

                    @Override
                    public void onNext(Response<List<FileUploadInfo>> response) {
                        // Only the first upload result's key is used. With an empty list or a null
                        // key, the dialog stays open, the blank entry is put back as on an error and
                        // the error is shown.
                        progressDialog.dismiss();
                        List<FileUploadInfo> fileUploadInfoList = response.body();
                        if (fileUploadInfoList != null && fileUploadInfoList.size() > 0) {
                            FileUploadInfo fileUploadInfo = fileUploadInfoList.get(0);
                            if (fileUploadInfo != null && fileUploadInfo.getKey() != null) {
                                String key = fileUploadInfo.getKey();
                                // Files are deleted before the dialog closes, while the list still
                                // lacks its placeholder.
                                deleteData(file);
                                updateShipmentWithReturnDetails(key);
                                return;
                            }
                        }
                        imageInfos.add(0, new ImageInfo());
                        DialogFactory.createSimpleOkErrorDialog(getActivity(),
                                getResources().getString(R.string.generic_error_title),
                                getResources().getString(R.string.generic_error_message)).show();
                    }
                });
    }

    /**
     * Deletes the uploaded PDF, then the image files of the captured entries (the blank first one
     * was already dropped before the upload).
     */
    private void deleteData(File file) {
        if (file != null) {
            AppUtils.deleteFile(file.getAbsolutePath());
        }
        // Reads the field, which is the same list saveReturnInformation passed to the upload.
        for (ImageInfo fileInfo : imageInfos) {
            AppUtils.deleteFile(fileInfo.getImagePath());
        }
    }

}
