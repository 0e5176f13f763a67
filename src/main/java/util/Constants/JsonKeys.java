/*
 * Groups the JSON field names for leave, payment, paystub line, employee and pay period records
 * into nested classes, one per record type. The values in each group share a prefix (Lev, Pay,
 * Stub, Emp, Pymt), so keys from different groups never collide. Because they are abstract, the
 * nested classes cannot be instantiated, and they hold nothing but static string constants. The
 * values are case-sensitive field names.
 */
package util.Constants;

public class JsonKeys {

    public static abstract class LeaveJsonKeys{


        public static final String KEY_LEAVE_CODE = "LevCode";
        public static final String KEY_LEAVE_BALANCE = "LevBalance";
        public static final String KEY_LEAVE_CARRIED_FORWARD = "LevCf";
        public static final String KEY_LEAVE_ELIGIBLE = "LevElgAccrued";
        public static final String KEY_LEAVE_LINE_DESCRIPTION = "LevLineDescription";
        public static final String KEY_LEAVE_LINE_ORDER = "LevLineOrder";

        /**
         * Each leave line carries its own section id and a parent section id that links it to an
         * enclosing section. The payment and paystub groups use the same pairing.
         */
        public static final String KEY_LEAVE_PARENT_SECTION_ID = "LevParentSectionId";
        public static final String KEY_LEAVE_USED = "LevUsed";

        public static final String KEY_LEAVE_SECTION_ID = "LevSectionId";
        public static final String KEY_LEAVE_SECTION_NAME = "LevSectionName";
        /**
         * Leave records have this flag instead of the total-line flag found in the payment and
         * paystub groups.
         */
        public static final String KEY_LEAVE_SHOW_BALANCE_ONLY_FLAG = "LevShowBalanceOnlyFlag";
        public static final String KEY_LEAVE_YEAR = "LevYear";

    }

    public static abstract class PaymentJsonKeys {


        public static final String KEY_PAYMENT_AMOUNT                       = "PayAmount";
        public static final String KEY_PAYMENT_DATE                         = "PayDate";
        public static final String KEY_PAYMENT_EMPLOYEE_BANK_ACCOUNT_NUMBER = "PayEmpBankAcc";
        public static final String KEY_PAYMENT_LINE_DESCRIPTION             = "PayLineDescription";
        public static final String KEY_PAYMENT_LINE_ORDER                   = "PayLineOrder";
        public static final String KEY_PAYMENT_PARENT_SECTION_ID            = "PayParentSectionId";
        public static final String KEY_PAYMENT_SECTION_ID                   = "PaySectionId";
        public static final String KEY_PAYMENT_SECTION_NAME                 = "PaySectionName";
        public static final String KEY_PAYMENT_TOTAL_LINE_FLAG              = "PayTotalLineFlag";


    }

    public static abstract class PaystubJsonKeys{


        /**
         * Only the paystub group also has a child section key, pointing downward from a line's
         * section.
         */
        public static final String KEY_PAYSTUB_CHILD_SECTION_ID       = "StubChildSectionId";
        public static final String KEY_PAYSTUB_CURRENT_AMOUNT         = "StubCurAmount";
        public static final String KEY_PAYSTUB_CURRENT_HOURS          = "StubCurHrs";
        public static final String KEY_PAYSTUB_LINE_DESCRIPTION       = "StubLineDescription";
        public static final String KEY_PAYSTUB_LINE_ORDER             = "StubLineOrder";
        public static final String KEY_PAYSTUB_PARENT_SECTION_ID      = "StubParentSectionId";
        public static final String KEY_PAYSTUB_SECTION_ID             = "StubSectionId";
        public static final String KEY_PAYSTUB_SECTION_NAME           = "StubSectionName";
        /**
         * ApplicationConstants has a matching column list that puts Hours ahead of Current and
         * YTD; its default list omits Hours.
         */
        public static final String KEY_PAYSTUB_SHOW_HOURS_FLAG        = "StubShowHrsFlag";
        public static final String KEY_PAYSTUB_TOTAL_LINE_FLAG        = "StubTotalLineFlag";
        public static final String KEY_PAYSTUB_YTD_AMOUNT             = "StubYtdAmount";

    }
    
    public static abstract class UserJsonKeys{

        /**
         * Employee identity uses three keys, and the period group repeats the same three values
         * under its own Pymt-prefixed names.
         */
        public static final String KEY_EMP_COMPANY_CODE = "EmpCompCode";
        public static final String KEY_EMP_NO = "EmpNo";
        public static final String KEY_EMP_PARTNER_CODE = "EmpPrnCode";

    }


    public static abstract class PeriodJsonKeys{


        public static final String KEY_PERIOD_COMPANY_CODE          = "PymtCompCode";
        public static final String KEY_PERIOD_EMP_NO                = "PymtEmpNo";
        public static final String KEY_PERIOD_PARTNER_CODE          = "PymtPrnCode";
        public static final String KEY_PERIOD                       = "PymtPeriod";
        /**
         * This key holds a string and matches the refSeqStr request parameter in URLConstants.
         */
        public static final String KEY_PERIOD_REF_SEQS              = "PymtRefSeqsStr";
        public static final String KEY_PERIOD_START_DATE            = "PymtPprStartDate";
        public static final String KEY_PERIOD_END_DATE              = "PymtPprEndDate";
        public static final String KEY_PERIOD_YEAR                  = "PymtYear";
        public static final String KEY_PERIOD_PAY_DATE              = "PymtPayDate";
        /**
         * Nine of the ten period keys have a matching request parameter in URLConstants; only the
         * amount has none.
         */
        public static final String KEY_PERIOD_AMOUNT                = "PymtAmount";
    }
}
