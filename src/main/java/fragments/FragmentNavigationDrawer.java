/*
 * Shows the navigation drawer entries in a vertical RecyclerView and passes item clicks to the
 * hosting activity. newInstance hands out one shared fragment, kept in a static field until
 * onDestroy clears it. onCreateView inflates the layout, binds the RecyclerView, and gives the
 * adapter the drawer item list and a click listener. The listener forwards the clicked item to the
 * activity. The host must implement OnNavigationItemClickedEventListener, as well as the
 * BackHandlerFragmentCallback that the base class checks in onCreate.
 */
package fragments;

import adapters.NavigationDrawerFragmentRvAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmic.payslip.R;

import model.NavigationDrawerItem;

public class FragmentNavigationDrawer extends BackHandlerFragment {



    /**
     * Called by the adapter with both the item and its position; only the item is passed on to the
     * activity.
     */
    public interface NavigationDrawerListItemListener {
        void onNavigationDrawerItemClicked(NavigationDrawerItem navigationDrawerItem, int itemPosition);
    }

    /**
     * Implemented by the host activity to act on the chosen drawer item.
     */
    public interface OnNavigationItemClickedEventListener {
        void onNavigationItemClicked(NavigationDrawerItem navigationDrawerItem);
    }


    /**
     * Holds the fragment returned by newInstance; onDestroy sets it back to null.
     */
    private static FragmentNavigationDrawer mInstance;

    /**
     * Returns the same fragment object on every call while the static field is set, which is
     * until that fragment is destroyed.
     */
    public static FragmentNavigationDrawer newInstance() {
        if (mInstance == null) {
            mInstance = new FragmentNavigationDrawer();
        }
        return mInstance;
    }


    /**
     * Null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.rv_navigation_drawer) RecyclerView rv_navigation_drawer;

    private NavigationDrawerListItemListener mNavigationDrawerListItemListener = new NavigationDrawerListItemListener() {
        @Override
        public void onNavigationDrawerItemClicked(NavigationDrawerItem navigationDrawerItem, int itemPosition) {

            // While the fragment is detached, getActivity returns null and the click is dropped.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if(activity instanceof OnNavigationItemClickedEventListener) {
                    ((OnNavigationItemClickedEventListener) activity).onNavigationItemClicked(navigationDrawerItem);
                }
                else {
                    // A host that lacks this interface fails only on the first click, not when the
                    // fragment is attached.
                    throw new ClassCastException("Activity must implement OnNavigationItemClickedEventListener interface");
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_layout_navigation_drawer, container, false);
        // Must run before rv_navigation_drawer is used in the lines below, since this call assigns
        // it.
        ButterKnife.bind(this,v);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_navigation_drawer.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip some layout passes.
        rv_navigation_drawer.setHasFixedSize(true);
        // The adapter shows the items from NavigationDrawerItem.getDrawerItemList and reports
        // clicks through mNavigationDrawerListItemListener.
        NavigationDrawerFragmentRvAdapter navigationDrawerFragmentRvAdapter = new NavigationDrawerFragmentRvAdapter(NavigationDrawerItem.getDrawerItemList(), mNavigationDrawerListItemListener);
        rv_navigation_drawer.setAdapter(navigationDrawerFragmentRvAdapter);
        return v;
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
        // The back event is left to the parent Activity.
        return false;
    }

}
