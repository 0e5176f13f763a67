/*
 * Defines the section markers and the ordered column headings for paystub tables, plus enums
 * naming the paystub sections and three display modes. The heading strings are declared first
 * because the four column lists copy them while the class initializes. Each list fixes the
 * left-to-right order of its headings. All fields are public static and not final, so any caller
 * can reassign them or change the lists' contents.
 */
package util.Constants;

import java.util.ArrayList;
import java.util.List;

public class ApplicationConstants {

    public static String PAYSTUB_SECTION_ID_DEFAULT         = "[MAIN]";
    public static String PAYSTUB_SECTION_PAYMENT            = "[PAYMENT]";
    public static String PAYSTUB_SECTION_LEAVE_BALANCE      = "[LEAVEBAL]";

    public static String COLUMN_HOURS         = "Hours";
    public static String COLUMN_CURRENT       = "Current";
    public static String COLUMN_YTD           = "YTD";
    public static String COLUMN_DATE          = "Date";
    public static String COLUMN_BRANCH_ACC_NO = "Branch-A/C";
    public static String COLUMN_AMOUNT        = "Amount";
    public static String COLUMN_ELIGIBLE      = "Eligible";
    public static String COLUMN_CARRIED       = "Carried";
    public static String COLUMN_USED          = "Used";
    public static String COLUMN_BALANCE       = "Balance";


    /**
     * Static fields initialize in textual order. If these lists moved above the heading fields,
     * the qualified references would still compile but would read null.
     */
    public static List <String> COLUMN_LIST_PAYSTUB_DETAIL_WITH_SHOW_HOURS_FLAG = new ArrayList<String>() {{
        add(new String(ApplicationConstants.COLUMN_HOURS));
        add(new String(ApplicationConstants.COLUMN_CURRENT));
        add(new String(ApplicationConstants.COLUMN_YTD));
    }};

    public static List <String> COLUMN_LIST_PAYSTUB_DETAIL_DEFAULT= new ArrayList<String>() {{
        add(new String(ApplicationConstants.COLUMN_CURRENT));
        add(new String(ApplicationConstants.COLUMN_YTD));
    }};

    public static List <String> COLUMN_LIST_PAYMENT= new ArrayList<String>() {{
        add(new String(ApplicationConstants.COLUMN_DATE));
        add(new String(ApplicationConstants.COLUMN_BRANCH_ACC_NO));
        add(new String(ApplicationConstants.COLUMN_AMOUNT));
    }};

    public static List <String> COLUMN_LIST_LEAVE_BALANCE = new ArrayList<String>() {{
        // Carried comes before Eligible here, which differs from the order in which the heading
        // fields are declared.
        add(new String(ApplicationConstants.COLUMN_CARRIED));
        add(new String(ApplicationConstants.COLUMN_ELIGIBLE));
        add(new String(ApplicationConstants.COLUMN_USED));
        add(new String(ApplicationConstants.COLUMN_BALANCE));

    }};

    public enum PAYSTUB_SECTION{
        SECTION_DEFAULT,SECTION_LEAVE_BALANCE, SECTION_PAYMENTS
    };

    public enum MODE{
        MODE_COMMENTS,MODE_RATINGS,MODE_COMMENTS_RATINGS
    };

}
