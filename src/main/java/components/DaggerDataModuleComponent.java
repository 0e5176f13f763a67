/*
 * Implements DataModuleComponent. The Application comes from AppModule, and DataModule builds
 * SharedPreferences from it. Both providers are cached, so a component instance hands out one of
 * each. Its inject methods set fields on objects built elsewhere: AppSingleton gets the
 * preferences and the Application, and the five local data sources get only the Application. The
 * builder demands an AppModule and creates a DataModule when none is given.
 */
package components;

import activities.LoginActivity;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import database.LeaveBalanceLocalDataSource;
import database.LeaveBalanceLocalDataSource_MembersInjector;
import database.LoginLocalDataSource;
import database.LoginLocalDataSource_MembersInjector;
import database.PaymentLocalDataSource;
import database.PaymentLocalDataSource_MembersInjector;
import database.PaystubLocalDataSource;
import database.PaystubLocalDataSource_MembersInjector;
import database.PeriodLocalDataSource;
import database.PeriodLocalDataSource_MembersInjector;

import javax.inject.Provider;

import model.AppSingleton;
import model.AppSingleton_MembersInjector;

import module.AppModule;
import module.AppModule_ProvideApplicationFactory;
import module.DataModule;
import module.DataModule_ProvideSharedPreferencesFactory;

public final class DaggerDataModuleComponent implements DataModuleComponent {
  private Provider<Application> provideApplicationProvider;

  /**
   * The preferences provider depends on the application provider, so it is built after it in
   * initialize.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private MembersInjector<AppSingleton> appSingletonMembersInjector;

  private MembersInjector<LoginLocalDataSource> loginLocalDataSourceMembersInjector;

  private MembersInjector<PeriodLocalDataSource> periodLocalDataSourceMembersInjector;

  private MembersInjector<PaystubLocalDataSource> paystubLocalDataSourceMembersInjector;

  private MembersInjector<PaymentLocalDataSource> paymentLocalDataSourceMembersInjector;

  private MembersInjector<LeaveBalanceLocalDataSource> leaveBalanceLocalDataSourceMembersInjector;

  private DaggerDataModuleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Both module methods are @Singleton, so each provider is wrapped once and hands out one instance.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Order matters here: provideApplicationProvider must already exist when it is passed in.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            DataModule_ProvideSharedPreferencesFactory.create(
                builder.dataModule, provideApplicationProvider));
    // AppSingleton is the only target that receives the preferences as well.
    this.appSingletonMembersInjector =
        AppSingleton_MembersInjector.create(
            provideSharedPreferencesProvider, provideApplicationProvider);
    // Each local data source injector needs only the Application.
    this.loginLocalDataSourceMembersInjector =
        LoginLocalDataSource_MembersInjector.create(provideApplicationProvider);
    this.periodLocalDataSourceMembersInjector =
        PeriodLocalDataSource_MembersInjector.create(provideApplicationProvider);
    this.paystubLocalDataSourceMembersInjector =
        PaystubLocalDataSource_MembersInjector.create(provideApplicationProvider);
    this.paymentLocalDataSourceMembersInjector =
        PaymentLocalDataSource_MembersInjector.create(provideApplicationProvider);
    this.leaveBalanceLocalDataSourceMembersInjector =
        LeaveBalanceLocalDataSource_MembersInjector.create(provideApplicationProvider);
  }

  @Override
  public void inject(AppSingleton appSingleton) {
    // Sets fields on the given instance and creates nothing. The instance must be injected before
    // it uses those fields.
    appSingletonMembersInjector.injectMembers(appSingleton);
  }

  /**
   * LoginActivity has no injected members, so there is nothing to do.
   */
  @Override
  public void inject(LoginActivity loginActivity) {}

  @Override
  public void inject(LoginLocalDataSource loginLocalDataSource) {
    loginLocalDataSourceMembersInjector.injectMembers(loginLocalDataSource);
  }

  @Override
  public void inject(PeriodLocalDataSource periodLocalDataSource) {
    periodLocalDataSourceMembersInjector.injectMembers(periodLocalDataSource);
  }

  @Override
  public void inject(PaystubLocalDataSource paystubLocalDataSource) {
    paystubLocalDataSourceMembersInjector.injectMembers(paystubLocalDataSource);
  }

  @Override
  public void inject(PaymentLocalDataSource paymentLocalDataSource) {
    paymentLocalDataSourceMembersInjector.injectMembers(paymentLocalDataSource);
  }

  @Override
  public void inject(LeaveBalanceLocalDataSource leaveBalanceLocalDataSource) {
    leaveBalanceLocalDataSourceMembersInjector.injectMembers(leaveBalanceLocalDataSource);
  }

  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private Builder() {}

    public DataModuleComponent build() {
      // AppModule has no default because it needs the Application, so building without one fails
      // here.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        // DataModule takes no arguments, so a default one can be created.
        this.dataModule = new DataModule();
      }
      return new DaggerDataModuleComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails at once with NullPointerException instead of later, at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
