/*
 * Fetches alert types and device providers from the API, stores them in preferences and warms the
 * image cache with each alert type's image. startLoadingMasterDataInformation is the entry point.
 * When the stored app_version differs from 1.0, it records 1.0 and fetches both lists. Otherwise
 * it reuses the stored alert types and fetches only what is missing. Requests run on the io
 * scheduler and their results are handled on the main thread.
 */
package com.fendelia.partner.core.service;

import android.text.TextUtils;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;
import com.fendelia.partner.core.data.model.masterdata.DeviceProvider;
import com.fendelia.partner.core.data.model.masterdata.DeviceProviderList;
import com.fendelia.partner.core.data.model.notification.AlertType;
import com.fendelia.partner.core.data.model.notification.AlertTypeList;
import com.fendelia.partner.core.data.remote.FendeliaAPIService;
import com.fendelia.partner.core.util.CollectionUtils;

import java.util.List;

import retrofit2.Response;

import rx.Subscriber;

import timber.log.Timber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * This class loads the alert types and device providers and caches the alert images
 */
public class ImageLoaderService {


    public ImageLoader imageLoader;
    public FendeliaAPIService apiService;

    public DataManager dataManager;

    public ImageLoaderService(ImageLoader imageLoader, FendeliaAPIService fendeliaApiService,
                              DataManager dataManager) {
        this.imageLoader = imageLoader;
        this.apiService = fendeliaApiService;
        this.dataManager = dataManager;
    }

    /**
     * This method is responsible for loading alters
     */
    private void loadAlters() {
        apiService.getAlertTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<AlertTypeList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only logged and nothing is stored, so a later updateMetaData
                        // finds no alert types and fetches them again.
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<AlertTypeList> response) {
                        List<AlertType> alertTypeList = response.body().getMasterdata();
                        // Types are saved before any image is requested, so they stay stored even
                        // if image loading throws.
                        dataManager.getPreferencesHelper().saveAlertTypes(alertTypeList);
                        for (AlertType alertType : alertTypeList) {
                            loadAndCacheImage(alertType.getUrl());
                        }
                    }
                });
    }

    /**
     * This method is responsible for caching the image from service if it does not exist in the cachce
     *
     * @param url
     */
    private void loadAndCacheImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Each alert type URL is appended to the assets host. Empty or null URLs are skipped.
            imageLoader.checkAndloadImage("https://assets.example" + url);
        }
    }

    /**
     * This method is responsible for loading all the data for the first time
     */
    private void loadMetaData() {
        loadAlters();
        loadDeviceProviders();
    }

    /**
     * Loads all meta data when the stored app version differs, otherwise updates the existing meta data
     */
    public void startLoadingMasterDataInformation() {
        String sharedPrefVersion = dataManager
                .getPreferencesHelper().get("app_version",
                        String.class);
        // A null stored value, as on first run, also differs from 1.0. The first start therefore
        // takes the full-load path and later starts take the update path.
        if (!TextUtils.equals(sharedPrefVersion, "1.0")) {
            Timber.i("loading all metaDatas");
            Timber.i("Clearing The Shared Preference");
            // Written before the requests start, so the full load is not repeated on the next
            // start even if a request fails. updateMetaData then fills any gap.
            dataManager.getPreferencesHelper().put(
                    "app_version", "1.0");
            loadMetaData();
        } else {
            Timber.i("Updating the shared Preferences");
            updateMetaData();

        }
    }

    /**
     * Caches the images of the stored alert types or loads the alert types when none are stored,
     * and loads the device providers when none are stored
     */
    private void updateMetaData() {
        // A null or empty list triggers a fetch. A stored list only has each of its images passed
        // to the loader again.
        List<AlertType> localAlertTypes = dataManager.getPreferencesHelper().getAlertsTypes();
        if (localAlertTypes == null || localAlertTypes.isEmpty()) {
            loadAlters();
        } else {
            for (AlertType alertType : localAlertTypes) {
                loadAndCacheImage(alertType.getUrl());
            }
        }

        List<DeviceProvider> deviceProviders = dataManager.getPreferencesHelper().getDeviceProviders();
        if (deviceProviders == null || deviceProviders.isEmpty()) {
            loadDeviceProviders();
        }
    }

    /**
     * Can be called from outside this class to fetch device providers alone. The result replaces
     * the stored providers only when it is non-empty.
     */
    public void loadDeviceProviders() {
        apiService.getDeviceProviders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<DeviceProviderList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(Response<DeviceProviderList> response) {
                        List<DeviceProvider> deviceProviderList = response.body().getMasterdata();
                        // An empty or null list is not saved, so previously stored providers are
                        // kept.
                        if(CollectionUtils.isNotEmpty(deviceProviderList)) {
                            dataManager.getPreferencesHelper().saveDeviceProviders(deviceProviderList);
                        }
                    }
                });
    }

}
