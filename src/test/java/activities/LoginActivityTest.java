/*
 * Robolectric tests that drive LoginActivity through its real views and check what it leaves
 * behind: values in AppSingleton, rows in LoginLocalDataSource and PeriodLocalDataSource, the
 * dialog on screen, and the next activity the shadow recorded. Each login goes through the shared
 * helpers startLogin, login, waitFor and idle, so assertions run only after the request has
 * answered and the main looper has been drained. Stored credentials are compared in their
 * encrypted form, which relies on SecureUtils giving the same output for the same input. Two
 * private helpers use reflection to read fields the activity does not expose.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;

import com.cmic.payslip.R;

import custom.UIComponent.Dialogs.CircularProgressDialog;

import database.LoginLocalDataSource;
import database.PeriodLocalDataSource;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Collections;

import model.AppSingleton;
import model.Period;

import org.junit.Test;
import org.robolectric.Robolectric;

import util.SecureUtils;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void firstRunStoresDefaultsHidesTenantIdAndOffersTheSettings() {
        // setup() runs create, start and resume; idle() then lets posted work such as the snackbar
        // appear before anything is asserted.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();

        // The first-run defaults are read from string resources, so the expectation follows the
        // resource rather than a literal.
        assertEquals(activity.getString(R.string.default_server_as_string), AppSingleton.getInstance().getServerName());
        assertEquals(activity.getString(R.string.default_environment_as_string), AppSingleton.getInstance().getEnvironmentName());
        assertFalse(AppSingleton.getInstance().isInTenantMode());
        assertFalse(AppSingleton.getInstance().isProxyEnabled());
        assertEquals(View.GONE, activity.et_tenantId.getVisibility());

        View decor = activity.getWindow().getDecorView();
        assertNotNull(findText(decor, activity.getString(R.string.pref_check_settings)));
        // The snackbar's action is found by the design library's own id; clicking it must record
        // an intent naming SettingsActivity.
        decor.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A later start keeps the stored settings and does not ask again.
        AppSingleton.getInstance().setServerName("127.0.0.1:7004");
        // A second instance is built after the server name was changed, so the name surviving
        // shows the defaults are not written again on a later start.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        assertEquals("127.0.0.1:7004", AppSingleton.getInstance().getServerName());
        // The check text is looked up only in the new window, and its absence shows the settings
        // prompt is shown on the first run only.
        assertNull(findText(again.getWindow().getDecorView(), activity.getString(R.string.pref_check_settings)));
    }

    @Test
    public void loginStoresTheEmployeeAndTheEncryptedUserThenOpensTheMainScreen() throws Exception {
        LoginActivity activity = startLogin();
        login(activity, "alice", "alice-pass");
        // peek leaves the started-activity record in place; the get on the next line then takes it
        // off the shadow.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        assertEquals(NavigationMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // "ACME01", "P01" and "1001" are what the stub server answers for alice; the period saved
        // in a later test reuses the same codes.
        assertEquals("ACME01", AppSingleton.getInstance().getLoggedInUserCompanyCode());
        assertEquals("P01", AppSingleton.getInstance().getLoggedInUserPartnerCode());
        assertEquals("1001", AppSingleton.getInstance().getLoggedInUserEmployeeNo());
        // Exactly one login row: the store keeps a single user.
        assertEquals(1, LoginLocalDataSource.getInstance().getLoginDatabaseRecordCount());
        // isLoginSuccessful is given encrypted values because the store keeps username and
        // password encrypted.
        assertTrue(LoginLocalDataSource.getInstance().isLoginSuccessful(encrypted("alice"), encrypted("alice-pass")));
        // The private progress dialog must be closed once the main screen has been started.
        assertFalse(progressShowing(activity));
    }

    @Test
    public void emptyFieldsEachGetTheirOwnMessage() throws Exception {
        LoginActivity activity = startLogin();
        // Each row holds username, password and expected message, covering both fields empty, only
        // the password empty and only the username empty.
        String[][] cases = {
                {"", "", activity.getString(R.string.alert_message_empty_credentials)},
                {"alice", "", activity.getString(R.string.alert_message_enter_password)},
                {"", "alice-pass", activity.getString(R.string.alert_message_enter_username)}};

        for (String[] each : cases) {
            login(activity, each[0], each[1]);
            // Validation fails before any request: no progress dialog and no started activity.
            assertEquals(each[2], dialogMessage(activity));
            assertFalse(progressShowing(activity));
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            // Dismissing and idling before the next case keeps dialog(activity) from returning the
            // previous case's message.
            dialog(activity).dismiss();
            idle();
        }
    }

    @Test
    public void wrongPasswordAndUnreachableServerEndInTheFailureDialog() throws Exception {
        LoginActivity activity = startLogin();
        login(activity, "alice", "wrong");
        waitFor(() -> dialog(activity) != null);
        // The dialog shows the stub server's rejection text for a wrong password unchanged.
        assertEquals("Bad Request", dialogMessage(activity));
        assertFalse(progressShowing(activity));
        dialog(activity).dismiss();
        idle();

        int closedPort;
        // Port 0 lets the system pick a free port; the socket is closed when the try block ends,
        // so nothing listens there and the next login's connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        AppSingleton.getInstance().setServerName("127.0.0.1:" + closedPort);
        login(activity, "alice", "alice-pass");
        waitFor(() -> dialog(activity) != null);
        // Only a non-empty message is asserted, since the connection error text comes from the
        // networking layer.
        assertTrue(dialogMessage(activity).length() > 0);
        assertFalse(progressShowing(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void differentUserIsAskedFirstCancelStaysAndOkWipesTheStoredData() throws Exception {
        LoginActivity activity = startLogin();
        login(activity, "alice", "alice-pass");
        // get rather than peek takes alice's record off the shadow, so the later null check sees
        // only what bob's logins start.
        waitFor(() -> shadowOf(activity).getNextStartedActivityForResult() != null);
        // A period and a selected reference number are stored as alice's data so the wipe can be
        // observed later.
        PeriodLocalDataSource.getInstance().savePeriods(Collections.singletonList(
                new Period("1001-2026-2", "2143.41", "ACME01", "1001", "2026-01-25 00:00:00.0", "P01",
                        "2026-01-30 00:00:00.0", "2", "2026-01-12 00:00:00.0", "2026", false)));
        AppSingleton.getInstance().setSelectedRefSeqNo("1001-2026-2");

        login(activity, "bob", "bob-pass");
        waitFor(() -> dialog(activity) != null);
        // A different user is asked to confirm first instead of the main screen starting.
        assertEquals(activity.getString(R.string.alert_new_user), dialogMessage(activity));
        ((AlertDialog) dialog(activity).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button the dialog is gone, nothing was started and alice's encrypted
        // login is still stored.
        idle();
        assertNull(dialog(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(LoginLocalDataSource.getInstance().isLoginSuccessful(encrypted("alice"), encrypted("alice-pass")));

        login(activity, "bob", "bob-pass");
        waitFor(() -> dialog(activity) != null);
        ((AlertDialog) dialog(activity).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button wipes and goes on: one login row now holding bob, no periods, no
        // selected period, and bob's employee number "1002".
        idle();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, LoginLocalDataSource.getInstance().getLoginDatabaseRecordCount());
        assertTrue(LoginLocalDataSource.getInstance().isLoginSuccessful(encrypted("bob"), encrypted("bob-pass")));
        assertTrue(PeriodLocalDataSource.getInstance().getPeriods(true).isEmpty());
        assertNull(AppSingleton.getInstance().getSelectedRefSeqNo());
        assertEquals("1002", AppSingleton.getInstance().getLoggedInUserEmployeeNo());
    }

    @Test
    public void passwordEyeShowsThePasswordWhilePressed() {
        LoginActivity activity = startLogin();
        // Touched through the window, as a finger does, so the release reaches the eye only if the
        // press was taken.
        int[] at = new int[2];
        // Window coordinates of the eye's top-left corner; the 5-pixel offset puts the touch
        // inside the icon rather than on its edge.
        activity.iv_passwordVisibility.getLocationInWindow(at);
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // While the press lasts, HideReturnsTransformationMethod shows the typed characters.
        assertTrue(activity.et_password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        // The release at the same point restores the password mask.
        assertTrue(activity.et_password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void offlineAccessShowsItsSnackbar() {
        LoginActivity activity = startLogin();
        activity.btn_offlineAccess.performClick();
        idle();
        // "Offline mode" is matched as literal text, not through a resource.
        assertNotNull(findText(activity.getWindow().getDecorView(), "Offline mode"));
    }

    @Test
    public void settingsMenuOpensTheSettingsScreen() {
        LoginActivity activity = startLogin();
        // performIdentifierAction returns true only when the item was handled.
        assertTrue(activity.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheMainScreenClearsThePassword() throws Exception {
        LoginActivity activity = startLogin();
        login(activity, "alice", "alice-pass");
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The main screen is built from the intent LoginActivity sent, as the system would build
        // it.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;

        NavigationMainActivity main = Robolectric.buildActivity(NavigationMainActivity.class, intent).setup().get();
        // Back on the main screen finishes it; receiveResult then hands RESULT_CANCELED to
        // LoginActivity's onActivityResult.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        shadowOf(activity).receiveResult(intent, android.app.Activity.RESULT_CANCELED, null);

        assertEquals("", activity.et_password.getText().toString());
        // Both the visible field and the presenter's private mPassword must be empty; reflection
        // reaches the presenter because neither is exposed.
        Field presenter = LoginActivity.class.getDeclaredField("loginPresenter");
        presenter.setAccessible(true);
        Field password = presenter.get(activity).getClass().getDeclaredField("mPassword");
        password.setAccessible(true);
        assertEquals("", password.get(presenter.get(activity)));
    }

    /**
     * Gives the stored form of a string so tests can compare it with what the login store holds.
     */
    private static String encrypted(String text) throws Exception {
        return SecureUtils.getBaseUtil().getEncrypted(text);
    }

    /**
     * Returns false both when the activity never created the dialog (field still null) and when it
     * exists but is hidden.
     */
    private static boolean progressShowing(LoginActivity activity) throws Exception {
        Field field = LoginActivity.class.getDeclaredField("mCircularProgressDialog");
        field.setAccessible(true);
        CircularProgressDialog progress = (CircularProgressDialog) field.get(activity);
        return progress != null && progress.isShowing();
    }
}
