/*
 * Holds a single integer constant for a response status code.
 */
package util.Constants;

public class ResponseCode {

    /**
     * Value : 400
     */
    public static final int UNAUTHORIZED = 400;
}
