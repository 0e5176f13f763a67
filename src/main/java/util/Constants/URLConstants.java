/*
 * Lists the relative endpoint paths of the paystub web service and the query parameter names each
 * detail call takes. The paths have no host and no leading slash, so they must be joined to a
 * server base with a separator. The stub-details, leave-balance and payment-details calls take the
 * same nine parameter names in the same numbered order.
 */
package util.Constants;

public class URLConstants {

    /**
     * The login and paid-period calls have no parameter constants in this class.
     */
    public static final String FUNC_GET_LOGIN_URL = "ESSData/jersey/paystub/StubData/getEmployeeInfo";

    public static final String FUNC_GET_EMP_PAID_PERIODS = "ESSData/jersey/paystub/StubData/getEmpPaidPeriods";

    public static final String FUNC_GET_STUB_DETAILS         = "ESSData/jersey/paystub/StubData/getStubDetails";

    public static final String FUNC_GET_LEAVE_BALANCES       = "ESSData/jersey/paystub/StubData/getLeaveBalances";

    public static final String FUNC_GET_PAYMENT_DETAILS       = "ESSData/jersey/paystub/StubData/getPaymentDetails";


    /**
     * The numbers run from one to nine. Each endpoint keeps its own copy of the names, so changing
     * one set leaves the other calls unchanged.
     */
    public static final String FUNC_GET_STUB_DETAILS_PARAM_1 = "empNo";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_2 = "compCode";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_3 = "prnCode";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_4 = "year";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_5 = "period";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_6 = "startDate";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_7 = "endDate";
    public static final String FUNC_GET_STUB_DETAILS_PARAM_8 = "payDate";
    /**
     * Like the eight parameters before it, this one corresponds to a key in the period JSON group,
     * here PymtRefSeqsStr.
     */
    public static final String FUNC_GET_STUB_DETAILS_PARAM_9 = "refSeqStr";

    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_1 = "empNo";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_2 = "compCode";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_3 = "prnCode";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_4 = "year";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_5 = "period";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_6 = "startDate";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_7 = "endDate";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_8 = "payDate";
    public static final String FUNC_GET_LEAVE_BALANCES_PARAM_9 = "refSeqStr";

    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_1 = "empNo";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_2 = "compCode";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_3 = "prnCode";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_4 = "year";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_5 = "period";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_6 = "startDate";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_7 = "endDate";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_8 = "payDate";
    public static final String FUNC_GET_PAYMENT_DETAILS_PARAM_9 = "refSeqStr";

}
