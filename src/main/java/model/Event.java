package model;

import android.view.View;

/**
 * A horizontal scroll of one table row: the row that scrolled and its new offsets.
 */
public class Event {

    private View mView;
    private int mX;
    private int mY;

    public Event(View view, int x, int y) {
        mView = view;
        mX = x;
        mY = y;
    }

    public View getView() {
        return mView;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }
}
