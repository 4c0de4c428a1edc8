/*
 * Adapts AdsModule.startApp to a Dagger Factory: get() takes a Context from the provider, passes
 * it to the module and rejects a null result. Nothing is cached here, so each get() calls the
 * module again; DaggerAppComponent wraps this factory in DoubleCheck to get a single instance.
 */
package com.garlador.makemoney.core.di.module;

import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_StartAppFactory implements Factory<StartAppAd> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  public AdsModule_StartAppFactory(AdsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StartAppAd get() {
    return provideInstance(module, contextProvider);
  }

  public static StartAppAd provideInstance(
      AdsModule module, Provider<Context> contextProvider) {
    // The context is read from its provider at call time, not when the factory is created.
    return proxyStartApp(module, contextProvider.get());
  }

  public static AdsModule_StartAppFactory create(
      AdsModule module, Provider<Context> contextProvider) {
    return new AdsModule_StartAppFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with this message if the module returns null, so the factory never
   * yields null.
   */
  public static StartAppAd proxyStartApp(AdsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.startApp(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
