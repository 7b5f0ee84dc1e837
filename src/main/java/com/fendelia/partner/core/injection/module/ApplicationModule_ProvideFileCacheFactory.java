/*
 * Provider that asks an ApplicationModule for a FileCache on every get; the module creates a new
 * FileCache over the application context each time.
 */
package com.fendelia.partner.core.injection.module;

import com.fendelia.partner.core.cache.FileCache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideFileCacheFactory implements Provider<FileCache> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFileCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FileCache get() {
    return provideFileCache(module);
  }

  public static ApplicationModule_ProvideFileCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileCacheFactory(module);
  }

  public static FileCache provideFileCache(ApplicationModule instance) {
    // A null result throws NullPointerException with the message below instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(instance.provideFileCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
