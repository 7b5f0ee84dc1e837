/*
 * Shows a delivered shipment's packages in one of two layouts: a flat RecyclerView list sorted by
 * sequence or title, or an ExpandableListView grouped by the keys of a map. The layout comes from
 * a stored package view preference, which defaults to package level when nothing is stored.
 * onCreateView inflates the layout and binds the views, then handleShipmentPackages builds the
 * adapter for the current preference and nulls the other one, so saveShipmentPackage reads from
 * whichever adapter is non-null. The floating button flips the stored preference, rebuilds the
 * list and briefly shows a label naming the new mode.
 */
package com.fendelia.partner.core.ui.activities.packages;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.activities.BaseController;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapter;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapterView;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.ShipmentUtils;
import com.fendelia.partner.core.util.TripUtils;

import java.util.List;
import java.util.Map;

public class DeliveredPackageController extends BaseController {

    @BindView(R.id.packagesView)
    public RecyclerView packagesView;

    @BindView(R.id.packagesViewCustom)
    public ExpandableListView packagesViewCustom;

    @BindView(R.id.shipmentPackageView)
    public RelativeLayout shipmentPackageView;

    @BindView(R.id.packageViewTypeSelection)
    public LinearLayout packageViewTypeSelection;

    @BindView(R.id.packageViewTypeText)
    public TextView packageViewTypeText;

    @BindView(R.id.packageViewTypeFloating)
    public FloatingActionButton packageViewTypeFloating;

    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null and
     * is passed on as null.
     */
    public TripShipment activeShipment;

    public ShipmentPackageAdapter shipmentPackageAdapter;

    public ShipmentPackageAdapterView shipmentPackageAdapterView;

    public DeliveredPackageController() {
    }

    public DeliveredPackageController(TripShipment activeShipment) {
        this.activeShipment = activeShipment;
    }

    /**
     * Order-reference mode always builds the grouped adapter. Package mode builds the flat adapter
     * only when the list has items; an empty list just makes packagesView visible and leaves both
     * adapter fields and the grouped view as they were.
     */
    private void handleShipmentPackages(TripShipment activeShipment) {
        Integer preference = getPreference();
        // getPreference never returns null, so equals compares two boxed type codes.
        if (ApplicationConstants.PackageViewType.ORDER_REFERENCE_LEVEL.getType().equals(preference)) {
            packagesViewCustom.setVisibility(View.VISIBLE);
            Map<String, List<PackageInfo>> consolidatedTripShipmentPackageInfo = TripUtils.getConsolidatedTripShipmentPackageInfo(activeShipment);
            shipmentPackageAdapterView = new ShipmentPackageAdapterView(getActivity(), consolidatedTripShipmentPackageInfo, activeShipment, FendeliaContext.getTrip().getIsInBoundPlanning());
            packagesViewCustom.setAdapter(shipmentPackageAdapterView);
            // Runs after setAdapter so the groups it expands belong to the new adapter.
            shipmentPackageAdapterView.expandGroups(packagesViewCustom);
            packagesView.setVisibility(View.GONE);
            // Cleared so that saveShipmentPackage falls through to the grouped adapter.
            shipmentPackageAdapter = null;
        } else {
            packagesView.setVisibility(View.VISIBLE);
            List<PackageInfo> tripShipmentPackageInfo = TripUtils.getTripShipmentPackageInfo(activeShipment);
            if (CollectionUtils.isNotEmpty(tripShipmentPackageInfo)) {
                TripUtils.sortPackagesBasedOnSequenceOrPackageTitle(tripShipmentPackageInfo);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                shipmentPackageAdapter = new ShipmentPackageAdapter(getActivity(), tripShipmentPackageInfo, this.activeShipment, FendeliaContext.getTrip().getIsInBoundPlanning());
                packagesView.setLayoutManager(mLayoutManager);
                packagesView.setAdapter(shipmentPackageAdapter);
                // Stops the list from passing nested scroll events to a scrolling parent.
                packagesView.setNestedScrollingEnabled(false);
                packagesViewCustom.setVisibility(View.GONE);
                // Cleared so that saveShipmentPackage reads from the flat adapter, which it checks
                // first.
                shipmentPackageAdapterView = null;
            }
        }
    }

    /**
     * Binding must come first, because every later call here uses the bound view fields. The mode
     * selector is made visible only when order reference details exist, but the click listener is
     * attached in every case.
     */
    private void initialiseAndSetPackageInfo(View v) {
        ButterKnife.bind(this, v);
        handleActivityButton();
        if (BooleanUtil.isTrue(TripUtils.isOrderReferenceDetailsAvailable(this.activeShipment))) {
            packageViewTypeSelection.setVisibility(View.VISIBLE);
            // false shows the current mode's label for 2 seconds without changing the stored
            // preference.
            snippedHandler(false);
        }
        handleShipmentPackages(this.activeShipment);

        packageViewTypeFloating.setOnClickListener((view) -> {
            snippedHandler(true);
        });
    }

