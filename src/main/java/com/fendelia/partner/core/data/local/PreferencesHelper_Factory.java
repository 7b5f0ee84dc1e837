/*
 * Injection factory that builds a PreferencesHelper from the context its provider supplies.
 * newInstance builds one straight from a given Context.
 */
package com.fendelia.partner.core.data.local;

import android.content.Context;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Provider {
    public final Provider<Context> contextProvider;

    public PreferencesHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesHelper_Factory create(Provider<Context> contextProvider) {
        return new PreferencesHelper_Factory(contextProvider);
    }

    public static PreferencesHelper newInstance(Context context) {
        return new PreferencesHelper(context);
    }

    @Override
    public PreferencesHelper get() {
        // Nothing is cached here, so each call builds a separate helper over the same preferences
        // file.
        return newInstance(contextProvider.get());
    }
}
