/*
 * In-memory event bus over a PublishSubject. post delivers only to subscribers already present,
 * with no replay of earlier events. filteredObservable passes only events that are instances of
 * the given class, including subclasses, cast to that type.
 */
package com.fendelia.partner.core.util;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public class RxEventBus {

    public final PublishSubject<Object> mBusSubject = PublishSubject.create();

    public RxEventBus() {
    }

    public <T> Observable<T> filteredObservable(final Class<T> eventClass) {
        return mBusSubject.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                return eventClass.isInstance(o);
            }
        }).map(new Func1<Object, T>() {
            @Override
            public T call(Object o) {
                return (T) o;
            }
        });
    }

    public Observable<Object> observable() {
        return mBusSubject;
    }

    public void post(Object o) {
        mBusSubject.onNext(o);
    }
}
