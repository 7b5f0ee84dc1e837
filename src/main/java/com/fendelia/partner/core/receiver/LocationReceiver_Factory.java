package com.fendelia.partner.core.receiver;

import android.content.Context;

import j.a.a_2;

public final class LocationReceiver_Factory implements a_2<LocationReceiver> {
  public final a_2<Context> contextProvider;

  public LocationReceiver_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationReceiver get() {
    return newInstance(contextProvider.get());
  }

  public static LocationReceiver_Factory create(a_2<Context> contextProvider) {
    return new LocationReceiver_Factory(contextProvider);
  }

  public static LocationReceiver newInstance(Context context) {
    return new LocationReceiver(context);
  }
}
