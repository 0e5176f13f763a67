package util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ListView;
import android.widget.TextView;

public  class ViewUtils{
    /**
     * Get the view that displays the data at the specified position of the ListView. Visible
     * positions return the existing child view; other positions get a new view from the adapter.
     *
     * @param position The position of the item within the adapter's data set of the item whose view we want.
     * @param lsv The ListView object whose view we want.
     * @return The View corresponding to the data at the specified position, or null for a negative position.
     */
    public static View getViewByPosition(int position, ListView lsv) {

        if (position < 0) {
            return null;
        }

        final int firstListItemPosition = lsv.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + lsv.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return lsv.getAdapter().getView(position, null, lsv);
        } else {
            final int childIndex = position - firstListItemPosition;
            return lsv.getChildAt(childIndex);
        }
    }

    /**
     * programatically get the exact width of the TextView defined by the String and textSizeInPixel
     *
     * @param _ctx Context of the calling Activity
     * @param _text The text for which the TextView is measured
     * @param _sp The textSizeInPixel in which the TextView for the input string is to be displayed
     */
    public static int getTextViewWidthBasedOnText(final Context _ctx,
                                            final String _text,
                                            final int _sp)
    {

        final TextView mTV = new TextView(_ctx);

        mTV.setText(_text);
        mTV.setGravity(Gravity.CENTER);
        mTV.setTextSize(TypedValue.COMPLEX_UNIT_PX, _sp);

        final int widthSpec = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        final int heightSpec = MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        mTV.measure(widthSpec, heightSpec);
        return mTV.getMeasuredWidth();
    }
}
