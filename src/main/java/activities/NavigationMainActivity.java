/*
 * The activity hosts a toolbar, a drawer fragment and one content fragment at a time, and hands
 * every user choice to the NavigationMainContract presenter. The presenter answers by calling the
 * view methods here to swap the content, retitle the toolbar, switch between the hamburger and the
 * back arrow, or ask for confirmation. mPresenter is only ever assigned in setPresenter, so
 * onCreate relies on the NavigationMainPresenter constructor calling setPresenter before start()
 * runs. Content fragments report themselves through setSelectedFragment, and that one reference
 * decides who handles back and who is told that data was cleared.
 */
package activities;

import BusinessLogic.NavigationMain.FragmentPaystubDetail.FragmentPaystubDetailPresenter;
import BusinessLogic.NavigationMain.FragmentPeriod.FragmentPeriodPresenter;
import BusinessLogic.NavigationMain.NavigationMainPresenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cmic.payslip.R;

import contract.NavigationMain.NavigationMainContract;

import custom.UIComponent.Dialogs.AlertDialogConfirmationFragment;
import custom.UIComponent.widget.TableRowHorizontalScrollView;

import fragments.BackHandlerFragment;
import fragments.FragmentNavigationDrawer;
import fragments.NavigationMain.FragmentPaystubDetail;
import fragments.NavigationMain.FragmentPeriod;

import model.NavigationDrawerItem;

import util.ActivityUtils;

/**
 * Main screen: a toolbar, the content frame that shows the paystub detail or the period list, and
 * the navigation drawer. The presenter decides what the content frame shows.
 */
