package com.fendelia.partner.core.util;

import javax.inject.Provider;

/**
 * Injection provider for RxEventBus. create returns one shared factory held in InstanceHolder, but
 * each get builds a new bus, so sharing depends on the injection scope.
 */
public final class RxEventBus_Factory implements Provider {
    @Override
    public RxEventBus get() {
        return newInstance();
    }

    public static RxEventBus_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RxEventBus newInstance() {
        return new RxEventBus();
    }

    public static final class InstanceHolder {
        public static final RxEventBus_Factory INSTANCE = new RxEventBus_Factory();
    }
}
