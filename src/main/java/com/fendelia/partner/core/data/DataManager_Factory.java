/*
 * Builds DataManager from three providers for the dependency injector.
 */
package com.fendelia.partner.core.data;

import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.remote.MojbotsService;
import com.fendelia.partner.core.data.store.FendeliaStore;

import javax.inject.Provider;

public final class DataManager_Factory implements Provider<DataManager> {
    public final Provider<MojbotsService> mojbotsServiceProvider;
    public final Provider<PreferencesHelper> preferencesHelperProvider;
    public final Provider<FendeliaStore> fendeliaStoreProvider;

    public DataManager_Factory(Provider<MojbotsService> mojbotsServiceProvider,
                               Provider<PreferencesHelper> preferencesHelperProvider,
                               Provider<FendeliaStore> fendeliaStoreProvider) {
        this.mojbotsServiceProvider = mojbotsServiceProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.fendeliaStoreProvider = fendeliaStoreProvider;
    }

    @Override public DataManager get() {
        // Each call asks all three providers for a value and returns a new DataManager, so a
        // single shared instance depends on how this factory is wrapped.
        return newInstance(mojbotsServiceProvider.get(), preferencesHelperProvider.get(), fendeliaStoreProvider.get());
    }

    /**
     * Only stores the providers; none is called until get runs.
     */
    public static DataManager_Factory create(Provider<MojbotsService> mojbotsServiceProvider,
                                             Provider<PreferencesHelper> preferencesHelperProvider,
                                             Provider<FendeliaStore> fendeliaStoreProvider) {
        return new DataManager_Factory(mojbotsServiceProvider, preferencesHelperProvider, fendeliaStoreProvider);
    }

    /**
     * Static so code holding ready values can build a DataManager without any providers; arguments
     * go straight to the constructor in the same order.
     */
    public static DataManager newInstance(MojbotsService mojbotsService,
                                          PreferencesHelper preferencesHelper,
                                          FendeliaStore fendeliaStore) {
        return new DataManager(mojbotsService, preferencesHelper, fendeliaStore);
    }
}
