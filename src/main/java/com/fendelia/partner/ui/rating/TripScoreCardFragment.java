/*
 * Shows a full-screen dialog summarising a driver's score for one trip, built from a
 * DriverScoreCardInfo passed in the arguments. onCreateView inflates the layout, obtains the
 * DataManager and hands the root view to initView, which binds views, shows the signed-in user's
 * name and the weighted score, and wires the two buttons. setRatingDetails then sorts six
 * per-category scores into thumbs-up and thumbs-down lists, each shown through its own
 * TripRatingViewAdapter. onStart stretches the dialog window to fill the screen.
 */
package com.fendelia.partner.ui.rating;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.MasterData;
import com.fendelia.partner.core.data.model.user.DriverScoreCardInfo;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.ui.trips.instructions.TripInstructionsSummary;

import java.util.ArrayList;
import java.util.List;

public class TripScoreCardFragment extends DialogFragment {

    @BindView(R.id.driverName)
    public TextView driverName;
    @BindView(R.id.driverRatingWeightage)
    public TextView driverRatingWeightage;
    @BindView(R.id.driverRating)
    public RatingBar driverRating;
    @BindView(R.id.ratingImage)
    public ImageView ratingImage;
    @BindView(R.id.thumbsUpDetailsView)
    public RecyclerView thumbsUpDetailsView;
    @BindView(R.id.thumbsDownDetailsView)
    public RecyclerView thumbsDownDetailsView;
    @BindView(R.id.done)
    public TextView done;
    @BindView(R.id.tripSummary)
    public TextView tripSummary;
    @BindView(R.id.excellentJobView)
    public RelativeLayout excellentJobView;
    @BindView(R.id.improveJobView)
    public RelativeLayout improveJobView;

