/*
 * Shows one pay period's paystub at a time and lets the user step between periods and drill into
 * nested sections. start loads the period list, either from the server (saved to the database and
 * read back) or straight from the database, and the database callback picks the current period and
 * calls initPaystubData. A period already marked downloaded is read from the database; otherwise
 * three server loads run, and a shared counter lets the last successful one mark the period
 * downloaded and show it from the database. The current index, reference number, current and
 * parent section ids and levelCount are shared by every path, and loadPaystub,
 * onHomeMenuItemClicked and clearData reset parts of them.
 */
package BusinessLogic.NavigationMain.FragmentPaystubDetail;

import contract.NavigationMain.FragmentPaystubDetailContract;
import contract.NavigationMain.FragmentPaystubDetailInteractor;

import java.util.List;

import model.AppSingleton;
import model.LeaveBalance;
import model.Payment;
import model.Paystub;
import model.Period;

import util.ApplicationUtils;
import util.Constants.ApplicationConstants;
import util.DateUtils;

/**
 * The presenter is also the listener for all four interactor callback interfaces, so every load
 * result comes back into this class.
 */
public class FragmentPaystubDetailPresenter implements FragmentPaystubDetailContract.Presenter,
        FragmentPaystubDetailInteractor.OnPeriodLoadFinishedListener,
        FragmentPaystubDetailInteractor.OnPaystubDetailLoadFinishedListener,
        FragmentPaystubDetailInteractor.OnLeaveBalanceLoadFinishedListener,
        FragmentPaystubDetailInteractor.OnPaymentLoadFinishedListener{

    /**
     * Server loads still pending for the shown period. A failed save returns before decrementing,
     * so after any failure the count stays above zero and the completion step does not run for
     * that attempt.
     */
    private int count;

    private FragmentPaystubDetailContract.View mView;
    private FragmentPaystubDetailInteractor mFragmentPaystubDetailInteractor;
    /**
     * Set from onPeriodLoadedSuccessFromDatabase. mCurrentPaystubIndex indexes into it, and
     * clearData empties this same list in place.
     */
    private List<Period> mPeriodList;
    /**
     * Index into mPeriodList, or -1 when there is no period; it starts at 0 before any list is
     * loaded.
     */
    private int mCurrentPaystubIndex;
    /**
     * Reference of the shown period; null at start selects the server path. initPaystubData
     * updates it, and the server callbacks drop any result whose reference differs.
     */
    private String mRefSeqNo;
    /**
     * Id of the section being shown. It is passed as the parent id to the database loads, so the
     * rows fetched are the ones under this section.
     */
    private String mCurrentSectionId = ApplicationConstants.PAYSTUB_SECTION_ID_DEFAULT;

    /**
     * Parent of the shown section, taken from the first row of the last list loaded. Null means
     * the top level, where a back press is not consumed.
     */
    private String mParentSectionId = null;
    private String mSectionName = "";

    /**
     * Drill-down depth, 1 at the top. Here it only goes down, on back presses; increases come from
     * callers of updateLevelCount.
     */
    private int levelCount = 1;

    /*  *************** Abstract methods from the Base Presenter Interface. ***************  */

    public FragmentPaystubDetailPresenter(FragmentPaystubDetailContract.View view, String refSeqNo) {
        // Builds its own interactor, so the presenter is ready to load as soon as start is called.
        mView = view;
        mFragmentPaystubDetailInteractor = new FragmentPaystubDetailInteractorImpl();

        mRefSeqNo = refSeqNo;

        if(mView != null) {
            mView.setPresenter(this);
        }
    }

    @Override
    public void start() {
        // On a first start mPeriodList is still null, so this disables both navigation buttons
        // until periods arrive.
        updateViewOnBasisOfPeriodAvailability(mCurrentPaystubIndex);

        // The period progress bar is shown only on the server path; the database path has no
        // spinner here.
        if(mRefSeqNo == null) {
            // Fetching Paystub Data First Time from the Server.
            if(mFragmentPaystubDetailInteractor != null) {
                if(this.mView != null) {
                    mView.showPeriodLoadingCircularProgressBar();
                }
                mFragmentPaystubDetailInteractor.loadPeriodFromServer(this);
            }
        } else {
            // Fetching Paystub Data from the Database.
            if(mFragmentPaystubDetailInteractor != null) {
                mFragmentPaystubDetailInteractor.loadPeriodFromDatabase(this);
            }
        }
    }

    /*  *************** Abstract methods from the Presenter Interface. ***************  */

    @Override
    public void loadPaystub(int offset) {
        // The offset is the number of periods to move. For example, with 5 periods at index 4 and
        // offset -1 the index becomes 3, leaving previous (3 > 0) and next (3 < 4) both enabled.
        levelCount = 1;

        if(this.mView != null) {
            mView.hideDataNotFoundMessageView();
            mView.hideTableListWithHeaderView();
            // A download still pending for the period left behind no longer shows.
            mView.hidePaystubLoadingCircularProgressBar();
        }

        // There is no clamp here. An index outside the list makes initPaystubData do nothing, and
        // the button states are what keep offsets in range.
        mCurrentPaystubIndex += offset;
        // The new period opens at its top section.
        mCurrentSectionId = ApplicationConstants.PAYSTUB_SECTION_ID_DEFAULT;

        updateViewOnBasisOfPeriodAvailability(mCurrentPaystubIndex);
        initPaystubData(mCurrentPaystubIndex, mPeriodList, mCurrentSectionId);
    }

    @Override
    public void loadPaystubDataForSectionIdSelected(ApplicationConstants.PAYSTUB_SECTION sectionSelected, String refSeqNo, String sectionIdSelected) {
        // Stored first so that a later server completion reloads this same section.
        this.mCurrentSectionId = sectionIdSelected;

        if(this.mView != null) {
            mView.hideTableListWithHeaderView();
        }

        // Anything other than leave balance or payments falls through to the paystub detail load.
        if(sectionSelected == ApplicationConstants.PAYSTUB_SECTION.SECTION_LEAVE_BALANCE) {
            getLeaveBalanceDataFromDatabase(refSeqNo, mCurrentSectionId);
        } else if(sectionSelected == ApplicationConstants.PAYSTUB_SECTION.SECTION_PAYMENTS) {
            getPaymentDataFromDatabase(refSeqNo, mCurrentSectionId);
        } else {
            getPaystubDetailDataFromDatabase(refSeqNo, mCurrentSectionId);
        }
    }

    @Override
    public boolean popBackStackDataOnBackPressed() {

        // The level drops even when there is no parent and false is returned.
        updateLevelCount(-1);

        if(mParentSectionId != null) {

            // The parent id is matched case-insensitively against the leave balance and payment
            // ids. Any other id is treated as the default paystub section. Returning true tells
            // the caller the back press was handled here.
            loadPaystubDataForSectionIdSelected(
                    mParentSectionId.equalsIgnoreCase(ApplicationConstants.PAYSTUB_SECTION_LEAVE_BALANCE) ? ApplicationConstants.PAYSTUB_SECTION.SECTION_LEAVE_BALANCE :
                            mParentSectionId.equalsIgnoreCase(ApplicationConstants.PAYSTUB_SECTION_PAYMENT) ? ApplicationConstants.PAYSTUB_SECTION.SECTION_PAYMENTS :
                                    ApplicationConstants.PAYSTUB_SECTION.SECTION_DEFAULT, mRefSeqNo, mParentSectionId);
            return true;
        }
        return false;
    }

    @Override
    public void onHomeMenuItemClicked() {
        // Returns to the top section of the current period without changing the period index.
        levelCount = 1;

        mParentSectionId = null;
        mCurrentSectionId = ApplicationConstants.PAYSTUB_SECTION_ID_DEFAULT;

        loadPaystubDataForSectionIdSelected(ApplicationConstants.PAYSTUB_SECTION.SECTION_DEFAULT, mRefSeqNo, mCurrentSectionId);
    }

    @Override
    public int getLevelCount() {
        return levelCount;
    }

    @Override
    public void updateLevelCount(int offset) {
        levelCount += offset;
    }

    @Override
    public void clearData() {
        // With the index at -1 and the list emptied below, the last call here disables both
        // buttons. The view is used without a null check in this method.
        this.mCurrentPaystubIndex = -1;
        this.mRefSeqNo = null;
        // The next periods open at their top section.
        this.mCurrentSectionId = ApplicationConstants.PAYSTUB_SECTION_ID_DEFAULT;
        this.mParentSectionId = null;
        this.levelCount = 1;

        if(mPeriodList != null) {
            // Clears the same list object held in mPeriodList rather than replacing it.
            mPeriodList.clear();
        }

        mView.hideTableListWithHeaderView();
        mView.showDataNotFoundMessageView();
        mView.updatePaystubTopView(null, null);
        mView.updateFragmentViewWithSectionSelected(null, null);
        updateViewOnBasisOfPeriodAvailability(mCurrentPaystubIndex);
    }

    /*  *************** Abstract methods from the Paystub Interactor Load Finished Listener Interface. ***************  */

    /*  PERIOD LOAD Callbacks.    */

    @Override
    public void onPeriodLoadedSuccessFromServer(List<Period> periodList) {

        // Saving and then reading back means the period list always reaches the presenter through
        // onPeriodLoadedSuccessFromDatabase.
        if(this.mView != null) {
            mView.hidePeriodLoadingCircularProgressBar();
        }

        if(mFragmentPaystubDetailInteractor != null) {
            mFragmentPaystubDetailInteractor.savePeriodDataToDatabase(periodList);
            mFragmentPaystubDetailInteractor.loadPeriodFromDatabase(this);
        }
    }

    @Override
    public void onPeriodLoadedSuccessFromDatabase(List<Period> periodList) {
        mPeriodList = periodList;

        // The list must not be null, since isEmpty is called on it directly.
        if(mPeriodList.isEmpty()) {
            mCurrentPaystubIndex = -1;

            mView.hideTableListWithHeaderView();
            mView.showDataNotFoundMessageView();
            mView.updatePaystubTopView(null, null);
            updateViewOnBasisOfPeriodAvailability(mCurrentPaystubIndex);

        } else {
            if(mRefSeqNo != null) {
                // This is -1 when the reference is not in the list, and initPaystubData then loads
                // nothing.
                mCurrentPaystubIndex = getIndexOfCurrentSelectedPeriod(mRefSeqNo, mPeriodList);
            } else {
                // Without a reference the last entry is chosen; for example, a list of size 5
                // gives index 4.
                mCurrentPaystubIndex = mPeriodList.size() - 1;
            }

            updateViewOnBasisOfPeriodAvailability(mCurrentPaystubIndex);
            initPaystubData(mCurrentPaystubIndex, mPeriodList, mCurrentSectionId);
        }
    }

    @Override
    public void onPeriodLoadedFailure() {
        if(this.mView != null) {
            mView.hidePeriodLoadingCircularProgressBar();
            // No list is stored on failure, so the navigation buttons keep their earlier state.
            mView.invalidateFragmentOptionsMenu();
        }
    }

    /*  PAYSTUB DETAIL LOAD Callbacks.    */

    @Override
    public void onPaystubDetailLoadedSuccessFromServer(String refSeqNo, List<Paystub> paystubList) {
        // One of the three pending server loads has finished. A load for a period that is no
        // longer shown is dropped, so that period is fetched again on its next visit.
        if(!refSeqNo.equals(mRefSeqNo)) {
            return;
        }

        if(mFragmentPaystubDetailInteractor != null) {
            // Always ensure to delete before adding.
            mFragmentPaystubDetailInteractor.deletePaystubDetailDataFromDatabase(mRefSeqNo);
            if(!mFragmentPaystubDetailInteractor.savePaystubDetailDataToDatabase(mRefSeqNo, paystubList)) {
                // Not counted, so the period is not marked as downloaded.
                onPaystubDetailLoadedFailure();
                return;
            }
        }
        // This is reached only after a successful delete-and-save for the shown period.
        count -= 1;

        if(count == 0) {
            doActionOnAllDataDownloadedFromServer();
        }
    }

    @Override
    public void onPaystubDetailLoadedSuccessFromDatabase(List<Paystub> paystubList) {
        boolean isShowHoursFlagDetected = false;

        // The section name and parent come from the first row only. The list must be non-empty,
        // because get(0) throws on an empty list.
        Paystub singlePaystub = paystubList.get(0);

        // Getting the Section name.
        mSectionName = singlePaystub.getSectionName();
        mParentSectionId = singlePaystub.getParentSectionId();

        // Detecting if show hours flag is active or not.
        for(Paystub paystub : paystubList) {

            // One row with the flag set is enough to switch the whole table to the column set that
            // includes hours.
            if(ApplicationUtils.getBooleanValueForBooleanString(paystub.getShowHoursFlag())) {
                isShowHoursFlagDetected = true;
                break;
            }
        }

        if(this.mView != null) {
            mView.invalidateFragmentOptionsMenu();
            mView.hideDataNotFoundMessageView();

            mView.updateFragmentViewWithSectionSelected(mParentSectionId, mSectionName);

            mView.showPaystubList(isShowHoursFlagDetected ? ApplicationConstants.COLUMN_LIST_PAYSTUB_DETAIL_WITH_SHOW_HOURS_FLAG : ApplicationConstants.COLUMN_LIST_PAYSTUB_DETAIL_DEFAULT,
                    paystubList, isShowHoursFlagDetected);

            mView.showTableListWithHeaderView();
        }
    }

    @Override
    public void onPaystubDetailLoadedFailure() {
        // The same handling is used for a failed server load and for a failed database save.
        if(this.mView != null) {
            mView.hidePaystubLoadingCircularProgressBar();
            mView.showDataNotFoundMessageView();
            mView.invalidateFragmentOptionsMenu();
        }
    }

    /*  LEAVE BALANCE LOAD Callbacks.    */

    @Override
    public void onLeaveBalanceLoadedSuccessFromServer(String refSeqNo, List<LeaveBalance> leaveBalanceList) {
        // As with paystub detail, a result for a period no longer shown is discarded without
        // counting.
        if(!refSeqNo.equals(mRefSeqNo)) {
            return;
        }

        if(mFragmentPaystubDetailInteractor != null) {
            // Always ensure to delete before adding.
            mFragmentPaystubDetailInteractor.deleteLeaveBalanceDataFromDatabase(mRefSeqNo);
            // On a failed save the count is left unchanged, so the period is not marked
            // downloaded.
            if(!mFragmentPaystubDetailInteractor.saveLeaveBalanceDataToDatabase(mRefSeqNo, leaveBalanceList)) {
                onLeaveBalanceLoadedFailure();
                return;
            }
        }
        count -= 1;

        if(count == 0) {
            doActionOnAllDataDownloadedFromServer();
        }
    }

    @Override
    public void onLeaveBalanceLoadedSuccessFromDatabase(List<LeaveBalance> leaveBalanceList) {
        // Same precondition as the paystub list: at least one row is needed for get(0).
        LeaveBalance singleLeaveBalance = leaveBalanceList.get(0);

        // Getting the Section name.
        mSectionName = singleLeaveBalance.getSectionName();
        mParentSectionId = singleLeaveBalance.getParentSectionId();

        if(this.mView != null) {
            mView.hideDataNotFoundMessageView();
            mView.invalidateFragmentOptionsMenu();

            mView.updateFragmentViewWithSectionSelected(mParentSectionId, mSectionName);

            mView.showLeaveBalanceList(ApplicationConstants.COLUMN_LIST_LEAVE_BALANCE, leaveBalanceList);

            mView.showTableListWithHeaderView();
        }
    }

    @Override
    public void onLeaveBalanceLoadedFailure() {
        if(this.mView != null) {
            mView.hidePaystubLoadingCircularProgressBar();
            mView.showDataNotFoundMessageView();
            mView.invalidateFragmentOptionsMenu();
        }
    }

    /*  PAYMENTS LOAD Callbacks.    */

    @Override
    public void onPaymentLoadedSuccessFromServer(String refSeqNo, List<Payment> paymentList) {
        // A stale payment result is dropped the same way as the other two loads.
        if(!refSeqNo.equals(mRefSeqNo)) {
            return;
        }

        if(mFragmentPaystubDetailInteractor != null) {
            // Always ensure to delete before adding.
            mFragmentPaystubDetailInteractor.deletePaymentDataFromDatabase(mRefSeqNo);
            // A failed save skips the decrement, exactly like the other two sections.
            if(!mFragmentPaystubDetailInteractor.savePaymentDataToDatabase(mRefSeqNo, paymentList)) {
                onPaymentLoadedFailure();
                return;
            }
        }
        count -= 1;

        if(count == 0) {
            doActionOnAllDataDownloadedFromServer();
        }
    }

    @Override
    public void onPaymentLoadedSuccessFromDatabase(List<Payment> paymentList) {
        // The first row supplies the section name and parent for the header and back navigation.
        Payment singlePayment = paymentList.get(0);

        // Getting the Section name.
        mSectionName = singlePayment.getSectionName();
        mParentSectionId = singlePayment.getParentSectionId();

        if(this.mView != null) {
            mView.hideDataNotFoundMessageView();
            mView.invalidateFragmentOptionsMenu();

            mView.updateFragmentViewWithSectionSelected(mParentSectionId, mSectionName);

            mView.showPaymentList(ApplicationConstants.COLUMN_LIST_PAYMENT, paymentList);

            mView.showTableListWithHeaderView();
        }
    }

    @Override
    public void onPaymentLoadedFailure() {
        if(this.mView != null) {
            mView.hidePaystubLoadingCircularProgressBar();
            mView.showDataNotFoundMessageView();
            mView.invalidateFragmentOptionsMenu();
        }
    }

    /*  *************** Private Methods of this Class. ***************  */

    private int getIndexOfCurrentSelectedPeriod(String refSeqNo, List<Period> periodList) {

        // A linear search that returns the first period whose reference equals refSeqNo. It
        // returns -1 for a null or empty list or when no period matches.
        if(periodList != null && !periodList.isEmpty()) {
            for(int index = 0; index< periodList.size(); index++) {
                if(periodList.get(index).getRefSeq().equals(refSeqNo)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Sets the number of server loads still pending to 3, one each for paystub detail, leave
     * balance and payments. Only the three success callbacks count it down, for the period shown
     * and once its lines are stored, and the last one to arrive triggers
     * doActionOnAllDataDownloadedFromServer.
     */
    private void getCompletePaystubDataFromServer(Period singlePeriod) {
        count = 3;

        if(mFragmentPaystubDetailInteractor != null) {

            if(this.mView != null) {
                mView.showPaystubLoadingCircularProgressBar();
            }

            String refSeqNo = singlePeriod.getRefSeq();
            String empCode = singlePeriod.getEmployeeNo();
            String companyCode = singlePeriod.getCompanyCode();
            String partnerCode = singlePeriod.getPartnerCode();
            String year = singlePeriod.getYear();
            String periodNo = singlePeriod.getPeriodNo();
            // The stored timestamp pattern is reformatted into the DateUtils.TYPE3 form before the
            // dates are sent with the requests.
            String startDate = DateUtils.convertedFormattedDate(singlePeriod.getStartDate(), DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"), DateUtils.getSimpleDateFormat(DateUtils.TYPE3));
            String endDate = DateUtils.convertedFormattedDate(singlePeriod.getEndDate(), DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"), DateUtils.getSimpleDateFormat(DateUtils.TYPE3));
            String payDate = DateUtils.convertedFormattedDate(singlePeriod.getPayDate(), DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"), DateUtils.getSimpleDateFormat(DateUtils.TYPE3));

            // Each request passes this presenter as the listener, so results arrive through the
            // three server success and failure callbacks above.
            mFragmentPaystubDetailInteractor.loadPaystubDetailDataFromServer(this, empCode, companyCode, partnerCode, year, periodNo, startDate, endDate, payDate, refSeqNo);
            mFragmentPaystubDetailInteractor.loadLeaveBalanceDataFromServer(this, empCode, companyCode, partnerCode, year, periodNo, startDate, endDate, payDate, refSeqNo);
            mFragmentPaystubDetailInteractor.loadPaymentDataFromServer(this, empCode, companyCode, partnerCode, year, periodNo, startDate, endDate, payDate, refSeqNo);
        }
    }

    private void initPaystubData(int currentPaystubIndex, List<Period> periodList, String sectionIdSelected) {

        // An index of -1 or past the end leaves the view and mRefSeqNo untouched.
        if(currentPaystubIndex >= 0 && currentPaystubIndex < periodList.size()) {

            Period singlePeriod = periodList.get(currentPaystubIndex);

            // Updated before any load starts, so server results for the previous period fail the
            // reference check.
            mRefSeqNo = singlePeriod.getRefSeq();

            // The selected reference is also published to the app-wide singleton.
            AppSingleton.getInstance().setSelectedRefSeqNo(mRefSeqNo);

            if(this.mView != null) {
                // Both as MM/dd/yyyy.
                String periodEndDate = DateUtils.convertedFormattedDate(singlePeriod.getEndDate(), DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"), DateUtils.getSimpleDateFormat(DateUtils.TYPE2));
                String payDate = DateUtils.convertedFormattedDate(singlePeriod.getPayDate(), DateUtils.getSimpleDateFormat("yyyy-MM-dd hh:mm:ss.S"), DateUtils.getSimpleDateFormat(DateUtils.TYPE2));

                mView.updatePaystubTopView(payDate, periodEndDate);
            }

            // The downloaded flag decides the source: stored rows are reused, otherwise all three
            // sections are fetched.
            if(singlePeriod.isDownloaded()) {
                getPaystubDetailDataFromDatabase(singlePeriod.getRefSeq(), sectionIdSelected);
            } else {
                getCompletePaystubDataFromServer(singlePeriod);
            }
        }
    }

    /**
     * The parentSectionId parameter receives the current section id, so the rows loaded are that
     * section's children.
     */
    private void getPaystubDetailDataFromDatabase(String refSeqNo, String parentSectionId) {
        if(mFragmentPaystubDetailInteractor != null) {
            mFragmentPaystubDetailInteractor.loadPaystubDetailDataFromDatabase(this, refSeqNo, parentSectionId);
        }
    }

    private void getLeaveBalanceDataFromDatabase(String refSeqNo, String parentSectionId) {
        if(mFragmentPaystubDetailInteractor != null) {
            mFragmentPaystubDetailInteractor.loadLeaveBalanceDataFromDatabase(this, refSeqNo, parentSectionId);
        }
    }

    private void getPaymentDataFromDatabase(String refSeqNo, String parentSectionId) {
        if(mFragmentPaystubDetailInteractor != null) {
            mFragmentPaystubDetailInteractor.loadPaymentDataFromDatabase(this, refSeqNo, parentSectionId);
        }
    }

    /**
     * For example, with one period at index 0 both buttons are disabled, because 0 > 0 and 0 < 0
     * are both false.
     */
    private void updateViewOnBasisOfPeriodAvailability(int paystubIndex) {

        if(mView != null) {
            if(mPeriodList != null && !mPeriodList.isEmpty()) {
                int maxCount = mPeriodList.size() - 1;

                mView.changePreviousPaystubButtonProperties(paystubIndex > 0);
                mView.changeNextPaystubButtonProperties(paystubIndex < maxCount);

            } else {
                mView.changePreviousPaystubButtonProperties(false);
                mView.changeNextPaystubButtonProperties(false);
            }
        }
    }

    /**
     * Reached only when all three server loads for mRefSeqNo have been stored.
     */
    private void doActionOnAllDataDownloadedFromServer() {

        if(this.mView != null) {
            mView.hidePaystubLoadingCircularProgressBar();
        }

        if(mFragmentPaystubDetailInteractor != null) {
            // mRefSeqNo here matches the reference that each of the three callbacks checked, so
            // this status belongs to the period just fetched.
            mFragmentPaystubDetailInteractor.updatePeriodDataDownloadStatusInDatabase(mRefSeqNo, true);
        }

        // The list in memory is marked too, so a later visit to this period reads the database.
        int downloadedIndex = getIndexOfCurrentSelectedPeriod(mRefSeqNo, mPeriodList);
        if(downloadedIndex >= 0) {
            mPeriodList.get(downloadedIndex).setDownloaded(true);
        }

        // After Successfully Downloading of All the data. Load the data from the Database.
        getPaystubDetailDataFromDatabase(mRefSeqNo, mCurrentSectionId);
    }
}
