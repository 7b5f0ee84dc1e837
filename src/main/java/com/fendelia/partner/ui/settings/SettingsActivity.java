/*
 * Shows a settings screen with five switches that mirror the current state of the location,
 * storage and camera permissions, network connectivity and location mode, and turns a flip of a
 * switch into the matching permission request or system settings screen. initView binds the views
 * and sets each switch from live state before attaching this activity as the listener, so that
 * first fill fires no handler. onCheckedChanged records the touched switch in appliedComponent,
 * and onResume re-reads the state for only that switch when the user comes back. The
 * isSystemEnabling flag marks switch changes made by code so the listener does not treat them as
 * user requests.
 */
package com.fendelia.partner.ui.settings;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.NetworkUtil;
import com.fendelia.partner.core.util.PermissionHelper;
import com.fendelia.partner.ui.base.BaseActivity;
import com.fendelia.partner.ui.dashboard.DashBoardActivity;

public class SettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.titleView)
  public TextView titleView;
  @BindView(R.id.toolbarCustom)
  public RelativeLayout toolbarCustom;

  @BindView(R.id.backArrow)
  public ImageView backArrow;

  @BindView(R.id.locationPermission)
  public SwitchCompat locationPermission;

  @BindView(R.id.fileAccessPermission)
  public SwitchCompat fileAccessPermission;

  @BindView(R.id.networkPermission)
  public SwitchCompat networkPermission;

  @BindView(R.id.cameraPermission)
  public SwitchCompat cameraPermission;

  @BindView(R.id.locationModePermission)
  public SwitchCompat locationModePermission;

  /**
   * Boxed flag, null until first assigned, that is true while code rather than the user changes a
   * switch; onCheckedChanged reads it to skip or undo its own handling.
   */
  public Boolean isSystemEnabling;
  /**
   * The switch last toggled; onResume uses it to refresh only that switch after the user returns
   * from a permission dialog or a system settings screen, then clears it.
   */
  public SwitchCompat appliedComponent;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    initView();
  }

  @Override
  public void onResume() {
    super.onResume();
    //update toggle button onResume
    if (appliedComponent != null) {
      // The flag is raised so that a switch moving to match the re-read state does not launch
      // another request; it is lowered again after the switch, whichever case ran.
      isSystemEnabling = true;
      int viewId = appliedComponent.getId();
      appliedComponent = null;
      switch (viewId) {
        case R.id.locationPermission:
          locationPermission.setChecked(PermissionHelper.hasPermission(SettingsActivity.this,
              Manifest.permission.ACCESS_FINE_LOCATION));
          break;
        case R.id.fileAccessPermission:
          fileAccessPermission.setChecked(PermissionHelper.hasPermission(SettingsActivity.this,
              Manifest.permission.READ_EXTERNAL_STORAGE));
          break;
        case R.id.networkPermission:
          networkPermission.setChecked(NetworkUtil.isNetworkConnected(SettingsActivity.this));
          break;
        case R.id.cameraPermission:
          cameraPermission.setChecked(PermissionHelper.hasPermission(SettingsActivity.this, Manifest.permission.CAMERA));
          break;
        case R.id.locationModePermission:
          locationModePermission.setChecked(NetworkUtil.isLocationEnabled(SettingsActivity.this));
          break;
      }
      isSystemEnabling = false;
    }
  }

  /**
   * This method initialize all required view.
   */
  private void initView() {
    ButterKnife.bind(this);
    titleView.setText(getResources().getText(R.string.settings));
    // Runs before the listeners are attached, so filling the switches from current state starts no
    // request.
    enableOrDisablePermissionToggle();
    locationPermission.setOnCheckedChangeListener(this);
    fileAccessPermission.setOnCheckedChangeListener(this);
    networkPermission.setOnCheckedChangeListener(this);
    cameraPermission.setOnCheckedChangeListener(this);
    locationModePermission.setOnCheckedChangeListener(this);
    backArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        openPreviousActivity();
      }
    });
  }

  /**
   * Enable or disable toggle button on the basis of permission given or not.
   */
  private void enableOrDisablePermissionToggle() {
    locationPermission.setChecked(PermissionHelper.hasPermission(SettingsActivity.this,
        Manifest.permission.ACCESS_FINE_LOCATION));

    fileAccessPermission.setChecked(PermissionHelper.hasPermission(SettingsActivity.this,
        Manifest.permission.READ_EXTERNAL_STORAGE));

    networkPermission.setChecked(NetworkUtil.isNetworkConnected(SettingsActivity.this));

    cameraPermission.setChecked(PermissionHelper.hasPermission(SettingsActivity.this, Manifest.permission.CAMERA));

    locationModePermission.setChecked(NetworkUtil.isLocationEnabled(SettingsActivity.this));
  }

  /**
   * open dashboard page
   */
  private void openPreviousActivity() {
    Intent in = new Intent(SettingsActivity.this, DashBoardActivity.class);
    startActivity(in);
  }


  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Every change, whether made by the user or by code, is recorded so that onResume knows which
    // switch to re-read.
    appliedComponent = (SwitchCompat) compoundButton;
    if (!b) {
      if (BooleanUtil.isTrue(isSystemEnabling)) {
        // A refresh made by the code stands; only the user's own switch-off is answered.
      } else if (R.id.networkPermission == compoundButton.getId()) {
        startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
      } else if (R.id.locationModePermission == compoundButton.getId()) {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
      } else {
        // A granted permission cannot be withdrawn from here, so the switch is forced back on,
        // with the flag raised so the branch below swallows the resulting true callback and lowers
        // the flag.
        Toast.makeText(this, getResources().getText(R.string.disable_not_available),
            Toast.LENGTH_SHORT).show();
        isSystemEnabling = true;
        compoundButton.setChecked(true);
      }
    } else {
      // Example: after the forced setChecked(true) above, this callback arrives with the flag
      // true, so no request is made and the flag is reset to false.
      if (BooleanUtil.isTrue(isSystemEnabling) && b) {
        compoundButton.setChecked(true);
        isSystemEnabling = false;
      } else {
        // A real switch-on by the user: permission switches ask for the permission, while network
        // and location mode open system screens whose outcome onResume reads back.
        switch (compoundButton.getId()) {
          case R.id.locationPermission:
            requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            break;

          case R.id.fileAccessPermission:
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            break;

          case R.id.networkPermission:
            startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
            break;

          case R.id.cameraPermission:
            requestPermission(Manifest.permission.CAMERA);
            break;

          case R.id.locationModePermission:
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            break;
        }
      }
    }
  }

  private void requestPermission(String permission){
    // When Android says a rationale should be shown, the permission is requested again in-app with
    // the shared request code; otherwise, as before any request or after a permanent denial,
    // AppUtils.openAppPermissions is called instead.
    if (ActivityCompat
        .shouldShowRequestPermissionRationale(SettingsActivity.this, permission)) {
      requestAppPermissions(
          new String[]{permission},
          ApplicationConstants.PARTNER_LOCATION_GALLERY_PERMISSION);
    } else {
      AppUtils.openAppPermissions(SettingsActivity.this, null);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Starts the dashboard after the default back handling has run.
    openPreviousActivity();
  }

  /**
   * The flag is set before each switch is refreshed and cleared afterwards.
   */
  public void updateNetworkAndLocationSettings() {
    isSystemEnabling = true;
    networkPermission.setChecked(NetworkUtil.isNetworkConnected(SettingsActivity.this));
    // Raised again because a refresh that turns the first switch on runs onCheckedChanged, which
    // resets the flag to false.
    isSystemEnabling = true;
    locationModePermission.setChecked(NetworkUtil.isLocationEnabled(SettingsActivity.this));
    isSystemEnabling = false;
  }

}
