/*
 * Fills AppSingleton's two injected fields from providers. injectMembers rejects a null instance
 * and then takes one value from each provider. The two static methods each set a single field from
 * its provider without the null check.
 */
package model;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSingleton_MembersInjector implements MembersInjector<AppSingleton> {
  private final Provider<SharedPreferences> mSharedPreferenceProvider;

  private final Provider<Application> mApplicationProvider;

  public AppSingleton_MembersInjector(
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<Application> mApplicationProvider) {
    // Keeps the providers themselves and not their values, so each injection asks for values at
    // that moment.
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AppSingleton> create(
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<Application> mApplicationProvider) {
    return new AppSingleton_MembersInjector(mSharedPreferenceProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AppSingleton instance) {
    if (instance == null) {
      // Fails up front with a clear message instead of failing later on a field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same object comes back depends on the
    // provider.
    instance.mSharedPreference = mSharedPreferenceProvider.get();
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMSharedPreference(
      AppSingleton instance, Provider<SharedPreferences> mSharedPreferenceProvider) {
    instance.mSharedPreference = mSharedPreferenceProvider.get();
  }

  public static void injectMApplication(
      AppSingleton instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }
}
