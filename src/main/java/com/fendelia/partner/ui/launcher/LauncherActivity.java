/*
 * Splash screen that shows branding, collects runtime permissions and, after a delay, opens the
 * dashboard for a signed-in user or the sign-in screen otherwise. onCreate binds the views and
 * shows the enterprise logo when one is available. It starts at once when no permission from the
 * list is still needed; otherwise it requests permissions, first showing a location dialog if fine
 * location is not granted. Every permission result, and any activity result with
 * CUSTOM_PERMISSION_REQUEST_CODE, goes through handlePermission, which lets startApp run once
 * storage write access is held. startApp then applies the stored language and finishes the splash.
 */
package com.fendelia.partner.ui.launcher;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.dialoglistener.DialogFragmentListener;
import com.fendelia.partner.core.data.model.masterdata.EnterpriseBrandingResources;
import com.fendelia.partner.core.service.ImageLoaderService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;
import com.fendelia.partner.ui.signin.AuthenticationActivity;

import com.google.android.gms.common.GoogleApiAvailability;

import java.util.List;
import androidx.core.app.ActivityCompat;

public class LauncherActivity extends BaseActivity {

    @BindView(R.id.versionId)
    public TextView versionId;

    @BindView(R.id.launcherImageView)
    public ImageView launcherImageView;

    @BindView(R.id.brandingBanner)
    public TextView brandingBanner;

    public ImageLoader imageLoader;
    public ImageLoaderService imageLoaderService;
    public DataManager mDataManager;
    /**
     * Request code passed to every requestAppPermissions call here; onRequestPermissionsResult
     * does not check it.
     */
    public final static int USER_PERMISSIONS_INTENT_ID = 100;

    /**
     * Full list checked in onCreate, and requested as a whole when the user accepts the location
     * dialog.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Shows the first branding entry's logo only when a user context exists and the stored list is
     * non-empty; otherwise the banner and image keep what the layout gives them. The entry's logo
     * path is appended to a fixed base address.
     */
    private void showEnterpriseLogo() {
        List<EnterpriseBrandingResources> enterpriseResources = mDataManager.getPreferencesHelper().getEnterpriseResources();
        if (AppUtils.isUserContextAvailable(mDataManager) && CollectionUtils.isNotEmpty(enterpriseResources)) {
            brandingBanner.setVisibility(View.VISIBLE);
            EnterpriseBrandingResources enterpriseBrandingResources = enterpriseResources.get(0);
            imageLoader.displayImage("https://resources.example" + enterpriseBrandingResources.getLogoUrl(), launcherImageView);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views use AppTheme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_splashscreen);
        mDataManager = AppUtils.getDataManager(this);
        imageLoader = AppUtils.getImageLoader(this);
        imageLoaderService = AppUtils.getImageLocaderService(this);
        // Must run before versionId and the branding views are used, because those fields are null
        // until bound.
        ButterKnife.bind(this);
        versionId.setText("Version 230419");
        showEnterpriseLogo();
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(LauncherActivity.this);

        // There are three cases. If nothing is missing, the app starts. If fine location is
        // already granted, only camera and storage are asked for. Otherwise the location dialog is
        // shown first.
        if (CollectionUtils.isEmpty(getRequiredPermissions(permissions))) {
            startApp();
        } else if (PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            String[] appPermissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestAppPermissions(appPermissions, USER_PERMISSIONS_INTENT_ID);
        } else {
            AppUtils.createLocationPermissionDialog(this, new DialogFragmentListener() {
                @Override
                public void onDialogDismiss(Boolean isPositiveButton) {
                    // Accepting requests the whole list, including location. Declining still asks
                    // for camera and storage, since handlePermission lets the app go on only with
                    // storage write access.
                    if (BooleanUtil.isTrue(isPositiveButton)) {
                        requestAppPermissions(permissions, USER_PERMISSIONS_INTENT_ID);
                    } else {
                        requestAppPermissions(new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, USER_PERMISSIONS_INTENT_ID);
                    }

                }
            }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        handlePermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results carrying CUSTOM_PERMISSION_REQUEST_CODE trigger a recheck; all other
        // activity results are ignored here.
        if (ApplicationConstants.CUSTOM_PERMISSION_REQUEST_CODE == requestCode) {
            handlePermission();
        }
    }

    /**
     * Storage write access is the only gate, so a denial of location or camera still lets the app
     * start. If storage is denied and the system still offers a rationale, it is requested again.
     * Otherwise the method hands off to AppUtils.openAppPermissions.
     */
    private void handlePermission() {
        if (PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startApp();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //Requesting Permission
            String[] appPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestAppPermissions(appPermissions, USER_PERMISSIONS_INTENT_ID);
        } else {
            AppUtils.openAppPermissions(this, null);
        }
    }

    private void startApp() {
        // Waits 3000 ms (3 s) on the splash screen before moving on, unless the user has left it.
        // The splash then finishes, so back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips navigation if the splash was closed during the delay, so leaving early
                // does not open the next screen later.
                if (isFinishing()) {
                    return;
                }
                // A stored signed-in context selects the dashboard and starts master data loading;
                // without one, the sign-in screen opens.
                if (mDataManager.getPreferencesHelper().getSignedInContext() != null) {
                    imageLoaderService.startLoadingMasterDataInformation();
                    Intent launcherActivity = new Intent(LauncherActivity.this, DashBoardActivity.class);
                    // Forwards the splash's launch extras to the dashboard only; the sign-in
                    // screen receives none.
                    if (getIntent().getExtras() != null) {
                        launcherActivity.putExtras(getIntent().getExtras());
                    }
                    startActivity(launcherActivity);
                } else {
                    //Open login screen
                    Intent launcherActivity = new Intent(LauncherActivity.this, AuthenticationActivity.class);
                    startActivity(launcherActivity);
                }

                // Applies the stored language after starting the next screen and before finishing
                // the splash.
                changeLanguage();
                finish();
            }
        }, 3000);
    }

    /**
     * Reads the same "Language" preference the selection screen writes. The value can be null when
     * nothing was saved, and it is passed to AppUtils.changeLanguage as is.
     */
    public void changeLanguage() {
        String lang = mDataManager.getPreferencesHelper().get("Language", String.class);
        AppUtils.changeLanguage(LauncherActivity.this, lang);
    }
}
