/*
 * Timber tree that forwards warning-and-above logs to Firebase Crashlytics and drops VERBOSE,
 * DEBUG and INFO.
 */
package com.fendelia.partner.core.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class ReleaseTree extends Timber.Tree {

    public static final String CRASHLYTICS_KEY_TAG = "tag";

    public static final String CRASHLYTICS_KEY_MESSAGE = "message";

    public static final String CRASHLYTICS_KEY_PRIORITY = "priority";


    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // A throwable is recorded as a non-fatal exception, and its message is not logged; without
        // one, the message goes into the Crashlytics log. The tag and priority are never sent.
        if (t == null) {
            crashlytics.log(message);
        } else {
            crashlytics.recordException(t);
        }
    }
}
