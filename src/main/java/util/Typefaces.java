/*
 * The cache is static and keyed by asset path, so every caller in the process shares it. A path
 * that failed to load is not cached and is tried again on the next call.
 */
package util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font from the assets once and keeps it, since creating a Typeface is costly.
 */
public class Typefaces {
    private static final String TAG = "Typefaces";

    private static final Map<String, Typeface> mCache = new HashMap<>();

    public static Typeface get(Context context, String assetPath) {
        // HashMap is not thread-safe, and the check and the put must happen together, so both run
        // under the map's own lock.
        synchronized (mCache) {
            if (!mCache.containsKey(assetPath)) {
                try {
                    mCache.put(assetPath, Typeface.createFromAsset(context.getAssets(), assetPath));
                } catch (Exception e) {
                    Log.e(TAG, "Could not get typeface '" + assetPath + "' because " + e.getMessage());
                    return null;
                }
            }
            return mCache.get(assetPath);
        }
    }
}
