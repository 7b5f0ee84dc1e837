/*
 * Presenter for MainMvpView that keeps a DataManager and an optional RxJava subscription,
 * releasing the subscription when the view detaches.
 */
package com.fendelia.partner.ui.main;

import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.ui.base.BasePresenter;

import rx.Subscription;

public class MainPresenter extends BasePresenter<MainMvpView> {

    public final DataManager mDataManager;
    public Subscription mSubscription;

    public MainPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(MainMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach before any subscription was assigned.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    public void loadMojbots() {
        checkViewAttached();

    }

}
