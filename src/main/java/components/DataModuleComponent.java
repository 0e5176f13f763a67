/*
 * The singleton-scoped graph over AppModule and DataModule. Each inject method fills the fields of
 * an instance the caller constructs itself.
 */
package components;

import activities.LoginActivity;

import dagger.Component;

import database.LeaveBalanceLocalDataSource;
import database.LoginLocalDataSource;
import database.PaymentLocalDataSource;
import database.PaystubLocalDataSource;
import database.PeriodLocalDataSource;

import javax.inject.Singleton;

import model.AppSingleton;

import module.AppModule;
import module.DataModule;

/**
 * The scope is per component instance, so building two components yields two SharedPreferences.
 */
@Singleton
@Component(modules = {AppModule.class, DataModule.class})
public interface DataModuleComponent {

    void inject(AppSingleton appSingleton);

    void inject(LoginActivity loginActivity);

    void inject(LoginLocalDataSource loginLocalDataSource);

    void inject(PeriodLocalDataSource periodLocalDataSource);

    void inject(PaystubLocalDataSource paystubLocalDataSource);

    void inject(PaymentLocalDataSource paymentLocalDataSource);

    void inject(LeaveBalanceLocalDataSource leaveBalanceLocalDataSource);
}
