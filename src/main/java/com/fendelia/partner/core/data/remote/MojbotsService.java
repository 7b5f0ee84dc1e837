/*
 * Declares one call that returns a list of user contexts from a separate host, built by
 * newMojbotsService with Retrofit's default client and no interceptor.
 */
package com.fendelia.partner.core.data.remote;

import com.fendelia.partner.core.data.model.FendeliaUserContext;
import com.fendelia.partner.core.util.AppUtils;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.http.GET;

import rx.Observable;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public interface MojbotsService {

    /**
     * Ends with a slash so the relative path "mojbots" is appended to it.
     */
    String ENDPOINT = "https://api.chatbots-partner.example/";

    @GET("mojbots")
    Observable<List<FendeliaUserContext>> getUserContexts();

    // Creator class to create instance of MojbotsService

    class Creator {

        /**
         * No token, enterprise parameter or custom TLS is added; with RxJavaCallAdapterFactory and
         * a plain List body type, a non-2xx status arrives as an HttpException error.
         */
        public static MojbotsService newMojbotsService() {

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(ENDPOINT);
            retrofit.addConverterFactory(GsonConverterFactory.create(AppUtils.getGson()));
            retrofit.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            return retrofit.build().create(MojbotsService.class);
        }
    }
}
