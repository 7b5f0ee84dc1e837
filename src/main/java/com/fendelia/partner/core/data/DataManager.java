/*
 * Holds the remote service, preferences helper and store that are passed in at construction, as
 * final fields. The store and preferences also have getters.
 */
package com.fendelia.partner.core.data;

import com.fendelia.partner.core.data.local.PreferencesHelper;
import com.fendelia.partner.core.data.remote.MojbotsService;
import com.fendelia.partner.core.data.store.FendeliaStore;

public class DataManager {

    /**
     * Has no getter, so callers reach it only through this public field.
     */
    public final MojbotsService mMojbotsService;
    public final PreferencesHelper mPreferencesHelper;
    public final FendeliaStore mFendeliaStore;

    public DataManager(MojbotsService mMojbotsService, PreferencesHelper mPreferencesHelper,
                       FendeliaStore mFendeliaStore) {
        this.mMojbotsService = mMojbotsService;
        this.mPreferencesHelper = mPreferencesHelper;
        this.mFendeliaStore = mFendeliaStore;
    }

    public FendeliaStore getFendeliaStore() {
        return mFendeliaStore;
    }


    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }
}
