/*
 * Adapts BonusModule.bonusPresenter to a Dagger Factory. The factory stores four providers instead
 * of values, so DateUtil, AppExecutors, UserRepository and StartAppAd are resolved only when get()
 * runs. Each get() resolves all four and calls the module again, which produces a new presenter
 * unless the provider is memoized; DaggerAppComponent wraps it in DoubleCheck so one child graph
 * holds a single bonus presenter.
 */
package com.garlador.makemoney.core.di.module;

import com.garlador.makemoney.core.data.repository.UserRepository;
import com.garlador.makemoney.ui.bonus.BonusContract;
import com.garlador.makemoney.ui.util.AppExecutors;
import com.garlador.makemoney.ui.util.DateUtil;
import com.startapp.android.publish.adsCommon.StartAppAd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BonusModule_BonusPresenterFactory implements Factory<BonusContract.Presenter> {
  private final BonusModule module;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<StartAppAd> startAppAdProvider;

  /**
   * Keeps the providers unresolved, so creating the factory triggers no work in any dependency.
   */
  public BonusModule_BonusPresenterFactory(
      BonusModule module,
      Provider<DateUtil> dateUtilProvider,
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
  public BonusContract.Presenter get() {
    return provideInstance(
        module,
        dateUtilProvider,
        appExecutorsProvider,
        userRepositoryProvider,
        startAppAdProvider);
  }

  public static BonusContract.Presenter provideInstance(
      BonusModule module,
      Provider<DateUtil> dateUtilProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    // Arguments are resolved left to right; in DaggerAppComponent the first one, the memoized
    // DateUtil, builds the executors and network service on its first get().
    return proxyBonusPresenter(
        module,
        dateUtilProvider.get(),
        appExecutorsProvider.get(),
        userRepositoryProvider.get(),
        startAppAdProvider.get());
  }

  public static BonusModule_BonusPresenterFactory create(
      BonusModule module,
      Provider<DateUtil> dateUtilProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<StartAppAd> startAppAdProvider) {
    return new BonusModule_BonusPresenterFactory(
        module,
        dateUtilProvider,
        appExecutorsProvider,
        userRepositoryProvider,
        startAppAdProvider);
  }

  /**
   * A null from the module becomes a NullPointerException carrying this message instead of a null
   * presenter.
   */
  public static BonusContract.Presenter proxyBonusPresenter(
      BonusModule instance,
      DateUtil dateUtil,
      AppExecutors appExecutors,
      UserRepository userRepository,
      StartAppAd startAppAd) {
    return Preconditions.checkNotNull(
        instance.bonusPresenter(dateUtil, appExecutors, userRepository, startAppAd),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
