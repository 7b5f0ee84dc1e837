/*
 * Lists help videos fetched from the API for the signed-in user's hierarchy. onCreate sets the
 * layout, and initView binds the views and obtains the API service, data manager and progress
 * dialog. initView then reads the ids from the signed-in context and starts the request. The
 * request runs on the io scheduler and delivers on the main thread. A non-empty list is handed to
 * a RecyclerView adapter; an empty or missing list, or an error, shows the no-videos layout
 * instead. onDestroy cancels the request and dismisses the progress dialog.
 */
package com.fendelia.partner.ui.help;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendelia.partner.R;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.data.model.masterdata.VideoInfo;
import com.fendelia.partner.core.data.model.masterdata.VideoInfoList;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.AppUtils;
import com.fendelia.partner.core.util.CollectionUtils;
import com.fendelia.partner.core.util.DialogFactory;
import com.fendelia.partner.core.util.RxUtil;
import com.fendelia.partner.ui.base.BaseActivity;

import java.util.List;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class TrainingVideosActivity extends BaseActivity {

    public FendeliaAPIService apiService;

    public DataManager dataManager;

    @BindView(R.id.trainingVideosView)
    public RecyclerView trainingVideosView;

    @BindView(R.id.toolbarCustom)
    public RelativeLayout toolbarCustom;

    @BindView(R.id.noVideosLayout)
    public RelativeLayout noVideosLayout;

    @BindView(R.id.titleView)
    public TextView titleView;

    @BindView(R.id.backArrow)
    public ImageView backArrow;

    public Dialog progressDialog;

    /**
     * Kept so onDestroy can cancel the request; otherwise its callbacks could reach the views and
     * dialog after the activity is gone.
     */
    private Subscription videoInfoSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.training_videos_activity);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops any pending callback before the dialog is dismissed here.
        RxUtil.unsubscribe(videoInfoSubscription);
        DialogFactory.dismissDialog(progressDialog);
        super.onDestroy();
    }

    private void initView() {
        ButterKnife.bind(this);
        apiService = AppUtils.getFendeliaApiService(this);
        dataManager = AppUtils.getDataManager(this);
        progressDialog = DialogFactory.createCustomProgressDialog(this);
        titleView.setText(getResources().getString(R.string.training_videos));
        // Expects a signed-in user: the context and its user are dereferenced below without a null
        // check.
        FendeliaUserContext userContext = dataManager.getPreferencesHelper().getSignedInContext();
        final String enterpriseId = userContext.getUser().getEnterpriseRefId();
        final String hierarchyRefId = userContext.getUser().getHierarchyRefId();
        readAndDisplayVideoInfo(enterpriseId, hierarchyRefId);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void readAndDisplayVideoInfo(String enterpriseId, String hierarchyRefId) {
        // Shown before subscribing. It is dismissed in onCompleted on success, in onError on
        // failure, or in onDestroy.
        progressDialog.show();
        // The network call runs on Schedulers.io(), while onNext, onError and onCompleted run on
        // the main thread where the views can be touched.
        videoInfoSubscription = apiService.getMasterDataHelpVideos(hierarchyRefId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<VideoInfoList>>() {

                    @Override
                    public void onCompleted() {
                        // Rx calls either onCompleted or onError, not both, so the dialog is
                        // dismissed exactly once per request.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same empty state as an empty list.
                        showErrorView();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(Response<VideoInfoList> listResponse) {
                        // Retrofit's body() is null for an unsuccessful HTTP response, so a
                        // non-2xx reply also falls to the error view.
                        VideoInfoList videoInfoList = listResponse.body();
                        if (videoInfoList != null && CollectionUtils.isNotEmpty(videoInfoList.getMasterdata())) {
                            setVideoInfo(videoInfoList.getMasterdata());
                        } else {
                            showErrorView();
                        }
                    }
                });
    }

    /**
     * Builds a new layout manager and adapter each call; the list is handed to the adapter as is.
     */
    private void setVideoInfo(List<VideoInfo> videoInfos) {
        if (CollectionUtils.isNotEmpty(videoInfos)) {
            trainingVideosView.setLayoutManager(new LinearLayoutManager(TrainingVideosActivity.this));
            TrainingVideosAdapter adapter = new TrainingVideosAdapter(TrainingVideosActivity.this, videoInfos);
            trainingVideosView.setAdapter(adapter);
        }
    }

    /**
     * Only makes the empty-state layout visible; nothing here hides it again or hides the list.
     */
    private void showErrorView() {
        noVideosLayout.setVisibility(View.VISIBLE);
    }


}
