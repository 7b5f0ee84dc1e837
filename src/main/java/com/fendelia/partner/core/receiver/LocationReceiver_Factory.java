/*
 * Supplies LocationReceiver instances as a javax.inject Provider, building a new receiver from the
 * wrapped context provider on each get(). Because the constructor registers with EventBus, every
 * call adds another subscriber.
 */
package com.fendelia.partner.core.receiver;

import android.content.Context;

import javax.inject.Provider;

public final class LocationReceiver_Factory implements Provider<LocationReceiver> {
  public final Provider<Context> contextProvider;

  public LocationReceiver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationReceiver get() {
    return newInstance(contextProvider.get());
  }

  public static LocationReceiver_Factory create(Provider<Context> contextProvider) {
    return new LocationReceiver_Factory(contextProvider);
  }

  public static LocationReceiver newInstance(Context context) {
    return new LocationReceiver(context);
  }
}
