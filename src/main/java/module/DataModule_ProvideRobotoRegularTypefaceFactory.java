/*
 * Wraps DataModule.provideRobotoRegularTypeface as a Factory. Every get() call fetches the
 * Application from the provider and invokes the module method once more, returning its Typeface.
 * No value is cached by this class, and a null result is rejected.
 */
package module;

import android.app.Application;
import android.graphics.Typeface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRobotoRegularTypefaceFactory implements Factory<Typeface> {

    private final DataModule module;

    private final Provider<Application> mApplicationProvider;

    public DataModule_ProvideRobotoRegularTypefaceFactory(
            DataModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.mApplicationProvider = applicationProvider;
    }

    @Override
    public Typeface get() {
        // If the module method returns null, checkNotNull throws a NullPointerException with the
        // given message rather than returning it.
        return Preconditions.checkNotNull(
                module.provideRobotoRegularTypeface(mApplicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Typeface> create(
            DataModule module, Provider<Application> applicationProvider) {
        return new DataModule_ProvideRobotoRegularTypefaceFactory(module, applicationProvider);
    }
}
