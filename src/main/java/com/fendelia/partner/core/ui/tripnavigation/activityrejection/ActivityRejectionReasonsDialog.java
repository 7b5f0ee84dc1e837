/*
 * Builds the reason picker from saved preference lists. The three-argument constructor supplies
 * the flag, the data manager and the listener. onCreateView reads the matching list into reasons
 * and binds it to an ActivityRejectionAdapter, and a row tap closes the dialog before handing the
 * chosen item to the listener. Because the reasons field is shared by onCreateView and the tap
 * callback, the callback indexes the same list that was bound. onStart then widens the window to
 * full width on a transparent background.
 */
package com.fendelia.partner.core.ui.tripnavigation.activityrejection;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.partner.core.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.dialoglistener.DialogListener;
import com.fendelia.partner.core.data.model.masterdata.ActivityRejectionReason;
import com.fendelia.partner.core.util.BooleanUtil;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one not-delivered reason (isNotDeliveredReasons TRUE) or one job remark (FALSE) from the
 * lists saved in preferences. Only a pick calls back, with the chosen ActivityRejectionReason;
 * closing the dialog reports nothing.
 */
public class ActivityRejectionReasonsDialog extends DialogFragment {
    /**
     * Chooses the list: a value that BooleanUtil.isTrue accepts gives not-delivered reasons, and
     * anything else gives job remarks. The title follows the same choice.
     */
    public Boolean isNotDeliveredReasons;
    public DataManager dataManager;
    public DialogListener listener;
    /**
     * Filled in onCreateView and read by the row callback; it is non-null once onCreateView has
     * passed its data-manager check.
     */
    public List<ActivityRejectionReason> reasons;

    /**
     * The fragment framework recreates the dialog through this public no-argument constructor
     * after a configuration change or process death, and the fields then stay null.
     */
    public ActivityRejectionReasonsDialog() {
    }

    /**
     * The data manager and listener are set only here; both must be non-null for a tap to be
     * delivered.
     */
    public ActivityRejectionReasonsDialog(Boolean isNotDeliveredReasons, DataManager dataManager, DialogListener listener) {
        this.isNotDeliveredReasons = isNotDeliveredReasons;
        this.dataManager = dataManager;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated by the system through the empty constructor, the dialog has no data manager or
        // listener, so it closes and the user opens it again.
        if (dataManager == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.activity_rejection_reasons_view, container, false);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView message = (TextView) view.findViewById(R.id.message);
        RecyclerView reasonsList = (RecyclerView) view.findViewById(R.id.reasonsList);
        boolean notDelivered = BooleanUtil.isTrue(isNotDeliveredReasons);
        // With not-delivered reasons the title is the select and reason strings joined by one
        // space; otherwise it is the job remarks string alone.
        title.setText(notDelivered ? getString(R.string.select) + " " + getString(R.string.reason) : getString(R.string.job_remarks));
        reasons = notDelivered ? dataManager.getPreferencesHelper().getActivityReasons()
                : dataManager.getPreferencesHelper().getJobRemarks();
        // A missing list from preferences becomes empty, so the adapter, the empty message and the
        // tap bounds check all work on a real list.
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        // The message shows only when there is nothing to pick.
        message.setVisibility(CollectionUtils.isEmpty(reasons) ? View.VISIBLE : View.GONE);
        reasonsList.setLayoutManager(new LinearLayoutManager(getContext()));
        reasonsList.setAdapter(new ActivityRejectionAdapter(getContext(), reasons, (v, position) -> {
            // Rejects a position outside the list before indexing it, so a tap can never read past
            // the end.
            if (position >= 0 && position < reasons.size()) {
                dismiss();
                // Every pick passes false as the second argument. The dialog is dismissed before
                // the listener runs.
                listener.onDialogDismiss(reasons.get(position), false);
            }
        }));
        view.findViewById(R.id.closeDialog).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart because the window exists only once the dialog is built. The width
            // fills the screen and the height wraps the list.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
