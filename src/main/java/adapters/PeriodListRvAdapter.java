/*
 * Shows pay periods in a RecyclerView, one row per period with pay, start and end dates, an amount
 * and a downloaded marker. onBindViewHolder converts each date from a fixed input pattern to the
 * date format held by AppSingleton. It prefixes the amount with the currency and alternates the
 * row background by position. Taps go to the listener with the row view, position and period.
 * replacePeriodListData swaps the list and redraws all rows.
 */
package adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cmic.payslip.R;
import com.google.common.base.Preconditions;

import fragments.NavigationMain.FragmentPeriod;

import java.util.List;

import model.AppSingleton;
import model.Period;

import util.DateUtils;

import viewholder.PeriodVH;

public class PeriodListRvAdapter extends RecyclerView.Adapter<PeriodVH> {
    private List<Period> mPeriodList;
    private FragmentPeriod.OnPeriodListItemListener mOnPeriodListItemListener;

    public PeriodListRvAdapter(List<Period> periodList, FragmentPeriod.OnPeriodListItemListener onPeriodListItemListener) {
        mOnPeriodListItemListener = onPeriodListItemListener;
        setList(periodList);
    }

    public void replacePeriodListData(List<Period> newPeriodsList) {
        setList(newPeriodsList);
        notifyDataSetChanged();
    }

    /**
     * checkNotNull rejects a null list, so getItemCount and binding can call it without a check.
     */
    private void setList(List<Period> periods) {
        mPeriodList = Preconditions.checkNotNull(periods);
    }

    @Override
    public PeriodVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_list_period, parent, false);
        return new PeriodVH(view);
    }

    @Override
    public void onBindViewHolder(final PeriodVH holder, final int position) {
        Context context = holder.itemView.getContext();
        final Period period = mPeriodList.get(position);
        if (period.isDownloaded()) {
            holder.tv_icon_period_downloaded.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the marker but keeps its space in the layout, unlike GONE.
            holder.tv_icon_period_downloaded.setVisibility(View.INVISIBLE);
        }
        holder.tv_pay_date.setText(getFormattedDate(period.getPayDate()));
        holder.tv_start_date.setText(getFormattedDate(period.getStartDate()));
        holder.tv_end_date.setText(getFormattedDate(period.getEndDate()));
        holder.tv_amount.setText(getCurrencyAmount(period.getAmount()));
        // Stripes by position parity, e.g. position 2 is white and position 3 gets the light app
        // color.
        if (position % 2 == 0) {
            //even, set white color
            holder.rl_row_item_period.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            //odd position, set the light app color
            holder.rl_row_item_period.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultAppColorLight));

        }
        // The listener captures this bind's position and period; a new listener replaces it each
        // time the holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mOnPeriodListItemListener != null) {
                    mOnPeriodListItemListener.onPeriodItemClicked(holder.itemView, position, period);
                }
            }
        });
    }

    /**
     * Parses with the fixed input pattern and reformats into the date format held by AppSingleton.
     */
    private String getFormattedDate(String date) {
        //Input format  "2014-12-02 00:00:00.0"
        return DateUtils.convertedFormattedDate(date, DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"), DateUtils.getSimpleDateFormat(AppSingleton.getInstance().getDateFormat()));
    }

    private String getCurrencyAmount(String amount) {
        // Unlike the paystub adapter, no sign or blank handling: the amount is appended exactly as
        // received.
        return AppSingleton.getInstance().getCurrency() + amount;
    }

    @Override
    public int getItemCount() {
        return mPeriodList.size();
    }
}
