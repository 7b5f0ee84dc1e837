package com.fendelia.partner.core.app;

/**
 * Implemented by the host app and set through FendeliaContext.setActivityCallBack. The library
 * reports an ApplicationConstants.ActionCode here: FAILED with an Error, ON_BACK_PRESSED,
 * START_TRACKING_SERVICE and STOP_TRACKING_SERVICE with null.
 */
public interface ActivityCallBack {
    void onActivityCallback(Integer actionCode, Object data);
}
