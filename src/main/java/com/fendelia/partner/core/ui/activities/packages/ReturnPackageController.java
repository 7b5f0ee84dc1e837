/*
 * Lets the user find packages or SKUs to record as returns on the active shipment, either by
 * typing a search term or by scanning a code, then saves planned and captured returns to the
 * server and the local trip store. onCreateView inflates the layout, and initView binds the views,
 * builds the planned list and the actual list, and creates the dialog listener that the adapter
 * and CaptureReturnController report back through. A scan opens the capture dialog for the first
 * match, while a typed search fills a drop-down the user picks from.
 * readPlannedAndActualDataAndSave merges both adapters' packages into activeShipment and sends
 * them with updateShipment, whose success updates the cached trip and persists it.
 */
package com.fendelia.partner.core.ui.activities.packages;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.trip.PackageInfo;
import com.fendelia.partner.core.data.model.trip.ShipmentPackageListInfo;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.ui.activities.BaseController;
import com.fendelia.partner.core.ui.activities.returns.CaptureReturnController;
import com.fendelia.partner.core.ui.activities.returns.ReturnPackageAdapter;
import com.fendelia.partner.core.ui.scanner.ScannerActivity;
import com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities.ShipmentPackageAdapter;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.ShipmentUtils;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Controller class to process misc shipment packages - ie return through scanning
 */
public class ReturnPackageController extends BaseController implements View.OnClickListener {

    @BindView(R.id.returnPackageListPlanned)
    public RecyclerView returnPackageListPlanned;
    @BindView(R.id.plannedData)
    public TextView plannedData;
    @BindView(R.id.returnPackageListActual)
    public RecyclerView returnPackageListActual;
    @BindView(R.id.searchData)
    public AutoCompleteTextView searchData;
    @BindView(R.id.returnPackageView)
    public RelativeLayout returnPackageView;
    @BindView(R.id.scanner)
    public ImageView scanner;

    /**
     * Request code passed to startActivityForResult when ScannerActivity is launched, and matched
     * again in onActivityResult to recognise the scan result.
     */
    public final Integer SCANNER_RESULT = 201;
    public ReturnPackageAdapter packageAdapter;
    public ShipmentPackageAdapter shipmentPackageAdapter;
    public DialogListener listener;
    /**
     * Set in onClick: true when the camera scanner was launched, false for a typed search;
     * viewPackageDetailsAndCaptureOtherIno reads it to choose between opening the dialog directly
     * and showing a drop-down.
     */
    public Boolean isScanner = false;
    public Boolean isAndroidGo = false;
    public FragmentManager fragmentManager;
    /**
     * Backing list of the actual-returns adapter; it starts with the shipment's planned return
     * packages and grows by one entry for each new return captured through the listener.
     */
    public List<PackageInfo> addedPackages;
    public TripShipment activeShipment;

    public ReturnPackageController() {
    }

    /**
     * activeShipment and the manager must be set before onCreateView runs, because initView, the
     * adapters and the capture dialogs all use them.
     */
    public ReturnPackageController(TripShipment activeShipment, FragmentManager manager) {
        this.activeShipment = activeShipment;
        this.fragmentManager = manager;
    }

