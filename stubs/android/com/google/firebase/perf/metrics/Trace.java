// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring, not served here): times
// the span from start to stop and writes the duration to the device log instead of uploading it.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis >= 0) {
            Log.i("FirebasePerformance", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
            startMillis = -1;
        }
    }
}
