/*
 * Retrofit call adapters that hand the real adaptation to an RxJavaCallAdapterFactory and then
 * convert any error the resulting Observable emits. The factory's get wraps the delegate's adapter
 * for each service method. The wrapper's adapt attaches onErrorResumeNext, so subscribers receive
 * a RetrofitException: existing ones unchanged, IOException as NETWORK, everything else as
 * UNEXPECTED.
 */
package com.fendelia.partner.core.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Func1;
import retrofit2.Call;

/**
 * A {@linkplain CallAdapter.Factory call adapter factory} which wraps errors in
 * {@link RetrofitException}.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * A single delegate factory per instance, consulted by get for every service method this
     * factory is asked about.
     */
    public final RxJavaCallAdapterFactory original= RxJavaCallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override public CallAdapter<?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // The wrapper passes the delegate's responseType through unchanged, so Retrofit converts
        // response bodies the same way it would without the wrapping.
        return new RxCallAdapterWrapper(retrofit, original.get(returnType, annotations, retrofit));
    }

    public static class RxCallAdapterWrapper implements CallAdapter<Observable<?>> {
        public final Retrofit retrofit;
        public final CallAdapter<?> wrapped;

        public RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> Observable<?> adapt(Call<R> call) {
            // The cast assumes the delegate adapts to an Observable. Any other result type fails here with
            // ClassCastException.
            return ((Observable) wrapped.adapt(call)   )
                    .onErrorResumeNext(new Func1<Throwable, Observable>() {
                                @Override
                                public Observable call(Throwable throwable) {
                                    // The failing stream is replaced by one that emits only the
                                    // converted exception. For NETWORK and UNEXPECTED kinds the
                                    // original throwable becomes its cause and its message becomes
                                    // the message.
                                    return Observable.error(asRetrofitException(throwable));
                                }
                            });
        }

        /**
         * The checks run in order. An upstream RetrofitException is returned as is instead of
         * being rewrapped as UNEXPECTED. Anything that is neither a RetrofitException nor an
         * IOException becomes UNEXPECTED, so no exception created here has kind HTTP.
         */
        private RetrofitException asRetrofitException(Throwable throwable) {
            if (throwable instanceof RetrofitException) {
                return (RetrofitException) throwable;
            }
            // A network error happened
            if (throwable instanceof IOException) {
                return RetrofitException.networkError((IOException) throwable);
            }

            return RetrofitException.unexpectedError(throwable);
        }
    }
}
