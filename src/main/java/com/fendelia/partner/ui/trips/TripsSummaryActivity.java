/*
 * Shows the signed-in driver's trips in pages, newest first, and lets the user fetch further
 * pages. onCreate binds the views, creates the progress dialog and requests page 0. The first
 * non-empty response builds the list adapter, and later ones append to it. pageNo, pageCount and
 * isLoading are shared by the request callbacks, the scroll listener and the load-more button:
 * scrolling to the bottom reveals the button, and the button advances pageNo and fetches again.
 * onDestroy cancels any running request and dismisses the dialog.
 */
package com.fendelia.partner.ui.trips;

import android.app.Dialog;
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
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.trip.Trip;
import com.fendelia.partner.core.data.model.trip.UpcomingTrips;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.ApplicationConstants;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.RxUtil;
import com.fendelia.partner.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class TripsSummaryActivity extends BaseActivity {

  @BindView(R.id.myTripsRecyclerView)
  public RecyclerView myTripsRecyclerView;

  @BindView(R.id.loadMore)
  public TextView loadMore;

  @BindView(R.id.noTrips)
  public LinearLayout noTrips;

  @BindView(R.id.titleView)
  public TextView titleView;

  @BindView(R.id.backArrow)
  public ImageView backArrow;

  public DataManager dataManager;
  public TripSummaryAdapter tripSummaryAdapter;
  public Dialog progressDialog;
  public FendeliaAPIService apiService;
  /**
   * Zero-based index of the page last requested; stepped back by one when a later page fails.
   */
  public Integer pageNo = 0;
  /**
   * Total pages as reported by the most recent non-empty response; stays null until such a
   * response arrives.
   */
  public Integer pageCount = null;
  /**
   * True while a request is in flight; the scroll listener ignores reaching the end of the list
   * until this is false again.
   */
  public Boolean isLoading;
  private Subscription tripsSubscription;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    TripsSummaryActivity.this.finish();
  }

  @Override
  public void onDestroy() {
    // Unsubscribing first stops the callbacks from touching views or the dialog after the activity
    // is gone.
    RxUtil.unsubscribe(tripsSubscription);
    DialogFactory.dismissDialog(progressDialog);
    super.onDestroy();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.trips_period_summary_activity);
    dataManager = AppUtils.getDataManager(this);
    apiService = AppUtils.getFendeliaApiService(this);
    // Must come before showActionBar and getTrips, which both use the bound views.
    ButterKnife.bind(this);
    showActionBar();
    // The dialog must exist before getTrips, which shows it.
    progressDialog = DialogFactory.createCustomProgressDialog(this);
    getTrips();
    loadMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With pageCount 3, pages 0, 1 and 2 can be fetched; once pageNo is 2, a tap only shows
        // the message.
        if (pageNo == pageCount - 1) {
          Toast.makeText(TripsSummaryActivity.this, "No trips to load", Toast.LENGTH_SHORT).show();
        } else {
          // The button stays hidden until the scroll listener reveals it again at the new end of
          // the list.
          loadMore.setVisibility(View.GONE);
          pageNo++;
          getTrips();
        }
      }
    });
  }

  private void getTrips() {
    // Without a signed-in context, no request is made and the empty view is shown.
    FendeliaUserContext signedInContext = dataManager.getPreferencesHelper().getSignedInContext();
    if (signedInContext != null) {
      isLoading = true;
      String driverId = AppUtils.extractAuthId(signedInContext.getUser().getAuthId());
      // Only trips with these three statuses are requested, sent as one comma-joined string.
      List<Integer> statuses = new ArrayList<>();
      statuses.add(ApplicationConstants.TripStatus.CANCELLED.getStatus());
      statuses.add(ApplicationConstants.TripStatus.NOT_STARTED.getStatus());
      statuses.add(ApplicationConstants.TripStatus.STARTED.getStatus());
      String status = TextUtils.join(",", statuses);
      progressDialog.show();
      // Requests page pageNo, 20 trips per page, sorted by start time descending. The network call
      // runs on the io scheduler and the callbacks run on the main thread, where they can touch
      // views.
      tripsSubscription = apiService.getUtilizationTrips(ApplicationConstants.TripIndexType.ACTUAL.getIndexType(),
          driverId,
          "startTime:DESC", status, pageNo, 20)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Response<UpcomingTrips>>() {
            @Override
            public void onCompleted() {
              // The dialog is closed here on success and in onError on failure.
              progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
              isLoading = false;
              // A failed "load more" asks for the same page next time.
              if (pageNo > 0) {
                pageNo--;
              }
              progressDialog.dismiss();
              ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title),
                  TripsSummaryActivity.this, e);
            }

            @Override
            public void onNext(Response<UpcomingTrips> upcomingTripsResponse) {
              isLoading = false;
              UpcomingTrips upcomingTrips = upcomingTripsResponse.body();
              // An empty or missing body leaves pageCount unchanged.
              if (upcomingTrips != null && CollectionUtils.isNotEmpty(upcomingTrips.getTrips())) {
                pageCount = upcomingTrips.getPageCount();
                // The first non-empty page creates the adapter and swaps the empty view for the
                // list; later pages are appended to the same adapter.
                if (tripSummaryAdapter == null) {
                  myTripsRecyclerView.setVisibility(View.VISIBLE);
                  noTrips.setVisibility(View.GONE);
                  setView(upcomingTrips.getTrips());
                } else {
                  tripSummaryAdapter.updateTrips(upcomingTrips.getTrips());
                }

              } else if (tripSummaryAdapter == null) {
                // An empty later page keeps the trips already shown instead of switching to the
                // empty view.
                setErrorView();
              }
            }
          });

    } else {
      setErrorView();
    }
  }

  private void setErrorView() {
    noTrips.setVisibility(View.VISIBLE);
    myTripsRecyclerView.setVisibility(View.GONE);
  }

  private void setView(List<Trip> trips) {
    if (!CollectionUtils.isEmpty(trips)) {
      final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
      myTripsRecyclerView.setLayoutManager(linearLayoutManager);
      tripSummaryAdapter = new TripSummaryAdapter(this, trips);
      myTripsRecyclerView.setAdapter(tripSummaryAdapter);
      // Added once, together with the adapter; it only decides whether the load-more button is
      // shown.
      myTripsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          // Only downward scrolls are checked.
          if (dy > 0) {
            final int visibleItemCount = linearLayoutManager.getChildCount();
            final int totalItemCount = linearLayoutManager.getItemCount();
            final int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            // The end is reached when the visible rows cover the last item. For example, 5 rows
            // visible from position 15 of 20 items gives 20 >= 20.
            if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
              // canScrollVertically(1) returning false confirms the list cannot move further down.
              if (!recyclerView.canScrollVertically(1)) {
                // On the last page the button stays hidden; otherwise it appears so the next page
                // can be fetched.
                if (pageNo == pageCount - 1) {
                  loadMore.setVisibility(View.GONE);
                } else {
                  loadMore.setVisibility(View.VISIBLE);
                }
              }
            }
          }
        }
      });
    }
  }

  private void showActionBar() {
    titleView.setText(getResources().getString(R.string.my_trips));
    backArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The back arrow closes the screen the same way the back key does.
        TripsSummaryActivity.this.finish();
      }
    });
  }
}
