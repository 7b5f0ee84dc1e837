/*
 * Provider that builds a LocationReceiver by calling the module's locationReceiver method on each
 * get, then rejects a null result.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.receiver.LocationReceiver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_LocationReceiverFactory implements Provider<LocationReceiver> {
  public final ApplicationModule module;

  public ApplicationModule_LocationReceiverFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LocationReceiver get() {
    return locationReceiver(module);
  }

  public static ApplicationModule_LocationReceiverFactory create(ApplicationModule module) {
    return new ApplicationModule_LocationReceiverFactory(module);
  }

  public static LocationReceiver locationReceiver(ApplicationModule instance) {
    // The module constructs a new receiver on each call, so consecutive get calls yield distinct
    // instances; a null result would throw NullPointerException.
    return Preconditions.checkNotNull(instance.locationReceiver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
