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

import n.k_2;

import o.h_2;

import p.a.a_2;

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
                .o(o.p.a_2.b())
                .g(o.j.b.a_2.b())
                .m(new h_2<k_2<AlertTypeList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        a_2.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(k_2<AlertTypeList> response) {
                        List<AlertType> alertTypeList = response.a().getMasterdata();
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
            imageLoader.checkAndloadImage("https://assets.example" + url);
        }
    }

    /**
     * This method is responsible for loading all the data for the first time
     */
    private void loadMetaData() {
        loadAlters();
    }

    /**
     * Loads all meta data when the stored app version differs, otherwise updates the existing meta data
     */
    public void startLoadingMasterDataInformation() {
        String sharedPrefVersion = (String) dataManager
                .getPreferencesHelper().get("app_version",
                        String.class);
        if (!TextUtils.equals(sharedPrefVersion, "1.0")) {
            a_2.e("loading all metaDatas");
            a_2.e("Clearing The Shared Preference");
            dataManager.getPreferencesHelper().put(
                    "app_version", "1.0");
            loadMetaData();
        } else {
            a_2.e("Updating the shared Preferences");
            updateMetaData();

        }
    }

    /**
     * Caches the images of the stored alert types or loads the alert types when none are stored,
     * and loads the device providers when none are stored
     */
    private void updateMetaData() {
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

    public void loadDeviceProviders() {
        apiService.getDeviceProviders()
                .o(o.p.a_2.b())
                .g(o.j.b.a_2.b())
                .m(new h_2<k_2<DeviceProviderList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        a_2.d(e, e.getMessage());
                    }

                    @Override
                    public void onNext(k_2<DeviceProviderList> response) {
                        List<DeviceProvider> deviceProviderList = response.a().getMasterdata();
                        if(CollectionUtils.isNotEmpty(deviceProviderList)) {
                            dataManager.getPreferencesHelper().saveDeviceProviders(deviceProviderList);
                        }
                    }
                });
    }

}
