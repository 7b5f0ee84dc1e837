package com.fendelia.partner.ui.base;

/**
 * Base presenter that holds the attached view. Calls that need the view must first pass
 * checkViewAttached.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    public T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        mMvpView = null;
    }

    public void checkViewAttached() {
        if (mMvpView == null) {
            throw new IllegalStateException("Call Presenter.attachView(MvpView) before asking for data");
        }
    }
}
