/*
 * Shows a list of pay periods in a fragment that serves as the view side of a presenter contract.
 * onCreateView inflates the layout, binds the views and gives the RecyclerView an adapter that
 * starts empty. onViewCreated then starts the presenter, which is supplied from outside through
 * setPresenter and drives the screen through showPeriodList and the show/hide methods for the
 * loader and the list. A tap on a row goes from the adapter to the private item listener and on to
 * the hosting activity as the period's ref sequence; onAttach requires the host to implement the
 * interaction interface. newInstance shares one instance through a static field that onDestroy
 * resets.
 */
package fragments.NavigationMain;

import adapters.PeriodListRvAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmic.payslip.R;

import contract.NavigationMain.FragmentPeriodContract;

import fragments.BackHandlerFragment;

import java.util.ArrayList;
import java.util.List;

import model.Period;

public class FragmentPeriod extends BackHandlerFragment implements FragmentPeriodContract.View,
        BackHandlerFragment.ClearDataFragmentCallback {

    public static final String TAG = FragmentPeriod.class.getSimpleName();
    /**
     * The instance newInstance hands out; it is reset to null in onDestroy.
     */
    private static FragmentPeriod mInstance;

    private PeriodListRvAdapter mPeriodListRvAdapter;
    private OnPeriodFragmentToActivityInteraction mOnPeriodFragmentToActivityInteraction;
    private FragmentPeriodContract.Presenter mPresenter;

    @BindView(R.id.container_period_circular_loader)
    ViewGroup container_period_circular_loader;

    @BindView(R.id.rv_period)
    RecyclerView rv_period;

    @BindView(R.id.rl_period_list_with_header)
    RelativeLayout rl_period_list_with_header;

    @BindView(R.id.tv_progress_message)
    TextView tv_progress_message;

    /**
     * Returns the same fragment on every call until onDestroy runs, so a new object is built only
     * after the previous one is destroyed.
     */
    public static FragmentPeriod newInstance() {
        if (mInstance == null) {
            mInstance = new FragmentPeriod();
        }
        return mInstance;
    }

    @Override
    public void onDestroy() {
        // The shared instance goes with the fragment, so it keeps no views or activity alive and
        // newInstance makes a new one.
        mInstance = null;
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the refresh action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_fragment_period, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the refresh item is handled here, and it is consumed even when no presenter is set;
        // any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_refresh:
                if (mPresenter != null) {
                    mPresenter.refreshPeriods();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never claims a back press for itself.
        return false;
    }

    @Override
    public View onCreateView
            (
                    LayoutInflater inflater,
                    ViewGroup container,
                    Bundle savedInstanceState
            ) {
        View view = inflater.inflate(R.layout.fragment_period, container, false);
        // Fills the @BindView fields, which the RecyclerView setup below reads, so binding must
        // come first.
        ButterKnife.bind(this, view);

        // The adapter starts with an empty list and is filled when the presenter calls
        // showPeriodList. mOnPeriodListItemListener is an instance field set during construction,
        // so it is already non-null here even though it is declared further down.
        mPeriodListRvAdapter = new PeriodListRvAdapter(new ArrayList<Period>(0),
                mOnPeriodListItemListener);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_period.setLayoutManager(mLinearLayoutManager);
        rv_period.setAdapter(mPeriodListRvAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter starts only once the views are bound and the adapter is attached, so a
        // showPeriodList call made during start finds the adapter. If setPresenter has not been
        // called by now, nothing loads.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    /*Interfaces associated with fragment */
    public interface OnPeriodFragmentToActivityInteraction {

        /**
         * Receives the ref sequence of the tapped period, not the Period itself.
         */
        void onPeriodListItemClicked(String refSeq);

    }

    public interface OnPeriodListItemListener {

        /**
         * The adapter passes the row view and position; the listener in this class uses only the
         * Period.
         */
        void onPeriodItemClicked(View v, int position, Period mPeriod);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is the fallback when context is not an Activity. If neither yields an
        // activity, no check is made and the interaction field stays null.
        Activity activity = getActivity();
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            // A host that does not implement the interface fails at attach time rather than on the
            // first click.
            if (!(activity instanceof OnPeriodFragmentToActivityInteraction)) {
                throw new IllegalArgumentException("Containing activity must implement OnPeriodFragmentToActivityInteraction interface");
            } else {
                //The Hosting Activity activity instance is available for use.
                mOnPeriodFragmentToActivityInteraction = (OnPeriodFragmentToActivityInteraction) activity;
            }
        }
    }

    //Interface implementation callback
    private OnPeriodListItemListener mOnPeriodListItemListener = new OnPeriodListItemListener() {
        @Override
        public void onPeriodItemClicked(View v, int position, final Period mPeriod) {
            // Clicks that arrive while no host is set are dropped.
            if (mOnPeriodFragmentToActivityInteraction != null) {
                mOnPeriodFragmentToActivityInteraction.onPeriodListItemClicked(mPeriod.getRefSeq());
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showPeriodList(List<Period> mPeriods)
    {
        // Relies on the adapter created in onCreateView, so the presenter must not call this
        // before the view exists.
        mPeriodListRvAdapter.replacePeriodListData(mPeriods);
    }

    @Override
    public void showLoadingCircularProgressBar() {
        container_period_circular_loader.setVisibility(View.VISIBLE);
        // The message text is set again each time the loader is shown.
        tv_progress_message.setText(getString(R.string.alert_downloading_periods));
    }

    @Override
    public void hideLoadingCircularProgressBar() {
        // GONE also frees the loader's layout space, unlike INVISIBLE.
        container_period_circular_loader.setVisibility(View.GONE);
    }

    @Override
    public void showPeriodTableView() {
        rl_period_list_with_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePeriodTableView() {
        rl_period_list_with_header.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(FragmentPeriodContract.Presenter mPresenter) {
        // May be called before or after onViewCreated; start runs there only if the presenter is
        // already set.
        this.mPresenter = mPresenter;
    }

    @Override
    public void updateUIOnDataCleared() {
        //Clear data from presenter
        if (mPresenter != null) {
            // Skipped when no presenter is set.
            mPresenter.clearData();
        }
    }
}
