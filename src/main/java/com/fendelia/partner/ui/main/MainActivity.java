/*
 * Hosts the main screen: it inflates the main layout, binds the recycler view and, on creation,
 * may start SyncService depending on a boolean intent extra. It also serves as the MainMvpView,
 * showing a generic error dialog or an empty-list toast when asked.
 */
package com.fendelia.partner.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.SyncService;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.ui.base.BaseActivity;

import java.util.List;

public class MainActivity extends BaseActivity implements MainMvpView {

    public static final String EXTRA_TRIGGER_SYNC_FLAG =
            "MainActivity.EXTRA_TRIGGER_SYNC_FLAG";

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Builds the launch intent; passing false suppresses the sync that onCreate would otherwise
     * start.
     */
    public static Intent getStartIntent(Context context, boolean triggerDataSyncOnCreate) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TRIGGER_SYNC_FLAG, triggerDataSyncOnCreate);
        return intent;
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // The default is true, so an intent without this extra still starts a sync;
        // getStartIntent(context, false) skips it.
        boolean shouldTriggerSync =
                getIntent().getBooleanExtra(EXTRA_TRIGGER_SYNC_FLAG, true);
        if (shouldTriggerSync) {
            startService(SyncService.getStartIntent(this));
        }
    }

    @Override
	public void onDestroy() {
        super.onDestroy();
	}

    @Override
    public void showError() {
        DialogFactory.createGenericErrorDialog(this,
                getString(R.string.error_loading_mojbots))
                .show();
    }

    @Override
    public void showFendeliaUserContext(List<FendeliaUserContext> mojbots) {

    }

    @Override
    public void showFendeliaUserContext() {
        Toast.makeText(this, R.string.empty_mojbots, Toast.LENGTH_LONG).show();
    }
}
