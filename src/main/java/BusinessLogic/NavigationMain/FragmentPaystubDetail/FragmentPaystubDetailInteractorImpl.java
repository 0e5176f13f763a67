/*
 * Fetches pay periods and, for one period identified by refSeqNo, its paystub lines, leave
 * balances and payments, either from the server through Retrofit or from local data sources, and
 * saves or deletes each kind of record under a refSeqNo. The four server loaders share one
 * pattern: enqueue the call, log the response, then turn a successful non-null body into the
 * matching success callback and anything else into a failure callback with no arguments. The
 * detail, leave balance and payment loaders hand refSeqNo back with the list so the listener can
 * save it under the right period. The database loaders run synchronously and report a null or
 * empty list as failure, except the period loader, which calls nothing on null.
 */
package BusinessLogic.NavigationMain.FragmentPaystubDetail;

import api.ApiClient;
import api.ApiInterface;

import contract.NavigationMain.FragmentPaystubDetailInteractor;

import database.LeaveBalanceLocalDataSource;
import database.PaymentLocalDataSource;
import database.PaystubLocalDataSource;
import database.PeriodLocalDataSource;

import java.util.List;

import model.LeaveBalance;
import model.Payment;
import model.Paystub;
import model.Period;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.Constants.ResponseCode;

public class FragmentPaystubDetailInteractorImpl implements FragmentPaystubDetailInteractor {
    @Override
    public void loadPeriodFromServer(final OnPeriodLoadFinishedListener listener) {
        // The client and service are created on each call, as in the other server loaders of this
        // class, and enqueue returns before any listener method runs.
        final Call<List<Period>> call = ApiClient.getClient(0).create(ApiInterface.class).getPeriodsResponse();
        call.enqueue(new Callback<List<Period>>() {
            @Override
            public void onResponse(Call<List<Period>> call, Response<List<Period>> response) {
                int statusCode = response.code();

                // Everything is logged to standard output, including the full response and body.
                System.out.println("Period Status Code - " + response);
                System.out.println("Raw  Period Response - " + response.raw());
                System.out.println("Period Response Message " + response.message());
                System.out.println("Period Response Header " + response.headers());
                System.out.println("Period Response Body " + response.body());
                System.out.println("Period Response Error Body " + response.errorBody());

                // Success needs a 2xx status and a non-null body; an empty list still counts as
                // success and is passed on unchanged.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        /**
                         * successful response from server only
                         */
                        List<Period> periodList = response.body();
                        if (periodList != null) {
                            listener.onPeriodLoadedSuccessFromServer(periodList);
                        } else {
                            listener.onPeriodLoadedFailure();
                        }
                    } else {
                        listener.onPeriodLoadedFailure();
                    }
                } else {
                    // Unauthorized and other error statuses end in the same failure callback,
                    // which carries no status or message.
                    if (statusCode == ResponseCode.UNAUTHORIZED) {
                        listener.onPeriodLoadedFailure();
                    } else {
                        listener.onPeriodLoadedFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Period>> call, Throwable t) {
                // Connection or parsing failures give the same callback as an error status, so the
                // listener cannot tell the two apart.
                listener.onPeriodLoadedFailure();
            }
        });
    }

    @Override
    public void loadPeriodFromDatabase(OnPeriodLoadFinishedListener listener) {
        List<Period> periodList = PeriodLocalDataSource.getInstance().getPeriods(true);
        // On a null list no listener method is called at all; an empty list is still reported as
        // success, unlike the three detail loaders below.
        if (periodList != null) {
            listener.onPeriodLoadedSuccessFromDatabase(periodList);
        }
    }

    @Override
    public void savePeriodDataToDatabase(List<Period> periodList) {
        // The list is written as given; how existing rows with the same keys are treated is up to
        // PeriodLocalDataSource.
        PeriodLocalDataSource.getInstance().savePeriods(periodList);
    }

    @Override
    public void updatePeriodDataDownloadStatusInDatabase(String refSeqNo, boolean status) {
        // Sets the downloaded flag of the single period keyed by refSeqNo to the given status.
        PeriodLocalDataSource.getInstance().updatePeriodDownloadedStatus(refSeqNo, status);
    }

    @Override
    public boolean savePaystubDetailDataToDatabase(String refSeqNo, List<Paystub> paystubList) {
        // Returns the data source's result so the caller can react to whether the save went
        // through.
        return PaystubLocalDataSource.getInstance().savePaystub(refSeqNo, paystubList);
    }

    @Override
    public void deletePaystubDetailDataFromDatabase(String refSeqNo) {
        // Removes the stored paystub rows for one period only; other periods keep their data.
        PaystubLocalDataSource.getInstance().deletePaystub(refSeqNo);
    }

