package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final long DAY_MULTIPLIER = 1000L * 60L * 60L * 24L;

    public static final long HOURS_MULTIPLIER = 1000L * 60L * 60L ;

    public static final long MINUTES_MULTIPLIER = 1000L * 60L;

    /**
     *
     * yyyy-MM-dd HH:mm:ss.S
     * */
    public static final String TYPE1 = "yyyy-MM-dd HH:mm:ss.S";

    /**
     * MM/dd/yyyy
     * */
    public static final String TYPE2 = "MM/dd/yyyy";


    /**
     * yyyy-MM-dd
     * */
    public static final String TYPE3 = "yyyy-MM-dd";


    /**
     * Convert the String from one SimpleDateFormat format to another
     *
     * @param _pSource The source string which will be converted to the required SimpleDateFormat format.
     * @param _pDateInInputFormat The SimpleDateFormat in which the source string is given.
     * @param _pDateInFormat    The SimpleDateFormat value for which you want to output the String.
     *
     * @return the String which converted from the input source in the expected SimpleDateFormat,
     * or an empty String when the source does not match the input format
     *
     * */
    public static String convertedFormattedDate(String _pSource, SimpleDateFormat _pDateInInputFormat, SimpleDateFormat _pDateInFormat){
        if(_pSource != null && !_pSource.isEmpty()) {
            Date date = new Date();
            try {
                date = _pDateInInputFormat.parse(_pSource);
            } catch (ParseException e) {
                e.printStackTrace();
                return "";
            }
            return DateUtils.formatDate(date, _pDateInFormat);
        }else{
            return "";
        }

    }

    /**
     * Convert the String to Date in locale format
     *
     * @param _pSource
     *         String which will be converted to the Date format defined in locale.
     * @param _pSimpleDateFormat
     *         The date format defined in locale in which the input parameter is specified
     *
     * @return Date type object based on the input string, or null when it cannot be parsed
     *
     * */
    public static Date convertStringToDate(String _pSource, SimpleDateFormat _pSimpleDateFormat) {
        Date formattedDate = null;
        try {
            formattedDate = _pSimpleDateFormat.parse(_pSource);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e){

        }
        return formattedDate;
    }



    /**
     *
     * Convert the Date to String based on the SimpleDateFormat
     *
     * @param _pDate date which will be converted to the required SimpleDateFormat format.
     * @param _pSimpleDateFormat  The SimpleDateFormat value for which you want to output.
     *
     * @return the String which converted from the input source in the expected SimpleDateFormat
     *
     * */
    public static String formatDate(Date _pDate, SimpleDateFormat _pSimpleDateFormat) {
        String date = "";
        try {
            date = _pSimpleDateFormat.format(_pDate);
        } catch (IllegalArgumentException e) {
            date = _pSimpleDateFormat.format(DateUtils.getCurrentDate());
        }
        return date;
    }

    public static SimpleDateFormat getSimpleDateFormat(String _pSimpleDateFormat){
        return new SimpleDateFormat(_pSimpleDateFormat, Locale.getDefault());
    }

    /**
     * get the Current Date in locale base format
     *
     *
     * @return Date type object which refers to today's current date
     *
     * */
    public static Date getCurrentDate() {
        // Uses the default time zone and locale.
        return Calendar.getInstance(Locale.getDefault()).getTime();
    }

    /**
     * Convert the input Date to Locale based Calendar type object
     *
     * @param _pDate
     *
     * @return The return type is a Calendar type object which based on input Date in locale based format.
     * */
    public static Calendar toCalendar(Date _pDate){
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(_pDate);
        return cal;
    }

    public static String calculateDateAgoDifference(Date _pDate){

        long timeInMillis = _pDate.getTime();
        int diffIndays = (int) ((Calendar.getInstance(Locale.getDefault()).getTimeInMillis() - timeInMillis)
                / (1000 * 60 * 60 * 24));

        if(diffIndays == 1){
            return "Yesterday";
        }else if(diffIndays < 1){
            return "Today";
        }else if(diffIndays > 364){
            return (diffIndays / 365) + " year ago";
        }else if(diffIndays > 6 && diffIndays < 31){
            return (diffIndays / 7) + " week ago";
        }else if(diffIndays > 30){
            return (diffIndays / 30) + " month ago";
        }else {
            return diffIndays + " days ago";
        }
    }

}
