/*
 * Shows one paystub period as a header with pay date and period end, previous and next arrows, a
 * loading overlay, a not-found message and a table. The table has a horizontally scrolling header
 * row above a list of rows. A presenter set through setPresenter drives all of it through the
 * contract's View methods. Clicks on the arrows, on table rows, on the home menu item and on back
 * are handed to that presenter. The presenter must be set before onViewCreated, or start is never
 * called and clicks do nothing. Horizontal scrolls are posted on the default EventBus so that rows
 * can follow one another, and newInstance hands out one shared instance until onDestroy clears it.
 */
package fragments.NavigationMain;

import adapters.LeaveBalanceListAdapter;
import adapters.PaymentListAdapter;
import adapters.PaystubListAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmic.payslip.R;

import contract.NavigationMain.FragmentPaystubDetailContract;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

import fragments.BackHandlerFragment;

import java.util.List;

import model.Event;
import model.LeaveBalance;
import model.Payment;
import model.Paystub;

import org.greenrobot.eventbus.EventBus;

import util.Constants.ApplicationConstants;
import util.ScreenUtils;
import util.Typefaces;
import util.ViewUtils;

public class FragmentPaystubDetail extends BackHandlerFragment implements FragmentPaystubDetailContract.View,
        View.OnClickListener,
        BackHandlerFragment.ClearDataFragmentCallback {

    public static final String TAG = "FragmentPaystubDetail";

    /**
     * Shared across calls to newInstance until the fragment is destroyed.
     */
    private static FragmentPaystubDetail mInstance;

    /**
     * Can stay null; each use is guarded, so without a presenter the screen stays static and back
     * is not consumed.
     */
    private FragmentPaystubDetailContract.Presenter mPresenter;

    /**
     * Filled in onAttach from the host activity; used only to change the toolbar title and the
     * navigation button.
     */
    private OnPaystubDetailFragmentToActivityInteraction mOnPaystubDetailFragmentToActivityInteraction;

    /**
     * These view fields are filled by the ViewBinder when onCreateView binds the layout, and they
     * are cleared again when the bindings are released.
     */
    @BindView(R.id.tv_pay_date_value)
    TextView tv_pay_date_value;

    @BindView(R.id.tv_period_ending_value)
    TextView tv_period_ending_value;

    @BindView(R.id.tv_period_previous_icon)
    TextView tv_period_previous_icon;

    @BindView(R.id.tv_period_next_icon)
    TextView tv_period_next_icon;

    @BindView(R.id.container_paystub_circular_loader)
    ViewGroup container_paystub_circular_loader;

    @BindView(R.id.tv_progress_message)
    TextView tv_progress_message;

    @BindView(R.id.rl_data_not_found)
    RelativeLayout rl_data_not_found;

    @BindView(R.id.ll_table_with_header)
    LinearLayout ll_table_with_header;

    @BindView(R.id.tv_table_row_heading)
    public TextView tv_table_row_heading;

    @BindView(R.id.hsv_table_row)
    public TableRowHorizontalScrollView hsv_table_row;

    @BindView(R.id.ll_row_data)
    public LinearLayout ll_row_data;

    @BindView(R.id.lv_table_row)
    ListView lv_table_row;

    /**
     * Passed to PaystubListAdapter so that a tapped row opens its section. The level count is
     * raised by one before the load, so it already counts the new depth when the options menu is
     * rebuilt.
     */
    private OnTableRowClickListener mOnTableRowClickListener = new OnTableRowClickListener() {
        @Override
        public void onTableRowClicked(ApplicationConstants.PAYSTUB_SECTION section, String refSeqNo, String sectionId) {
            if (mPresenter != null) {
                mPresenter.updateLevelCount(1);
                mPresenter.loadPaystubDataForSectionIdSelected(section, refSeqNo, sectionId);
            }
        }
    };

    /**
     * One listener is shared by the header scroll view and every adapter. Each scroll event is
     * posted as an Event carrying the view and its x and y offsets.
     */
    private TableRowHorizontalScrollView.OnScrollListener mOnTableRowScrollListener = new TableRowHorizontalScrollView.OnScrollListener() {
        @Override
        public void onScroll(HorizontalScrollView scrollView, int x, int y) {
            EventBus.getDefault().post(new Event(scrollView, x, y));
        }
    };

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public FragmentPaystubDetail() {
    }

    /**
     * Returns the same instance while one exists, and a fresh fragment once it is destroyed.
     */
    public static FragmentPaystubDetail newInstance() {
        // The first call creates the fragment; later calls return the same object until onDestroy
        // sets the field back to null.
        if (mInstance == null) {
            mInstance = new FragmentPaystubDetail();
        }
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_fragment_paystub_detail, menu);

        // The home item starts hidden. It shows only when the presenter reports a level count
        // above 2, for example 3 after two drill-downs from the first level.
        // invalidateFragmentOptionsMenu rebuilds the menu so this check runs again.
        MenuItem mMenuItemHome = menu.findItem(R.id.action_home);
        mMenuItemHome.setVisible(false);

        if (mPresenter != null) {
            if (mPresenter.getLevelCount() > 2) {
                mMenuItemHome.setVisible(true);
            }
        }

        // The item uses a custom action view, so its title and its click handler are put on the
        // text view inside that view.
        TextView tvMenuItem = mMenuItemHome.getActionView().findViewById(R.id.tv_menu_item);

        tvMenuItem.setText(mMenuItemHome.getTitle());
        tvMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.onHomeMenuItemClicked();
                }
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paystub_detail, container, false);
        // Binding happens before the view is returned, so the fields are set by the time
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The arrow listeners are set before the presenter starts, so the arrows respond as soon
        // as the presenter enables them.
        setUpListeners();
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context may not be an Activity, in which case getActivity is used instead. A host
        // that does not implement the callback interface is rejected with an exception. If no
        // activity is found at all, the callback stays null.
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = getActivity();
        }

        if (activity != null) {
            if (activity instanceof OnPaystubDetailFragmentToActivityInteraction) {
                mOnPaystubDetailFragmentToActivityInteraction = (OnPaystubDetailFragmentToActivityInteraction) activity;
            } else {
                throw new IllegalArgumentException("Containing activity must implement OnPaystubDetailFragmentToActivityInteraction interface");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The shared instance goes with the fragment, so it keeps no views or activity alive and
        // newInstance makes a new one.
        mInstance = null;
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only if a presenter exists and reports that it popped a level of data;
        // otherwise it returns false.
        return mPresenter != null && mPresenter.popBackStackDataOnBackPressed();
    }

    @Override
    public void setPresenter(FragmentPaystubDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showPaystubLoadingCircularProgressBar() {
        // The paystub and period loaders share one overlay, and only the message text tells them
        // apart. Either hide method hides the overlay whichever message it shows.
        container_paystub_circular_loader.setVisibility(View.VISIBLE);
        tv_progress_message.setText(getString(R.string.alert_downloading_paystub));
    }

    @Override
    public void hidePaystubLoadingCircularProgressBar() {
        container_paystub_circular_loader.setVisibility(View.GONE);
    }

    @Override
    public void showPeriodLoadingCircularProgressBar() {
        container_paystub_circular_loader.setVisibility(View.VISIBLE);
        tv_progress_message.setText(getString(R.string.alert_downloading_periods));
    }

    @Override
    public void hidePeriodLoadingCircularProgressBar() {
        container_paystub_circular_loader.setVisibility(View.GONE);
    }

    @Override
    public void showDataNotFoundMessageView() {
        rl_data_not_found.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDataNotFoundMessageView() {
        rl_data_not_found.setVisibility(View.GONE);
    }

    @Override
    public void updatePaystubTopView(String payDate, String periodEnding) {
        // A null value is shown as "-" so the label never keeps a value from the previous period.
        tv_pay_date_value.setText(payDate == null ? "-" : payDate);
        tv_period_ending_value.setText(periodEnding == null ? "-" : periodEnding);
    }

    @Override
    public void changeNextPaystubButtonProperties(boolean enable) {
        // An enabled arrow takes the app color and a disabled one turns black, so the user can see
        // whether another period can be reached.
        if (enable) {
            tv_period_next_icon.setEnabled(true);
            tv_period_next_icon.setTextColor(ContextCompat.getColor(getActivity(), R.color.defaultAppColor));
        } else {
            tv_period_next_icon.setEnabled(false);
            tv_period_next_icon.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    @Override
    public void changePreviousPaystubButtonProperties(boolean enable) {
        if (enable) {
            tv_period_previous_icon.setEnabled(true);
            tv_period_previous_icon.setTextColor(ContextCompat.getColor(getActivity(), R.color.defaultAppColor));
        } else {
            tv_period_previous_icon.setEnabled(false);
            tv_period_previous_icon.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    @Override
    public void showTableListWithHeaderView() {
        ll_table_with_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTableListWithHeaderView() {
        ll_table_with_header.setVisibility(View.GONE);
    }

    @Override
    public void showPaystubList(List<String> headerList, List<Paystub> paystubList, boolean isHourFlagShown) {

        // Sync header row scrolling
        hsv_table_row.setOnScrollListener(mOnTableRowScrollListener);

        // Define widths of columns
        Point point = ScreenUtils.getScreenDimensionsInDIP(getContext());
        // The column space is two thirds of the screen width, converted to pixels. For example, if
        // the conversion gives 1080 px, the space is 2 * 1080 / 3 = 720 px.
        int availableContainerWidth = ((2 * ScreenUtils.convertDIPToPixels(getContext(), point.x)) / 3);
        int NO_OF_FIXED_COLUMN = 3;

        // The header cells and the adapter rows get the same width, so the columns line up.
        int scrollableColumnWidth = getScrollableColumnWidth(headerList, availableContainerWidth, NO_OF_FIXED_COLUMN);

        // Reset old header layout
        tv_table_row_heading.setText("");

        // Add new header layout
        final Typeface mTypefaceRegular = Typefaces.get(getActivity(),
                getActivity().getString(R.string.path_assets_fonts_roboto_regular));

        // The old header cells are removed first so that calling this again does not add a second
        // set of columns.
        ll_row_data.removeAllViews();
        for (int header = 0; header < headerList.size(); header++) {
            ll_row_data.addView(getDynamicRowDataTextView(ll_row_data.getContext(), headerList.get(header), R.color.white, scrollableColumnWidth, mTypefaceRegular));
        }

        // Pass data to adapter
        PaystubListAdapter mPaystubListAdapter = new PaystubListAdapter(mOnTableRowClickListener, mOnTableRowScrollListener, paystubList);
        mPaystubListAdapter.setIsHourFlagShown(isHourFlagShown);
        mPaystubListAdapter.setScrollableColumnWidth(scrollableColumnWidth);

        lv_table_row.setAdapter(mPaystubListAdapter);
    }

    @Override
    public void showPaymentList(List<String> headerList, List<Payment> paymentList) {

        // Define widths of columns
        Point point = ScreenUtils.getScreenDimensionsInDIP(getContext());
        int availableContainerWidth = ((2 * ScreenUtils.convertDIPToPixels(getContext(), point.x)) / 3);
        int NO_OF_FIXED_COLUMN = 3;

        // Same width calculation as the paystub table; this table's adapter gets no row click
        // listener, so its rows do not open sections.
        int scrollableColumnWidth = getScrollableColumnWidth(headerList, availableContainerWidth, NO_OF_FIXED_COLUMN);

        // Reset old header layout
        tv_table_row_heading.setText("");

        // Add new header layout
        final Typeface mTypefaceRegular = Typefaces.get(getActivity(),
                getActivity().getString(R.string.path_assets_fonts_roboto_regular));

        ll_row_data.removeAllViews();
        for (int nHeaderCount = 0; nHeaderCount < headerList.size(); nHeaderCount++) {
            ll_row_data.addView(getDynamicRowDataTextView(ll_row_data.getContext(), headerList.get(nHeaderCount), R.color.white, scrollableColumnWidth, mTypefaceRegular));
        }

        // Pass data to adapter
        PaymentListAdapter mPaymentListAdapter = new PaymentListAdapter(mOnTableRowScrollListener, paymentList);
        mPaymentListAdapter.setScrollableColumnWidth(scrollableColumnWidth);

        lv_table_row.setAdapter(mPaymentListAdapter);
    }

    @Override
    public void showLeaveBalanceList(List<String> headerList, List<LeaveBalance> leaveBalanceList) {
        // Define widths of columns
        Point point = ScreenUtils.getScreenDimensionsInDIP(getContext());
        int availableContainerWidth = ((2 * ScreenUtils.convertDIPToPixels(getContext(), point.x)) / 3);
        int NO_OF_FIXED_COLUMN = 3;

        // Same width calculation as the paystub table; the adapter gets the scroll listener but no
        // row click listener.
        int scrollableColumnWidth = getScrollableColumnWidth(headerList, availableContainerWidth, NO_OF_FIXED_COLUMN);

        // Reset old header layout
        tv_table_row_heading.setText("");

        // Add new header layout
        final Typeface mTypefaceRegular = Typefaces.get(getActivity(),
                getActivity().getString(R.string.path_assets_fonts_roboto_regular));

        ll_row_data.removeAllViews();
        for (int header = 0; header < headerList.size(); header++) {
            ll_row_data.addView(getDynamicRowDataTextView(ll_row_data.getContext(), headerList.get(header), R.color.white, scrollableColumnWidth, mTypefaceRegular));
        }

        // Pass data to adapter
        LeaveBalanceListAdapter mLeaveBalanceListAdapter = new LeaveBalanceListAdapter(mOnTableRowScrollListener, leaveBalanceList);
        mLeaveBalanceListAdapter.setScrollableColumnWidth(scrollableColumnWidth);

        lv_table_row.setAdapter(mLeaveBalanceListAdapter);
    }

    /**
     * A non-null parent section id means a section has been opened. The period arrows are hidden,
     * the toolbar shows the section name, and a back button replaces the hamburger. A null parent
     * restores the top-level view.
     */
    @Override
    public void updateFragmentViewWithSectionSelected(String parentSectionId, String sectionName) {
        // Nothing changes, not even the arrows, when no host callback was found in onAttach.
        if (mOnPaystubDetailFragmentToActivityInteraction != null) {
            if (parentSectionId != null) {
                tv_period_previous_icon.setVisibility(View.GONE);
                tv_period_next_icon.setVisibility(View.GONE);
                mOnPaystubDetailFragmentToActivityInteraction.updateToolbarTitle(sectionName);
                mOnPaystubDetailFragmentToActivityInteraction.toggleNavigationHamburgerWithBackButton(true);
            } else {
                tv_period_previous_icon.setVisibility(View.VISIBLE);
                tv_period_next_icon.setVisibility(View.VISIBLE);
                mOnPaystubDetailFragmentToActivityInteraction.updateToolbarTitle(getString(R.string.app_name));
                mOnPaystubDetailFragmentToActivityInteraction.toggleNavigationHamburgerWithBackButton(false);
            }
        }
    }

    @Override
    public void invalidateFragmentOptionsMenu() {
        // Makes the framework call onCreateOptionsMenu again, which re-checks the level count for
        // the home item.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onClick(View view) {
        // The next arrow asks the presenter for the period one step ahead (+1) and the previous
        // arrow for one step back (-1); other ids are ignored.
        switch (view.getId()) {
            case R.id.tv_period_next_icon:
                if (mPresenter != null) {
                    mPresenter.loadPaystub(1);
                }
                break;
            case R.id.tv_period_previous_icon:
                if (mPresenter != null) {
                    mPresenter.loadPaystub(-1);
                }
                break;
            default:
        }
    }

    @Override
    public void updateUIOnDataCleared() {
        // Clearing is left to the presenter, which updates the views through the View methods.
        if (mPresenter != null) {
            mPresenter.clearData();
        }
    }

    /**
     * Inflates a separate table-row layout, clears its heading and fills its row with one white
     * cell per header, each columnWidth wide. The result is returned and not attached to anything.
     */
    private ViewGroup getListViewHeader(List<String> headers, int columnWidth) {
        ViewGroup mPaystubListHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_row_table_layout, lv_table_row, false);

        // Reset old header layout
        TextView tv_table_row_heading_id = mPaystubListHeader.findViewById(R.id.tv_table_row_heading);
        tv_table_row_heading_id.setText("");

        // Add new header layout
        final Typeface mTypefaceRegular = Typefaces.get(getActivity(),
                getActivity().getString(R.string.path_assets_fonts_roboto_regular));

        LinearLayout mRowDataLayout = mPaystubListHeader.findViewById(R.id.ll_row_data);

        mRowDataLayout.removeAllViews();
        for (int nHeaderCount = 0; nHeaderCount < headers.size(); nHeaderCount++) {
            mRowDataLayout.addView(getDynamicRowDataTextView(mRowDataLayout.getContext(), headers.get(nHeaderCount), R.color.white, columnWidth, mTypefaceRegular));
        }
        return mPaystubListHeader;
    }

    /**
     * Builds one header cell. The MATCH_PARENT width is replaced by the computed width, so every
     * cell has the same fixed width. The text is 15 sp, the padding is 10 px on each side, and the
     * text is centred.
     */
    private TextView getDynamicRowDataTextView(Context context, String text, int textColor, int width, Typeface typeface) {
        TextView mTVDataRow = new TextView(context);
        final LinearLayout.LayoutParams TV_PARAMS = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TV_PARAMS.width = width;
        TV_PARAMS.gravity = Gravity.CENTER_VERTICAL;
        mTVDataRow.setLayoutParams(TV_PARAMS);
        mTVDataRow.setTextSize(15f);
        mTVDataRow.setPadding(10, 10, 10, 10);
        mTVDataRow.setTextColor(ContextCompat.getColor(context, textColor));
        mTVDataRow.setText(text);
        mTVDataRow.setTypeface(typeface, Typeface.NORMAL);
        mTVDataRow.setGravity(Gravity.CENTER);
        return mTVDataRow;
    }

    /**
     * Returns 0 for a null or empty list. Otherwise the total width is split between at most
     * NO_OF_FIXED_COLUMN columns. For example, 720 px with 5 headers gives 720 / 3 = 240, while 2
     * headers give 360. The result is then raised to the widest measured label, so every column
     * gets one shared width.
     */
    private int getScrollableColumnWidth(List<String> stringList, int totalWidth, int NO_OF_FIXED_COLUMN) {
        int scrollableColumnWidth = 0;
        if (stringList != null && stringList.size() > 0) {
            int availableColumnSpace = totalWidth / Math.min(stringList.size(), NO_OF_FIXED_COLUMN);
            scrollableColumnWidth = availableColumnSpace;
            // Widen the column to fit the widest label
            for (String label : stringList) {
                // 15 matches the text size used by getDynamicRowDataTextView, so the measured
                // width fits the text the cells actually draw.
                int fontSize = 15;
                int labelWidth = ViewUtils.getTextViewWidthBasedOnText(getContext(), label, fontSize);
                if (labelWidth > scrollableColumnWidth) {
                    scrollableColumnWidth = labelWidth;
                }
            }
        }
        return scrollableColumnWidth;
    }

    /**
     * Both arrows share this fragment's onClick, which tells them apart by view id.
     */
    private void setUpListeners() {
        tv_period_previous_icon.setOnClickListener(this);
        tv_period_next_icon.setOnClickListener(this);
    }

    /**
     * Raised by PaystubListAdapter rows with the section, the period's refSeqNo and the id of the
     * section to drill into.
     */
    public interface OnTableRowClickListener {
        void onTableRowClicked(ApplicationConstants.PAYSTUB_SECTION section, String refSeqNo, String sectionId);
    }

    /**
     * onAttach requires the host activity to implement this. A title and true are passed when a
     * section is open; the app name and false are passed at the top level.
     */
    public interface OnPaystubDetailFragmentToActivityInteraction {
        void updateToolbarTitle(String title);

        void toggleNavigationHamburgerWithBackButton(boolean toggleFlag);
    }
}
