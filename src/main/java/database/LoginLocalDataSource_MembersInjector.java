/*
 * Supplies LoginLocalDataSource with its Application through Dagger's MembersInjector contract.
 * The provider is held from construction or create. Each injectMembers call rejects a null
 * instance with NullPointerException, then writes the provider's value into the package-visible
 * mApplication field. injectMApplication does the same assignment without the null check.
 */
package database;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginLocalDataSource_MembersInjector
    implements MembersInjector<LoginLocalDataSource> {
  private final Provider<Application> mApplicationProvider;

  public LoginLocalDataSource_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginLocalDataSource> create(
      Provider<Application> mApplicationProvider) {
    return new LoginLocalDataSource_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginLocalDataSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMApplication(
      LoginLocalDataSource instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
