/*
 * Fills one row of the trip list from a Trip. The constructor binds the annotated view fields
 * through ButterKnife, so they are set before setContentView runs. The adapter calls
 * setContentView for each row it binds and passes the kilometre flag it read once at construction.
 * Missing numbers on the trip are shown as zero rather than left blank.
 */
package com.fendelia.partner.ui.trips;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.DateUtils;
import com.fendelia.partner.core.util.TripUtils;

public class TripSummaryHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tripId)
  public TextView tripId;

  @BindView(R.id.vehicleId)
  public TextView vehicleId;

  @BindView(R.id.totalDistance)
  public TextView totalDistance;

  @BindView(R.id.tripDate)
  public TextView tripDate;

  @BindView(R.id.serviceTime)
  public TextView serviceTime;

  @BindView(R.id.tripTime)
  public TextView tripTime;

  @BindView(R.id.travelTime)
  public TextView travelTime;

  /**
   * Clicking this image opens the trip's instructions; the adapter attaches that listener each
   * time the row is bound.
   */
  @BindView(R.id.tripSummary)
  public ImageView tripSummary;

  /**
   * Binds the views of this holder with ButterKnife.
   * @param view The view to bind.
   */
  public TripSummaryHolder(View view) {
    super(view);
    // Assigns every @BindView field above from view; until this runs they are null.
    ButterKnife.bind(this, view);
  }

  public void setContentView(Context context, Trip trip, Boolean disableKilometers) {
    tripId.setText(trip.getTripId());
    vehicleId.setText(trip.getVehicleId());
    tripDate.setText(DateUtils.format(trip.getStartTime(), "dd MMMM yyyy"));
    // Start and end use the same pattern and are joined as "start - end", for example "09:15 -
    // 11:40".
    String startTime = DateUtils.format(trip.getStartTime(), "hh:mm");
    String endTime = DateUtils.format(trip.getEndTime(), "hh:mm");
    String time = startTime + " " + "-" + " " + endTime;
    tripTime.setText(time);
    // A null distance is shown as 0 kilometres; otherwise the value is reduced to an int with
    // intValue.
    Integer totalDistanceTraveled = trip.getActualTotalTravelDistance() != null ?
        trip.getActualTotalTravelDistance().intValue() : 0;

    // When the kilometres feature is disabled, a dash replaces the number.
    if (BooleanUtil.isTrue(disableKilometers)) {
      totalDistance.setText("-");
    } else {
      totalDistance.setText(totalDistanceTraveled + " "
          + context.getResources().getString(R.string.kilometers));
    }

    Double serviceTimeInMinutes;
    Double pickupServiceTime = trip.getActualTotalPickupServiceTime();
    Double dropOffServiceTime = trip.getTotalDropServiceTime();
    // Both parts must be present to be summed; if either is null the total is 0. For example,
    // pickup 12.5 and drop 7.8 give 20.3, which is passed on as the int 20.
    serviceTimeInMinutes = pickupServiceTime != null && dropOffServiceTime != null
        ? pickupServiceTime + dropOffServiceTime : 0.0;
    serviceTime.setText(TripUtils.getTotalTimeInHoursAndMinutes(context,
        serviceTimeInMinutes.intValue()));

    // A null travel time shows as 0; like service time, it is passed on as a whole number.
    Double iTravelTime = trip.getTotalTravelTime() != null ? trip.getTotalTravelTime().doubleValue() : 0.0;
    travelTime.setText(TripUtils.getTotalTimeInHoursAndMinutes(context, iTravelTime.intValue()));
  }
}