    /**
     * With forcePreference true the label names the new mode for 1 second, and the preference is
     * toggled and saved before the list is rebuilt. Example: a stored PACKAGE_LEVEL saves
     * ORDER_REFERENCE_LEVEL and shows the order reference text and icon. Any other stored value
     * saves PACKAGE_LEVEL.
     */
    private void snippedHandler(Boolean forcePreference) {
        Integer preference = getPreference();
        packageViewTypeText.setVisibility(View.VISIBLE);
        handleFloatingButtonAndTextView(forcePreference, preference);
        Integer delay = BooleanUtil.isTrue(forcePreference) ? 1000 : 2000;
        // Each call posts its own hide runnable, and earlier pending ones are not removed, so
        // after quick repeated taps the label hides when the oldest one fires.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                packageViewTypeText.setVisibility(View.GONE);
            }
        }, delay);
        if (BooleanUtil.isTrue(forcePreference)) {
            Integer selection = (ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType().equals(preference)) ? ApplicationConstants.PackageViewType.ORDER_REFERENCE_LEVEL.getType() : ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType();
            // The preference is saved before handleShipmentPackages runs, because that method
            // reads it again through getPreference.
            getDataManager().getPreferencesHelper().savePackageViewPreference(selection);
            handleShipmentPackages(this.activeShipment);
        }
    }

    /**
     * When forcePreference is true, the text and icon describe the opposite of preference, the
     * mode being switched to. When it is false, they describe preference itself.
     */
    private void handleFloatingButtonAndTextView(Boolean forcePreference, Integer preference) {
        String text;
        Drawable image;
        if (BooleanUtil.isTrue(forcePreference)) {
            text = (ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType().equals(preference)) ? getActivity().getResources().getString(R.string.order_reference_level) : getActivity().getResources().getString(R.string.package_level);
            image = (ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType().equals(preference)) ? getActivity().getResources().getDrawable(R.drawable.order_ref_number) : getActivity().getResources().getDrawable(R.drawable.ic_shipment_package_black);
        } else {
            text = (ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType().equals(preference)) ? getActivity().getResources().getString(R.string.package_level) : getActivity().getResources().getString(R.string.order_reference_level);
            image = (ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType().equals(preference)) ? getActivity().getResources().getDrawable(R.drawable.ic_shipment_package_black) : getActivity().getResources().getDrawable(R.drawable.order_ref_number);
        }
        packageViewTypeText.setText(text);
        packageViewTypeFloating.setImageDrawable(image);
    }

    /**
     * A missing stored value is treated as package level, which makes the flat list the default
     * layout.
     */
    private Integer getPreference() {
        Integer preference = getDataManager().getPreferencesHelper().getPackageViewPreference();
        if (preference == null) {
            preference = ApplicationConstants.PackageViewType.PACKAGE_LEVEL.getType();
        }
        return preference;
    }

    public void handleActivityButton() {
        handleLayoutView(shipmentPackageView);
    }

    @Override
    public void updateView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.delivered_shipment_package_view, container, false);
        // Runs with the shipment before the views are bound and filled.
        initialise(this.activeShipment);
        initialiseAndSetPackageInfo(v);
        return v;
    }

    /**
     * Takes the packages from the flat adapter if it is set, otherwise from the grouped adapter.
     * Nothing is written when neither adapter exists or the list is empty. activeShipment must be
     * non-null on the write path.
     */
    public void saveShipmentPackage() {
        List<PackageInfo> packages = null;
        if (shipmentPackageAdapter != null) {
            packages = shipmentPackageAdapter.getPackageInfos();
        } else if (shipmentPackageAdapterView != null) {
            packages = shipmentPackageAdapterView.getPackages();
        }
        if (CollectionUtils.isNotEmpty(packages)) {
            // Writes the adapter's package data into activeShipment before its package list is
            // copied below.
            ShipmentUtils.updateActualPackageInformation(packages, activeShipment, false);
            // The object passed on carries only the id and the updated package list; every other
            // field keeps TripShipment's defaults.
            TripShipment shipment = new TripShipment();
            shipment.setId(this.activeShipment.getId());
            shipment.setPackageList(this.activeShipment.getPackageList());
            updateShipment(shipment);
        }
    }
}
