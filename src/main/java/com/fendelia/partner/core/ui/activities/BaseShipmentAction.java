/*
 * Shows the actions for one trip shipment as a tabbed pager, where each tab hosts its own child
 * controller. onCreateView builds a RouterPagerAdapter, rebuilds the tab list from trip and
 * shipment rules, links the tab strip to the pager and then gives each tab a custom view with a
 * title and a "completed" marker. The tabs list is shared state: the adapter's count, its page
 * titles, router setup and position lookups all read it, so it must be filled before pages are
 * configured. Each page's router gets one controller, stored in controllers under the tab name,
 * and getActionPage looks it up through the selected tab's tag.
 */
package com.fendelia.partner.core.ui.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.customwidgets.CustomScrollView;
import com.fendelia.partner.core.data.customwidgets.CustomTabLayout;
import com.fendelia.partner.core.data.customwidgets.CustomViewPager;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.ui.activities.packages.DeliveredPackageController;
import com.fendelia.partner.core.ui.activities.packages.ReturnPackageController;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.TripUtils;

import androidx.fragment.app.FragmentManager;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also listens to its own tab strip so it can recolor tab titles and switch page scrolling on or
 * off.
 */
public class BaseShipmentAction extends Controller implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.shipmentActionViewPager)
    public CustomViewPager shipmentActionViewPager;
    @BindView(R.id.shipmentDetailsTabs)
    public CustomTabLayout shipmentDetailsTabs;

    public RouterPagerAdapter routerPagerAdapter;
    public List<String> tabs;
    public TripShipment currentShipment;
    /**
     * Overwritten on every configureRouter call, so it holds whichever page router was configured
     * last, not the visible one.
     */
    public Router routerData;
    public Context context;
    public FragmentManager fragmentManager;
    public CustomScrollView nestedScrollView;
    public DataManager dataManager;
    /**
     * Keyed by tab name, which is also the transaction tag and the TabLayout tab tag; a page
     * configured again replaces its entry.
     */
    public Map<String,BaseController> controllers;


    public BaseShipmentAction(Context context, TripShipment currentShipment, FragmentManager fragmentManager, CustomScrollView nestedScrollView) {
        this.tabs = new ArrayList<>();
        this.currentShipment = currentShipment;
        this.fragmentManager = fragmentManager;
        // The data manager is resolved once, here, and reused by every tab rule below.
        this.dataManager = AppUtils.getDataManager(getActivity());
        this.controllers = new HashMap<>();
        this.context= context;
        this.nestedScrollView=nestedScrollView;
    }

    /**
     * Leaves every field null; only the four-argument constructor prepares tabs and controllers.
     */
    public BaseShipmentAction() {
    }

    /**
     * Tab order is fixed: packages, instructions, upload, signature, returns. Packages and returns
     * share one flag, so they appear together or not at all. Example: a delivery shipment that
     * needs proof and a signature but no instructions gives packagesTag, uploadDocument,
     * digitalSignature, returnsTag at positions 0 to 3.
     */
    private void addRequiredShipmentTabs() {
        // Needs a current trip in FendeliaContext; the inbound-planning flag only matters for
        // return-to-pickup shipments.
        Boolean isPackagesPreviewRequired = isPackagesPreviewRequired(currentShipment, FendeliaContext.getTrip().getIsInBoundPlanning());
        if (isPackagesPreviewRequired) {
            tabs.add("packagesTag");
        }
        if (isInstructionHandlingRequired()) {
            tabs.add("instructionsTag");
        }
        if(TripUtils.isActivityProofRequired(currentShipment,dataManager)){
            tabs.add("uploadDocument");
        }
        if (TripUtils.isDigitalSignatureRequired(dataManager) && ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(currentShipment.getType())) {
            tabs.add("digitalSignature");
        }
        if(BooleanUtil.isTrue(isPackagesPreviewRequired)){
            tabs.add("returnsTag");
        }
    }

    private RouterPagerAdapter createRoutingViewPage() {
        return new RouterPagerAdapter(this) {
            @Override
            public void configureRouter(Router router, int position) {
                routerData = router;
                // A router that already has a root keeps its existing controller, so a page that
                // is set up again is not pushed a second time.
                if (!router.hasRootController()) {
                    handleShipmentActionsTab(tabs.get(position), router);
                }
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        };
    }

    /**
     * Linear scan of tabs; returns null when the name is absent or the list is empty, so callers
     * must null-check before using the position.
     */
    private Integer getPosition(String tabName) {
        if (CollectionUtils.isNotEmpty(tabs)) {
            int tabsSize = tabs.size();
            for (int count = 0; count < tabsSize; count++) {
                if (tabs.get(count).equals(tabName)) {
                    return count;
                }
            }
        }
        return null;
    }

    /**
     * Maps a tab name to a new controller for the current shipment and uses the same string as the
     * transaction tag. An unknown name creates nothing, and that page's router stays empty.
     */
    private void handleShipmentActionsTab(String tabName, Router router) {
        String tag = null;
        BaseController activeController = null;
        if (TextUtils.equals("packagesTag", tabName)) {
            tag = "packagesTag";
            activeController = new DeliveredPackageController(currentShipment);
        } else if (TextUtils.equals("instructionsTag", tabName)) {
            tag = "instructionsTag";
            activeController = new ShipmentInstructionsController(currentShipment);
        } else if (TextUtils.equals("uploadDocument", tabName)) {
            tag = "uploadDocument";
            activeController = new ShipmentDocumentController(currentShipment, fragmentManager);
        } else if (TextUtils.equals("digitalSignature", tabName)) {
            tag = "digitalSignature";
            activeController = new ShipmentDigitalProofController(currentShipment, fragmentManager);
        } else if (TextUtils.equals("returnsTag", tabName)) {
            tag = "returnsTag";
            activeController = new ReturnPackageController(currentShipment, fragmentManager);
        }
        if(activeController==null){
            return ;
        }else {
            RouterTransaction transaction = RouterTransaction.with(activeController);
            transaction.tag(tag);
            router.pushController(transaction);
            // Registers the controller so getActionPage can find it later through the selected
            // tab's tag.
            this.controllers.put(tag,activeController);
        }
    }

    /**
     * For return-to-pickup shipments, the tab is needed when any instruction of the double, number
     * or integer data type has been handled on the trip. Other non-delivery shipments use the
     * shipment's own instruction flag directly. Delivery shipments also need an instruction or a
     * note, plus a completed pickup. Example: a delivery with only a note whose pickup is not done
     * gives FALSE.
     */
    private Boolean isInstructionHandlingRequired() {
        Boolean isRequired = Boolean.FALSE;
        if (TripUtils.isShipmentReturnToPickup(currentShipment)) {
            isRequired = TripUtils.isAnyShipmentInstructionsHandled(dataManager, FendeliaContext.getTrip(),
                    ApplicationConstants.ShipmentInstructionsDataType.DOUBLE.getDataType(),
                    ApplicationConstants.ShipmentInstructionsDataType.NUMBER.getDataType(),
                    ApplicationConstants.ShipmentInstructionsDataType.INTEGER.getDataType());
        } else {
            Boolean isShipmentInstructionRequired = TripUtils.isShipmentsInstructionsHandlingRequired(currentShipment, dataManager);
            Boolean isShipmentNoteAvailable = !TextUtils.isEmpty(currentShipment.getNote());
            if (!ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(currentShipment.getType())) {
                return isShipmentInstructionRequired;
            }
            if (isShipmentInstructionRequired || isShipmentNoteAvailable) {
                if (TripUtils.isPickupCompleted(FendeliaContext.getTrip().getShipments())) {
                    isRequired = Boolean.TRUE;
                }
            }
        }
        return isRequired;
    }

    /**
     * Return-to-pickup shipments show packages only under inbound planning; every other shipment
     * always shows them.
     */
    private Boolean isPackagesPreviewRequired(TripShipment currentShipment, Boolean isInBoundPlanning) {
        return TripUtils.isShipmentReturnToPickup(currentShipment) ? BooleanUtil.isTrue(isInBoundPlanning) : Boolean.TRUE;
    }

    /**
     * For each tab that is present, sets its title and whether its marker shows. Completion means
     * packages updated, instruction handled, a non-empty document URL, at least one activity
     * document info, or return packages updated, in that tab order.
     */
    private void setShipmentActivityTabs() {

        Boolean isPackagesUpdated = TripUtils.isPackagesUpdated(currentShipment);
        Integer packageTabPosition = getPosition("packagesTag");
        if (packageTabPosition != null) {
            updateTabCustomView(shipmentDetailsTabs.getTabAt(packageTabPosition),
                    getResources().getString(R.string.items), "packagesTag", isPackagesUpdated);
        }

        Boolean isInstructionHandled = TripUtils.isShipmentInstructionHandled(dataManager, currentShipment);
        Integer instructionTabPosition = getPosition("instructionsTag");
        if (instructionTabPosition != null) {
            updateTabCustomView(shipmentDetailsTabs.getTabAt(instructionTabPosition),
                    getResources().getString(R.string.actions), "instructionsTag", isInstructionHandled);
        }

        Boolean isDocumentUploaded = !TextUtils.isEmpty(currentShipment.getDocUrl());
        Integer documentTabPosition = getPosition("uploadDocument");
        if (documentTabPosition != null) {
            updateTabCustomView(shipmentDetailsTabs.getTabAt(documentTabPosition),
                    getResources().getString(R.string.proofs), "uploadDocument", isDocumentUploaded);
        }

        Boolean isDigitalSignature = CollectionUtils.isNotEmpty(currentShipment.getActivityDocumentInfos());
        Integer signatureTabPosition = getPosition("digitalSignature");
        if (signatureTabPosition != null) {
            updateTabCustomView(shipmentDetailsTabs.getTabAt(signatureTabPosition),
                    getResources().getString(R.string.signature), "digitalSignature", isDigitalSignature);
        }

        Boolean isReturnPackageUpdated = TripUtils.isReturnPackagesUpdated(currentShipment);
        Integer returnTabPosition = getPosition("returnsTag");
        if (returnTabPosition != null) {
            updateTabCustomView(shipmentDetailsTabs.getTabAt(returnTabPosition),
                    getResources().getString(R.string.return_text), "returnsTag", isReturnPackageUpdated);
        }

        // Tells the pager that the adapter's data may have changed after the tabs were decorated.
        routerPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates a fresh view with no parent on every call; the marker stays in the layout's default
     * state unless the flag is true. The flag is unboxed, so it must be non-null. The tab tag set
     * here is what onTabSelected and getActionPage read.
     */
    private void updateTabCustomView(TabLayout.Tab tab, String tabTitle, String tabName, Boolean updateTagImageView) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        RelativeLayout mCustomView = (RelativeLayout) mInflater.inflate(R.layout.tab_custom_view, null);
        TextView mTextView = (TextView) mCustomView.findViewById(R.id.tabText);
        mTextView.setText(tabTitle);
        ImageView mView = (ImageView) mCustomView.findViewById(R.id.tabsCompleted);
        if (updateTagImageView) {
            mView.setVisibility(View.VISIBLE);
        }
        mCustomView.setGravity(Gravity.CENTER);
        tab.setCustomView(mCustomView);
        tab.setTag(tabName);
    }

    /**
     * Works only on tabs that already carry the custom view built by updateTabCustomView, since it
     * looks up tabText inside it.
     */
    private void updateTextColor(TabLayout.Tab tab, Integer resId) {
        View view = tab.getCustomView();
        TextView tabTitle = view.findViewById(R.id.tabText);
        tabTitle.setTextColor(getResources().getColor(resId));
        tab.setCustomView(view);
    }

    /**
     * Returns null when the tab strip is unbound or empty, or when no controller was registered
     * under the selected tab's tag.
     */
    public BaseController getActionPage() {
        if(shipmentDetailsTabs != null && shipmentDetailsTabs.getTabCount() >0){
            Integer selectedPosition = shipmentDetailsTabs.getSelectedTabPosition();
            TabLayout.Tab selectedTab = shipmentDetailsTabs.getTabAt(selectedPosition);
            return controllers.get(selectedTab.getTag().toString());
        }
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.base_shipment_actions, container, false);
        ButterKnife.bind(this, view);

        // The adapter is attached before the tabs are rebuilt; its count and titles read tabs on
        // demand, so they reflect the list filled just below.
        routerPagerAdapter = createRoutingViewPage();
        shipmentActionViewPager.setAdapter(routerPagerAdapter);

        // Cleared first so a recreated view does not append a second copy of every tab.
        tabs.clear();
        addRequiredShipmentTabs();
        // The false argument turns off the tab strip's automatic refresh from the adapter; the
        // tabs are then decorated by hand.
        shipmentDetailsTabs.setupWithViewPager(shipmentActionViewPager,false);
        setShipmentActivityTabs();
        shipmentDetailsTabs.setOnTabSelectedListener(this);

        // The listener is attached after setup, so the first tab's title is colored here directly.
        // The offscreen limit equals the tab count, so every page is kept alive along with its
        // registered controller.
        if (CollectionUtils.isNotEmpty(tabs)) {
            TabLayout.Tab tabAt = shipmentDetailsTabs.getTabAt(0);
            updateTextColor(tabAt,R.color.black);
            shipmentActionViewPager.setOffscreenPageLimit(tabs.size());
        }

        return view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTextColor(tab,R.color.black);
        // Scrolling is disabled on the signature tab so drawing is not interrupted
        nestedScrollView.setEnableScrolling(!"digitalSignature".equals(tab.getTag().toString()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTextColor(tab,R.color.grey_variant);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Marks the selected tab as completed and moves to the next one, unless it is the last.
     * Example: with 4 tabs, position 1 advances to 2, while position 3 stays put with its marker
     * shown.
     */
    public void viewNextActionTab() {

        Integer selectedPosition = shipmentDetailsTabs.getSelectedTabPosition();
        TabLayout.Tab selectedTab = shipmentDetailsTabs.getTabAt(selectedPosition);
        View tabView = selectedTab.getCustomView();
        ImageView tagImageView = (ImageView) tabView.findViewById(R.id.tabsCompleted);
        tagImageView.setVisibility(View.VISIBLE);
        selectedTab.setCustomView(tabView);

        if(selectedPosition !=(shipmentDetailsTabs.getTabCount()-1)) {
            TabLayout.Tab nextSelectedTab = shipmentDetailsTabs.getTabAt(selectedPosition + 1);
            nextSelectedTab.select();
        }
    }
}
