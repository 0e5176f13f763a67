/*
 * A Retrofit service over the payroll server. Each method returns a Call that sends nothing until
 * it is executed or enqueued. Paths and query names come from URLConstants. The paystub, leave
 * balance and payment calls share one list of nine query parameters, so the values of one period
 * can be passed to all three alike.
 */
package api;

import java.util.List;

import model.LeaveBalance;
import model.Payment;
import model.Paystub;
import model.Period;
import model.User;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import util.Constants.URLConstants;

/**
 * The payroll server's calls. The signed-in user goes with every request as Basic credentials
 * (see ApiClient), so the login and period calls take no arguments.
 */
public interface ApiInterface {

    /**
     * Checks the credentials sent in the header; the response body is parsed into User.
     */
    @GET(URLConstants.FUNC_GET_LOGIN_URL)
    Call<User> getLoginResponse();

    /**
     * Lists the paid periods of the user named in the header.
     */
    @GET(URLConstants.FUNC_GET_EMP_PAID_PERIODS)
    Call<List<Period>> getPeriodsResponse();

    @GET(URLConstants.FUNC_GET_STUB_DETAILS)
    Call<List<Paystub>> getStubDetailsResponse(@Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_1) String empNo,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_2) String compCode,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_3) String prnCode,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_4) String year,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_5) String period,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_6) String startDate,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_7) String endDate,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_8) String payDate,
                                               @Query(URLConstants.FUNC_GET_STUB_DETAILS_PARAM_9) String refSeqStr);

    /**
     * Leave balances for the same nine period fields as the paystub call.
     */
    @GET(URLConstants.FUNC_GET_LEAVE_BALANCES)
    Call<List<LeaveBalance>> getLeaveBalancesResponse(@Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_1) String empNo,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_2) String compCode,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_3) String prnCode,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_4) String year,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_5) String period,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_6) String startDate,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_7) String endDate,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_8) String payDate,
                                                      @Query(URLConstants.FUNC_GET_LEAVE_BALANCES_PARAM_9) String refSeqStr);

    /**
     * Payment details for the same nine period fields.
     */
    @GET(URLConstants.FUNC_GET_PAYMENT_DETAILS)
    Call<List<Payment>> getPaymentDetailsResponse(@Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_1) String empNo,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_2) String compCode,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_3) String prnCode,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_4) String year,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_5) String period,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_6) String startDate,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_7) String endDate,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_8) String payDate,
                                                  @Query(URLConstants.FUNC_GET_PAYMENT_DETAILS_PARAM_9) String refSeqStr);
}
