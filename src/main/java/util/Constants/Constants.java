/*
 * Collects default settings values, punctuation tokens and protocol names as compile-time
 * constants. The defaults cover login caching, proxy and tenant switches, server and environment
 * names, timeouts, date format, currency symbol and screen dimensions.
 */
package util.Constants;

public class Constants {

    public static final boolean DEFAULT_AUTO_LOGIN_AS_BOOLEAN = true;
    /**
     * The cached credential and tenant defaults are empty strings rather than null.
     */
    public static final String DEFAULT_CACHED_PASSWORD_AS_STRING = "";
    public static final String DEFAULT_CACHED_TENANT_ID_AS_STRING = "";

    public static final String DEFAULT_CACHED_USERNAME_AS_STRING = "";

    public static final String DEFAULT_CURRENCY_AS_STRING = "$";
    public static final String DEFAULT_DATE_FORMAT_AS_STRING = "MM/dd/yyyy";
    public static final String DEFAULT_ENVIRONMENT_AS_STRING = "exampleprod";
    public static final String DEFAULT_PROXY_PASSWORD_AS_STRING = "";
    public static final boolean DEFAULT_PROXY_SWITCH_AS_BOOLEAN = false;
    public static final String DEFAULT_PROXY_USERNAME_AS_STRING = "";
    public static final String DEFAULT_PUBLIC_ENVIRONMENT_AS_STRING = "examplemobile";

    public static final String DEFAULT_PUBLIC_SERVER_AS_STRING = "https://mobile.example";
    /**
     * Unlike the public server default, this value has a port but no protocol prefix, so a scheme
     * must be added before it forms a full URL.
     */
    public static final String DEFAULT_SERVER_AS_STRING = "sandbox.example:7004";

    public static final boolean DEFAULT_SETTINGS_CHECK_AS_BOOLEAN = true;

    public static final boolean DEFAULT_TENANT_SWITCH_AS_BOOLEAN = false;

    public static final int DEFAULT_CONNECTION_TIMEOUT = 600;
    public static final int DEFAULT_READ_TIMEOUT = 600;

    public static final int DEFAULT_SCREEN_HEIGHT_LANDSCAPE = 100;
    public static final int DEFAULT_SCREEN_WIDTH_PORTRAIT = 320;

    public static final float   DEFAULT_SCREEN_DIAGONAL_SIZE = 6f;

    /**
     * This is the four-letter text null, not a null reference, so it can be compared with the text
     * String.valueOf gives for a null object.
     */
    public static final String NULL_STRING = "null";

    public static final String COMMA = ",";
    public static final String DOUBLE_FORWARD_SLASH = "//";
    public static final String LEFT_ROUND_BRACKET = "(";
    public static final String NOT_APPLICABLE = "N/A";
    public static final String NO = "N";
    public static final String YES = "Y";
    public static final String RIGHT_ROUND_BRACKET = ")";
    public static final String DOUBLE_PIPE = "||";
    public static final String COLON = ":";
    public static final String EQUAL = "=";
    public static final String QUESTION_MARK = "?";
    public static final String URL_SEPARATOR = "/";



    /**
     * Scheme names carry no colon or slashes; COLON and DOUBLE_FORWARD_SLASH above supply those
     * parts.
     */
    public static final String PROTOCOL_HTTP = "http";
    public static final String PROTOCOL_HTTPS = "https";
}
