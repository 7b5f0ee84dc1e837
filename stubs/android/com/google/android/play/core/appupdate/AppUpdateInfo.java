// Stand-in for com.google.android.play.core.appupdate.AppUpdateInfo (Play Core library, not served here): what
// the update check found.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int availableVersionCode;

    public AppUpdateInfo(int updateAvailability, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    /** 1 UPDATE_NOT_AVAILABLE, 2 UPDATE_AVAILABLE. */
    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
