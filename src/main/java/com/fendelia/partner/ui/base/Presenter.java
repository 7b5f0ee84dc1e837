package com.fendelia.partner.ui.base;

/**
 * This is a base MVP Presenter interface that can be attached to a live view and
 * destroyed as required. This base presenter directly references a View Layer
 * to drive user interaction.
 */
public interface Presenter<V extends MvpView> {

    void detachView();

    /**
     * Gives the presenter the view it drives. Pair it with detachView when that view goes away.
     */
    void attachView(V mvpView);
}
