/*
 * Dagger members injector that fills the imageLoader and dataManager fields of a
 * ShipmentInstructionAdapter. Each injectMembers call draws one value from each provider and hands
 * it to the matching static setter. The component can also call those setters directly for a
 * single field.
 */
package com.fendelia.partner.core.ui.tripnavigation.shipmentinstructions;

import com.fendelia.partner.core.cache.ImageLoader;
import com.fendelia.partner.core.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentInstructionAdapter_MembersInjector implements MembersInjector<ShipmentInstructionAdapter> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<DataManager> dataManagerProvider;

  public ShipmentInstructionAdapter_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<DataManager> dataManagerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ShipmentInstructionAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<DataManager> dataManagerProvider) {
    return new ShipmentInstructionAdapter_MembersInjector(imageLoaderProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ShipmentInstructionAdapter instance) {
    // The image loader is assigned before the data manager. Whether get() returns a shared or a
    // new object depends on how each binding is scoped in the component.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectImageLoader(ShipmentInstructionAdapter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataManager(ShipmentInstructionAdapter instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
