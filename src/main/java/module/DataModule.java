/*
 * Registers app-wide singletons for the dependency graph: one private SharedPreferences file and
 * three Typefaces loaded from font assets. Each provider takes the Application and reads a string
 * resource to build a file name or an asset path. The three Typeface bindings share a type, so the
 * @Named qualifiers are what let an injection site pick one.
 */
package module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.cmic.payslip.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import util.Typefaces;

@Module
public class DataModule {

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application application) {
        // The file name joins the package name and a resource suffix with a dot, so package "a.b"
        // and suffix "s" give "a.b.s". MODE_PRIVATE keeps the file readable only by this app.
        return application.getSharedPreferences(application.getPackageName() + "." + application.getString(R.string.pref_file_suffix), Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    @Named(value = "mRobotoRegularTypeface")
    Typeface provideRobotoRegularTypeface(Application application) {
        return Typefaces.get(application, application.getString(R.string.path_assets_fonts_roboto_regular));
    }

    @Provides
    @Singleton
    @Named(value = "mFontAwesomeTypeface")
    Typeface provideFontAwesomeTypeface(Application application) {
        return Typefaces.get(application, application.getString(R.string.path_assets_fonts_icons_fontawesome));
    }

    @Provides
    @Singleton
    @Named(value = "mCmicIconTypeface")
    Typeface provideCmicIconTypeface(Application application) {
        return Typefaces.get(application, application.getString(R.string.path_assets_fonts_icons_cmic));
    }
}
