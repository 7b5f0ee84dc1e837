/*
 * Sets the apiService field of an ImageViewFragment for Dagger. create wraps a provider, and each
 * injectMembers call takes one service from that provider and passes it to injectApiService.
 * Callers can also call injectApiService directly to supply an instance of their own.
 */
package com.fendelia.partner.core.ui.tripnavigation.viewer;

import com.fendelia.partner.core.data.remote.FendeliaDocumentAPIService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImageViewFragment_MembersInjector implements MembersInjector<ImageViewFragment> {

    public final Provider<FendeliaDocumentAPIService> apiServiceProvider;

    public ImageViewFragment_MembersInjector(Provider<FendeliaDocumentAPIService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<ImageViewFragment> create(Provider<FendeliaDocumentAPIService> apiServiceProvider) {
        return new ImageViewFragment_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(ImageViewFragment instance) {
        injectApiService(instance, apiServiceProvider.get());
    }

    public static void injectApiService(ImageViewFragment instance, FendeliaDocumentAPIService apiService) {
        instance.apiService = apiService;
    }
}