public class NavigationMainActivity extends BaseActivity implements NavigationMainContract.View,
        BackHandlerFragment.BackHandlerFragmentCallback,
        FragmentNavigationDrawer.OnNavigationItemClickedEventListener,
        FragmentPeriod.OnPeriodFragmentToActivityInteraction,
        FragmentPaystubDetail.OnPaystubDetailFragmentToActivityInteraction {

    /**
     * Set only through setPresenter. Clicks, period picks and confirmed dialogs are all forwarded
     * to it.
     */
    private NavigationMainContract.Presenter mPresenter;
    /**
     * The content fragment that last reported itself. It is null until one does, and while it is
     * null back falls through to the activity's default and updateUIAfterClearingData does
     * nothing.
     */
    private BackHandlerFragment mSelectedFragment;
    private DrawerLayout mDrawerLayout;
    /**
     * Ties the drawer to the toolbar's navigation icon. toggleNavigationHamburgerWithBackButton
     * switches its indicator off and on.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = findViewById(R.id.drawer_layout);
        // The toggle needs the toolbar so that its icon opens and closes the drawer. The two
        // strings are the content descriptions read out for the open and closed states.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // With the drawer indicator off, the toolbar's back arrow acts as back.
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // As a drawer listener the toggle animates its icon with the drawer. syncState then sets
        // the icon to match the drawer's current open or closed state.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // The drawer fragment goes into its own frame, apart from content_frame, so replacing the
        // content never removes it.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), FragmentNavigationDrawer.newInstance(),
                R.id.navigation_drawer_frame, null, false);

        // The presenter binds itself through setPresenter, which must have happened by the next
        // line or start() hits a null field.
        new NavigationMainPresenter(this);
        mPresenter.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the scroll views registered statically on TableRowHorizontalScrollView, which
        // can outlive this activity, before the activity itself is torn down.
        TableRowHorizontalScrollView.unregisterAllHorizontalScrollView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The content fragment gets the first chance. True means it consumed back; with no
        // fragment, or on false, the default back runs and finishes the activity.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setPresenter(NavigationMainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setSelectedFragment(BackHandlerFragment backHandlerFragment) {
        // The drawer fragment reports itself too, but back and clearing belong to the content.
        if (!(backHandlerFragment instanceof FragmentNavigationDrawer)) {
            mSelectedFragment = backHandlerFragment;
        }
    }

    @Override
    public void showPeriodListFragment() {
        // Each call builds a new fragment and binds a fresh presenter to it by construction. The
        // replace then swaps out whatever content was shown before.
        FragmentPeriod fragmentPeriod = FragmentPeriod.newInstance();
        new FragmentPeriodPresenter(fragmentPeriod);
        ActivityUtils.replaceFragmentOfActivity(getSupportFragmentManager(), fragmentPeriod, R.id.content_frame, null, false);
    }

    @Override
    public void showPaystubDetailFragment(String refSeqNo) {
        FragmentPaystubDetail fragmentPaystubDetail = FragmentPaystubDetail.newInstance();
        // The reference picked in the period list goes to the detail presenter, which uses it to
        // choose the paystub to load.
        new FragmentPaystubDetailPresenter(fragmentPaystubDetail, refSeqNo);
        ActivityUtils.replaceFragmentOfActivity(getSupportFragmentManager(), fragmentPaystubDetail, R.id.content_frame, null, false);
    }

    @Override
    public void showLogoutAlertDialog() {
        // Nothing happens until OK. Only then does the presenter end the session.
        showConfirmationDialog(getString(R.string.alert_logout), new Runnable() {
            @Override
            public void run() {
                mPresenter.logoutCurrentSession();
            }
        });
    }

    @Override
    public void showClearDataAlertDialog() {
        showConfirmationDialog(getString(R.string.alert_clear_data), new Runnable() {
            @Override
            public void run() {
                mPresenter.clearAllData();
            }
        });
    }

    @Override
    public void closeApplication() {
        // Called back by the presenter once the session is over.
        finish();
    }

    @Override
    public void updateUIAfterClearingData() {
        // Only the current content fragment is told, and it receives itself as the argument.
        if (mSelectedFragment != null) {
            mSelectedFragment.updateUIAfterDataCleared(mSelectedFragment);
        }
    }

    @Override
    public void onNavigationItemClicked(NavigationDrawerItem navigationDrawerItem) {
        // The presenter acts on the item first. The drawer then closes whatever the item was.
        mPresenter.doEventAfterNavigationItemSelected(navigationDrawerItem);
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onPeriodListItemClicked(String refSeq) {
        // The period row's reference goes straight to the presenter, which decides what the
        // content frame shows next.
        mPresenter.doEventAfterPeriodSelected(refSeq);
    }

    @Override
    public void updateToolbarTitle(String title) {
        // Never null here, because onCreate installed the toolbar as the support action bar.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void toggleNavigationHamburgerWithBackButton(boolean toggleFlag) {
        // true shows the back arrow in place of the hamburger, false brings the hamburger back.
        mDrawerToggle.setDrawerIndicatorEnabled(!toggleFlag);
        // Example: true turns the indicator off and the up arrow on, so a tap reaches the listener
        // set in onCreate and runs onBackPressed. False re-enables the indicator, and syncState
        // redraws the hamburger for the drawer's state.
        getSupportActionBar().setDisplayHomeAsUpEnabled(toggleFlag);
        if (!toggleFlag) {
            mDrawerToggle.syncState();
        }
    }

    /**
     * Asks first; OK runs the action, Cancel only closes the dialog.
     */
    private void showConfirmationDialog(String message, final Runnable onConfirmed) {
        // The dialog title is always the app name. It is shown under the tag "fragment_alert", the
        // tag the tests use to find it.
        AlertDialogConfirmationFragment alertDialogConfirmationFragment = AlertDialogConfirmationFragment.newInstance(
                getString(R.string.app_name), message, R.style.AppAlertDialogTheme, getString(R.string.Ok), getString(R.string.Cancel));
        alertDialogConfirmationFragment.setDialogFragmentClickListener(new AlertDialogConfirmationFragment.OnDialogFragmentClickListener() {
            @Override
            public void onPositiveButtonPressed(DialogInterface dialog) {
                onConfirmed.run();
            }

            @Override
            public void onNegativeButtonPressed(DialogInterface dialog) {
                // Cancel only dismisses the dialog; the action is never run.
                dialog.cancel();
            }
        });
        alertDialogConfirmationFragment.show(getSupportFragmentManager(), "fragment_alert");
    }
}
