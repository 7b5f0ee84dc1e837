/*
 * Dagger module built around the Application passed to its constructor. Every provider that needs
 * a Context gets it from provideContext, which returns that Application, and takes any
 * DataManager, OfflineManager, FileCache or image service that Dagger resolves and passes in. None
 * of the methods keeps what it builds in a field, so any reuse depends on how the component scopes
 * each binding. The image loader depends on two other bindings declared here, the file cache and
 * the image API service, which Dagger supplies through their own providers.
 */
package com.fendelia.partner.core.injection.module;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fendelia.partner.core.cache.FileCache;
import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.remote.MojbotsService;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;
import com.fendelia.partner.core.data.remote.FendeliaDocumentService;
import com.fendelia.partner.core.data.remote.FendeliaImageAPIService;
import com.fendelia.partner.core.data.remote.FendeliaOfflineApiService;
import com.fendelia.partner.core.data.store.FendeliaStore;
import com.fendelia.partner.core.injection.ApplicationContext;
import com.fendelia.partner.core.offline.OfflineManager;
import com.fendelia.partner.core.offline.OfflineSyncService;
import com.fendelia.partner.core.receiver.LocationReceiver;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {


    /**
     * Set once in the constructor and used as the Context by every provider below that takes one.
     */
    public final Application mApplication;

    public ApplicationModule(Application application) {

        mApplication = application;

    }

    @Provides
    public MojbotsService provideMojbotsService() { return MojbotsService.Creator.newMojbotsService(); }

    /**
     * Takes OfflineManager as well as DataManager, so the component must be able to supply both
     * before this service can be built.
     */
    @Provides
    public FendeliaOfflineApiService provideFendeliaOfflineApiService(DataManager dataManager,
                                                         OfflineManager offlineManager) {
        return FendeliaOfflineApiService.Creator.create(provideContext(), dataManager,
                offlineManager);
    }

    @Provides
    public FendeliaAPIService provideFendeliaAPIService(DataManager dataManager) {
        return FendeliaAPIService.Creator.create(provideContext(), dataManager);
    }

    @Provides
    public FendeliaImageAPIService provideFendeliaImageService(DataManager dataManager) {
        return FendeliaImageAPIService.Creator.create(provideContext(), dataManager);
    }

    @Provides
    public FendeliaDocumentService provideFendeliaDocumentService(DataManager dataManager) {
        return FendeliaDocumentService.Creator.create(provideContext(), dataManager);
    }

    @Provides
    public FendeliaDocumentAPIService provideFendeliaDocumentAPIService(DataManager dataManager,
                                                           OfflineManager offlineManager) {
        return FendeliaDocumentAPIService.Creator.create(provideContext(), dataManager,
                offlineManager);
    }

    @Provides
    public FendeliaStore provideFendeliaStore() {
        // Schema version 3 adds the log_data table
        final Migration MIGRATION_2_3 = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // IF NOT EXISTS keeps the migration from failing when log_data is already present
                // in the file.
                database.execSQL("CREATE TABLE IF NOT EXISTS log_data (id INTEGER PRIMARY KEY, t TEXT, d TEXT, v TEXT, u TEXT, l TEXT, m TEXT )");
            }
        };

        // Each call builds a separate FendeliaStore over the same database file name.
        RoomDatabase.Builder<FendeliaStore> builder =
                Room.databaseBuilder(provideContext(), FendeliaStore.class, "fendelia_partner_app_db");
        // Room otherwise throws IllegalStateException when a query runs on the main thread; this
        // call turns that check off for this store.
        builder.allowMainThreadQueries();
        // Only the 2-to-3 step is registered on this builder, so Room can upgrade an existing file
        // through it only from version 2.
        builder.addMigrations(MIGRATION_2_3);
        return builder.build();
    }

    @Provides
    public FileCache provideFileCache() {
        return new FileCache(provideContext());
    }

    @Provides
    public ImageLoader provideImageLoader(FileCache fileCache, FendeliaImageAPIService imageAPIService) {
        return new ImageLoader(provideContext(), fileCache, imageAPIService);
    }

    @Provides
    public OfflineSyncService provideOfflineSyncService(DataManager dataManager) {
        return OfflineSyncService.Creator.create(provideContext(), dataManager);
    }

    @Provides
    @ApplicationContext
    public Context provideContext() { return mApplication; }

    @Provides public Application provideApplication() { return mApplication; }

    @Provides
    public LocationReceiver locationReceiver() { return new LocationReceiver(provideContext()); }
}
