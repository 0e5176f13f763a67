/*
 * Wraps DataModule.provideSharedPreferences as a Factory. Each get() call pulls the Application
 * from its provider and invokes the module method again to obtain the SharedPreferences. This
 * class keeps no instance of its own, and a null result is rejected.
 */
package module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {

    private final DataModule module;

    private final Provider<Application> mApplicationProvider;

    public DataModule_ProvideSharedPreferencesFactory(
            DataModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.mApplicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        // checkNotNull turns a null result into a NullPointerException with this message, so get()
        // either returns a non-null instance or throws.
        return Preconditions.checkNotNull(
                module.provideSharedPreferences(mApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(
            DataModule module, Provider<Application> applicationProvider) {
        return new DataModule_ProvideSharedPreferencesFactory(module, applicationProvider);
    }
}
