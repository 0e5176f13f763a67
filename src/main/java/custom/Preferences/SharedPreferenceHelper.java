/*
 * Reads and writes go through a SharedPreferences, and the key is resolved from its resource id on
 * every call. A missing key returns the given default, and a key stored with another type throws
 * ClassCastException.
 */
package custom.Preferences;

import android.content.SharedPreferences;
import android.content.res.Resources;

import java.util.Map;

/**
 * Reads and commits preference values under the key that a string resource names.
 */
public class SharedPreferenceHelper {

    private Resources mResources;
    private SharedPreferences mSharedPreferences;

    public SharedPreferenceHelper(Resources resources, SharedPreferences sharedPreferences) {
        mResources = resources;
        mSharedPreferences = sharedPreferences;
    }

    public String getString(int keyResId, String defaultValue) {
        return mSharedPreferences.getString(mResources.getString(keyResId), defaultValue);
    }

    public void commitString(int keyResId, String value) {
        // commit() writes to disk synchronously and blocks the calling thread until it is done.
        mSharedPreferences.edit().putString(mResources.getString(keyResId), value).commit();
    }

    public boolean getBoolean(int keyResId, boolean defaultValue) {
        return mSharedPreferences.getBoolean(mResources.getString(keyResId), defaultValue);
    }

    public void commitBoolean(int keyResId, boolean value) {
        mSharedPreferences.edit().putBoolean(mResources.getString(keyResId), value).commit();
    }

    public Map<String, ?> getAll() {
        return mSharedPreferences.getAll();
    }
}
