/*
 * Sets up the trip screen. onCreate inflates the layout, binds the views and runs injection. If a
 * trip exists, it registers the click handlers, adds the shipment list fragment and shows the
 * expenses button only when expense instructions exist. The map button adds a map fragment on top
 * of the list in the back stack, and the list button or back pops it. A back stack count above one
 * therefore means the map is showing. Between onResume and onDestroy, the activity receives
 * Integer events from the default EventBus and passes them to the list fragment.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.FragmentTransaction;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.ui.base.BaseActivity;
import com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions.TripExpensesFragment;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.FragmentFactory;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.TripUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the shipment list and map fragments for the trip in customFrameView. Without a trip in
 * FendeliaContext it goes straight to the dashboard.
 */
public class TripShipmentsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.actionBarView)
    public CardView actionBarView;

    @BindView(R.id.actionMapView)
    public ImageView actionMapView;

    @BindView(R.id.actionShipmentsView)
    public ImageView actionShipmentsView;

    @BindView(R.id.tripActivitiesTitle)
    public TextView tripActivitiesTitle;

    @BindView(R.id.shipmentSearchAutoCompleteView)
    public AppCompatAutoCompleteTextView shipmentSearchAutoCompleteView;

    @BindView(R.id.shipmentStatusView)
    public LinearLayout shipmentStatusView;

    @BindView(R.id.cancelSearch)
    public ImageView cancelSearch;

    @BindView(R.id.shipmentsSearch)
    public RelativeLayout shipmentsSearch;

    @BindView(R.id.searchAction)
    public LinearLayout searchAction;

    @BindView(R.id.tripExpenses)
    public LinearLayout tripExpenses;

    @BindView(R.id.homeView)
    public LinearLayout homeView;

    @BindView(R.id.tripShipmentsView)
    public RelativeLayout tripShipmentsView;

    /**
     * Set in initView. onResume uses it without a null check, so initView must run in onCreate
     * first.
     */
    public EventBus eventBus;
    public DataManager dataManager;
    public FendeliaAPIService fendeliaAPIService;

    private void initView() {
        // Runs after setContentView, so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        eventBus = EventBus.getDefault();
        activityComponent().inject(this);
        // Without a trip, no listeners are set and no fragment is added.
        if (FendeliaContext.getTrip() != null) {
            actionMapView.setOnClickListener(this);
            actionShipmentsView.setOnClickListener(this);
            cancelSearch.setOnClickListener(this);
            tripActivitiesTitle.setOnClickListener(this);
            homeView.setOnClickListener(this);
            tripExpenses.setOnClickListener(this);
            openShipmentsActivityView();
            enabledOrDisableTripExpenses();
        } else {
            TripUtils.openDashBoardActivity(this);
        }
    }

    private void enabledOrDisableTripExpenses() {
        // The button is shown only when the expense instructions filtered from the saved special
        // instructions are non-empty.
        if (CollectionUtils.isNotEmpty(TripUtils.getExpensesInstructions(dataManager.getPreferencesHelper().getSpecialInstructions(), Boolean.FALSE))) {
            tripExpenses.setVisibility(View.VISIBLE);
        } else {
            tripExpenses.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_shipments);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events still arrive while the activity is paused
        // or stopped.
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Receives every Integer posted on the default bus while registered, on the thread that posted
     * it.
     */
    @Subscribe
    public void updatedView(Integer type) {
        // Sets this activity as FendeliaContext's current one before the list is updated.
        FendeliaContext.setActivity(this);
        // Needs the list fragment to be added under this tag. Without a trip it never is, and the
        // lookup returns null.
        TripShipmentsFragment customShipmentsFragment = (TripShipmentsFragment) getSupportFragmentManager().findFragmentByTag("customShipmentsView");
        customShipmentsFragment.updateView(type);
    }

    private void openShipmentsActivityView() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("customShipmentsView");
        // A fragment restored with a recreated activity is already added; it is only wired to
        // this activity's search box, as a new one is.
        if (fragment == null) {
            fragment = FragmentFactory.getFragmentInstance("customShipmentsView");
        }
        ((TripShipmentsFragment) fragment).handleEditWatcher(shipmentSearchAutoCompleteView);
        // A restored fragment is already in the manager, so adding it a second time is skipped.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.customFrameView, fragment, "customShipmentsView");
        // The list becomes back stack entry 1, which is the baseline the count checks in onClick
        // and onBackPressed compare against.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionMapView) {
            openMapViewFragment();
        } else if (v.getId() == R.id.actionShipmentsView) {
            // A count above one means the map is on top of the list. With only the list showing,
            // the tap does nothing.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
                actionMapView.setVisibility(View.VISIBLE);
                actionShipmentsView.setVisibility(View.GONE);
                searchAction.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.cancelSearch) {
            AppUtils.hideKeyboard(this);
            shipmentsSearch.setVisibility(View.GONE);
            shipmentSearchAutoCompleteView.setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else if (v.getId() == R.id.homeView) {
            TripUtils.openDashBoardActivity(this);
        } else if (v.getId() == R.id.tripExpenses) {
            openTripExpensesView();
        } else {
            LogUtil.saveLog("No click event found in trip shipments activity");
        }
    }

    /**
     * Shows the search bar, focuses the search box and forces the soft keyboard open. The
     * cancelSearch click reverses these steps and clears the text.
     */
    public void searchShipment(View view) {
        shipmentSearchAutoCompleteView.setCursorVisible(true);
        shipmentsSearch.setVisibility(View.VISIBLE);
        shipmentSearchAutoCompleteView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void openMapViewFragment() {
        // Adds the map on top of the list rather than replacing it, so popping the back stack
        // shows the list again. The map button is hidden right after, so the button cannot stack a
        // second map.
        Fragment fragment = FragmentFactory.getFragmentInstance("customMapView");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.customFrameView, fragment, "customMapView");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        actionMapView.setVisibility(View.GONE);
        actionShipmentsView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the search button's space in the layout, unlike GONE.
        searchAction.setVisibility(View.INVISIBLE);
    }

    private void openTripExpensesView() {
        TripExpensesFragment fragment = new TripExpensesFragment();
        fragment.show(getSupportFragmentManager(), "tripExpenseTag");
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            actionMapView.setVisibility(View.VISIBLE);
            actionShipmentsView.setVisibility(View.GONE);
            searchAction.setVisibility(View.VISIBLE);
        } else {
            TripUtils.openDashBoardActivity(this);
        }
    }
}
