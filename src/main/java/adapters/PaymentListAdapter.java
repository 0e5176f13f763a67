/*
 * Supplies the rows of a payment table to a ListView: each row shows a line description heading
 * and three fixed-width cells for the date, the bank account number and the amount in the app
 * currency. Rows whose total-line flag reads as true get a light app-colour background, and all
 * other rows get white. Rows are recycled through a ViewHolder kept in the tag, every row's scroll
 * view shares the constructor's scroll listener, and the date format and currency are read from
 * AppSingleton each time a row is bound.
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

import model.AppSingleton;
import model.Payment;

import util.ApplicationUtils;
import util.DateUtils;
import util.Typefaces;

public class PaymentListAdapter extends BaseAdapter {

    /**
     * Never null after construction, since setList passes every list through checkNotNull, which
     * throws on null.
     */
    @NonNull
    private List<Payment> mPaymentList;
    /**
     * Width in pixels of every data cell; the default is 100. Changing it does not redraw, so it
     * shows only as rows are next bound.
     */
    private int mScrollableColumnWidth = 100;
    private int mDefaultActionPosition = 0;
    private TableRowHorizontalScrollView.OnScrollListener mOnScrollListener;

    public PaymentListAdapter(TableRowHorizontalScrollView.OnScrollListener onScrollListener, List<Payment> payments) {
        mOnScrollListener = onScrollListener;
        setList(payments);
    }

    /**
     * A null list throws inside setList before notifyDataSetChanged, so the old data stays in
     * place.
     */
    public void replaceRowListData(List<Payment> rowListItems) {
        setList(rowListItems);
        notifyDataSetChanged();
    }

    private void setList(List<Payment> paymentList) {
        mPaymentList = Preconditions.checkNotNull(paymentList);
    }

    public void setScrollableColumnWidth(int scrollableColumnWidth) {
        mScrollableColumnWidth = scrollableColumnWidth;
    }

    public int getScrollableColumnWidth() {
        return mScrollableColumnWidth;
    }

    @Override
    public View getView(final int position, View item_row, final ViewGroup parent) {
        Payment payment = mPaymentList.get(position);
        Context parentContext = parent.getContext();
        final ViewHolder viewHolder;
        // Inflate, bind and tag only when no recycled row is given; the scroll listener is
        // attached once per inflated row.
        if (item_row == null) {
            item_row = LayoutInflater.from(parentContext).inflate(R.layout.layout_row_table_layout, parent, false);
            viewHolder = new ViewHolder(item_row);
            viewHolder.hsv_table_row.setOnScrollListener(mOnScrollListener);
            item_row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) item_row.getTag();
        }
        viewHolder.tv_table_row_heading.setText(payment.getLineDescription());
        // Removes the cells left from the row's previous item; otherwise every reuse would add
        // three more.
        viewHolder.ll_row_data.removeAllViews();
        Typeface fontRegular = Typefaces.get(parentContext, parentContext.getString(R.string.path_assets_fonts_roboto_regular));
        // Both branches set a colour, because a recycled row that last showed a total line would
        // otherwise keep its highlight.
        if (ApplicationUtils.getBooleanValueForBooleanString(payment.getTotalLineFlag())) {
            item_row.setBackgroundColor(ContextCompat.getColor(parentContext, R.color.defaultAppColorLight));
        } else {
            item_row.setBackgroundColor(ContextCompat.getColor(parentContext, R.color.white));
        }
        TextView dateTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), getFormattedDate(payment.getDate()), R.color.black,
                mScrollableColumnWidth, fontRegular);
        TextView accountTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), payment.getEmpBankAccountNumber(), R.color.black,
                mScrollableColumnWidth, fontRegular);
        TextView netPayTextView = getDynamicRowDataTextView(viewHolder.ll_row_data.getContext(), getCurrencyAmount(payment.getAmount()), R.color.black,
                mScrollableColumnWidth, fontRegular);

        // The order of these calls sets the column order: date, account, amount.
        viewHolder.ll_row_data.addView(dateTextView);
        viewHolder.ll_row_data.addView(accountTextView);
        viewHolder.ll_row_data.addView(netPayTextView);

        return item_row;
    }

    /**
     * Builds one centred cell of the given pixel width, 15 sp text with 10 px padding, in the
     * typeface and colour resource given. The MATCH_PARENT width is overwritten by width.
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

    /**
     * Reads the raw date with the pattern yyyy-MM-dd hh:mm:ss.S and rewrites it in the date format
     * held by AppSingleton.
     */
    private String getFormattedDate(String rawDate) {
        return DateUtils.convertedFormattedDate(rawDate, DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"),
                DateUtils.getSimpleDateFormat(AppSingleton.getInstance().getDateFormat()));
    }

    // Negative amounts are shown in parentheses; unparsable amounts are shown as given.
    private String getCurrencyAmount(String rawAmount) {
        // Worked cases, with currency symbol C: "-1000" parses to -1000.0 and is shown as
        // "(C1000.0)", because the negated double is joined to the string. "12.50" is shown as
        // "C12.50" and "abc" as "Cabc". Null or blank input gives "".
        if (rawAmount != null && !rawAmount.trim().isEmpty()) {
            try {
                double parsedAmount = Double.parseDouble(rawAmount);
                if (parsedAmount < 0) {
                    return "(" + AppSingleton.getInstance().getCurrency() + (-parsedAmount) + ")";
                }
            } catch (NumberFormatException nfe) {
            }
            // Reached both for non-negative numbers and for text that does not parse, and both
            // keep the raw text unchanged after the currency.
            return AppSingleton.getInstance().getCurrency() + rawAmount;
        }
        return "";
    }

    @Override
    public int getCount() {
        return mPaymentList.size();
    }

    @Override
    public Payment getItem(int i) {
        return mPaymentList.get(i);
    }

    /**
     * The position serves as the id, so ids are not stable across replaceRowListData.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds a row's heading, scroll view and cell container; ButterKnife fills them in the
     * constructor.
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
