/*
 * Sets the mApplication field of a LeaveBalanceLocalDataSource from a Provider<Application>.
 * injectMembers throws NullPointerException for a null target and otherwise assigns the provider's
 * value, while the static injectMApplication does the same assignment without the null check.
 */
package database;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveBalanceLocalDataSource_MembersInjector
    implements MembersInjector<LeaveBalanceLocalDataSource> {
  private final Provider<Application> mApplicationProvider;

  public LeaveBalanceLocalDataSource_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LeaveBalanceLocalDataSource> create(
      Provider<Application> mApplicationProvider) {
    return new LeaveBalanceLocalDataSource_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(LeaveBalanceLocalDataSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection, so the instance receives whatever the provider
    // yields at that moment.
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMApplication(
      LeaveBalanceLocalDataSource instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
