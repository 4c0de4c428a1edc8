/*
 * Builds a spin screen presenter from SpinModule and four dependencies: date util, executors, user
 * repository and StartAppAd. get pulls one value from each provider, hands them to the module's
 * spinPresenter and rejects a null result. Nothing is cached in this factory, so whether each call
 * yields a new presenter depends on the module and the providers.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.repository.UserRepository;
import com.garlador.makemoney.ui.spin.SpinContract;
import com.garlador.makemoney.ui.util.AppExecutors;
import com.garlador.makemoney.ui.util.DateUtil;
import com.startapp.android.publish.adsCommon.StartAppAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpinModule_SpinPresenterFactory implements Factory<SpinContract.Presenter> {
  private final SpinModule module;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StartAppAd> startAppAdProvider;

  /**
   * Only stores the module and providers without calling them, so no dependency is resolved until
   * get runs.
   */
  public SpinModule_SpinPresenterFactory(SpinModule module, Provider<DateUtil> dateUtilProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    this.module = module;
    this.dateUtilProvider = dateUtilProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.startAppAdProvider = startAppAdProvider;
  }

  @Override
  public SpinContract.Presenter get() {
    return provideInstance(module, dateUtilProvider, appExecutorsProvider, userRepositoryProvider, startAppAdProvider);
  }

  public static SpinContract.Presenter provideInstance(SpinModule module,
      Provider<DateUtil> dateUtilProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    // Java evaluates arguments left to right, so the providers are asked in this order, and one
    // that throws stops the later ones from being asked.
    return proxySpinPresenter(module, dateUtilProvider.get(), appExecutorsProvider.get(), userRepositoryProvider.get(), startAppAdProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and providers.
   */
  public static SpinModule_SpinPresenterFactory create(SpinModule module,
      Provider<DateUtil> dateUtilProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    return new SpinModule_SpinPresenterFactory(module, dateUtilProvider, appExecutorsProvider, userRepositoryProvider, startAppAdProvider);
  }

  public static SpinContract.Presenter proxySpinPresenter(SpinModule instance, DateUtil dateUtil,
      AppExecutors appExecutors, UserRepository userRepository, StartAppAd startAppAd) {
    // A null from spinPresenter becomes a NullPointerException with this message instead of
    // reaching the fragment.
    return Preconditions.checkNotNull(instance.spinPresenter(dateUtil, appExecutors, userRepository, startAppAd), "Cannot return null from a non-@Nullable @Provides method");
  }
}
