/*
 * Converts between epoch milliseconds, Date objects and formatted strings with SimpleDateFormat,
 * using the default locale and time zone. Each call builds a fresh formatter.
 */
package com.valsaro.diary.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /**
     * Returns null when the text does not match the pattern; the ParseException is only printed.
     */
    public static Date convertStringtoDate(String stringDate, String formatPattern) {
        DateFormat dateFormat = new SimpleDateFormat(formatPattern);
        Date date = null;
        try {
            date = dateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String convertDatetoString(long dateMilliseconds, String formatPattern) {
        Date date = new Date(dateMilliseconds);
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
        return dateFormat.format(date);
    }

    /**
     * Round-trips through the pattern to drop the fields it lacks. For example, with "yyyy-MM-dd",
     * 14:30 on a day becomes midnight of that same day.
     */
    public static Date formatDateToDate(long dateMilliseconds, String formatPatern) {
        String s = convertDatetoString(dateMilliseconds, formatPatern);
        return convertStringtoDate(s, formatPatern);
    }

    /**
     * Throws NullPointerException if the source string fails to parse, because convertStringtoDate
     * then returns null.
     */
    public static String formatDateStringToString(String dateString, String formatPaternSource, String formatPatternDestination) {
        Date date = convertStringtoDate(dateString, formatPaternSource);
        return convertDatetoString(date.getTime(), formatPatternDestination);
    }

    /**
     * Type 1 gives the full month and the year, as in "March 2021". Any other value gives the
     * short month and an unpadded day, as in "Mar 5". Month names follow the default locale.
     */
    public static String convertUTCdate(long timeStamps, int type) {//1 : select Month and year  2 select day and month
        Date UTCDate = new Date(timeStamps);
        System.out.println(UTCDate);

        if (type == 1) {
            return new SimpleDateFormat("MMMM").format(UTCDate) + " " + new SimpleDateFormat("yyyy").format(UTCDate);
        } else {
            return new SimpleDateFormat("MMM").format(UTCDate) + " " + new SimpleDateFormat("d").format(UTCDate);
        }
    }

}
