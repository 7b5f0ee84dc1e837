/*
 * Fills the two injected fields of ShipmentPackageAdapterView for Dagger. The providers are stored
 * when the injector is created, and injectMembers takes one instance from each provider and
 * assigns dataManager and then imageLoader through the static inject methods, which each set a
 * single public field directly.
 */
package com.fendelia.partner.core.ui.tripnavigation.tripshipmentsactivities;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShipmentPackageAdapterView_MembersInjector implements MembersInjector<ShipmentPackageAdapterView> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public ShipmentPackageAdapterView_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ShipmentPackageAdapterView> create(
      Provider<DataManager> dataManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ShipmentPackageAdapterView_MembersInjector(dataManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ShipmentPackageAdapterView instance) {
    // Each injection asks the providers again, so whether the adapter shares an instance or gets a
    // new one depends on how those providers were bound.
    injectDataManager(instance, dataManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectDataManager(ShipmentPackageAdapterView instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectImageLoader(ShipmentPackageAdapterView instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
