/*
 * Supplies PaystubLocalDataSource with its Application through Dagger's MembersInjector contract.
 * The provider is held from construction or create. Each injectMembers call first rejects a null
 * instance with NullPointerException, then writes the provider's value into the package-visible
 * mApplication field. injectMApplication makes the same assignment without that check.
 */
package database;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaystubLocalDataSource_MembersInjector
    implements MembersInjector<PaystubLocalDataSource> {
  private final Provider<Application> mApplicationProvider;

  public PaystubLocalDataSource_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PaystubLocalDataSource> create(
      Provider<Application> mApplicationProvider) {
    return new PaystubLocalDataSource_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(PaystubLocalDataSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMApplication(
      PaystubLocalDataSource instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
