package com.fendelia.partner.core.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import n.c_2;
import n.l_2;
import n.o.a.e_2;

import o.b_2;
import o.l.d_2;

/**
 * A {@linkplain c_2.a_2 call adapter factory} which wraps errors in
 * {@link RetrofitException}.
 */
public class RxErrorHandlingCallAdapterFactory extends c_2.a_2 {

    /**
     * One shared delegate; every adapter this factory returns wraps an adapter obtained from it.
     */
    public final e_2 original= e_2.a();

    public static c_2.a_2 create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override public c_2<?> get(Type returnType, Annotation[] annotations, l_2 retrofit) {
        // The wrapper keeps the delegate's response type and only changes how errors surface.
        return new RxCallAdapterWrapper(retrofit, original.get(returnType, annotations, retrofit));
    }

    public static class RxCallAdapterWrapper implements c_2<b_2<?>> {
        public final l_2 retrofit;
        public final c_2<?> wrapped;

        public RxCallAdapterWrapper(l_2 retrofit, c_2<?> wrapped) {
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
        public <R> b_2<?> adapt(n.b_2<R> call) {
            // The cast assumes the delegate adapts to a b_2. Any other result type fails here with
            // ClassCastException.
            return ((b_2) wrapped.adapt(call)   )
                    .j(new d_2<Throwable, b_2>() {
                                @Override
                                public b_2 call(Throwable throwable) {
                                    // Every Throwable passed to this function is converted before
                                    // it goes on, so none leaves as a raw exception.
                                    return b_2.b(asRetrofitException(throwable));
                                }
                            });
        }

        /**
         * Check order matters. An existing RetrofitException is returned as-is so it is never
         * wrapped twice, IOException becomes NETWORK, and anything else becomes UNEXPECTED.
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