    private void initView(View root) {
        // Binding must come first, since every later step touches the bound view fields.
        ButterKnife.bind(this, root);
        initialise(activeShipment);
        handleActivityButton();
        scanner.setOnClickListener(this);
        searchData.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon mirrors what tapping it will do in onClick: with text present it runs a
                // search, with an empty box it opens the scanner.
                if (!TextUtils.isEmpty(s)) {
                    scanner.setImageDrawable(getResources().getDrawable(R.drawable.ic_search));
                } else {
                    scanner.setImageDrawable(getResources().getDrawable(R.drawable.ic_scanner));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData.setFocusableInTouchMode(true);
                searchData.requestFocus();
            }
        });
        // Runs after binding because it fills both RecyclerViews and sets the search box text from
        // the listener.
        setDefaultDataAndCreateListeners();
    }

    /**
     * The search is scoped by the current trip's hierarchy ref id; the progress dialog shown here
     * is dismissed in onError or onNext, since onCompleted does nothing.
     */
    private void searchPackage(String searchString) {
        getProgressDialog().show();
        getApiService()
                .searchPackages(FendeliaContext.getTrip().getHierarchyRefId(), searchString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ShipmentPackageListInfo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getProgressDialog().dismiss();
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), getActivity(), e);
                    }

                    @Override
                    public void onNext(Response<ShipmentPackageListInfo> shipmentPackageListInfoResponse) {
                        getProgressDialog().dismiss();
                        ShipmentPackageListInfo shipmentPackageListInfo = shipmentPackageListInfoResponse.body();
                        if (shipmentPackageListInfo != null) {
                            // Package matches take precedence over SKU matches; if both lists are
                            // empty, or the body is null (as Retrofit returns for an unsuccessful
                            // response), an error dialog is shown.
                            if (CollectionUtils.isNotEmpty(shipmentPackageListInfo.getPackages())) {
                                viewPackageDetailsAndCaptureOtherIno(shipmentPackageListInfo.getPackages());
                            } else if (CollectionUtils.isNotEmpty(shipmentPackageListInfo.getSkus())) {
                                viewPackageDetailsAndCaptureOtherIno(shipmentPackageListInfo.getSkus());
                            } else {
                                showError();
                            }
                        } else {
                            showError();
                        }
                    }
                });
    }


    private void setDefaultDataAndCreateListeners() {
        // The same helper is called with false here and with true in setPlannedDataView, and the
        // two results feed separate adapters.
        addedPackages = ShipmentUtils.getPlannedReturnPackages(activeShipment, false);
        // A null item adds nothing; it only creates the adapter or refreshes it with the current
        // list.
        updateOrViewReturns(null);
        setPlannedDataView();
        // A dismiss with a null object does nothing; otherwise the search box is cleared, and a
        // new return is flagged and appended, while an existing one only triggers a redraw of the
        // current list.
        listener = new DialogListener() {
            @Override
            public void onDialogDismiss(Object object, Boolean isNewReturn) {
                if (object != null) {
                    searchData.setText("");
                    if (BooleanUtil.isTrue(isNewReturn)) {
                        PackageInfo packageInfo = (PackageInfo) object;
                        packageInfo.setIsNewReturn(true);
                        updateOrViewReturns(packageInfo);
                    } else if (packageAdapter != null) {
                        packageAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        isAndroidGo = AppUtils.isAndroidGoVersion(getActivity());
    }

    private void setPlannedDataView() {
        // The planned list is built only once; if there are no planned packages, both planned
        // views keep the visibility set in the layout.
        if (shipmentPackageAdapter == null) {
            List<PackageInfo> packageInfoList = ShipmentUtils.getPlannedReturnPackages(activeShipment, true);
            if (CollectionUtils.isNotEmpty(packageInfoList)) {
                plannedData.setVisibility(View.VISIBLE);
                returnPackageListPlanned.setVisibility(View.VISIBLE);
                returnPackageListPlanned.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.shipmentPackageAdapter = new ShipmentPackageAdapter(getActivity(), packageInfoList, activeShipment, FendeliaContext.getTrip().getIsInBoundPlanning());
                returnPackageListPlanned.setAdapter(shipmentPackageAdapter);
                returnPackageListPlanned.setNestedScrollingEnabled(false);
                // Add animation to views.
                LayoutAnimationController layoutAnim = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
                returnPackageListPlanned.setLayoutAnimation(layoutAnim);
            }
        }
    }

    private void showError() {
        DialogFactory.createSimpleOkErrorDialog(getActivity(), R.string.generic_error_title, R.string.package_or_sku_not_found).show();
    }

    /**
     * Runs only when the sent shipment has packages: the list is copied into the matching shipment
     * of the cached trip, the trip is written to the local trip table, and activeShipment receives
     * the same list.
     */
    private void updateActivity(Integer shipmentId, TripShipment shipment) {
        if (CollectionUtils.isNotEmpty(shipment.getPackageList())) {
            TripShipment tripShipment = TripUtils.getShipmentById(shipmentId, FendeliaContext.getTrip().getShipments());
            if (tripShipment != null) {
                tripShipment.setPackageList(shipment.getPackageList());
            }
            TripInfo tripInfo = getDataManager().getFendeliaStore().tripInfoDAO().getTripByTripId(activeShipment.getTripId());
            TripOfflineUtil.updateTripInfo(tripInfo, FendeliaContext.getTrip());
            getDataManager().getFendeliaStore().tripInfoDAO().update(tripInfo);
            if (activeShipment != null) {
                activeShipment.setPackageList(shipment.getPackageList());
            }
        }
    }

    private void updateOrViewReturns(PackageInfo item) {
        // A null or empty list is replaced by a fresh ArrayList, so the add below always has a
        // mutable target.
        if (CollectionUtils.isEmpty(addedPackages)) {
            addedPackages = new ArrayList<>();
        }
        if (item != null) {
            addedPackages.add(item);
        }
        // With a null item and no planned returns the list stays empty and no adapter is created;
        // for example, two planned returns plus one capture gives three entries, passed to
        // updateView on later calls.
        if (CollectionUtils.isNotEmpty(addedPackages)) {
            if (this.packageAdapter == null) {
                returnPackageListActual.setLayoutManager(new LinearLayoutManager(getActivity()));
                this.packageAdapter = new ReturnPackageAdapter(getActivity(), addedPackages, fragmentManager, activeShipment, listener, isAndroidGo);
                returnPackageListActual.setAdapter(packageAdapter);
                returnPackageListActual.setNestedScrollingEnabled(false);
            } else {
                this.packageAdapter.updateView(addedPackages);
            }
        }
    }

    private void viewPackageDetailsAndCaptureOtherIno(final List<PackageInfo> packages) {
        if (CollectionUtils.isNotEmpty(packages)) {
            // A scan goes straight to the capture dialog for the first match only; a typed search
            // lists every match instead.
            if (isScanner) {
                CaptureReturnController captureController = new CaptureReturnController(packages.get(0), activeShipment, listener, isAndroidGo, true);
                captureController.show(fragmentManager, "returnsTag");
            } else {
                List<String> packageNames = new ArrayList<>();
                for (PackageInfo info : packages) {
                    // Each entry is labelled by its title, or by its SKU code when the title is
                    // empty; one label is added per package in order, so a drop-down position maps
                    // directly to packages.get(position).
                    if (!TextUtils.isEmpty(info.getTitle())) {
                        packageNames.add(info.getTitle());
                    } else {
                        packageNames.add(info.getSkuCode());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, packageNames);
                searchData.setAdapter(adapter);
                searchData.showDropDown();
                searchData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // Any failure while opening the dialog is logged and the tap is ignored.
                        try {
                            PackageInfo packageInfoData = packages.get(position);
                            CaptureReturnController captureController = new CaptureReturnController(packageInfoData, activeShipment, listener, isAndroidGo, true);
                            captureController.show(fragmentManager, "returnsTag");
                        } catch (Exception e) {
                            Timber.e(e.getMessage(), e);
                        }
                    }
                });
            }
        } else {
            showError();
        }
    }

    public void handleActivityButton() {
        handleLayoutView(returnPackageView);
    }

    /**
     * Nothing to refresh here; the lists update through the dialog listener and the adapters.
     */
    @Override
    public void updateView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned text comes back in the "data" extra and is searched exactly like typed text.
        if (requestCode == SCANNER_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            String scannerData = data.getStringExtra("data");
            searchPackage(scannerData);
        } else if (requestCode == ApplicationConstants.IMAGE_CAPTURE_REQUEST_CODE_FRAGMENT
                && resultCode == Activity.RESULT_OK && data != null) {
            // Photo results are forwarded to the capture dialog, found by the same "returnsTag"
            // tag it was shown with; if that dialog is gone the result is dropped.
            Fragment captureFragment = fragmentManager.findFragmentByTag("returnsTag");
            if (captureFragment != null) {
                captureFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            // Every other result, including a cancelled scan, shows the failure toast.
            Toast.makeText(getActivity(), getResources().getString(R.string.scanned_data_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.scanner) {
            String manualData = searchData.getText().toString();
            if (!TextUtils.isEmpty(manualData)) {
                searchPackage(manualData);
                // isScanner is cleared after the request starts, but the response is delivered on
                // the main thread later, so onNext still sees false and shows the drop-down.
                this.isScanner = false;
            } else {
                // Set before launching, so the scan's later search opens the capture dialog
                // directly.
                this.isScanner = true;
                Intent scannerIntent = new Intent(getActivity(), ScannerActivity.class);
                startActivityForResult(scannerIntent, SCANNER_RESULT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.return_shipment_package_view, container, false);
        initView(root);
        return root;
    }

    /**
     * Collects actual returns first, then planned ones, writes them into activeShipment, and sends
     * a shipment holding only its id and package list; with nothing collected it shows a toast and
     * sends nothing.
     */
    public void readPlannedAndActualDataAndSave() {
        List<PackageInfo> packageInfoList = new ArrayList<>();
        if (packageAdapter != null) {
            packageInfoList.addAll(packageAdapter.getPackageInfos());
        }
        if (shipmentPackageAdapter != null) {
            packageInfoList.addAll(shipmentPackageAdapter.getPackageInfos());
        }
        if (CollectionUtils.isNotEmpty(packageInfoList)) {
            ShipmentUtils.updateActualPackageInformation(packageInfoList, activeShipment, true);
            final TripShipment updateShipment = new TripShipment();
            updateShipment.setId(activeShipment.getId());
            updateShipment.setPackageList(activeShipment.getPackageList());
            updateShipment(updateShipment, null);
        } else {
            Toast.makeText(getActivity(), "No data added", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The progress dialog is dismissed in onCompleted or onError; onNext updates the cached trip
     * and the local store, posts false on the event bus and shows a success toast.
     */
    public void updateShipment(final TripShipment shipment, final List<PackageInfo> packageInfoList) {
        getProgressDialog().show();
        getApiService().updateShipment(activeShipment.getTripId(), activeShipment.getId(), shipment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<Void>>() {

                    @Override
                    public void onCompleted() {
                        getProgressDialog().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), getActivity(), e);
                        getProgressDialog().dismiss();
                    }

                    @Override
                    public void onNext(Response<Void> response) {
                        updateActivity(activeShipment.getId(), shipment);
                        eventBus.post(false);
                        String message = getActivity().getResources().getString(R.string.successfully_updated);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
