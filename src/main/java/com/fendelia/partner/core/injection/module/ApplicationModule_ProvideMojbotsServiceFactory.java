/*
 * Provider for MojbotsService that needs nothing but the module, whose method takes no arguments
 * and does not use the application context; each get forwards to the static helper.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.data.remote.MojbotsService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideMojbotsServiceFactory implements Provider<MojbotsService> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideMojbotsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MojbotsService get() {
    return provideMojbotsService(module);
  }

  public static ApplicationModule_ProvideMojbotsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMojbotsServiceFactory(module);
  }

  public static MojbotsService provideMojbotsService(ApplicationModule instance) {
    // Whatever the Creator returns is passed on unchanged unless it is null, which throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideMojbotsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
