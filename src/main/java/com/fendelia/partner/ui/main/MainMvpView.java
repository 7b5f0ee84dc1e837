package com.fendelia.partner.ui.main;

import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.ui.base.MvpView;

import java.util.List;

/**
 * View contract for the main screen. The two showFendeliaUserContext overloads differ only by
 * argument: a list, or an empty-list message.
 */
public interface MainMvpView extends MvpView {

    /**
     * Shows an error when loading mojbots.
     *
     */
    void showError();

    /**
     * Shows an mojbots to the user.
     *
     * @param mojbots The mojbots to show.
     */
    void showFendeliaUserContext(List<FendeliaUserContext> mojbots);

    /**
     * Shows an empty list message to the user.
     */
    void showFendeliaUserContext();

}
