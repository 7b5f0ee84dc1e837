/*
 * Provider for the Room-backed FendeliaStore: each get calls the module, which builds and returns
 * a new database instance, and rejects null.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.store.FendeliaStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFendeliaStoreFactory implements Provider<FendeliaStore> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFendeliaStoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FendeliaStore get() {
    // Nothing is cached here; the module's builder work, including registering the 2-to-3
    // migration, repeats on each get.
    return provideFendeliaStore(module);
  }

  public static ApplicationModule_ProvideFendeliaStoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFendeliaStoreFactory(module);
  }

  public static FendeliaStore provideFendeliaStore(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideFendeliaStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