    /**
     * Set in onCreateView before initView, which reads the signed-in context through it.
     */
    public DataManager dataManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trip_score_card ,container, false);
        dataManager = AppUtils.getDataManager(getContext());
        // The caller must supply arguments holding a Serializable DriverScoreCardInfo under
        // "driverScoreInfo".
        initView(rootView, (DriverScoreCardInfo) getArguments().getSerializable("driverScoreInfo"));
        return rootView;
    }

    private void initView(View rootView, DriverScoreCardInfo driverScoreCardInfo) {
        ButterKnife.bind(this, rootView);
        FendeliaUserContext userContext = dataManager.getPreferencesHelper().getSignedInContext();
        // The name is set only when a signed-in user has a non-empty full name; otherwise the
        // layout's text stays.
        if (userContext != null) {
            if (userContext.getUser() != null && !TextUtils.isEmpty(userContext.getUser().getFullName())) {
                driverName.setText(userContext.getUser().getFullName());
            }
        }
        Double weightedScore = driverScoreCardInfo.getWeightedScore();
        if (weightedScore != null) {
            // The label truncates while the bar keeps the fraction: 4.7 shows "4/5" beside a 4.7
            // rating; a null score leaves both as inflated.
            driverRatingWeightage.setText(weightedScore.intValue() + "/5");
            driverRating.setRating(weightedScore.floatValue());
            // At 4.0 or more the large thumbs image replaces the layout's image; below that the
            // layout's image is kept.
            if(weightedScore >= 4.0) {
                ratingImage.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_thums_large_starts));
            }
        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        tripSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the card, then opens the trip's instruction summary with the trip id
                // under "trip".
                getDialog().dismiss();
                Intent intent = new Intent(getContext(), TripInstructionsSummary.class);
                intent.putExtra("trip", driverScoreCardInfo.getTripId());
                getContext().startActivity(intent);
            }
        });
        setRatingDetails(driverScoreCardInfo);
    }

    private void setRatingDetails(DriverScoreCardInfo driverScoreCardInfo) {
        // Each category goes into exactly one of these lists, so their sizes always sum to six.
        List<MasterData> thumbsUpDetails = new ArrayList<>();
        List<MasterData> thumbsDownDetails = new ArrayList<>();
        // A fresh MasterData per category is needed because each is kept in a list; reusing one
        // object would make every row show the last description and icon.
        MasterData masterData = new MasterData();
        masterData.setDescription(getContext().getResources().getString(R.string.activity_completion));
        masterData.setImageCode(R.mipmap.ic_activity_completion);
        // The threshold is strictly above 3.0: a score of 3.0 lands in thumbs-down, 3.1 in
        // thumbs-up, and the same rule holds for all six categories.
        if (driverScoreCardInfo.getDeliveryCompletionScore() > 3.0) {
            thumbsUpDetails.add(masterData);
        } else {
            thumbsDownDetails.add(masterData);
        }
        masterData = new MasterData();
        masterData.setDescription(getContext().getResources().getString(R.string.pod_availablity));
        masterData.setImageCode(R.mipmap.ic_pod_adherence);
        if (driverScoreCardInfo.getPodAdherenceScore() > 3.0) {
            thumbsUpDetails.add(masterData);
        } else {
            thumbsDownDetails.add(masterData);
        }
        masterData = new MasterData();
        masterData.setDescription(getContext().getResources().getString(R.string.location_adherence));
        masterData.setImageCode(R.mipmap.ic_location_accuracy);
        if (driverScoreCardInfo.getLocationAdherenceScore() > 3.0) {
            thumbsUpDetails.add(masterData);
        } else {
            thumbsDownDetails.add(masterData);
        }
        masterData = new MasterData();
        masterData.setDescription(getContext().getResources().getString(R.string.tracebility));
        masterData.setImageCode(R.mipmap.ic_traceability);
        if (driverScoreCardInfo.getTrackerDataScore() > 3.0) {
            thumbsUpDetails.add(masterData);
        } else {
            thumbsDownDetails.add(masterData);
        }
        masterData = new MasterData();
        masterData.setDescription(getContext().getResources().getString(R.string.on_time_delivery));
        masterData.setImageCode(R.mipmap.ic_ontime_delivery);
        if (driverScoreCardInfo.getDeliveryTimeScore() > 3.0) {
            thumbsUpDetails.add(masterData);
        } else {
            thumbsDownDetails.add(masterData);
        }
        masterData = new MasterData();
        masterData.setDescription(getContext().getResources().getString(R.string.distance_adherence));
        masterData.setImageCode(R.mipmap.ic_distance_adherence);
        if (driverScoreCardInfo.getDistanceAdherenceScore() > 3.0) {
            thumbsUpDetails.add(masterData);
        } else {
            thumbsDownDetails.add(masterData);
        }
        // A section is made visible and given an adapter only when its list has entries; otherwise
        // it stays as the layout defines it.
        if (CollectionUtils.isNotEmpty(thumbsUpDetails)) {
            thumbsUpDetailsView.setLayoutManager(new LinearLayoutManager(getContext()));
            excellentJobView.setVisibility(View.VISIBLE);
            TripRatingViewAdapter adapter = new TripRatingViewAdapter(getContext(), thumbsUpDetails);
            thumbsUpDetailsView.setAdapter(adapter);
            // Nested scrolling is off so the list moves with its scrolling parent instead of
            // scrolling on its own.
            thumbsUpDetailsView.setNestedScrollingEnabled(false);
        }
        if (CollectionUtils.isNotEmpty(thumbsDownDetails)) {
            thumbsDownDetailsView.setLayoutManager(new LinearLayoutManager(getContext()));
            improveJobView.setVisibility(View.VISIBLE);
            TripRatingViewAdapter adapter = new TripRatingViewAdapter(getContext(), thumbsDownDetails);
            thumbsDownDetailsView.setAdapter(adapter);
            thumbsDownDetailsView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window changes are
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            dialog.getWindow().setLayout( WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT );
            // The transparent background lets the layout draw its own backdrop instead of the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
