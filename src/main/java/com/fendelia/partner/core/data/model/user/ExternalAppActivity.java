/*
 * Describes one activity entry: two Integer codes and an activity string, with no constructor
 * beyond the default.
 */
package com.fendelia.partner.core.data.model.user;

public class ExternalAppActivity {

    /**
     * Both Integer codes are nullable and unchecked, so any value, including null, can be stored.
     */
    public Integer tripActivity;
    public Integer action;
    public String activity;

    public Integer getAction() {
        return action;
    }

    public String getActivity() {
        return activity;
    }

    public Integer getTripActivity() {
        return tripActivity;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setTripActivity(Integer tripActivity) {
        this.tripActivity = tripActivity;
    }
}
