/*
 * Robolectric tests of the main payslip screen after a real login against the stub PayrollServer:
 * the paystub table and its sections, moving between periods, the period list, the drawer's
 * clear-data and logout items, and the sideways scrolling shared by table rows. openMain logs in
 * and waits for the table to be visible, so each test that calls it starts on the latest period
 * with its downloads stored. Tests that stop the shared server restart it in a finally block from
 * the same data file, because later tests depend on it. Small helpers find rows by heading text
 * and read their column texts and background colours, so assertions are about what a user sees.
 */
package activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmic.payslip.R;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

import database.LeaveBalanceLocalDataSource;
import database.LoginLocalDataSource;
import database.PaymentLocalDataSource;
import database.PaystubLocalDataSource;
import database.PeriodLocalDataSource;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import model.AppSingleton;
import model.Event;
import model.Period;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import payrollserver.PayrollServer;

public class NavigationMainActivityTest extends AppTestCase {

    /**
     * Reference number of the newest stub period, the one opened when nothing is selected.
     */
    private static final String LATEST = "1001-2026-2";

    @Test
    public void opensOnTheLatestPeriodOrOnTheStoredOneWithToolbarAndDrawer() throws Exception {
        NavigationMainActivity main = openMain();
        // Dates are shown as MM/dd/yyyy while the date format setting is untouched.
        assertEquals("01/30/2026", text(main, R.id.tv_pay_date_value));
        assertEquals("01/25/2026", text(main, R.id.tv_period_ending_value));
        // With nothing selected, opening picks the latest period and stores it in AppSingleton.
        assertEquals(LATEST, AppSingleton.getInstance().getSelectedRefSeqNo());
        assertEquals(main.getString(R.string.app_name), toolbar(main).getTitle().toString());
        RecyclerView drawer = (RecyclerView) main.findViewById(R.id.rv_navigation_drawer);
        for (String item : new String[]{"Home", "Select Period", "Clear Data", "Logout"}) {
            assertNotNull(item, findText(drawer, item));
        }
        // The first screen's fragments are kept so the reopened screen's can be checked for
        // identity.
        Fragment detail = fragment(main, R.id.content_frame);
        Fragment drawerFragment = fragment(main, R.id.navigation_drawer_frame);
        openPeriodList(main);
        Fragment periodList = fragment(main, R.id.content_frame);

        // Destroying the first screen's controller before storing an older selection means the
        // next screen must read the selection on creation.
        mainController.destroy();
        AppSingleton.getInstance().setSelectedRefSeqNo("1001-2025-24");
        ActivityController<NavigationMainActivity> controller = Robolectric.buildActivity(NavigationMainActivity.class).setup();
        NavigationMainActivity reopened = controller.get();
        waitFor(() -> table(reopened).getVisibility() == View.VISIBLE);
        // The stored selection "1001-2025-24" decides what opens; its pay date is 12/05/2025.
        assertEquals("12/05/2025", text(reopened, R.id.tv_pay_date_value));
        // The closed screen's fragments are not reused.
        assertNotSame(detail, fragment(reopened, R.id.content_frame));
        assertNotSame(drawerFragment, fragment(reopened, R.id.navigation_drawer_frame));
        openPeriodList(reopened);
        assertNotSame(periodList, fragment(reopened, R.id.content_frame));

        // With no stored period and no server, the period download fails and its progress goes.
        controller.destroy();
        // With no selection and the server stopped there is nothing to open; the test passes once
        // the loader reaches GONE, so a failed download must not leave its progress showing.
        AppSingleton.getInstance().setSelectedRefSeqNo(null);
        server.stop();
        try {
            NavigationMainActivity offline = Robolectric.buildActivity(NavigationMainActivity.class).setup().get();
            waitFor(() -> offline.findViewById(R.id.container_paystub_circular_loader).getVisibility() == View.GONE);
        } finally {
            // Restarted on a new free port from the same file and stored back in the shared field,
            // so later tests reach it.
            server = PayrollServer.start(0, Paths.get("stubs/server/payroll-data.tsv"));
        }
    }

