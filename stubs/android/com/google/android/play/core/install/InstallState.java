// Stand-in for com.google.android.play.core.install.InstallState (Play Core library, not served here): the
// progress of an update download, as reported to an InstallStateUpdatedListener.
package com.google.android.play.core.install;

public abstract class InstallState {
    public abstract int installStatus();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();
}
