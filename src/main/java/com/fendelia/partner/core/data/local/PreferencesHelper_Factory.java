package com.fendelia.partner.core.data.local;

import android.content.Context;

import j.a.a_2;

/**
 * get() builds a new PreferencesHelper on every call from contextProvider's Context. Nothing is
 * cached here.
 */
public final class PreferencesHelper_Factory implements a_2 {
    public final a_2<Context> contextProvider;

    public PreferencesHelper_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesHelper_Factory create(a_2<Context> contextProvider) {
        return new PreferencesHelper_Factory(contextProvider);
    }

    public static PreferencesHelper newInstance(Context context) {
        return new PreferencesHelper(context);
    }

    @Override
    public PreferencesHelper get() {
        return newInstance((Context) contextProvider.get());
    }
}
