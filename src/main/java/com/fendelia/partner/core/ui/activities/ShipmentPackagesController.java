package com.fendelia.partner.core.ui.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.activities.packages.DeliveredPackageController;
import com.fendelia.partner.core.ui.activities.packages.ReturnPackageController;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;

import e.a.a.c_2;

/**
 * Shows one tab per package action that applies to a single shipment. The controller for the
 * selected tab is hosted inside packageActionsController.
 */
public class ShipmentPackagesController extends BaseController implements View.OnClickListener, TabLayout.c_2 {

  @BindView(R.id.packageActionsController)
  public ViewGroup packageActionsController;
  @BindView(R.id.packageDetailsTabs)
  public TabLayout packageDetailsTabs;
  public e.a.a.h_2 packagesRouter;
  public TripShipment activeShipment;
  public c.k.a.i_2 fragmentManager;

  public ShipmentPackagesController(TripShipment activeShipment, c.k.a.i_2 fragmentManager) {
    this.activeShipment = activeShipment;
    this.fragmentManager = fragmentManager;
  }

  public ShipmentPackagesController() {
  }

  @Override
  public void updateView() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    // The view fields are bound only in initialiseAndAddTabs. Nothing before that call may use
    // packageDetailsTabs or packageActionsController.
    View shipmentPackageView = inflater.inflate(R.layout.shipment_package_view, container, false);
    initialise(activeShipment);
    initialiseAndAddTabs(shipmentPackageView);
    return shipmentPackageView;
  }

  public void handleActivityButton() {

  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public void onTabSelected(TabLayout.f_2 tab) {
    attachTabViewToRouter(tab.f().toString());
  }

  @Override
  public void onTabUnselected(TabLayout.f_2 tab) {

  }

  @Override
  public void onTabReselected(TabLayout.f_2 tab) {

  }

  private void initialiseAndAddTabs(View shipmentPackageView){
    ButterKnife.bind(this, shipmentPackageView);
    packageDetailsTabs.addOnTabSelectedListener(this);
    packagesRouter = c_2.a(getActivity(), packageActionsController, null);
    // A shipment returning to pickup gets neither tab, so the tab count stays 0 and nothing is
    // attached to the router.
    if(!BooleanUtil.isTrue(activeShipment.getReturningToPickup())) {
      // A PICKUP shipment is labelled pickup and any other type deliver. During inbound planning
      // the next line flips this: a DELIVERY shipment reads pickup, and every other type, PICKUP
      // included, reads deliver.
      String deliveryLabel = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(activeShipment.getType()) ? getResources().getString(R.string.pickup) : getResources().getString(R.string.deliver);
      if(BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())){
        deliveryLabel = ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(activeShipment.getType()) ? getResources().getString(R.string.pickup) : getResources().getString(R.string.deliver);
      }
      packageDetailsTabs.addTab(getTab(packageDetailsTabs, deliveryLabel, "deliveredTag"));
    }
    // The returns tab exists only for DELIVERY-type shipments that are not returning to pickup.
    if(ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(activeShipment.getType()) && !BooleanUtil.isTrue(activeShipment.getReturningToPickup())) {
      packageDetailsTabs.addTab(getTab(packageDetailsTabs, getResources().getString(R.string.return_text), "returnsTag"));
    }
    // The first tab's controller is attached here so the action area is filled before any
    // selection is made.
    if(packageDetailsTabs.getTabCount() > 0){
      attachTabViewToRouter(packageDetailsTabs.getTabAt(0).f().toString());
    }
  }

  /**
   * Builds a tab titled through tab_custom_view. The tag must be "deliveredTag" or "returnsTag"
   * for attachTabViewToRouter to route it.
   */
  private TabLayout.f_2 getTab(TabLayout tabLayout, String tabTitle, String tag) {
    TabLayout.f_2 tabCategory = tabLayout.newTab();
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    RelativeLayout tabLayoutCategory = (RelativeLayout) inflater.inflate(R.layout.tab_custom_view, null);
    TextView tabText = tabLayoutCategory.findViewById(R.id.tabText);
    tabText.setText(tabTitle);
    tabCategory.m(tabLayoutCategory);
    tabCategory.p(tag);
    return tabCategory;
  }

  /**
   * Creates a new controller each time a tab tag is routed. Any other string, null included,
   * leaves the router as it was.
   */
  private void attachTabViewToRouter(String selectedTabText){
    BaseController packageController;
    if (TextUtils.equals("deliveredTag", selectedTabText)) {
      packageController = new DeliveredPackageController(activeShipment);
      packagesRouter.Y(e.a.a.i_2.h(packageController));
    }else if(TextUtils.equals("returnsTag", selectedTabText)){
      packageController = new ReturnPackageController(activeShipment, fragmentManager);
      packagesRouter.Y(e.a.a.i_2.h(packageController));
    }
  }
}