    @Override
    public void loadPaystubDetailDataFromServer(final OnPaystubDetailLoadFinishedListener listener, String employeeNo, String companyCode, String partnerCode, String year, String periodNo, String startDate, String endDate, String payDate, final String refSeqNo) {
        // The nine strings go to getStubDetailsResponse in parameter order; refSeqNo is final so
        // the anonymous callback below can capture it.
        final Call<List<Paystub>> call = ApiClient.getClient(0).create(ApiInterface.class).getStubDetailsResponse(employeeNo, companyCode, partnerCode, year, periodNo, startDate, endDate, payDate, refSeqNo);
        call.enqueue(new Callback<List<Paystub>>() {
            @Override
            public void onResponse(Call<List<Paystub>> call, Response<List<Paystub>> response) {
                int statusCode = response.code();

                System.out.println("Paystub  Status Code - " + response);
                System.out.println("Raw  Paystub Detail Response - " + response.raw());
                System.out.println("Paystub  Response Message " + response.message());
                System.out.println("Paystub  Response Header " + response.headers());
                System.out.println("Paystub  Response Body " + response.body());
                System.out.println("Paystub  Response Error Body " + response.errorBody());

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        /**
                         * successful response from server only
                         */
                        List<Paystub> paystubList = response.body();
                        if (paystubList != null) {
                            // refSeqNo comes from the request, not from the response, and is
                            // handed back so the listener can save the list under that period.
                            listener.onPaystubDetailLoadedSuccessFromServer(refSeqNo, paystubList);
                        } else {
                            listener.onPaystubDetailLoadedFailure();
                        }
                    } else {
                        listener.onPaystubDetailLoadedFailure();
                    }
                } else {
                    if (statusCode == ResponseCode.UNAUTHORIZED) {
                        listener.onPaystubDetailLoadedFailure();
                    } else {
                        listener.onPaystubDetailLoadedFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Paystub>> call, Throwable t) {
                // Any connection or parsing failure ends the same way as an error status.
                listener.onPaystubDetailLoadedFailure();
            }
        });
    }

    @Override
    public void loadPaystubDetailDataFromDatabase(OnPaystubDetailLoadFinishedListener listener, String refSeqNo, String sectionId){
        // sectionId narrows the query; a null or empty result becomes
        // onPaystubDetailLoadedFailure, the same callback a failed server load uses, so the
        // listener cannot tell an empty local cache from a server error.
        List<Paystub> paystubList = PaystubLocalDataSource.getInstance().getPaystub(refSeqNo, sectionId);
        if (paystubList != null && !paystubList.isEmpty()) {
            listener.onPaystubDetailLoadedSuccessFromDatabase(paystubList);
        } else {
            listener.onPaystubDetailLoadedFailure();
        }
    }

    @Override
    public boolean saveLeaveBalanceDataToDatabase(String refSeqNo, List<LeaveBalance> leaveBalanceList) {
        // Saves under refSeqNo and returns the data source's result, mirroring the paystub save
        // above.
        return LeaveBalanceLocalDataSource.getInstance().saveLeaveBalance(refSeqNo, leaveBalanceList);
    }

    @Override
    public void deleteLeaveBalanceDataFromDatabase(String refSeqNo) {
        // Removes the stored leave balances for this refSeqNo only.
        LeaveBalanceLocalDataSource.getInstance().deleteLeaveBalance(refSeqNo);
    }

    @Override
    public void loadLeaveBalanceDataFromServer(final OnLeaveBalanceLoadFinishedListener listener, String employeeNo, String companyCode, String partnerCode, String year, String periodNo, String startDate, String endDate, String payDate, final String refSeqNo) {
        // Same request shape as the paystub detail load, with the same nine strings in the same
        // order, sent to getLeaveBalancesResponse.
        final Call<List<LeaveBalance>> call = ApiClient.getClient(0).create(ApiInterface.class).getLeaveBalancesResponse(employeeNo, companyCode, partnerCode, year, periodNo, startDate, endDate, payDate, refSeqNo);
        call.enqueue(new Callback<List<LeaveBalance>>() {
            @Override
            public void onResponse(Call<List<LeaveBalance>> call, Response<List<LeaveBalance>> response) {
                int statusCode = response.code();

                System.out.println("LeaveBalance Status Code - " + response);
                System.out.println("Raw  LeaveBalance Response - " + response.raw());
                System.out.println("LeaveBalance Response Message " + response.message());
                System.out.println("LeaveBalance Response Header " + response.headers());
                System.out.println("LeaveBalance Response Body " + response.body());
                System.out.println("LeaveBalance Response Error Body " + response.errorBody());

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        /**
                         * successful response from server only
                         */
                        List<LeaveBalance> leaveBalanceList = response.body();
                        if (leaveBalanceList != null) {
                            // The captured refSeqNo goes back with the list so it can be stored
                            // under the requested period.
                            listener.onLeaveBalanceLoadedSuccessFromServer(refSeqNo, leaveBalanceList);
                        } else {
                            listener.onLeaveBalanceLoadedFailure();
                        }
                    } else {
                        listener.onLeaveBalanceLoadedFailure();
                    }
                } else {
                    // Every error status, unauthorized or not, becomes the same failure callback
                    // without a reason.
                    if (statusCode == ResponseCode.UNAUTHORIZED) {
                        listener.onLeaveBalanceLoadedFailure();
                    } else {
                        listener.onLeaveBalanceLoadedFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<LeaveBalance>> call, Throwable t) {
                // A transport or parsing failure is reported the same way as an error status.
                listener.onLeaveBalanceLoadedFailure();
            }
        });
    }

