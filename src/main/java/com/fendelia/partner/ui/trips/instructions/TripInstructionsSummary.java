/*
 * Shows a summary screen for one trip: the trip reference comes from the launching intent, the
 * trip is fetched with its packages, its delivery counts are filled in, and then instruction
 * metadata for the trip's enterprise and hierarchy is fetched and merged with the trip into a list
 * shown in a RecyclerView. The two requests run one after the other on an IO thread, with results
 * delivered on the main thread. The second request starts only from the first one's success
 * branch. One progress dialog covers both requests and is dismissed by whichever branch ends the
 * chain.
 */
package com.fendelia.partner.ui.trips.instructions;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.masterdata.ShipmentInstruction;
import com.fendelia.partner.core.data.model.masterdata.SpecialInstructionsList;
import com.fendelia.partner.core.data.model.trip.ShipmentInstructionListInfo;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.TripShipment;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.TripUtils;
import com.fendelia.partner.ui.base.BaseActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class TripInstructionsSummary extends BaseActivity {

    @BindView(R.id.titleView)
    public TextView titleView;

    @BindView(R.id.tripId)
    public TextView tripId;

    /**
     * Shows the sum of the delivered and not-delivered counts from setTripInformation. It is bound
     * to the view id totalActivitiesCount, because the id totalActivities is the one used in the
     * row layout.
     */
    @BindView(R.id.totalActivitiesCount)
    public TextView totalActivities;

    @BindView(R.id.deliveredCount)
    public TextView deliveredCount;

    @BindView(R.id.notDeliveredCount)
    public TextView notDeliveredCount;

    @BindView(R.id.instructionsSummaryRecyclerView)
    public RecyclerView instructionsSummaryRecyclerView;

    /**
     * Hidden together with the RecyclerView when the merged instruction list is empty, and
     * noInstructionsView is shown in their place.
     */
    @BindView(R.id.instructionsSummaryTitle)
    public LinearLayout instructionsSummaryTitle;

    @BindView(R.id.noInstructionsView)
    public LinearLayout noInstructionsView;

    @BindView(R.id.backArrow)
    public ImageView backArrow;

    public DataManager dataManager;

    public FendeliaAPIService apiService;

    /**
     * Shown when readTrip starts and left open until the chain ends: on either request's error, on
     * an empty trip response, or when the instruction metadata arrives.
     */
    public Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_instructions_summary);
        // Binding has to come before any use of the view fields below, since they stay null until
        // it runs.
        ButterKnife.bind(this);
        // The services and the dialog are created here because readTrip, called at the end of this
        // method, uses all of them.
        apiService = AppUtils.getFendeliaApiService(this);
        progressDialog = DialogFactory.createCustomProgressDialog(this);
        dataManager = AppUtils.getDataManager(this);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(getResources().getString(R.string.trip_summary));

        Intent intent = getIntent();
        // The trip reference comes under the intent key "trip". A missing or empty value closes
        // the screen with an error toast and makes no request.
        String tripRefId = intent.getStringExtra("trip");

        if (!TextUtils.isEmpty(tripRefId)) {
            readTrip(tripRefId);
        } else {
            Toast.makeText(TripInstructionsSummary.this, getResources().getString(R.string.dialog_error_title),
                    Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Requests the actual trip with package data for the given reference and uses only the first
     * trip of the response. On success the dialog stays open, because
     * readSpecialInstructionsMetaData carries the chain on.
     */
    private void readTrip(String tripRefId) {
        progressDialog.show();
        apiService.getActualTrip(tripRefId, ApplicationConstants.TripType.ACTUAL.getType(),
                ApplicationConstants.ResponseType.PACKAGES.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<UpcomingTrips>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed trip request closes the dialog and is then reported through
                        // ErrorUtil with the generic error title.
                        progressDialog.dismiss();
                        ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), TripInstructionsSummary.this, e);
                    }

                    @Override
                    public void onNext(Response<UpcomingTrips> upcomingTripsResponse) {
                        UpcomingTrips upcomingTrips = upcomingTripsResponse.body();
                        // A missing body or an empty trip list is treated as having no
                        // instructions: the dialog closes, a toast is shown, and the summary views
                        // keep their layout defaults.
                        if (upcomingTrips != null && CollectionUtils.isNotEmpty(upcomingTrips.getTrips())) {
                            Trip trip = upcomingTrips.getTrips().get(0);
                            // The counts are filled in before the second request, so they stay
                            // visible even if the metadata request fails.
                            setTripInformation(trip);
                            readSpecialInstructionsMetaData(trip);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(TripInstructionsSummary.this, getResources().getString(R.string.no_instructions),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Counts delivery shipments only and skips those marked as returning to pickup. Each remaining
     * shipment is not-delivered when its jobStatus matches the not-delivered status and delivered
     * otherwise, so any other job status counts as delivered. For example, five delivery
     * shipments, one returning to pickup and one not delivered, give 3 delivered, 1 not delivered
     * and a total of 4.
     */
    private void setTripInformation(Trip trip) {
        tripId.setText(trip.getTripId());

        int delivered = 0, notDelivered = 0;

        for (TripShipment temp : trip.getShipments()) {
            if (ApplicationConstants.DELIVERY_SHIPMENT_TYPE.equals(temp.getType())) {
                if (!BooleanUtil.isTrue(temp.getReturningToPickup())) {
                    // The outcome is in jobStatus (as TripShipment.isHandled reads it), not status.
                    if (ApplicationConstants.ShipmentStatus.SHIPMENT_NOT_DELIVERED.getStatus().equals(temp.getJobStatus())) {
                        notDelivered++;
                    } else {
                        delivered++;
                    }
                }
            }
        }
        // The addition is evaluated before the string concatenation, so 3 and 1 show as "4", not
        // "31".
        totalActivities.setText(delivered + notDelivered + "");

        deliveredCount.setText(delivered + "");
        notDeliveredCount.setText(notDelivered + "");
    }

    /**
     * Fetches the instruction metadata for the trip's enterprise and hierarchy, sending local user
     * information along. It then merges that metadata with the trip through TripUtils into one
     * entry per instruction.
     */
    private void readSpecialInstructionsMetaData(final Trip trip) {
        String userInfo = AppUtils.getLocalInformation(dataManager);
        apiService.getSpecialInstructionMetaData(trip.getEnterpriseRefId(), trip.getHierarchyRefId(), userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<SpecialInstructionsList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed metadata request is only logged. The counts from
                        // setTripInformation stay visible and the instruction views are left as
                        // they are.
                        progressDialog.dismiss();
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<SpecialInstructionsList> specialInstructionsListK) {
                        progressDialog.dismiss();
                        List<ShipmentInstruction> shipmentInstructions = specialInstructionsListK.body().getMasterdata();
                        // The merge rules and the meaning of the true argument belong to
                        // TripUtils; this screen only sorts and displays the result.
                        List<ShipmentInstructionListInfo> instructionListInfos = TripUtils.getConsolidatedShipmentInstructions(
                                dataManager, trip, true, shipmentInstructions);

                        if (CollectionUtils.isNotEmpty(instructionListInfos)) {
                            // Actionable instructions first
                            Collections.sort(instructionListInfos, new Comparator<ShipmentInstructionListInfo>() {
                                @Override
                                public int compare(ShipmentInstructionListInfo o1, ShipmentInstructionListInfo o2) {
                                    // Boolean order puts true above false, and comparing o2 to o1
                                    // reverses that order, so actionable entries sort first. An
                                    // entry with a null flag compares as equal to any other entry.
                                    // Collections.sort is stable, so entries with equal flags keep
                                    // the order TripUtils returned.
                                    if (o1.getActionable() == null || o2.getActionable() == null)
                                        return 0;
                                    else
                                        return o2.getActionable().compareTo(o1.getActionable());
                                }
                            });
                            setInstructionSummaryView(instructionListInfos);
                        } else {
                            // An empty merged list swaps the title and the list for the
                            // no-instructions view.
                            noInstructionsView.setVisibility(View.VISIBLE);
                            instructionsSummaryTitle.setVisibility(View.GONE);
                            instructionsSummaryRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });

    }

    /**
     * Attaches a fresh layout manager and adapter over the sorted list. The adapter keeps a
     * reference to this same list, not a copy.
     */
    private void setInstructionSummaryView(List<ShipmentInstructionListInfo> instructionListInfos) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        instructionsSummaryRecyclerView.setLayoutManager(mLayoutManager);

        TripInstructionsSummaryAdapter instructionsAdapter = new TripInstructionsSummaryAdapter(TripInstructionsSummary.this, instructionListInfos);
        instructionsSummaryRecyclerView.setAdapter(instructionsAdapter);
    }
}
