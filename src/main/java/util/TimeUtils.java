/*
 * Parses a time string into a Calendar with a caller-supplied format and renders a Calendar as
 * 12-hour text such as "1:07 PM". getCalender returns null on a parse failure, and
 * getTimeFromCalenderInstance turns null into an empty string, so the two can be chained without a
 * null check.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * hh:mm aa
     * */
    public static final String TYPE1 = "hh:mm aa";

    public static final String UPPERCASE_AM = "AM";

    public static final String UPPERCASE_PM = "PM";





    public static Calendar getCalender(String _pTime , SimpleDateFormat _pSimpleDateFormat){
        Date date = new Date();
        try {
            // A pattern such as "hh:mm aa" sets only time fields, so the date fields take
            // SimpleDateFormat's epoch defaults.
            date = _pSimpleDateFormat.parse(_pTime);
        } catch (ParseException e) {
            // No calendar for a time that does not match, as getTimeFromCalenderInstance expects.
            e.printStackTrace();
            return null;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    public static SimpleDateFormat getSimpleDateFormat(String _pSimpleDateFormat){
        return new SimpleDateFormat(_pSimpleDateFormat, Locale.getDefault());
    }

    public static String pad(int i) {
        if (i >= 10) {
            return String.valueOf(i);
        } else {
            // Pads single digits to two places, so 7 becomes "07" while 12 stays "12".
            return "0" + String.valueOf(i);
        }
    }


    public static String getTimeFromCalenderInstance(Calendar _pCalendar){
        String time = "";
        if(_pCalendar != null){
            // Calendar.HOUR runs from 0 to 11, so noon and midnight both read 0 here.
            int hours = _pCalendar.get(Calendar.HOUR);
            int minutes = _pCalendar.get(Calendar.MINUTE);
            String type = "";
            // An AM_PM value of 0 is Calendar.AM; every other value is treated as PM.
            if (_pCalendar.get(Calendar.AM_PM) == 0){
                type = UPPERCASE_AM;
            }else{
                type = UPPERCASE_PM;
            }
            // Maps hour 0 to 12 and leaves the hour unpadded: 00:05 gives "12:05 AM" and 13:07
            // gives "1:07 PM".
            time = ((hours == 0)? 12 : hours) + ":" + pad(minutes) + " " + type;
        }
        return time;
    }
}
