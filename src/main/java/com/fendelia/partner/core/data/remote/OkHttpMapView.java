package com.fendelia.partner.core.data.remote;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.fendelia.partner.core.util.AppUtils;

import k.a0;
import k.c0;
import k.x;

import org.json.JSONObject;

import p.a.a_2;

public class OkHttpMapView {

    /**
     * Blocking call made on the caller's thread. It returns a parsed JSONObject, an empty one from
     * the else branch, or null on any exception, so callers must handle all three.
     */
    public JSONObject getMapPolyLine(Context context, String url){
        try{
            // A new client per call, with no timeouts of its own and without the interceptor from
            // FendeliaOfflineApiService.
            x client = new x();
            a0.a_2 requestBuilder = new a0.a_2();
            requestBuilder.g(url);
            requestBuilder.a("Content-Type", "application/json");
            requestBuilder.c("Authorization", AppUtils.getTokenId(AppUtils.getDataManager(context)));
            a0 request = requestBuilder.b();
            c0 response = FirebasePerfOkHttpClient.execute(client.b(request));
            if(response.h()){
                String data = response.a().j();
                return new JSONObject(data);
            } else {
                return new JSONObject();
            }
        }   catch (Exception e){
            a_2.d(e, e.getMessage());
            return null;
        }
    }
}
