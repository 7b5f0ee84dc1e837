/*
 * Shows a shipment's package actions as tabs, and each selected tab swaps a child controller into
 * a nested Conductor router. onCreateView inflates the layout and then binds views, creates the
 * router over packageActionsController and adds a deliver/pickup tab and/or a returns tab,
 * depending on the shipment. Each tab carries a string tag. Selecting a tab maps that tag to
 * DeliveredPackageController or ReturnPackageController and replaces the router's top controller
 * with it, and the first tab is also attached straight after setup. activeShipment and
 * fragmentManager are held here only to be handed to those child controllers.
 */
package com.fendelia.partner.core.ui.activities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.activities.packages.DeliveredPackageController;
import com.fendelia.partner.core.ui.activities.packages.ReturnPackageController;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.Router;
import androidx.fragment.app.FragmentManager;

public class ShipmentPackagesController extends BaseController implements View.OnClickListener, TabLayout.OnTabSelectedListener {

  @BindView(R.id.packageActionsController)
  public ViewGroup packageActionsController;
  @BindView(R.id.packageDetailsTabs)
  public TabLayout packageDetailsTabs;
  /**
   * Created in initialiseAndAddTabs, so it is null until onCreateView has run; tab selection
   * relies on it being set.
   */
  public Router packagesRouter;
  public TripShipment activeShipment;
  public FragmentManager fragmentManager;
  private Unbinder unbinder;

  public ShipmentPackagesController(TripShipment activeShipment, FragmentManager fragmentManager) {
    this.activeShipment = activeShipment;
    this.fragmentManager = fragmentManager;
  }

  /**
   * Leaves both fields null; initialiseAndAddTabs reads activeShipment, so it has to be assigned
   * before the view is created.
   */
  public ShipmentPackagesController() {
  }

  @Override
  public void updateView() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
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
  public void onTabSelected(TabLayout.Tab tab) {
    // The tag is the string set by getTab ("deliveredTag" or "returnsTag"), so toString returns
    // that same key for attachTabViewToRouter.
    attachTabViewToRouter(tab.getTag().toString());
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  protected void onDestroyView(View view) {
    super.onDestroyView(view);
    // The null check covers a view that was never bound, and clearing the field stops a later
    // destroy from unbinding the same binding twice.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  private void initialiseAndAddTabs(View shipmentPackageView){
    // Binding must come first: packageDetailsTabs and packageActionsController are null until this
    // call fills them.
    unbinder = ButterKnife.bind(this, shipmentPackageView);
    packageDetailsTabs.addOnTabSelectedListener(this);
    // The child router lives in packageActionsController and is attached with no saved state, so
    // it starts with an empty backstack on every view creation.
    packagesRouter = Conductor.attachRouter(getActivity(), packageActionsController, null);
    // The deliver/pickup tab appears only when the shipment is not returning to pickup. By default
    // a pickup-type shipment is labelled with the pickup string and anything else with the deliver
    // string. When the trip is in inbound planning, the check flips to the delivery type. For
    // example, a delivery-type shipment gets the deliver label normally but the pickup label
    // during inbound planning.
    if(!BooleanUtil.isTrue(activeShipment.getReturningToPickup())) {
      String deliveryLabel = ApplicationConstants.PICKUP_SHIPMENT_TYPE.equals(activeShipment.getType()) ? getResources().getString(R.string.pickup) : getResources().getString(R.string.deliver);
      if(BooleanUtil.isTrue(FendeliaContext.getTrip().getIsInBoundPlanning())){
        deliveryLabel = ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(activeShipment.getType()) ? getResources().getString(R.string.pickup) : getResources().getString(R.string.deliver);
      }
      packageDetailsTabs.addTab(getTab(packageDetailsTabs, deliveryLabel, "deliveredTag"));
    }
    // The returns tab needs a delivery-type shipment that is not returning to pickup. A delivery
    // then gets two tabs, a pickup gets one, and a shipment returning to pickup gets none.
    if(ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(activeShipment.getType()) && !BooleanUtil.isTrue(activeShipment.getReturningToPickup())) {
      packageDetailsTabs.addTab(getTab(packageDetailsTabs, getResources().getString(R.string.return_text), "returnsTag"));
    }
    // With no tabs, as for a shipment returning to pickup, nothing is attached and the router
    // stays empty.
    if(packageDetailsTabs.getTabCount() > 0){
      attachTabViewToRouter(packageDetailsTabs.getTabAt(0).getTag().toString());
    }
  }

  /**
   * Builds a tab with the custom tab layout so the title goes into its tabText view; the tag, not
   * the visible title, is what later routing matches on.
   */
  private TabLayout.Tab getTab(TabLayout tabLayout, String tabTitle, String tag) {
    TabLayout.Tab tabCategory = tabLayout.newTab();
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    RelativeLayout tabLayoutCategory = (RelativeLayout) inflater.inflate(R.layout.tab_custom_view, null);
    TextView tabText = tabLayoutCategory.findViewById(R.id.tabText);
    tabText.setText(tabTitle);
    tabCategory.setCustomView(tabLayoutCategory);
    tabCategory.setTag(tag);
    return tabCategory;
  }

  /**
   * Only the two known tags change anything; any other tag leaves the router's current controller
   * in place. replaceTopController swaps the visible child and does not stack a new one on top of
   * it.
   */
  private void attachTabViewToRouter(String selectedTabText){
    BaseController packageController;
    if (TextUtils.equals("deliveredTag", selectedTabText)) {
      packageController = new DeliveredPackageController(activeShipment);
      packagesRouter.replaceTopController(RouterTransaction.with(packageController));
    }else if(TextUtils.equals("returnsTag", selectedTabText)){
      packageController = new ReturnPackageController(activeShipment, fragmentManager);
      packagesRouter.replaceTopController(RouterTransaction.with(packageController));
    }
  }
}
