/*
 * Shows the alert types saved in preferences as a grid and, when one is tapped, sends an alert of
 * that type to the API and closes on success. onCreate binds the views, loads the types and hands
 * them to a NotificationsAdapter together with a listener built by createListener. A tap resolves
 * the AlertType by grid position; sendNotification fills an AlertInfo with the type id, the saved
 * vehicle and trip, and the current time; sendAlert posts it. progressDialog and alertSubscription
 * are shared between sendAlert, its subscriber callbacks and onDestroy, which ends the
 * subscription and dismisses the dialog.
 */
package com.fendelia.partner.ui.alert;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.notification.AlertInfo;
import com.fendelia.partner.core.data.model.notification.AlertType;
import com.fendelia.partner.core.data.model.track.TrackerInfo;
import com.fendelia.partner.core.data.model.user.User;
import com.fendelia.partner.core.data.recyclerlisteners.GridViewClick_Listener;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.ErrorUtil;
import com.fendelia.partner.core.util.RxUtil;
import com.fendelia.partner.ui.base.BaseActivity;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;

import org.threeten.bp.ZonedDateTime;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class NotificationsActivity extends BaseActivity
{

    /**
     * Created once in onCreate and reused for every send, so a second tap shows the same dialog
     * again.
     */
    public Dialog progressDialog;

    /**
     * Holds the most recent send; each call to sendAlert overwrites it, and onDestroy ends
     * whatever it holds.
     */
    private Subscription alertSubscription;

    @BindView(R.id.notificationGridView)
    public ExpandedGridView notificationGridView;

    @BindView(R.id.titleView)
    public TextView titleView;

    @BindView(R.id.backArrow)
    public ImageView backArrow;

    @BindView(R.id.alertScroll)
    public ScrollView alertScroll;

    @BindView(R.id.toolbarCustom)
    public RelativeLayout toolbarCustom;

    public DataManager dataManager;
    public FendeliaAPIService apiService;
    /**
     * The grid position passed to the click listener is an index into this same list, so the
     * adapter and the listener must share it unchanged.
     */
    public List<AlertType> notificationTypes;
    public NotificationsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_view);
        // Must come after setContentView so the bound ids exist, and before showActionBar and
        // setNotificationsView, which use the bound fields.
        ButterKnife.bind(this);
        dataManager = AppUtils.getDataManager(this);
        apiService = AppUtils.getFendeliaApiService(this);

        progressDialog = DialogFactory.createCustomProgressDialog(this);

        alertScroll.fullScroll(View.FOCUS_UP);

        showActionBar();

        // May be null or empty; setNotificationsView then sets no adapter and the grid stays
        // blank.
        notificationTypes = dataManager.getPreferencesHelper().getAlertsTypes();

        setNotificationsView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Ends any pending send before the activity goes away; the dialog is dismissed here too,
        // in case a request is still running.
        RxUtil.unsubscribe(alertSubscription);
        DialogFactory.dismissDialog(progressDialog);
        super.onDestroy();
    }

    private void showActionBar() {
        titleView.setText(getResources().getString(R.string.send_alert_title));
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setNotificationsView() {
        GridViewClick_Listener.OnClickListener onClickListener = createListener();

        // An adapter is attached only when there is at least one type.
        if (notificationTypes != null && notificationTypes.size() > 0){
            adapter = new NotificationsAdapter(this,onClickListener,notificationTypes);
            notificationGridView.setAdapter(adapter);
            // Makes the grid measure to its full content height, so every cell is reachable by
            // scrolling alertScroll rather than the grid itself.
            notificationGridView.setExpanded(true);
        }
    }

    private GridViewClick_Listener.OnClickListener createListener(){
        return new GridViewClick_Listener.OnClickListener() {
            @Override
            public void OnItemClick(View inView, int position) {
                // Example: a tap on the third cell gives position 2 and sends
                // notificationTypes.get(2).
                AlertType notificationType =  notificationTypes.get(position);
                sendNotification(notificationType);

            }
            @Override
            public void OnItemSelection(Integer onlineStatus, int position) {
            }

        };
    }

    /**
     * A null type sends nothing and only shows a short prompt asking the user to select an alert.
     */
    public void  sendNotification(AlertType notification) {
        if (notification != null) {
            AlertInfo alertInfo = new AlertInfo();
            alertInfo.setAlertId(notification.getId());

            TrackerInfo trackerInfo = dataManager.getPreferencesHelper().getTrackerInfo();
            // Without saved tracker info the vehicle and trip stay unset and the alert is still
            // sent.
            if (trackerInfo != null) {
                alertInfo.setVehicleNo(trackerInfo.getVehicleId());
                alertInfo.setTripId(trackerInfo.getTripId());
            }

            // The time of the tap is sent, not the time the server receives the alert.
            alertInfo.setRaisedAt(ZonedDateTime.now());

            sendAlert(alertInfo);
        } else {
            Toast.makeText(this, getResources().getString(R.string.select_alert), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendAlert(AlertInfo alertInfo) {
        // With no signed-in user nothing is sent, the dialog is not shown and the user gets no
        // message.
        User user = dataManager.getPreferencesHelper().getSignedInContext().getUser();
        if (user != null) {
            // Shown only with a request to end it; it is dismissed in onCompleted, onError or onDestroy.
            progressDialog.show();
            alertInfo.setHierarchyRefId(user.getHierarchyRefId());
            // The request runs on an IO thread and the callbacks run on the main thread, so they
            // can safely dismiss the dialog, show a toast and finish the activity.
            alertSubscription = this.apiService.sendAlert(user.getHierarchyRefId(), alertInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response<AlertInfo>>() {
                        @Override
                        public void onCompleted() {
                            // onNext has already shown the confirmation and called finish; this
                            // only closes the dialog.
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressDialog.dismiss();
                            // The dialog is dismissed before the error is handled, so the user is
                            // left on this screen and can tap again.
                            ErrorUtil.handleErrors(getResources().getString(R.string.generic_error_title), NotificationsActivity.this, e);
                        }

                        @Override
                        public void onNext(Response<AlertInfo> alert) {

                            Toast.makeText(NotificationsActivity.this, getResources().getString(R.string.raised_alert), Toast.LENGTH_SHORT).show();
                            // Closes the screen after the first response, returning to the
                            // previous activity.
                            finish();

                        }
                    });
        }
    }
}
