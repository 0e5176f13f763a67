package contract.NavigationMain;

import base.BasePresenter;
import base.BaseView;

import java.util.List;

import model.LeaveBalance;
import model.Payment;
import model.Paystub;

import util.Constants.ApplicationConstants;

public interface FragmentPaystubDetailContract {

    /**
     * Paystub data and period data have their own progress bars, so each can be shown or hidden on
     * its own.
     */
    interface View extends BaseView<Presenter> {

        void showPaystubLoadingCircularProgressBar();

        void hidePaystubLoadingCircularProgressBar();

        void showPeriodLoadingCircularProgressBar();

        void hidePeriodLoadingCircularProgressBar();

        void showTableListWithHeaderView();

        void hideTableListWithHeaderView();

        /**
         * Only the paystub list takes isHourFlagShown; the payment and leave balance lists never
         * show hours.
         */
        void showPaystubList(List<String> headings, List<Paystub> paystubs, boolean isHourFlagShown);

        void showPaymentList(List<String> headings, List<Payment> payments);

        void showLeaveBalanceList(List<String> headings, List<LeaveBalance> leaveBalances);

        void updatePaystubTopView(String payDate, String periodEnding);

        void invalidateFragmentOptionsMenu();

        void showDataNotFoundMessageView();

        void hideDataNotFoundMessageView();

        void updateFragmentViewWithSectionSelected(String parentSectionId, String sectionName);

        void changePreviousPaystubButtonProperties(boolean enable);

        void changeNextPaystubButtonProperties(boolean enable);
    }

    interface Presenter extends BasePresenter {

        void loadPaystub(final int offset);

        /**
         * The section comes in as an enum here, together with the period's refSeqNo and the id of
         * the section to show.
         */
        void loadPaystubDataForSectionIdSelected(ApplicationConstants.PAYSTUB_SECTION section, String refSeqNo, String sectionId);

        int getLevelCount();

        /**
         * The level count is read with getLevelCount and moved by the offset here.
         */
        void updateLevelCount(final int offset);

        void onHomeMenuItemClicked();

        boolean popBackStackDataOnBackPressed();

        void clearData();
    }
}
