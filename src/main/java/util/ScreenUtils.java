/*
 * Converts between density-independent pixels and pixels and reports screen facts read from the
 * Context's resources and configuration: size class, orientation, a portrait-only resource flag
 * and the action bar height. Every method is static and reads the current configuration on each
 * call, so results follow configuration changes without any cached state.
 */
package util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.cmic.payslip.R;

public class ScreenUtils {

    private static final int DEFAULT_TOOLBAR_HEIGHT = 100;

    public static int convertDIPToPixels(Context context, int dip){
        // The cast truncates instead of rounding: 10 dip at density 1.5 gives 15 px, but 3 dip at
        // 1.33 gives 3.99 and so 3 px.
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static int convertDIPToPixels(Context context, float dip){
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
    /**
     *  This static method is used to convert the pixel into density independent pixel
     *  @param mCtx context of the activity
     *  @param mPixelsRequired pixel value to convert
     *  @return converted value
     *  */
    public static float convertPixelsToDIP(Context mCtx, int mPixelsRequired) {
        Resources mResources = mCtx.getResources();
        DisplayMetrics mDisplayMetrics = mResources.getDisplayMetrics();
        // Divides by the density ratio against the 160 dpi baseline: 90 px at 240 dpi gives 90 /
        // 1.5 = 60 dip.
        return mPixelsRequired / (mDisplayMetrics.densityDpi / 160f);
    }

    @SuppressLint("NewApi")
    public static Point getScreenDimensionsInDIP(Context context) {

        // API levels greater than 12, like Honeycomb & ICS
        if (Build.VERSION.SDK_INT >= 13) {
            Configuration config = context.getResources().getConfiguration();
            return new Point(config.screenWidthDp, config.screenHeightDp);
        }
        // API levels less than 13
        else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // Each dp value is truncated to an int, so fractional results are dropped.
            int width = (int) convertPixelsToDIP(context, metrics.widthPixels);
            int height = (int) convertPixelsToDIP(context, metrics.heightPixels);
            return new Point(width, height);
        }
    }

    public static boolean isPortraitOnly(Context context){
        // The value comes from the portrait_only bool resource, so it can differ with the resource
        // qualifiers that define it.
        return context.getResources().getBoolean(R.bool.portrait_only);
    }

    public static boolean isInLandscapeOrientation(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean hasSmallScreen(Context context) {
        return (getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_SMALL);
    }

    public static boolean hasNormalScreen(Context context) {
        return (getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_NORMAL);
    }

    public static boolean hasLargeScreen(Context context) {
        return (getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static boolean hasXLargeScreen(Context context) {
        return (getScreenSize(context) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
    }

    public static int getScreenSize(Context context) {
        // screenLayout packs several flags together; the mask keeps only the size class, which the
        // four hasXxxScreen methods compare against.
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = DEFAULT_TOOLBAR_HEIGHT;
        // Calculate ActionBar height
        TypedValue tv = new TypedValue();
        // When the theme does not resolve actionBarSize, the result stays at the fixed 100, which
        // is a raw pixel count that is not scaled for density.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
        {
            // Turns the complex dimension data into whole pixels for this display.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }
}
