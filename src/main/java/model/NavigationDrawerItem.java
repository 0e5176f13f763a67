/*
 * Describes the entries of the navigation drawer as plain value objects, each pairing a display
 * title with an icon string and a position index. The static factory builds the fixed list in
 * display order, and each position equals that entry's index in the returned list.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import util.Constants.Fonts;

/**
 * NavigationDrawerItem class used to declare the different items appearing in the Navigation Drawer layout
 */
public class NavigationDrawerItem {

    /**
     * Title text shown for the entry; kept mutable through its setter.
     */
    private String mItemTitle;
    /**
     * Icon text taken from a Fonts constant rather than an image resource, so the entry can be
     * drawn with an icon font.
     */
    private String mItemFontIcon;
    /**
     * Zero-based position; callers can match a selected index against it.
     */
    private int mItemPosition;

    public NavigationDrawerItem(String itemTitle, String itemFontIcon, int itemPosition) {
        mItemTitle = itemTitle;
        mItemFontIcon = itemFontIcon;
        mItemPosition = itemPosition;
    }

    public String getItemTitle() {
        return mItemTitle;
    }

    public void setItemTitle(String itemTitle) {
        mItemTitle = itemTitle;
    }

    public String getItemFontIcon() {
        return mItemFontIcon;
    }

    public void setItemFontIcon(String itemFontIcon) {
        mItemFontIcon = itemFontIcon;
    }

    public int getItemPosition() {
        return mItemPosition;
    }

    public void setItemPosition(int itemPosition) {
        mItemPosition = itemPosition;
    }

    /**
     * @return the navigation drawer items
     */
    public static List<NavigationDrawerItem> getDrawerItemList() {
        // Each call builds a fresh list of new items, so changing one returned list or item leaves
        // later calls unaffected.
        List<NavigationDrawerItem> drawerItemList = new ArrayList<>();

        // Positions 0 to 3 follow the order in which the items are added below, so the list index
        // and getItemPosition agree; keep both in step when adding or reordering entries.
        NavigationDrawerItem homeItem = new NavigationDrawerItem("Home", Fonts.FONT_AWESOME_ICON_NAVIGATION_HOME, 0);
        NavigationDrawerItem selectPeriodItem = new NavigationDrawerItem("Select Period", Fonts.FONT_AWESOME_ICON_NAVIGATION_SELECT_PERIOD, 1);
        NavigationDrawerItem clearDataItem = new NavigationDrawerItem("Clear Data", Fonts.FONT_AWESOME_ICON_NAVIGATION_CLEAR_DATA, 2);
        NavigationDrawerItem logoutItem = new NavigationDrawerItem("Logout", Fonts.FONT_AWESOME_ICON_NAVIGATION_LOGOUT, 3);

        drawerItemList.add(homeItem);
        drawerItemList.add(selectPeriodItem);
        drawerItemList.add(clearDataItem);
        drawerItemList.add(logoutItem);

        return drawerItemList;
    }
}
