// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring, not served here):
// starts named traces that time themselves (see Trace).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
