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
     * Periods are loaded with no token or company arguments, unlike the paystub, payment and leave
     * balance loaders below.
     */
    void loadPeriodFromServer(OnPeriodLoadFinishedListener onPeriodLoadFinishedListener);

    void loadPeriodFromDatabase(OnPeriodLoadFinishedListener onPeriodLoadFinishedListener);

    void savePeriodDataToDatabase(List<Period> periods);

    /**
     * Each data kind has separate server and database success callbacks, so the caller can tell
     * fresh results from stored ones. A server callback carries the paymentId that the load was
     * made for, its last request string.
     */
    interface OnPaystubDetailLoadFinishedListener {
        void onPaystubDetailLoadedSuccessFromServer(String paymentId, List<Paystub> paystubs);

        void onPaystubDetailLoadedSuccessFromDatabase(List<Paystub> paystubs);

        void onPaystubDetailLoadedFailure();
    }

    /**
     * The server loaders for paystubs, payments and leave balances all take these same nine
     * request strings after the listener.
     */
    void loadPaystubDetailDataFromServer(OnPaystubDetailLoadFinishedListener onPaystubDetailLoadFinishedListener,
                                         String token,
                                         String companyCode,
                                         String employeeId,
                                         String paymentId,
                                         String language,
                                         String startDate,
                                         String endDate,
                                         String separatePayInd,
                                         String deliverMethod);

    /**
     * Database loads take only separatePayInd and paymentId, not the server request parameters.
     */
    void loadPaystubDetailDataFromDatabase(OnPaystubDetailLoadFinishedListener onPaystubDetailLoadFinishedListener, String separatePayInd, String paymentId);

    /**
     * Paystub, payment and leave balance rows are saved and deleted by paymentId. A save returns
     * false when nothing was stored.
     */
    boolean savePaystubDetailDataToDatabase(String paymentId, List<Paystub> paystubs);

    void deletePaystubDetailDataFromDatabase(String paymentId);

    interface OnPaymentLoadFinishedListener {
        void onPaymentLoadedSuccessFromServer(String paymentId, List<Payment> payments);

        void onPaymentLoadedSuccessFromDatabase(List<Payment> payments);

        void onPaymentLoadedFailure();
    }

    void loadPaymentDataFromServer(OnPaymentLoadFinishedListener onPaymentLoadFinishedListener,
                                   String token,
                                   String companyCode,
                                   String employeeId,
                                   String paymentId,
                                   String language,
                                   String startDate,
                                   String endDate,
                                   String separatePayInd,
                                   String deliverMethod);

    void loadPaymentDataFromDatabase(OnPaymentLoadFinishedListener onPaymentLoadFinishedListener, String separatePayInd, String paymentId);

    boolean savePaymentDataToDatabase(String paymentId, List<Payment> payments);

    void deletePaymentDataFromDatabase(String paymentId);

    interface OnLeaveBalanceLoadFinishedListener {
        void onLeaveBalanceLoadedSuccessFromServer(String paymentId, List<LeaveBalance> leaveBalances);

        void onLeaveBalanceLoadedSuccessFromDatabase(List<LeaveBalance> leaveBalances);

        void onLeaveBalanceLoadedFailure();
    }

    void loadLeaveBalanceDataFromServer(OnLeaveBalanceLoadFinishedListener onLeaveBalanceLoadFinishedListener,
                                        String token,
                                        String companyCode,
                                        String employeeId,
                                        String paymentId,
                                        String language,
                                        String startDate,
                                        String endDate,
                                        String separatePayInd,
                                        String deliverMethod);

    void loadLeaveBalanceDataFromDatabase(OnLeaveBalanceLoadFinishedListener onLeaveBalanceLoadFinishedListener, String separatePayInd, String paymentId);

    boolean saveLeaveBalanceDataToDatabase(String paymentId, List<LeaveBalance> leaveBalances);

    void deleteLeaveBalanceDataFromDatabase(String paymentId);

    /**
     * Takes a paymentId and a true or false download status for the stored period row.
     */
    void updatePeriodDataDownloadStatusInDatabase(String paymentId, boolean status);
}