    @Test
    public void paystubDetailShowsTheTopSectionAndStoresTheThreeDownloads() throws Exception {
        NavigationMainActivity main = openMain();
        // The top section has Current and YTD columns; amounts carry "$" and deductions are
        // wrapped in parentheses.
        assertEquals(columns(header(main)), List.of("Current", "YTD"));
        assertEquals(List.of("$2668.75", "$5108.75"), columns(row(main, "Gross Earnings")));
        assertEquals(List.of("($525.34)", "($1012.94)"), columns(row(main, "Deductions")));
        // Net Pay is highlighted with defaultAppColorLight while other lines stay white.
        assertEquals(ContextCompat.getColor(main, R.color.defaultAppColorLight), background(row(main, "Net Pay")));
        assertEquals(ContextCompat.getColor(main, R.color.white), background(row(main, "Gross Earnings")));
        // The rendered window is saved as an image under the given name.
        writePng(main.getWindow().getDecorView(), "paystub-detail.png");

        // Opening a period stores its three downloads: 5 paystub lines under "[MAIN]", 3 payments
        // under "[PAYMENT]" and 2 leave balances under "[LEAVEBAL]".
        assertEquals(5, PaystubLocalDataSource.getInstance().getPaystub(LATEST, "[MAIN]").size());
        assertEquals(3, PaymentLocalDataSource.getInstance().getPayment(LATEST, "[PAYMENT]").size());
        assertEquals(2, LeaveBalanceLocalDataSource.getInstance().getLeaveBalance(LATEST, "[LEAVEBAL]").size());
        List<Period> periods = PeriodLocalDataSource.getInstance().getPeriods(true);
        // Four periods come from the server; after opening the latest, index 3 is marked
        // downloaded and index 2 is not.
        assertEquals(4, periods.size());
        assertTrue(periods.get(3).isDownloaded());
        assertFalse(periods.get(2).isDownloaded());
    }

    @Test
    public void arrowsMoveBetweenPeriodsAndADownloadedPeriodIsReadFromTheDatabase() throws Exception {
        NavigationMainActivity main = openMain();
        View previous = main.findViewById(R.id.tv_period_previous_icon);
        View next = main.findViewById(R.id.tv_period_next_icon);
        // On the latest period only the previous arrow is enabled.
        assertTrue(previous.isEnabled());
        assertFalse(next.isEnabled());

        // Back to the latest period before the previous one's downloads return: they are dropped.
        previous.performClick();
        // Both clicks run before the previous period's downloads can return; polling idle() for a
        // full second lets those late answers arrive, and the screen must still show the latest
        // period, no loader, and the previous period not marked downloaded.
        next.performClick();
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        assertEquals(List.of("$2668.75", "$5108.75"), columns(row(main, "Gross Earnings")));
        assertEquals(View.GONE, main.findViewById(R.id.container_paystub_circular_loader).getVisibility());
        assertFalse(PeriodLocalDataSource.getInstance().getPeriods(true).get(2).isDownloaded());

        previous.performClick();
        // 01/16/2026 is the pay date of the period before the latest; from there both arrows are
        // enabled.
        waitFor(() -> table(main).getVisibility() == View.VISIBLE && "01/16/2026".equals(text(main, R.id.tv_pay_date_value)));
        assertTrue(previous.isEnabled());
        assertTrue(next.isEnabled());

        // With the server stopped, the two periods already downloaded are read from the database:
        // each move shows the table after a single idle().
        server.stop();
        try {
            next.performClick();
            idle();
            assertEquals("01/30/2026", text(main, R.id.tv_pay_date_value));
            assertEquals(View.VISIBLE, table(main).getVisibility());
            previous.performClick();
            idle();
            assertEquals(View.VISIBLE, table(main).getVisibility());

            // The third period was never downloaded, so with no server it ends on the
            // data-not-found view with the loader hidden.
            previous.performClick();
            waitFor(() -> main.findViewById(R.id.rl_data_not_found).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.findViewById(R.id.container_paystub_circular_loader).getVisibility());
        } finally {
            server = PayrollServer.start(0, Paths.get("stubs/server/payroll-data.tsv"));
        }
    }

