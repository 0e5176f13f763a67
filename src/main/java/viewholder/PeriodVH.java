/*
 * Holds the views of one period row in a RecyclerView: the row layout plus text views for the
 * downloaded icon, pay date, start and end dates and amount.
 */
package viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmic.payslip.R;

public class PeriodVH extends RecyclerView.ViewHolder {
    @BindView(R.id.rl_row_item_period) public RelativeLayout rl_row_item_period;
    @BindView(R.id.tv_icon_period_downloaded) public TextView tv_icon_period_downloaded;
    @BindView(R.id.tv_pay_date) public TextView tv_pay_date;

    @BindView(R.id.tv_start_date) public TextView tv_start_date;
    @BindView(R.id.tv_end_date) public TextView tv_end_date;

    @BindView(R.id.tv_amount) public TextView tv_amount;

    public PeriodVH(View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView while the holder is constructed, so callers can
        // use them right after creation.
        ButterKnife.bind(this, itemView);
    }
}
