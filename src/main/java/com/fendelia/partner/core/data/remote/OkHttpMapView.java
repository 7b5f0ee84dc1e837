/*
 * Fetches JSON from a caller-supplied URL, sending the token from the DataManager that AppUtils
 * returns for the context, and times the call through the Firebase Performance OkHttp wrapper.
 */
package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.fendelia.partner.core.util.AppUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import timber.log.Timber;

public class OkHttpMapView {

    /**
     * Blocks the calling thread. Returns parsed JSON on a 2xx status, an empty JSONObject on any
     * other status, and null on any exception, including Android's main-thread network error.
     */
    public JSONObject getMapPolyLine(Context context, String url){
        try{
            // A new client per call, with no timeouts of its own and without the interceptor from
            // FendeliaOfflineApiService.
            OkHttpClient client = new OkHttpClient();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.header("Authorization", AppUtils.getTokenId(AppUtils.getDataManager(context)));
            Request request = requestBuilder.build();
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if(response.isSuccessful()){
                // string() reads the whole body and closes it.
                String data = response.body().string();
                return new JSONObject(data);
            } else {
                response.close();
                return new JSONObject();
            }
        }   catch (Exception e){
            Timber.d(e, e.getMessage());
            return null;
        }
    }
}
