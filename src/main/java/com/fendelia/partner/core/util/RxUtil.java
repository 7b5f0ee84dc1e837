/*
 * Unsubscribes only when the subscription is non-null and still active, so it can be called
 * repeatedly or with null.
 */
package com.fendelia.partner.core.util;

import rx.Subscription;

public class RxUtil {

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
