/*
 * Builds and holds the application-wide object graph. A builder collects an Android Context and
 * creates default modules, and the constructor wires providers for the user repository, ad object,
 * executors, network service and date helper. Members injection then pulls values from those
 * providers. Most providers are wrapped in DoubleCheck, so each yields one shared instance for the
 * life of this component. plusMainComponent creates a child graph that reads the same parent
 * providers and adds per-screen presenters and a payment repository. The builder must receive a
 * context before build, and initialize must assign each provider before any factory that depends
 * on it is created.
 */
package com.garlador.makemoney.core.di;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.garlador.makemoney.core.data.repository.PaymentRepository;
import com.garlador.makemoney.core.data.repository.UserRepository;
import com.garlador.makemoney.core.di.module.AdsModule;
import com.garlador.makemoney.core.di.module.AdsModule_StartAppFactory;
import com.garlador.makemoney.core.di.module.BonusModule;
import com.garlador.makemoney.core.di.module.BonusModule_BonusPresenterFactory;
import com.garlador.makemoney.core.di.module.MenuModule;
import com.garlador.makemoney.core.di.module.MenuModule_MenuPresenterFactory;
import com.garlador.makemoney.core.di.module.NetworkModule;
import com.garlador.makemoney.core.di.module.NetworkModule_ProvideApiFactoryFactory;
import com.garlador.makemoney.core.di.module.NetworkModule_ProvideServiceFactory;
import com.garlador.makemoney.core.di.module.PaymentModule;
import com.garlador.makemoney.core.di.module.PaymentModule_PaymentPresenterFactory;
import com.garlador.makemoney.core.di.module.PaymentRepositoryModule;
import com.garlador.makemoney.core.di.module.PaymentRepositoryModule_PaymentRepositoryFactory;
import com.garlador.makemoney.core.di.module.PaymentRepositoryModule_RemoteDataSourceFactory;
import com.garlador.makemoney.core.di.module.SpinModule;
import com.garlador.makemoney.core.di.module.SpinModule_SpinPresenterFactory;
import com.garlador.makemoney.core.di.module.UserRepositoryModule;
import com.garlador.makemoney.core.di.module.UserRepositoryModule_RemoteDataSourceFactory;
import com.garlador.makemoney.core.di.module.UserRepositoryModule_UserRepositoryFactory;
import com.garlador.makemoney.ui.App;
import com.garlador.makemoney.ui.App_MembersInjector;
import com.garlador.makemoney.ui.bonus.BonusContract;
import com.garlador.makemoney.ui.bonus.BonusFragment;
import com.garlador.makemoney.ui.bonus.BonusFragment_MembersInjector;
import com.garlador.makemoney.ui.main.MainActivity;
import com.garlador.makemoney.ui.menu.MenuContract;
import com.garlador.makemoney.ui.menu.MenuFragment;
import com.garlador.makemoney.ui.menu.MenuFragment_MembersInjector;
import com.garlador.makemoney.ui.payment.PaymentContract;
import com.garlador.makemoney.ui.payment.PaymentDialog;
import com.garlador.makemoney.ui.payment.PaymentDialog_MembersInjector;
import com.garlador.makemoney.ui.payment.PaymentFragment;
import com.garlador.makemoney.ui.payment.PaymentFragment_MembersInjector;
import com.garlador.makemoney.ui.spin.SpinContract;
import com.garlador.makemoney.ui.spin.SpinFragment;
import com.garlador.makemoney.ui.spin.SpinFragment_MembersInjector;
import com.garlador.makemoney.ui.util.AppExecutors;
import com.garlador.makemoney.ui.util.AppExecutors_Factory;
import com.garlador.makemoney.ui.util.DateUtil;
import com.garlador.makemoney.ui.util.DateUtil_Factory;
import com.startapp.android.publish.adsCommon.StartAppAd;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized ad provider that the child graph passes to the menu, bonus, spin and payment wiring,
   * so all of them receive one StartAppAd per component.
   */
  private Provider<StartAppAd> startAppProvider;

  private Provider<Context> contextProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Not memoized, so every get() calls the module again; its only consumer here is the memoized
   * user repository, so in practice it is asked once.
   */
  private UserRepositoryModule_RemoteDataSourceFactory remoteDataSourceProvider;

  /**
   * Memoized; the helper is created on first get() from the executors and the network service.
   */
  private Provider<DateUtil> dateUtilProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Unscoped, so each get() asks the module for an OkHttpClient; in this class it is read only
   * through provideServiceProvider.
   */
  private NetworkModule_ProvideApiFactoryFactory provideApiFactoryProvider;

  /**
   * Unscoped: each get() builds a service from a newly requested client, and it is reached once
   * only because dateUtilProvider memoizes its result.
   */
  private NetworkModule_ProvideServiceFactory provideServiceProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that a context
   * was set.
   */
  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Returns a new builder on each call; context(...) must be called before build(), or build
   * throws.
   */
  public static AppComponent.MyBuilder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the current value of the provider fields passed
   * to it, so a dependency assigned later would be captured as null and fail with a
   * NullPointerException on the first get().
   */
  private void initialize(final Builder builder) {

    // Assigned first because the user repository factory below captures it.
    this.remoteDataSourceProvider =
        UserRepositoryModule_RemoteDataSourceFactory.create(builder.userRepositoryModule);

    // DoubleCheck makes this a lazily created singleton, so App and every presenter in the child
    // graph share one UserRepository.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryModule_UserRepositoryFactory.create(
                builder.userRepositoryModule, remoteDataSourceProvider));

    // Wraps the builder's non-null context as a provider that returns that same object on every
    // get().
    this.contextProvider = InstanceFactory.create(builder.context);

    // Depends on contextProvider, so it must stay below that assignment.
    this.startAppProvider =
        DoubleCheck.provider(
            AdsModule_StartAppFactory.create(builder.adsModule, contextProvider));

    // AppExecutors needs no module; this memoized provider is shared by the date helper and the
    // bonus and spin presenters.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());

    this.provideApiFactoryProvider =
        NetworkModule_ProvideApiFactoryFactory.create(builder.networkModule);

    // Captures the client provider assigned just above, so the two lines must keep this order.
    this.provideServiceProvider =
        NetworkModule_ProvideServiceFactory.create(
            builder.networkModule, provideApiFactoryProvider);

    // Assigned last because it depends on both appExecutorsProvider and provideServiceProvider;
    // its first get() resolves the whole network chain once.
    this.dateUtilProvider =
        DoubleCheck.provider(
            DateUtil_Factory.create(appExecutorsProvider, provideServiceProvider));
  }

  @Override
  public void inject(App app) {
    // Sets the user repository on the App; injecting again hands over the same memoized instance.
    injectApp(app);
  }

  @Override
  public MainComponent plusMainComponent() {
    // Each call returns a new child graph with its own presenter singletons, so two child graphs
    // share no presenters or payment repository, while the parent singletons stay shared.
    return new MainComponentImpl();
  }

  @CanIgnoreReturnValue
  private App injectApp(App instance) {
    // get() on the DoubleCheck creates the repository on first use and returns the cached one
    // afterwards.
    App_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Non-static inner class, so its initialize can read the parent's provider fields directly;
   * every presenter provider here is memoized per instance of this class.
   */
  private final class MainComponentImpl implements MainComponent {

    private Provider<BonusContract.Presenter> bonusPresenterProvider;

    private Provider<MenuContract.Presenter> menuPresenterProvider;

    private BonusModule bonusModule;

    private MenuModule menuModule;

    private SpinModule spinModule;

    private Provider<SpinContract.Presenter> spinPresenterProvider;

    private PaymentModule paymentModule;

    private Provider<PaymentRepository> paymentRepositoryProvider;

    /**
     * Shadows the parent's field of the same name inside this class; it is unscoped and read only
     * by the memoized payment repository.
     */
    private PaymentRepositoryModule_RemoteDataSourceFactory remoteDataSourceProvider;

    private Provider<PaymentContract.Presenter> paymentPresenterProvider;

    private PaymentRepositoryModule paymentRepositoryModule;

    private MainComponentImpl() {

      initialize();
    }

    /**
     * The modules are created here with no arguments instead of being passed in, so every child
     * graph gets its own module objects; each provider is assigned before the one that captures
     * it.
     */
    private void initialize() {

      this.menuModule = new MenuModule();

      this.menuPresenterProvider =
          DoubleCheck.provider(
              MenuModule_MenuPresenterFactory.create(menuModule, userRepositoryProvider));

      this.bonusModule = new BonusModule();

      // Combines this graph's module with the parent-level date helper, executors, user repository
      // and ad providers.
      this.bonusPresenterProvider =
          DoubleCheck.provider(
              BonusModule_BonusPresenterFactory.create(
                  bonusModule,
                  dateUtilProvider,
                  appExecutorsProvider,
                  userRepositoryProvider,
                  startAppProvider));

      this.spinModule = new SpinModule();

      // Takes the same parent providers as the bonus presenter, so both presenters see one
      // DateUtil, AppExecutors, UserRepository and StartAppAd.
      this.spinPresenterProvider =
          DoubleCheck.provider(
              SpinModule_SpinPresenterFactory.create(
                  spinModule,
                  dateUtilProvider,
                  appExecutorsProvider,
                  userRepositoryProvider,
                  startAppProvider));

      this.paymentModule = new PaymentModule();

      this.paymentRepositoryModule = new PaymentRepositoryModule();

      // Must come before the payment repository factory, which captures this provider.
      this.remoteDataSourceProvider =
          PaymentRepositoryModule_RemoteDataSourceFactory.create(paymentRepositoryModule);

      this.paymentRepositoryProvider =
          DoubleCheck.provider(
              PaymentRepositoryModule_PaymentRepositoryFactory.create(
                  paymentRepositoryModule, remoteDataSourceProvider));

      // Depends on paymentRepositoryProvider, so it is assigned last.
      this.paymentPresenterProvider =
          DoubleCheck.provider(
              PaymentModule_PaymentPresenterFactory.create(
                  paymentModule,
                  paymentRepositoryProvider,
                  userRepositoryProvider,
                  startAppProvider));
    }

    /**
     * MainActivity receives nothing from this graph; the call leaves the instance untouched.
     */
    @Override
    public void inject(MainActivity mainActivity) {}

    @Override
    public void inject(MenuFragment menuFragment) {
      injectMenuFragment(menuFragment);
    }

    @Override
    public void inject(BonusFragment bonusFragment) {
      injectBonusFragment(bonusFragment);
    }

    @Override
    public void inject(SpinFragment spinFragment) {
      injectSpinFragment(spinFragment);
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      injectPaymentFragment(paymentFragment);
    }

    @Override
    public void inject(PaymentDialog paymentDialog) {
      injectPaymentDialog(paymentDialog);
    }

    @CanIgnoreReturnValue
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      // Both values are memoized, so each new MenuFragment injected from this graph gets the same
      // presenter and ad object.
      MenuFragment_MembersInjector.injectPresenter(instance, menuPresenterProvider.get());
      MenuFragment_MembersInjector.injectStartAppAd(instance, startAppProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BonusFragment injectBonusFragment(BonusFragment instance) {
      BonusFragment_MembersInjector.injectPresenter(instance, bonusPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SpinFragment injectSpinFragment(SpinFragment instance) {
      SpinFragment_MembersInjector.injectPresenter(instance, spinPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      // PaymentFragment and PaymentDialog get the same memoized presenter, so any state it holds
      // is shared between them within one child graph.
      PaymentFragment_MembersInjector.injectPresenter(instance, paymentPresenterProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentDialog injectPaymentDialog(PaymentDialog instance) {
      PaymentDialog_MembersInjector.injectPaymentPresenter(
          instance, paymentPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Only the context has a setter, so build always falls back to default-constructed modules.
   */
  private static final class Builder implements AppComponent.MyBuilder {
    private UserRepositoryModule userRepositoryModule;

    private AdsModule adsModule;

    private Context context;

    private NetworkModule networkModule;

    @Override
    public AppComponent build() {
      // Missing modules are replaced with no-argument instances.
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      if (adsModule == null) {
        this.adsModule = new AdsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The context has no default; a builder that never received one fails here with
      // IllegalStateException naming android.content.Context.
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder context(Context context) {
      // A null context is rejected immediately with a NullPointerException, so the check in build
      // only catches a context that was never set.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }
  }
}
