/*
 * Supplies PaymentLocalDataSource with its Application through Dagger's MembersInjector contract.
 * The provider is held from construction or create. Each injectMembers call first rejects a null
 * instance with NullPointerException, then writes the provider's value into the package-visible
 * mApplication field. injectMApplication makes the same assignment without that check.
 */
package database;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentLocalDataSource_MembersInjector
    implements MembersInjector<PaymentLocalDataSource> {
  private final Provider<Application> mApplicationProvider;

  public PaymentLocalDataSource_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PaymentLocalDataSource> create(
      Provider<Application> mApplicationProvider) {
    return new PaymentLocalDataSource_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(PaymentLocalDataSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMApplication(
      PaymentLocalDataSource instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
