package com.fendelia.partner.core.ui.tripnavigation.viewer;

import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;

import f.a_2;

/**
 * Sets the apiService field of an ImageViewFragment from the provider passed in at construction.
 */
public final class ImageViewFragment_MembersInjector implements a_2<ImageViewFragment> {

    public final j.a.a_2<FendeliaDocumentAPIService> apiServiceProvider;

    public ImageViewFragment_MembersInjector(j.a.a_2<FendeliaDocumentAPIService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static a_2<ImageViewFragment> create(j.a.a_2<FendeliaDocumentAPIService> apiServiceProvider) {
        return new ImageViewFragment_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(ImageViewFragment instance) {
        // The provider is asked at each injection, not when this injector is created.
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectApiService(ImageViewFragment instance, FendeliaDocumentAPIService apiService) {
        instance.apiService = apiService;
    }
}
