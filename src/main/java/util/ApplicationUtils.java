/*
 * Maps a flag string to a boolean: "Y" in any case gives true, while null, empty or any other text
 * gives false.
 */
package util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ApplicationUtils {
private static final String[] TRUE_BOOLEAN_SET_VALUES = {"Y"};

    private static Set<String>  trueBooleanStringSet = new HashSet<String>(Arrays.asList(TRUE_BOOLEAN_SET_VALUES));

    /**
     * Convert the input String to assign correspondence boolean value to it
     * */
    public static boolean getBooleanValueForBooleanString(final String _boolOfString) {
         if(_boolOfString == null || _boolOfString.isEmpty()) {
             return false;
         }
        else
         {
             // Upper-casing lets a lowercase "y" match the single stored value "Y".
             String booleanToString =_boolOfString.toUpperCase();
             return trueBooleanStringSet.contains(booleanToString);
         }
    }
}
