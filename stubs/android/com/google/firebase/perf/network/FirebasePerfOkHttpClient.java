// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance Monitoring, not
// served here): runs the OkHttp call and writes its URL, status and duration to the device log.
package com.google.firebase.perf.network;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    public static Response execute(Call call) throws IOException {
        long start = SystemClock.elapsedRealtime();
        Response response = call.execute();
        Log.i("FirebasePerformance", call.request().url() + " " + response.code() + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
        return response;
    }
}
