/*
 * A single Robolectric test changes four preferences through the settings screen's own list and
 * dialogs, checks them in AppSingleton, then shows that a paused LoginActivity and a new main
 * screen apply them without a restart. Preferences are tapped through their rows in the list
 * adapter, as a user would, rather than by setting values directly.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cmic.payslip.R;

import model.AppSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SettingsActivityTest extends AppTestCase {

    @Test
    public void changesReachAppSingletonAndTakeEffectWithoutARestart() {
        // The login screen is paused rather than destroyed, so resuming it later shows whether it
        // reads the settings again on resume.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause();
        // Settings live in a framework PreferenceFragment in content_frame, reached through
        // getFragmentManager rather than the support one.
        PreferenceFragment settings = (PreferenceFragment) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .getFragmentManager().findFragmentById(R.id.content_frame);
        idle();

        click(settings, R.string.pref_key_server);
        EditText server = (EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit);
        // The server is pointed at the stub's own port so the later login still reaches it.
        server.setText("127.0.0.1:" + AppTestCase.server.port());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Public cloud is a toggle; one tap turns tenant mode on.
        click(settings, R.string.pref_key_public_cloud);
        click(settings, R.string.pref_key_date_format);
        // Item 2 of the date formats gives "yyyy-MM-dd" and item 1 of the currencies gives "€", as
        // the assertions below check.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        click(settings, R.string.pref_key_currency);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();

        AppSingleton appSingleton = AppSingleton.getInstance();
        assertEquals("127.0.0.1:" + AppTestCase.server.port(), appSingleton.getServerName());
        assertEquals(true, appSingleton.isInTenantMode());
        assertEquals("yyyy-MM-dd", appSingleton.getDateFormat());
        assertEquals("€", appSingleton.getCurrency());

        LoginActivity activity = login.resume().get();
        // On resume the tenant id field shows, so a tenant id is typed before logging in.
        assertEquals(View.VISIBLE, activity.et_tenantId.getVisibility());
        activity.et_tenantId.setText("ACME");
        login(activity, "alice", "alice-pass");
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> main.findViewById(R.id.ll_table_with_header).getVisibility() == View.VISIBLE);

        RecyclerView drawer = (RecyclerView) main.findViewById(R.id.rv_navigation_drawer);
        // Drawer position 1 opens the period list; its first row must use the new date format and
        // currency.
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        View firstPeriod = ((RecyclerView) main.findViewById(R.id.rv_period)).getChildAt(0);
        assertEquals("2026-01-30", ((TextView) firstPeriod.findViewById(R.id.tv_pay_date)).getText().toString());
        assertEquals("€2143.41", ((TextView) firstPeriod.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** Taps the preference's row in the settings list, as a user does. */
    private static void click(PreferenceFragment settings, int key) {
        // The preference must exist under the resource key; the row is then matched by identity,
        // and performItemClick is given no view, as the list runs the click from its position and
        // id.
        Preference preference = settings.findPreference(settings.getString(key));
        assertNotNull(preference);
        ListView list = (ListView) settings.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) == preference) {
                list.performItemClick(null, position, adapter.getItemId(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no row for " + preference.getKey());
    }
}
