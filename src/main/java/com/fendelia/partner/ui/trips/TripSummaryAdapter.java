package com.fendelia.partner.ui.trips;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.ui.trips.instructions.TripInstructionsSummary;

import java.util.List;

/**
 * Lists trip summaries. Tapping a row's summary icon opens the instructions for that trip.
 */
public class TripSummaryAdapter extends RecyclerView.Adapter<TripSummaryHolder> {

  public Context context;
  public List<Trip> trips;
  public Boolean disableKilometers;

  public TripSummaryAdapter(Context context, List<Trip> trips) {
    this.context = context;
    this.trips = trips;
    // Read once, at construction. A later change to the feature reaches rows only when a new
    // adapter is built.
    this.disableKilometers = AppUtils.isFeatureDisabled(context,
        ApplicationConstants.Feature.KILOMETERS.getFeatureCode());
  }

  @Override
  public int getItemCount() {
    return trips.size();
  }

  public void updateTrips(List<Trip> trips) {
    // Appends to the list passed to the constructor, which is kept without copying, so the
    // caller's list grows too. Every row is then redrawn.
    this.trips.addAll(trips);
    notifyDataSetChanged();
  }

  /**
   * Create the holder embedded in a RecyclerView.
   * @param parent The ViewGroup into which the new View will be added after it is bound to
   * an adapter position.
   * @param viewType The view type of the new View.
   */
  @Override
  public TripSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext())
        .inflate(R.layout.period_summery_custom_view, parent, false);
    return new TripSummaryHolder(view);
  }

  @Override
  public void onBindViewHolder(final TripSummaryHolder holder, int position) {
    // Final so the listener captures the trip bound at this position. A recycled holder gets a new
    // listener on its next bind.
    final Trip trip = trips.get(position);
    holder.setContentView(context, trip, disableKilometers);

    // Setup a click listener.
    holder.tripSummary.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Open the instructions summary of the clicked trip
        Intent intent = new Intent(TripSummaryAdapter.this.context, TripInstructionsSummary.class);
        // Only the trip id is passed, under the key "trip".
        intent.putExtra("trip", trip.getTripId());
        TripSummaryAdapter.this.context.startActivity(intent);
      }
    });
  }
}