    @Test
    public void linesOpenTheirSectionsAndBackOrHomeReturn() throws Exception {
        NavigationMainActivity main = openMain();
        Toolbar toolbar = toolbar(main);

        // Tapping a line opens its section: the toolbar title changes and the up arrow appears.
        row(main, "Gross Earnings").performClick();
        idle();
        assertEquals("Earnings", toolbar.getTitle().toString());
        assertTrue((main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Earnings has three columns; Regular shows 80.00 hours with current and year-to-date
        // amounts.
        assertEquals(List.of("Hours", "Current", "YTD"), columns(header(main)));
        assertEquals(List.of("80.00", "$2440.00", "$4880.00"), columns(row(main, "Regular")));
        // The Home item is hidden one level down and shows only two levels down, as on Overtime
        // Detail.
        assertFalse(toolbar.getMenu().findItem(R.id.action_home).isVisible());

        row(main, "Overtime").performClick();
        idle();
        assertEquals("Overtime Detail", toolbar.getTitle().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.action_home).isVisible());
        writePng(main.getWindow().getDecorView(), "paystub-section.png");
        // The Home item uses an action view, so the click goes to its tv_menu_item view rather
        // than through the menu.
        toolbar.getMenu().findItem(R.id.action_home).getActionView().findViewById(R.id.tv_menu_item).performClick();
        idle();
        // Home goes straight from two levels down back to the top section.
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());
        assertNotNull(row(main, "Net Pay"));

        row(main, "Payments").performClick();
        idle();
        assertEquals("Payments", toolbar.getTitle().toString());
        assertEquals(List.of("Date", "Branch-A/C", "Amount"), columns(header(main)));
        assertEquals(List.of("01/30/2026", "001-****4321", "$1943.41"), columns(row(main, "Direct Deposit - Checking")));
        // Back from a section returns to the top section and clears the up-arrow display option.
        main.onBackPressed();
        idle();
        assertEquals(main.getString(R.string.app_name), toolbar.getTitle().toString());
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        row(main, "Leave Balances").performClick();
        idle();
        assertEquals("Leave Balances", toolbar.getTitle().toString());
        // Each Vacation row shows four numeric columns.
        assertEquals(List.of("81.92", "6.16", "16.00", "72.08"), columns(row(main, "Vacation")));
        main.onBackPressed();
        idle();
        assertNotNull(row(main, "Net Pay"));
        // Back on the top section finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void scrollingOneRowSidewaysScrollsTheHeadingAndTheOtherRows() {
        NavigationMainActivity main = openMain();
        // The payments rows, which can scroll less far than the leave rows, go with their table.
        row(main, "Payments").performClick();
        // Opening Payments first creates its rows; the leave rows then replace them.
        idle();
        main.onBackPressed();
        idle();
        row(main, "Leave Balances").performClick();
        idle();
        // mTableRowHorizontalScrollViewSet is static; every member must be attached, so rows of
        // the closed Payments table may not stay in it.
        for (TableRowHorizontalScrollView view : TableRowHorizontalScrollView.mTableRowHorizontalScrollViewSet) {
            assertTrue(view.isAttachedToWindow());
        }

        // Priority 1 makes the counter receive each Event before subscribers at the default
        // priority 0, so it can cancel delivery after the bound.
        EventCounter counter = new EventCounter();
        EventBus.getDefault().register(counter);
        HorizontalScrollView vacation = (HorizontalScrollView) row(main, "Vacation").findViewById(R.id.hsv_table_row);
        // A move counts as a drag only past the touch slop; moving left from x=150 to 150 - slop -
        // 25 spends the slop on detection and leaves 25 pixels of scroll.
        int slop = ViewConfiguration.get(main).getScaledTouchSlop();
        vacation.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 10, 0));
        vacation.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_MOVE, 150 - slop - 25, 10, 0));
        vacation.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 150 - slop - 25, 10, 0));
        idle();
        EventBus.getDefault().unregister(counter);

        // One gesture posts exactly one Event: rows that receive it must not post again.
        assertEquals(1, counter.posted);
        assertEquals(25, vacation.getScrollX());
        // findViewById returns the first hsv_table_row in the layout, the heading's; it and the
        // Sick row must follow Vacation to 25.
        assertEquals(25, ((HorizontalScrollView) main.findViewById(R.id.hsv_table_row)).getScrollX());
        assertEquals(25, row(main, "Sick").findViewById(R.id.hsv_table_row).getScrollX());
    }

    @Test
    public void selectPeriodListsNewestFirstRefreshesAndOpensTheTappedPeriod() throws Exception {
        NavigationMainActivity main = openMain();
        RecyclerView periods = openPeriodList(main);
        // Four periods, newest first: row 0 has pay date 01/30/2026, row 3 has 11/21/2025; columns
        // are pay date, start date, end date and amount.
        assertEquals(4, periods.getAdapter().getItemCount());
        assertEquals(List.of("01/30/2026", "01/12/2026", "01/25/2026", "$2143.41"), periodRow(periods, 0));
        assertEquals(List.of("11/21/2025", "11/03/2025", "11/16/2025", "$2105.20"), periodRow(periods, 3));
        // Only the downloaded period shows its icon; INVISIBLE keeps the space in the other rows.
        assertEquals(View.VISIBLE, periods.getChildAt(0).findViewById(R.id.tv_icon_period_downloaded).getVisibility());
        assertEquals(View.INVISIBLE, periods.getChildAt(1).findViewById(R.id.tv_icon_period_downloaded).getVisibility());
        // Row backgrounds alternate white and defaultAppColorLight.
        assertEquals(ContextCompat.getColor(main, R.color.white), background(periods.getChildAt(0)));
        assertEquals(ContextCompat.getColor(main, R.color.defaultAppColorLight), background(periods.getChildAt(1)));
        writePng(main.getWindow().getDecorView(), "period-list.png");

        // Emptying the store first shows that refresh downloads again: the loader shows at once,
        // then goes, leaving four stored and four listed periods.
        PeriodLocalDataSource.getInstance().deleteAllPeriods();
        assertTrue(toolbar(main).getMenu().performIdentifierAction(R.id.action_refresh, 0));
        View loader = main.findViewById(R.id.container_period_circular_loader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        waitFor(() -> loader.getVisibility() == View.GONE);
        assertEquals(4, PeriodLocalDataSource.getInstance().getPeriods(false).size());
        assertEquals(4, periods.getAdapter().getItemCount());

        // Row 2 in newest-first order is the period paid 12/05/2025 with reference "1001-2025-24",
        // which becomes the selection.
        periods.getChildAt(2).performClick();
        // The detail screen replaces the list, so tv_pay_date_value can be absent for a moment;
        // null is checked before the table.
        waitFor(() -> main.findViewById(R.id.tv_pay_date_value) != null && table(main).getVisibility() == View.VISIBLE);
        assertEquals("12/05/2025", text(main, R.id.tv_pay_date_value));
        assertEquals("1001-2025-24", AppSingleton.getInstance().getSelectedRefSeqNo());
    }

    @Test
    public void clearDataAfterConfirmationEmptiesTheStoreButTheUserAndTheScreen() {
        NavigationMainActivity main = openMain();
        // Drawer position 2 is Clear Data, 3 is Logout, 1 is Select Period.
        clickDrawerItem(main, 2);
        assertEquals(main.getString(R.string.alert_clear_data), dialogMessage(main));
        ((AlertDialog) dialog(main).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After confirmation the screen shows data-not-found and "-" for the pay date, and
        // periods, paystub lines and the selection are gone while the one login row stays.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_data_not_found).getVisibility());
        assertEquals(View.GONE, table(main).getVisibility());
        assertEquals("-", text(main, R.id.tv_pay_date_value));
        assertTrue(PeriodLocalDataSource.getInstance().getPeriods(true).isEmpty());
        assertTrue(PaystubLocalDataSource.getInstance().getPaystub(LATEST, "[MAIN]").isEmpty());
        assertNull(AppSingleton.getInstance().getSelectedRefSeqNo());
        assertEquals(1, LoginLocalDataSource.getInstance().getLoginDatabaseRecordCount());

        // A second round with the period list open shows clearing empties its adapter and hides
        // the list container.
        RecyclerView periods = openPeriodList(main);
        toolbar(main).getMenu().performIdentifierAction(R.id.action_refresh, 0);
        waitFor(() -> periods.getAdapter().getItemCount() == 4);
        clickDrawerItem(main, 2);
        ((AlertDialog) dialog(main).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, periods.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.rl_period_list_with_header).getVisibility());
    }

    @Test
    public void logoutAfterConfirmationForgetsThePasswordAndCloses() {
        NavigationMainActivity main = openMain();
        clickDrawerItem(main, 3);
        assertEquals(main.getString(R.string.alert_logout), dialogMessage(main));
        ((AlertDialog) dialog(main).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirmed logout leaves the cached password empty and finishes the screen.
        assertEquals("", AppSingleton.getInstance().getCachedPassWord());
        assertTrue(main.isFinishing());
    }

    private NavigationMainActivity openMain() {
        // Logs alice in through the shared helper; the wait on the table means the latest period's
        // downloads have answered.
        NavigationMainActivity main = loginAndOpenMain("alice", "alice-pass");
        waitFor(() -> table(main).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Counts the scroll Events; past a bound it stops their delivery, so rows that answer one
     * another's Events fail the count instead of scrolling one another for ever.
     */
    public static class EventCounter {
        /**
         * Incremented before the bound check, so the 101st and later Events are cancelled.
         */
        int posted;

        @Subscribe(priority = 1)
        public void onEvent(Event event) {
            if (++posted > 100) {
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    private static RecyclerView openPeriodList(NavigationMainActivity main) {
        // Position 1 opens the period list; the RecyclerView must exist after the single idle() in
        // clickDrawerItem.
        clickDrawerItem(main, 1);
        RecyclerView periods = (RecyclerView) main.findViewById(R.id.rv_period);
        assertNotNull(periods);
        return periods;
    }

    private static void clickDrawerItem(NavigationMainActivity main, int position) {
        RecyclerView drawer = (RecyclerView) main.findViewById(R.id.rv_navigation_drawer);
        // The holder exists only for an item already laid out; otherwise it is null and the click
        // throws NullPointerException.
        drawer.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static Fragment fragment(NavigationMainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentById(id);
    }

    private static View table(NavigationMainActivity main) {
        return main.findViewById(R.id.ll_table_with_header);
    }

    private static Toolbar toolbar(NavigationMainActivity main) {
        return (Toolbar) main.findViewById(R.id.toolbar);
    }

    private static String text(NavigationMainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The heading row above the list: the first table row in the layout. */
    private static View header(NavigationMainActivity main) {
        return main.findViewById(R.id.ll_row_table_layout);
    }

    /** The list row whose heading is the given line description. */
    private static View row(NavigationMainActivity main, String heading) {
        // Only children laid out at the moment are searched; a row scrolled out of the ListView is
        // reported as missing with AssertionError.
        ListView list = (ListView) main.findViewById(R.id.lv_table_row);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (heading.equals(((TextView) row.findViewById(R.id.tv_table_row_heading)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + heading);
    }

    private static List<String> columns(View row) {
        // Every child of ll_row_data is read as a TextView; the list order is the column order
        // left to right.
        LinearLayout data = (LinearLayout) row.findViewById(R.id.ll_row_data);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < data.getChildCount(); i++) {
            texts.add(((TextView) data.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static List<String> periodRow(RecyclerView periods, int position) {
        // getChildAt indexes laid-out children, which match adapter positions only while the list
        // is scrolled to the top.
        View row = periods.getChildAt(position);
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_pay_date, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_amount}) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static int background(View view) {
        // Expects a plain colour background; any other drawable fails the cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
