/*
 * Supplies the rows of a leave balance table to a ListView: each row shows a line description
 * heading followed by four fixed-width cells for carried forward, eligible, used and balance. Rows
 * are recycled through a ViewHolder kept in the row's tag, and every row's horizontal scroll view
 * gets the one scroll listener passed to the constructor. replaceRowListData swaps the data and
 * redraws. setScrollableColumnWidth does not redraw, so a new width shows only as rows are next
 * bound.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmic.payslip.R;
import com.google.common.base.Preconditions;

import custom.UIComponent.widget.TableRowHorizontalScrollView;

import java.util.List;

import model.LeaveBalance;

import util.Typefaces;

/**
 * Adapter for the leave balance table ListView.
 */
public class LeaveBalanceListAdapter extends BaseAdapter {

    /**
     * Never null after construction, since setList passes every list through checkNotNull, which
     * throws NullPointerException on null.
     */
    @NonNull
    private List<LeaveBalance> mLeaveBalanceList;
    /**
     * Width in pixels given to every data cell through its LayoutParams; the default is 100.
     */
    private int mScrollableColumnWidth = 100;
    private int mDefaultActionPosition = 0;
    /**
     * Shared by all rows and set on a row only when it is first inflated; the constructor accepts
     * null here.
     */
    private TableRowHorizontalScrollView.OnScrollListener mOnScrollListener;

    public LeaveBalanceListAdapter(TableRowHorizontalScrollView.OnScrollListener onScrollListener, List<LeaveBalance> leaveBalances) {
        mOnScrollListener = onScrollListener;
        setList(leaveBalances);
    }

    /**
     * A null list throws inside setList before notifyDataSetChanged, so the old data stays in
     * place.
     */
    public void replaceRowListData(List<LeaveBalance> rowListItems) {
        setList(rowListItems);
        notifyDataSetChanged();
    }

    private void setList(List<LeaveBalance> leaveBalanceList) {
        mLeaveBalanceList = Preconditions.checkNotNull(leaveBalanceList);
    }

    public void setScrollableColumnWidth(int scrollableColumnWidth) {
        mScrollableColumnWidth = scrollableColumnWidth;
    }

    public int getScrollableColumnWidth() {
        return mScrollableColumnWidth;
    }

    @Override
    public View getView(final int position, View item_row, final ViewGroup parent) {
        LeaveBalance leaveBalance = mLeaveBalanceList.get(position);
        Context parentContext = parent.getContext();
        final ViewHolder viewHolder;
        // With no recycled row, inflate one, bind its views, attach the scroll listener and store
        // the holder in the tag so reuse skips the view lookups.
        if (item_row == null) {
            item_row = LayoutInflater.from(parentContext).inflate(R.layout.layout_row_table_layout, parent, false);
            viewHolder = new ViewHolder(item_row);
            viewHolder.hsv_table_row.setOnScrollListener(mOnScrollListener);
            item_row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) item_row.getTag();
        }
        viewHolder.tv_table_row_heading.setText(leaveBalance.getLineDescription());
        // A recycled row still holds the previous item's cells, so they are cleared first; without
        // this the row would gain four more cells on every reuse.
        viewHolder.ll_row_data.removeAllViews();
        Typeface fontRegular = Typefaces.get(parentContext, parentContext.getString(R.string.path_assets_fonts_roboto_regular));
        // Reset on every bind so the row keeps no colour from an earlier use.
        item_row.setBackgroundColor(ContextCompat.getColor(parentContext, R.color.white));

        TextView carryForwardTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), leaveBalance.getCarriedForward(), R.color.black,
                mScrollableColumnWidth, fontRegular);
        TextView eligibleTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), leaveBalance.getEligible(), R.color.black,
                mScrollableColumnWidth, fontRegular);
        TextView usedTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), leaveBalance.getUsed(), R.color.black,
                mScrollableColumnWidth, fontRegular);
        TextView balanceTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), leaveBalance.getBalance(), R.color.black,
                mScrollableColumnWidth, fontRegular);

        // The order of these calls sets the column order left to right: carried forward, eligible,
        // used, balance.
        viewHolder.ll_row_data.addView(carryForwardTextView);
        viewHolder.ll_row_data.addView(eligibleTextView);
        viewHolder.ll_row_data.addView(usedTextView);
        viewHolder.ll_row_data.addView(balanceTextView);

        return item_row;
    }

    /**
     * Builds one centred cell of the given pixel width, 15 sp text with 10 px padding, in the
     * typeface and colour resource given. The MATCH_PARENT width passed to the LayoutParams
     * constructor is overwritten by width, so all cells share one width.
     */
    private TextView getDynamicRowDataTextView(Context context, String text, int textColor, int width, Typeface fontRegular) {
        TextView textView_row_data = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView_row_data.setLayoutParams(layoutParams);
        textView_row_data.setTextSize(15);
        textView_row_data.setPadding(10, 10, 10, 10);
        textView_row_data.setTextColor(ContextCompat.getColor(context, textColor));
        textView_row_data.setText(text);
        textView_row_data.setTypeface(fontRegular, Typeface.NORMAL);
        textView_row_data.setGravity(Gravity.CENTER);
        return textView_row_data;
    }

    @Override
    public int getCount() {
        return mLeaveBalanceList.size();
    }

    @Override
    public LeaveBalance getItem(int i) {
        return mLeaveBalanceList.get(i);
    }

    /**
     * The position serves as the id, so ids follow list order and are not stable across
     * replaceRowListData.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds a row's heading, scroll view and cell container; ButterKnife fills the three fields in
     * the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.tv_table_row_heading)
        public TextView tv_table_row_heading;
        @BindView(R.id.hsv_table_row)
        public TableRowHorizontalScrollView hsv_table_row;
        @BindView(R.id.ll_row_data)
        public LinearLayout ll_row_data;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
