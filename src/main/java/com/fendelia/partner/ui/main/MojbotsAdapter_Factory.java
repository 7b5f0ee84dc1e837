/*
 * Provider returning a fresh MojbotsAdapter on each get; create hands out one shared factory held
 * in InstanceHolder, which the JVM initialises on first access.
 */
package com.fendelia.partner.ui.main;

import javax.inject.Provider;

public final class MojbotsAdapter_Factory implements Provider<MojbotsAdapter> {
  @Override
  public MojbotsAdapter get() {
    return newInstance();
  }

  public static MojbotsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MojbotsAdapter newInstance() {
    return new MojbotsAdapter();
  }

  public static final class InstanceHolder {
    public static final MojbotsAdapter_Factory INSTANCE = new MojbotsAdapter_Factory();
  }
}
