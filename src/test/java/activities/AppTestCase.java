/*
 * The base class for Robolectric UI tests with native graphics. One PayrollServer is shared by all
 * tests of a class. Port 0 lets the server pick its port, and startLogin writes that port into the
 * server setting after the login screen starts. Before each test, static singletons and the font
 * cache are reset by reflection. After each test, the scroll-view registry is emptied. Helpers
 * drive the login, wait for network callbacks on the main looper, find views by their text and
 * save screenshots.
 */
package activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

import database.LeaveBalanceLocalDataSource;
import database.LoginLocalDataSource;
import database.PaymentLocalDataSource;
import database.PaystubLocalDataSource;
import database.PeriodLocalDataSource;

import fragments.FragmentNavigationDrawer;
import fragments.NavigationMain.FragmentPaystubDetail;
import fragments.NavigationMain.FragmentPeriod;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import model.AppSingleton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import payrollserver.PayrollServer;

import util.Typefaces;

/**
 * Runs the app under Robolectric against the payroll server replacement, started in-process on a
 * free port of 127.0.0.1. The app's static singletons outlive one test's Application and database,
 * so each test starts with them cleared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

    protected static PayrollServer server;

    protected ActivityController<NavigationMainActivity> mainController;

    @BeforeClass
    public static void startServer() throws Exception {
        // The data file path is relative to the working directory of the test run.
        server = PayrollServer.start(0, Paths.get("stubs/server/payroll-data.tsv"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearSingletons() throws Exception {
        // Setting these fields to null makes each getInstance build anew with this test's
        // Application. Renaming a field breaks the test with NoSuchFieldException.
        clearStatic(AppSingleton.class, "mInstance");
        clearStatic(LoginLocalDataSource.class, "INSTANCE");
        clearStatic(PeriodLocalDataSource.class, "INSTANCE");
        clearStatic(PaystubLocalDataSource.class, "INSTANCE");
        clearStatic(PaymentLocalDataSource.class, "INSTANCE");
        clearStatic(LeaveBalanceLocalDataSource.class, "INSTANCE");
        clearStatic(FragmentPaystubDetail.class, "mInstance");
        clearStatic(FragmentPeriod.class, "mInstance");
        clearStatic(FragmentNavigationDrawer.class, "mInstance");
        // The font cache is static as well. Clearing it makes each test load its fonts again.
        Field cache = Typefaces.class.getDeclaredField("mCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void unregisterScrollViews() {
        TableRowHorizontalScrollView.unregisterAllHorizontalScrollView();
        // Unregistering first, then clearing the static set, leaves the registry empty for the
        // next test.
        TableRowHorizontalScrollView.mTableRowHorizontalScrollViewSet.clear();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Starts the login screen, then points the server setting at the replacement. */
    protected LoginActivity startLogin() {
        // setup() runs the activity through create, start and resume. The server name is written
        // afterwards, and ApiClient reads it each time it builds a client, so the login request
        // goes to the test server.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppSingleton.getInstance().setServerName("127.0.0.1:" + server.port());
        idle();
        return activity;
    }

    protected void login(LoginActivity activity, String username, String password) {
        activity.et_username.setText(username);
        activity.et_password.setText(password);
        // The click sends the request, but the reply arrives on another thread, so a single idle
        // does not always deliver it.
        activity.btn_login.performClick();
        idle();
    }

    /** Logs in and starts the main screen from the intent the login screen sent. */
    protected NavigationMainActivity loginAndOpenMain(String username, String password) {
        final LoginActivity activity = startLogin();
        login(activity, username, password);
        // Polls until the login screen has started the next activity for result.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // get, unlike the peek above, takes the intent off the shadow's queue.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Built from that intent so the main screen receives the extras that login passed. It is
        // kept in mainController so subclasses can drive its lifecycle.
        mainController = Robolectric.buildActivity(NavigationMainActivity.class, intent).setup();
        return mainController.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds: network callbacks arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        // Example: if the condition never holds, the loop runs for about 15 s, roughly 1500 rounds
        // of idle plus a 10 ms sleep, before failing with "timed out".
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the callback posted along with the result.
        idle();
    }

    protected static DialogFragment dialog(FragmentActivity activity) {
        // Returns null while no dialog is shown, and dialogMessage then throws
        // NullPointerException.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
    }

    protected static String dialogMessage(FragmentActivity activity) {
        return ((TextView) dialog(activity).getDialog().findViewById(com.cmic.payslip.R.id.tv_message)).getText().toString();
    }

    /**
     * A depth-first search that returns the first view in child order whose whole text equals the
     * given text exactly.
     */
    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static void writePng(View view, String name) throws Exception {
        // The view must be laid out first, because a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Writes into target/ relative to the working directory, which must already exist. PNG is
        // lossless, so the quality value of 100 is ignored.
        try (OutputStream out = new FileOutputStream("target/" + name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
