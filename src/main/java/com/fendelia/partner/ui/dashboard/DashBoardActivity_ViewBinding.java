/*
 * Connects the dashboard activity's fields to the views in its layout, and later releases them.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root view. Each lookup fills one field of the activity. Each field except
 * distanceAndTimeView is also checked against the class it is declared as, and a missing or
 * mismatched view stops binding with an error. unbind sets every one of these fields back to null
 * and can run only once per binding.
 */
package com.fendelia.partner.ui.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.fendelia.partner.R;

public class DashBoardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  public DashBoardActivity target;

  public DashBoardActivity_ViewBinding(DashBoardActivity target) {
    // The decor view is the top of the whole window, so the activity's content must already be set
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DashBoardActivity_ViewBinding(DashBoardActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent from the searched hierarchy; the quoted field
    // name is only used to say which field failed.
    target.versionId = Utils.findRequiredViewAsType(source, R.id.versionId, "field 'versionId'", TextView.class);
    target.appUpdateIcon = Utils.findRequiredViewAsType(source, R.id.appUpdateIcon, "field 'appUpdateIcon'", TextView.class);
    target.tripRefresh = Utils.findRequiredViewAsType(source, R.id.tripRefresh, "field 'tripRefresh'", SwipeRefreshLayout.class);
    target.totalDistance = Utils.findRequiredViewAsType(source, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.selectedLanguage = Utils.findRequiredViewAsType(source, R.id.selectedLanguage, "field 'selectedLanguage'", TextView.class);
    target.menuDocuments = Utils.findRequiredViewAsType(source, R.id.menuDocuments, "field 'menuDocuments'", RelativeLayout.class);
    target.menuMyTrips = Utils.findRequiredViewAsType(source, R.id.menuMyTrips, "field 'menuMyTrips'", RelativeLayout.class);
    target.menuVideos = Utils.findRequiredViewAsType(source, R.id.menuVideos, "field 'menuVideos'", RelativeLayout.class);
    target.menuLanguage = Utils.findRequiredViewAsType(source, R.id.menuLanguage, "field 'menuLanguage'", LinearLayout.class);
    target.notificationsView = Utils.findRequiredViewAsType(source, R.id.notificationsView, "field 'notificationsView'", LinearLayout.class);
    target.dashboardNoNetworkView = Utils.findRequiredViewAsType(source, R.id.dashboardNoNetworkView, "field 'dashboardNoNetworkView'", RelativeLayout.class);
    target.cancelNetworkView = Utils.findRequiredViewAsType(source, R.id.cancelNetworkView, "field 'cancelNetworkView'", ImageView.class);
    target.dashboardDataSyncView = Utils.findRequiredViewAsType(source, R.id.dashboardDataSyncView, "field 'dashboardDataSyncView'", RelativeLayout.class);
    target.dashboardOfflineMode = Utils.findRequiredViewAsType(source, R.id.dashboardOfflineMode, "field 'dashboardOfflineMode'", LinearLayout.class);
    target.trainingVideosRecyclerView = Utils.findRequiredViewAsType(source, R.id.trainingVideosRecyclerView, "field 'trainingVideosRecyclerView'", RecyclerView.class);
    target.trainingVideosPagerCountDots = Utils.findRequiredViewAsType(source, R.id.trainingVideosPagerCountDots, "field 'trainingVideosPagerCountDots'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view with this id is accepted.
    target.distanceAndTimeView = Utils.findRequiredView(source, R.id.distanceAndTimeView, "field 'distanceAndTimeView'");
    // Only needs to be some ViewGroup, so the layout may use any container type here.
    target.homePageTripsView = Utils.findRequiredViewAsType(source, R.id.homePageTripsView, "field 'homePageTripsView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DashBoardActivity target = this.target;
    // A second call to unbind ends here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.versionId = null;
    target.appUpdateIcon = null;
    target.tripRefresh = null;
    target.totalDistance = null;
    target.totalTime = null;
    target.navigationView = null;
    target.selectedLanguage = null;
    target.menuDocuments = null;
    target.menuMyTrips = null;
    target.menuVideos = null;
    target.menuLanguage = null;
    target.notificationsView = null;
    target.dashboardNoNetworkView = null;
    target.cancelNetworkView = null;
    target.dashboardDataSyncView = null;
    target.dashboardOfflineMode = null;
    target.trainingVideosRecyclerView = null;
    target.trainingVideosPagerCountDots = null;
    target.distanceAndTimeView = null;
    target.homePageTripsView = null;
  }
}
