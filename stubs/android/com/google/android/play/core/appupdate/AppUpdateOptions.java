// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions (Play Core library, not served here): the
// update type (0 flexible, 1 immediate) and whether asset packs may be deleted.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * These are public fields here, whereas Play Core exposes them through the methods
     * appUpdateType() and allowAssetPackDeletion().
     */
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static class Builder {
        private final int appUpdateType;
        private boolean allowAssetPackDeletion;

        Builder(int appUpdateType) {
            this.appUpdateType = appUpdateType;
        }

        public Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
            this.allowAssetPackDeletion = allowAssetPackDeletion;
            return this;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions(appUpdateType, allowAssetPackDeletion);
        }
    }
}