    @Override
    public void loadLeaveBalanceDataFromDatabase(OnLeaveBalanceLoadFinishedListener listener, String refSeqNo, String sectionId){
        // A null or empty result for this refSeqNo and sectionId is reported as failure rather
        // than as an empty success.
        List<LeaveBalance> leaveBalanceList = LeaveBalanceLocalDataSource.getInstance().getLeaveBalance(refSeqNo, sectionId);
        if (leaveBalanceList != null && !leaveBalanceList.isEmpty()) {
            listener.onLeaveBalanceLoadedSuccessFromDatabase(leaveBalanceList);
        } else {
            listener.onLeaveBalanceLoadedFailure();
        }
    }

    @Override
    public boolean savePaymentDataToDatabase(String refSeqNo, List<Payment> paymentList) {
        // Saves under refSeqNo and returns the data source's result, like the other save methods
        // here.
        return PaymentLocalDataSource.getInstance().savePayment(refSeqNo, paymentList);
    }

    @Override
    public void deletePaymentDataFromDatabase(String refSeqNo) {
        // Removes the stored payments for this refSeqNo only.
        PaymentLocalDataSource.getInstance().deletePayment(refSeqNo);
    }

    @Override
    public void loadPaymentDataFromServer(final OnPaymentLoadFinishedListener listener, String employeeNo, String companyCode, String partnerCode, String year, String periodNo, String startDate, String endDate, String payDate, final String refSeqNo) {
        // Same nine strings in the same order as the other detail loaders, sent to
        // getPaymentDetailsResponse.
        final Call<List<Payment>> call = ApiClient.getClient(0).create(ApiInterface.class).getPaymentDetailsResponse(employeeNo, companyCode, partnerCode, year, periodNo, startDate, endDate, payDate, refSeqNo);
        call.enqueue(new Callback<List<Payment>>() {
            @Override
            public void onResponse(Call<List<Payment>> call, Response<List<Payment>> response) {
                int statusCode = response.code();

                System.out.println("Payment Status Code - " + response);
                System.out.println("Raw  Payment Response - " + response.raw());
                System.out.println("Payment Response Message " + response.message());
                System.out.println("Payment Response Header " + response.headers());
                System.out.println("Payment Response Body " + response.body());
                System.out.println("Payment Response Error Body " + response.errorBody());

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        /**
                         * successful response from server only
                         */
                        List<Payment> paymentList = response.body();
                        if (paymentList != null) {
                            // The captured refSeqNo is returned with the list because nothing in
                            // the response is used to name the period.
                            listener.onPaymentLoadedSuccessFromServer(refSeqNo, paymentList);
                        } else {
                            listener.onPaymentLoadedFailure();
                        }
                    } else {
                        listener.onPaymentLoadedFailure();
                    }
                } else {
                    if (statusCode == ResponseCode.UNAUTHORIZED) {
                        listener.onPaymentLoadedFailure();
                    } else {
                        listener.onPaymentLoadedFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Payment>> call, Throwable t) {
                // Network and parsing failures end in the same callback as error statuses.
                listener.onPaymentLoadedFailure();
            }
        });
    }

    @Override
    public void loadPaymentDataFromDatabase(OnPaymentLoadFinishedListener listener, String refSeqNo, String sectionId){
        // As with the other two detail loaders, a null or empty local list becomes
        // onPaymentLoadedFailure.
        List<Payment> paymentList = PaymentLocalDataSource.getInstance().getPayment(refSeqNo, sectionId);
        if (paymentList != null && !paymentList.isEmpty()) {
            listener.onPaymentLoadedSuccessFromDatabase(paymentList);
        } else {
            listener.onPaymentLoadedFailure();
        }
    }
}
