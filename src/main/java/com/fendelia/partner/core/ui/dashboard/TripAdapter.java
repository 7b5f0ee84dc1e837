/*
 * Feeds a list of Trip items to a RecyclerView. Each row inflates trips_custom_view into a
 * TripHolder, which is filled from its trip, its position, the fragment manager and the
 * action-button flag; updateTrips swaps the list and redraws every row.
 */
package com.fendelia.partner.core.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentManager;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.FendeliaContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;

import java.util.List;

public class TripAdapter extends RecyclerView.Adapter<TripHolder> {

    public List<Trip> trips;
    public Context context;
    public FragmentManager fragmentManager;
    public FendeliaAPIService apiService;

    public Boolean requiredActionButton;

    public TripAdapter(Context context,
                       List<Trip> trips,
                       FragmentManager fm,
                       Boolean requiredActionButton) {
        this.context = context;
        // Fills apiService from the application component. The list must be non-null, since
        // getItemCount reads its size.
        FendeliaContext.getPartnerApplication().getComponent().inject(this);
        this.trips = trips;
        this.fragmentManager = fm;
        this.requiredActionButton = requiredActionButton;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public void onBindViewHolder(TripHolder holder, int position) {
        Trip trip = trips.get(position);
        holder.initialise(context, trip);
        holder.initialiseHeader(position, fragmentManager, requiredActionButton);
    }

    @Override
    public TripHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trips_custom_view, parent, false);
        // Holders are built with the adapter's context rather than the parent's and are marked
        // non-recyclable, so RecyclerView keeps them out of its reuse pool and creates new holders
        // instead.
        TripHolder tH = new TripHolder(context, v);
        tH.setIsRecyclable(false);
        return tH;
    }

    /**
     * Keeps a reference to the caller's list without copying it, then rebinds every row.
     */
    public void updateTrips(List<Trip> trips) {
        this.trips = trips;
        notifyDataSetChanged();
    }

}
