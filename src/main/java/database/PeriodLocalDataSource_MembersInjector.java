/*
 * Fills the @Inject Application field of a PeriodLocalDataSource from a Provider. Both
 * injectMembers and the static injectMApplication write the field directly, which is why the field
 * cannot be private.
 */
package database;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PeriodLocalDataSource_MembersInjector
    implements MembersInjector<PeriodLocalDataSource> {
  /**
   * Asked for a value each time an injection runs, not once when this injector is built.
   */
  private final Provider<Application> mApplicationProvider;

  public PeriodLocalDataSource_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PeriodLocalDataSource> create(Provider<Application> mApplicationProvider) {
    return new PeriodLocalDataSource_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(PeriodLocalDataSource instance) {
    // A null instance is rejected with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApplication = mApplicationProvider.get();
  }

  /**
   * No null check here, so a null instance fails with a plain NullPointerException when the field
   * is written.
   */
  public static void injectMApplication(PeriodLocalDataSource instance,
      Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
