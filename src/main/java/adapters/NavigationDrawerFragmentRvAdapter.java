/*
 * Shows navigation drawer entries in a RecyclerView: each row displays the item's title and an
 * icon given as text. Clicking a row records the item's own position as selected, then passes the
 * item and the holder's current adapter position to the drawer listener. The item list is kept by
 * reference, not copied, so later changes to it appear only after the adapter is notified.
 */
package adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmic.payslip.R;

import fragments.FragmentNavigationDrawer;

import java.util.List;

import model.NavigationDrawerItem;

public class NavigationDrawerFragmentRvAdapter extends RecyclerView.Adapter<NavigationDrawerFragmentRvAdapter.NavigationDrawerVH> {

    private FragmentNavigationDrawer.NavigationDrawerListItemListener mNavigationDrawerListItemListener;
    private List<NavigationDrawerItem> mNavigationDrawerItemList;
    /**
     * Holds the clicked item's own position value from getItemPosition, which need not equal its
     * place in this adapter.
     */
    private int mSelectedItemPosition = 0;

    public NavigationDrawerFragmentRvAdapter(List<NavigationDrawerItem> navigationDrawerItemList, FragmentNavigationDrawer.NavigationDrawerListItemListener navigationDrawerListItemListener) {
        mNavigationDrawerListItemListener = navigationDrawerListItemListener;
        setNavigationDrawerItemList(navigationDrawerItemList);
    }

    private void setNavigationDrawerItemList(List<NavigationDrawerItem> navigationDrawerItemList) {
        mNavigationDrawerItemList = navigationDrawerItemList;
    }

    @Override
    public NavigationDrawerVH onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_navigation_drawer, parent, false);
        return new NavigationDrawerVH(view);
    }

    @Override
    public void onBindViewHolder(final NavigationDrawerVH holder, int position) {
        final NavigationDrawerItem navigationDrawerItem = mNavigationDrawerItemList.get(position);
        holder.tv_nav_item_title.setText(navigationDrawerItem.getItemTitle());
        holder.tv_nav_item_icon.setText(navigationDrawerItem.getItemFontIcon());
        // The listener is replaced on every bind so a recycled row reports the item it now shows.
        // With no drawer listener, a click does nothing and the selection stays unchanged.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNavigationDrawerListItemListener != null) {
                    mSelectedItemPosition = navigationDrawerItem.getItemPosition();
                    // getAdapterPosition is read at click time, so it gives the row's position
                    // then, not its position when it was bound.
                    mNavigationDrawerListItemListener.onNavigationDrawerItemClicked(navigationDrawerItem, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNavigationDrawerItemList.size();
    }

    /**
     * Holds a drawer row's title and icon views; ButterKnife fills them in the constructor.
     */
    static class NavigationDrawerVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nav_item_title)
        public TextView tv_nav_item_title;
        @BindView(R.id.tv_nav_item_icon)
        public TextView tv_nav_item_icon;

        public NavigationDrawerVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
