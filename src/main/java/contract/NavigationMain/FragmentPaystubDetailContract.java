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
         * Only the paystub list takes isRefresh; the payment and leave balance lists are always
         * shown without it.
         */
        void showPaystubList(List<String> headings, List<Paystub> paystubs, boolean isRefresh);

        void showPaymentList(List<String> headings, List<Payment> payments);

        void showLeaveBalanceList(List<String> headings, List<LeaveBalance> leaveBalances);

        void updatePaystubTopView(String paystubYearMonth, String totalTakeHomePay);

        void invalidateFragmentOptionsMenu();

        void showDataNotFoundMessageView();

        void hideDataNotFoundMessageView();

        void updateFragmentViewWithSectionSelected(String sectionSelected, String periodId);

        void changePreviousPaystubButtonProperties(boolean isVisible);

        void changeNextPaystubButtonProperties(boolean isVisible);
    }

    interface Presenter extends BasePresenter {

        void loadPaystub(final int refreshCount);

        /**
         * The section comes in as an enum here, but the View receives the selected section and
         * period id as strings.
         */
        void loadPaystubDataForSectionIdSelected(ApplicationConstants.PAYSTUB_SECTION section, String sectionId, String periodId);

        int getLevelCount();

        /**
         * The level count is read with getLevelCount and set here.
         */
        void updateLevelCount(final int levelCount);

        void onHomeMenuItemClicked();

        boolean popBackStackDataOnBackPressed();

        void clearData();
    }
}
