/*
 * Full-screen dialog that lists the current trip's cost instructions, lets the user add entries
 * and saves them. When the view is created, stored special instructions are turned into defaults,
 * merged with the trip's own instruction entries and grouped by type. The cost group then goes to
 * ExpenseInstructionsAdapter along with the total views. On save, the fragment collects the
 * adapter's entries, marks invalid positions and keeps the captured, actionable ones. It sends
 * them in a reduced Trip through the offline API service on an IO thread. On success the in-memory
 * trip and its stored TripInfo record are updated and the dialog closes; on error the progress
 * dialog hides and ErrorUtil reports the failure.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.R2;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.entity.TripInfo;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.LogUtil;
import com.fendelia.partner.core.util.TripOfflineUtil;
import com.fendelia.partner.core.util.TripUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TripExpensesFragment extends DialogFragment implements View.OnClickListener {

  @Inject
  public FendeliaOfflineApiService offlineApiService;
  @Inject
  public DataManager dataManager;

  @BindView(R2.id.addExpense)
  public TextView addExpense;
  @BindView(R2.id.saveTripExpenses)
  public TextView saveTripExpenses;
  @BindView(R2.id.closeDialog)
  public ImageView closeDialog;


  @BindView(R2.id.totalLayoutView)
  public LinearLayout totalLayoutView;
  @BindView(R2.id.total)
  public TextView total;

  @BindView(R2.id.tripExpenseRecyclerView)
  public RecyclerView tripExpenseRecyclerView;

  @Nullable
  public ExpenseInstructionsAdapter expenseInstructionAdapter;
  /**
   * Shown while the update request is in flight and dismissed in both onNext and onError.
   */
  public Dialog progressDialog;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.trip_cost_custom_view, container, false);
    // initView runs before the view is returned, so bindings, injection and the adapter are ready
    // when the dialog first shows.
    initView(view);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();

    // safety check
    if (getDialog() == null) {
      return;
    }

    // The window is stretched to fill the screen and given a transparent background, so only the
    // layout's own drawing is visible.
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

  }

  private void initView(View view) {
    // Binding must precede the listener calls below, and injection must precede the first read of
    // dataManager.
    ButterKnife.bind(this, view);
    FendeliaContext.getPartnerApplication().getComponent().inject(this);
    progressDialog = DialogFactory.createCustomProgressDialog(getContext());
    saveTripExpenses.setOnClickListener(this);
    addExpense.setOnClickListener(this);
    closeDialog.setOnClickListener(this);

    // The stored special instructions feed both the default entries here and the expense
    // configuration read in setExpenses.
    List<ShipmentInstruction> shipmentInstructions = dataManager.getPreferencesHelper().getSpecialInstructions();
    List<ShipmentInstructionListInfo> defaultShipmentInstructions = TripUtils.getDefaultShipmentInstructions(shipmentInstructions, false);
    List<ShipmentInstructionListInfo> tripInstructionInfos = FendeliaContext.getTrip().getInstructionInfos();
    tripInstructionInfos = TripUtils.mergeInstructions(tripInstructionInfos, defaultShipmentInstructions, shipmentInstructions, false);

    // Entries are grouped under Integer type keys; only the COST group is used afterwards.
    Map<Integer, List<ShipmentInstructionListInfo>> instructionsByType = TripUtils.getInstructionBasedOnType(tripInstructionInfos);
    setExpenses(instructionsByType, shipmentInstructions);
  }

  private void setExpenses(Map<Integer, List<ShipmentInstructionListInfo>> instructionsByType, List<ShipmentInstruction> shipmentInstructions) {
    List<ShipmentInstruction> expensesInstructions = TripUtils.getExpensesInstructions(shipmentInstructions, false);
    List<ShipmentInstructionListInfo> expenseInstructions = instructionsByType.get(ApplicationConstants.InstructionType.COST.getType());
    // Returns without creating an adapter only when CollectionUtils reports both the configured
    // expense instructions and the trip's cost entries as empty. For example, no configuration but
    // two cost entries still builds the list.
    if (!CollectionUtils.isNotEmpty(expensesInstructions) && !CollectionUtils.isNotEmpty(expenseInstructions)) return;

    // A missing COST group becomes an empty list, so the adapter never receives null entries.
    if (null == expenseInstructions) {
      expenseInstructions = new ArrayList<>();
    }
    LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
    tripExpenseRecyclerView.setLayoutManager(recyclerViewLayoutManager);
    // The total text and its layout are handed to the adapter; the fragment itself does not update
    // them after this point.
    expenseInstructionAdapter = new ExpenseInstructionsAdapter(getActivity(), expenseInstructions, expensesInstructions, true,
            total, totalLayoutView);
    tripExpenseRecyclerView.setAdapter(expenseInstructionAdapter);
    expenseInstructionAdapter.notifyDataSetChanged();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.addExpense) {
      if (expenseInstructionAdapter != null) {
        expenseInstructionAdapter.createNew();
      } else {
        // Without an adapter there is no list to add to, so the user only sees a not-configured
        // message.
        Toast.makeText(getContext(), getContext().getResources().getString(R.string.expenses_settings_not_configured), Toast.LENGTH_SHORT).show();
      }

    } else if (view.getId() == R.id.saveTripExpenses) {
      saveTripExpenses();
    } else if (view.getId() == R.id.closeDialog) {
      // Closing discards unsaved entries, since nothing is written until save succeeds.
      getDialog().dismiss();
    } else {
      LogUtil.saveLog("No click event found in trip expenses");
    }
  }

  private void saveTripExpenses() {

    // Stays null when no adapter exists, and the helpers below then receive null.
    List<ShipmentInstructionListInfo> expenses = null;
    if (expenseInstructionAdapter != null) {
      expenses = expenseInstructionAdapter.getExpenses();
    }
    Boolean isDataValid = true;
    if (CollectionUtils.isNotEmpty(expenses)) {
      List<Integer> invalidPositions = TripUtils.getInvalidPositions(expenses);
      if (CollectionUtils.isNotEmpty(invalidPositions)) {
        isDataValid = false;
        // The adapter is told which rows are invalid, and the save is refused below.
        expenseInstructionAdapter.setInValidPositions(invalidPositions);
      }
    }
    // The filtering runs even when the data is invalid, but its result matters only when
    // isDataValid is still true.
    List<ShipmentInstructionListInfo> finalInstructions = TripUtils.getCapturedAndActionableInstructions(expenses);

    // Saves only if every entry is valid and at least one entry survives the filter. Both failure
    // cases share one error toast.
    if (isDataValid && CollectionUtils.isNotEmpty(finalInstructions)) {
      String tripId = FendeliaContext.getTrip().getTripId();
      // The request body carries just the trip id, an empty shipment list and the expense entries,
      // not the full trip.
      Trip trip = new Trip();
      trip.setTripId(tripId);
      trip.setShipments(new ArrayList<>());
      trip.setInstructionInfos(finalInstructions);
      saveExpense(tripId, trip);
    } else {
      Toast.makeText(getActivity(), getResources().getString(R.string.instructions_error), Toast.LENGTH_SHORT).show();
    }
  }

  public void saveExpense(final String tripId, final Trip trip) {
    progressDialog.show();
    // The trip id fills both id arguments. The call runs on the IO scheduler and its callbacks
    // arrive on the main thread, so the dialog, database and context calls inside run there.
    offlineApiService
            .updateTripExpenses(tripId, tripId, trip).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Observer<Response<Trip>>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                progressDialog.dismiss();
                ErrorUtil.handleErrors(getContext().getResources().getString(R.string.generic_error_title), getActivity(), e);
              }

              @Override
              public void onNext(Response<Trip> tripResponse) {
                progressDialog.dismiss();
                // The in-memory trip takes the saved instructions first, because updateTripInfo
                // copies from FendeliaContext.getTrip() into the stored record.
                FendeliaContext.getTrip().setInstructionInfos(trip.getInstructionInfos());
                // The stored record is read, refreshed from the in-memory trip and written back,
                // so it holds the same instructions as the trip in FendeliaContext.
                TripInfo info = dataManager.getFendeliaStore().tripInfoDAO().getTripByTripId(tripId);
                TripOfflineUtil.updateTripInfo(info, FendeliaContext.getTrip());
                dataManager.getFendeliaStore().tripInfoDAO().update(info);
                // The dialog closes only after the local record has been updated.
                getDialog().dismiss();
              }
            });
  }

}
