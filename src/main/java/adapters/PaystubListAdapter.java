/*
 * Shows a list of Paystub lines as table rows in a list widget. Each row has a fixed heading with
 * the line description. A horizontal scroll strip beside it holds an optional hours cell, then the
 * current amount and the year-to-date amount. getView reuses row views through ViewHolder and
 * rebuilds the strip's cells each time from the shared column width and hours flag. Taps on the
 * row or the strip go to onRowClicked. Setter changes apply only when rows are next drawn;
 * replaceRowListData calls notifyDataSetChanged, the other setters do not.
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

import fragments.NavigationMain.FragmentPaystubDetail;

import java.util.List;

import model.AppSingleton;
import model.Paystub;

import util.ApplicationUtils;
import util.Constants.ApplicationConstants;
import util.Typefaces;

public class PaystubListAdapter extends BaseAdapter {
    /**
     * Attached to each row's scroll view only when the row is first inflated; recycled rows keep
     * it through their holder.
     */
    private TableRowHorizontalScrollView.OnScrollListener mOnScrollListener;
    private FragmentPaystubDetail.OnTableRowClickListener mOnTableRowClickListener;
    /**
     * Pixel width given to every cell in the scrollable strip, 100 unless set; all rows use the
     * same value.
     */
    private int mScrollableColumnWidth = 100;
    @NonNull
    private List<Paystub> mPaystubList;
    private int mDefaultActionPosition = 0;
    /**
     * When true, an hours cell is added before the two amount cells.
     */
    private boolean mShowHoursFlag = false;

    public PaystubListAdapter(FragmentPaystubDetail.OnTableRowClickListener listener, TableRowHorizontalScrollView.OnScrollListener onScrollListener, List<Paystub> paystubList) {
        mOnScrollListener = onScrollListener;
        mOnTableRowClickListener = listener;
        setList(paystubList);
    }

    public void replaceRowListData(List<Paystub> newPaystubsList) {
        setList(newPaystubsList);
        notifyDataSetChanged();
    }

    /**
     * checkNotNull throws on a null list, so getCount and getItem can rely on a non-null list.
     */
    private void setList(List<Paystub> paystubs) {
        mPaystubList = Preconditions.checkNotNull(paystubs);
    }

    public void setIsHourFlagShown(boolean isHourFlagShown) {
        mShowHoursFlag = isHourFlagShown;
    }

    public void setScrollableColumnWidth(int scrollableColumnWidth) {
        mScrollableColumnWidth = scrollableColumnWidth;
    }

    public int getScrollableColumnWidth() {
        return mScrollableColumnWidth;
    }

    public void setDefaultActionPosition(int defaultActionPosition) {
        this.mDefaultActionPosition = defaultActionPosition;

    }

    public int getDefaultActionPosition() {
        return mDefaultActionPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // textColor holds a color resource id, not a color; it is resolved through ContextCompat
        // where it is applied.
        final Paystub paystub = getItem(position);
        int textColor;
        // Lines that lead to a child section are drawn in the app color, matching the rows
        // onRowClicked acts on; the rest are black.
        if (paystub.getChildSectionId() != null) {
            textColor = R.color.defaultAppColor;
        } else {
            textColor = R.color.black;
        }
        Context context = parent.getContext();
        // A new row is inflated and given a holder only when no recycled view is offered;
        // otherwise the holder stored in the tag is reused.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_row_table_layout, parent, false);
            holder = new ViewHolder(convertView);
            holder.hsv_table_row.setOnScrollListener(mOnScrollListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //For highlighting TOTAL lines
        if (ApplicationUtils.getBooleanValueForBooleanString(paystub.getTotalLineFlag())) {
            //higlight
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultAppColorLight));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.tv_table_row_heading.setText(paystub.getLineDescription());
        holder.tv_table_row_heading.setTextColor(ContextCompat.getColor(context, textColor));

        Typeface typefaceRegular = Typefaces.get(context, context.getString(R.string.path_assets_fonts_roboto_regular));
        // A recycled row still holds the cells of the item it showed before; without this the new
        // cells would be added after the old ones.
        holder.ll_row_data.removeAllViews();
        TextView tv_currentAmount = getDynamicRowDataTextView(holder.ll_row_data.getContext(), getCurrencyAmount(paystub.getCurrentAmount()), textColor, mScrollableColumnWidth, typefaceRegular);
        // Only the current-amount cell is made non-clickable; the other cells keep the TextView
        // default.
        tv_currentAmount.setClickable(false);
        TextView tv_ytdAmount = getDynamicRowDataTextView(holder.ll_row_data.getContext(), getCurrencyAmount(paystub.getYTDAmount()), textColor, mScrollableColumnWidth, typefaceRegular);

        // The order of addView sets the column order: hours (if shown), current amount,
        // year-to-date amount.
        if (mShowHoursFlag) {
            // Hours are shown as raw text, without the currency formatting used for the amounts.
            TextView tv_hours = getDynamicRowDataTextView(holder.ll_row_data.getContext(), paystub.getCurrentHours(), textColor, mScrollableColumnWidth, typefaceRegular);
            holder.ll_row_data.addView(tv_hours);
        }
        holder.ll_row_data.addView(tv_currentAmount);
        holder.ll_row_data.addView(tv_ytdAmount);
        // A fresh listener is set on each bind so it captures this position's paystub, not the one
        // the recycled view showed before.
        holder.ll_row_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClicked(paystub);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRowClicked(paystub);
            }
        });

        return convertView;
    }

    /**
     * Blank or null gives an empty string. A negative number is shown in parentheses without its
     * sign, using the parsed double. For example "-12" becomes "(" + currency + "12.0)". Any other
     * input, including non-numbers, is the currency followed by the original text.
     */
    private String getCurrencyAmount(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        try {
            double num = Double.parseDouble(amount);
            if (num < 0) {
                return "(" + AppSingleton.getInstance().getCurrency() + -num + ")";
            }
            return AppSingleton.getInstance().getCurrency() + amount;
        } catch (NumberFormatException e) {
            // not a number, show it as it is
        }
        return AppSingleton.getInstance().getCurrency() + amount;
    }

    /**
     * Builds one strip cell: fixed width, centered vertically in the strip, 15sp text, 10px
     * padding on each side, centered text.
     */
    private TextView getDynamicRowDataTextView(Context context, String value, int textColor, int width, Typeface typeface) {

        TextView tv_row_data = new TextView(context);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Replaces MATCH_PARENT with the shared width so every cell in every row is the same
        // width.
        layout.width = width;

        layout.gravity = Gravity.CENTER_VERTICAL;
        tv_row_data.setLayoutParams(layout);
        tv_row_data.setTextSize(15);
        tv_row_data.setPadding(10, 10, 10, 10);

        tv_row_data.setTextColor(ContextCompat.getColor(context, textColor));
        tv_row_data.setText(value);
        tv_row_data.setTypeface(typeface, Typeface.NORMAL);
        tv_row_data.setGravity(Gravity.CENTER);
        return tv_row_data;
    }

    @Override
    public int getCount() {
        return mPaystubList.size();
    }

    @Override
    public Paystub getItem(int position) {
        return mPaystubList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id; ids are not stable across data replacement.
        return position;
    }

    /**
     * The fields are filled when the holder is created, by binding against the inflated row view.
     */
    static class ViewHolder {
        @BindView(R.id.ll_row_table_layout)
        LinearLayout ll_row_table_layout;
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

    /**
     * Acts only when the line has a child section id and a listener exists. The id is matched
     * without regard to case against the leave-balance and payment constants. Any other id maps to
     * SECTION_DEFAULT. The raw id and the line's ref sequence are passed along too.
     */
    private void onRowClicked(Paystub paystub) {
        String sectionId = paystub.getChildSectionId();
        if (sectionId != null && mOnTableRowClickListener != null) {
            if (sectionId.equalsIgnoreCase(ApplicationConstants.PAYSTUB_SECTION_LEAVE_BALANCE)) {
                mOnTableRowClickListener.onTableRowClicked(ApplicationConstants.PAYSTUB_SECTION.SECTION_LEAVE_BALANCE, paystub.getRefSeq(), sectionId);
            } else if (sectionId.equalsIgnoreCase(ApplicationConstants.PAYSTUB_SECTION_PAYMENT)) {
                mOnTableRowClickListener.onTableRowClicked(ApplicationConstants.PAYSTUB_SECTION.SECTION_PAYMENTS, paystub.getRefSeq(), sectionId);
            } else {
                mOnTableRowClickListener.onTableRowClicked(ApplicationConstants.PAYSTUB_SECTION.SECTION_DEFAULT, paystub.getRefSeq(), sectionId);
            }
        }

    }
}
