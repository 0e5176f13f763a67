package contract.NavigationMain;

import java.util.List;

import model.LeaveBalance;
import model.Payment;
import model.Paystub;
import model.Period;

public interface FragmentPaystubDetailInteractor {

    /**
     * Same shape as FragmentPeriodInteractor's listener but a separate type, so one class must
     * implement each interface to serve both.
     */
    interface OnPeriodLoadFinishedListener {
        void onPeriodLoadedSuccessFromServer(List<Period> periods);

        void onPeriodLoadedSuccessFromDatabase(List<Period> periods);

        void onPeriodLoadedFailure();
    }

    /**
     * Periods are loaded with no employee or period arguments, unlike the paystub, payment and leave
     * balance loaders below.
     */
    void loadPeriodFromServer(OnPeriodLoadFinishedListener onPeriodLoadFinishedListener);

    void loadPeriodFromDatabase(OnPeriodLoadFinishedListener onPeriodLoadFinishedListener);

    void savePeriodDataToDatabase(List<Period> periods);

    /**
     * Each data kind has separate server and database success callbacks, so the caller can tell
     * fresh results from stored ones. A server callback carries the refSeqNo that the load was
     * made for, its last request string.
     */
    interface OnPaystubDetailLoadFinishedListener {
        void onPaystubDetailLoadedSuccessFromServer(String refSeqNo, List<Paystub> paystubs);

        void onPaystubDetailLoadedSuccessFromDatabase(List<Paystub> paystubs);

        void onPaystubDetailLoadedFailure();
    }

    /**
     * The server loaders for paystubs, payments and leave balances all take these same nine
     * request strings after the listener.
     */
    void loadPaystubDetailDataFromServer(OnPaystubDetailLoadFinishedListener onPaystubDetailLoadFinishedListener,
                                         String employeeNo,
                                         String companyCode,
                                         String partnerCode,
                                         String year,
                                         String periodNo,
                                         String startDate,
                                         String endDate,
                                         String payDate,
                                         String refSeqNo);

    /**
     * Database loads take only refSeqNo and the section id, not the server request parameters.
     */
    void loadPaystubDetailDataFromDatabase(OnPaystubDetailLoadFinishedListener onPaystubDetailLoadFinishedListener, String refSeqNo, String sectionId);

    /**
     * Paystub, payment and leave balance rows are saved and deleted by refSeqNo. A save returns
     * false when nothing was stored.
     */
    boolean savePaystubDetailDataToDatabase(String refSeqNo, List<Paystub> paystubs);

    void deletePaystubDetailDataFromDatabase(String refSeqNo);

    interface OnPaymentLoadFinishedListener {
        void onPaymentLoadedSuccessFromServer(String refSeqNo, List<Payment> payments);

        void onPaymentLoadedSuccessFromDatabase(List<Payment> payments);

        void onPaymentLoadedFailure();
    }

    void loadPaymentDataFromServer(OnPaymentLoadFinishedListener onPaymentLoadFinishedListener,
                                   String employeeNo,
                                   String companyCode,
                                   String partnerCode,
                                   String year,
                                   String periodNo,
                                   String startDate,
                                   String endDate,
                                   String payDate,
                                   String refSeqNo);

    void loadPaymentDataFromDatabase(OnPaymentLoadFinishedListener onPaymentLoadFinishedListener, String refSeqNo, String sectionId);

    boolean savePaymentDataToDatabase(String refSeqNo, List<Payment> payments);

    void deletePaymentDataFromDatabase(String refSeqNo);

    interface OnLeaveBalanceLoadFinishedListener {
        void onLeaveBalanceLoadedSuccessFromServer(String refSeqNo, List<LeaveBalance> leaveBalances);

        void onLeaveBalanceLoadedSuccessFromDatabase(List<LeaveBalance> leaveBalances);

        void onLeaveBalanceLoadedFailure();
    }

    void loadLeaveBalanceDataFromServer(OnLeaveBalanceLoadFinishedListener onLeaveBalanceLoadFinishedListener,
                                        String employeeNo,
                                        String companyCode,
                                        String partnerCode,
                                        String year,
                                        String periodNo,
                                        String startDate,
                                        String endDate,
                                        String payDate,
                                        String refSeqNo);

    void loadLeaveBalanceDataFromDatabase(OnLeaveBalanceLoadFinishedListener onLeaveBalanceLoadFinishedListener, String refSeqNo, String sectionId);

    boolean saveLeaveBalanceDataToDatabase(String refSeqNo, List<LeaveBalance> leaveBalances);

    void deleteLeaveBalanceDataFromDatabase(String refSeqNo);

    /**
     * Takes a refSeqNo and a true or false download status for the stored period row.
     */
    void updatePeriodDataDownloadStatusInDatabase(String refSeqNo, boolean status);
}
