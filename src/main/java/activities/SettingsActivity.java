/*
 * A toolbar screen that hosts a PreferenceFragment over the named preferences file. Each
 * preference listed in KEYS gets a change listener that pushes the new value into the matching
 * AppSingleton setter, and text values are shown as the preference's summary. The listener returns
 * true, so the framework also writes the value to the file, and both places hold the same value
 * after a change.
 */
package activities;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.TwoStatePreference;

import com.cmic.payslip.R;

import model.AppSingleton;

/**
 * Settings screen over the preferences file that module.DataModule opens. Every change goes
 * through AppSingleton's setters, since AppSingleton returns what they were given before the file.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on first creation. After recreation the fragment manager restores the fragment, and
        // adding another would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes, which returns to whichever screen started this one.
        finish();
        return true;
    }

    public static class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

        /**
         * Each key must name a preference in R.xml.preferences. Otherwise findPreference returns
         * null and onCreate throws. A preference missing from this list neither reaches
         * AppSingleton nor shows a summary.
         */
        private static final int[] KEYS = {R.string.pref_key_server, R.string.pref_key_environment,
                R.string.pref_key_public_cloud, R.string.pref_key_enable_proxy, R.string.pref_key_proxy_username,
                R.string.pref_key_proxy_password, R.string.pref_key_date_format, R.string.pref_key_currency};

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This must come before addPreferencesFromResource, so the preferences read and write
            // the file named by package name plus suffix rather than the default file.
            getPreferenceManager().setSharedPreferencesName(getActivity().getPackageName() + "." + getString(R.string.pref_file_suffix));
            addPreferencesFromResource(R.xml.preferences);

            for (int key : KEYS) {
                Preference preference = findPreference(getString(key));
                preference.setOnPreferenceChangeListener(this);
                // Two-state preferences store booleans, so getString on their key would throw
                // ClassCastException. They get no summary.
                if (!(preference instanceof TwoStatePreference)) {
                    // A key that was never saved shows an empty summary.
                    showSummary(preference, getPreferenceManager().getSharedPreferences().getString(preference.getKey(), ""));
                }
            }
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            AppSingleton appSingleton = AppSingleton.getInstance();
            String key = preference.getKey();

            // The casts follow the preference type: text and list preferences deliver a String,
            // two-state ones a Boolean. A key that matches no branch only updates its summary.
            if (key.equals(getString(R.string.pref_key_server))) {
                appSingleton.setServerName((String) newValue);
            } else if (key.equals(getString(R.string.pref_key_environment))) {
                appSingleton.setEnvironmentName((String) newValue);
            } else if (key.equals(getString(R.string.pref_key_public_cloud))) {
                appSingleton.setTenantMode((Boolean) newValue);
            } else if (key.equals(getString(R.string.pref_key_enable_proxy))) {
                appSingleton.setProxyMode((Boolean) newValue);
            } else if (key.equals(getString(R.string.pref_key_proxy_username))) {
                appSingleton.setProxyUsername((String) newValue);
            } else if (key.equals(getString(R.string.pref_key_proxy_password))) {
                appSingleton.setProxyPassword((String) newValue);
            } else if (key.equals(getString(R.string.pref_key_date_format))) {
                appSingleton.setDateFormat((String) newValue);
            } else if (key.equals(getString(R.string.pref_key_currency))) {
                appSingleton.setCurrency((String) newValue);
            }

            if (!(preference instanceof TwoStatePreference)) {
                showSummary(preference, (String) newValue);
            }
            // Accepting the change lets the framework persist it to the preferences file.
            return true;
        }

        private void showSummary(Preference preference, String value) {
            // The proxy password is not shown.
            if (!preference.getKey().equals(getString(R.string.pref_key_proxy_password))) {
                preference.setSummary(value);
            }
        }
    }
}
