/*
 * Checks DateUtil's conversions between epoch milliseconds, Dates and strings under Robolectric's
 * locale: formatting with a day-only pattern drops the time of day, two numbered modes give
 * shorter labels, and text that the pattern cannot parse gives null.
 */
package com.valsaro.diary;

import com.valsaro.diary.Utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Under Robolectric, for its fixed locale (en-US). */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private static final String DAY = "EEE MMM dd, yyyy";

    /**
     * Builds an instant at minute precision through the same parser the tests exercise.
     */
    private static long at(String dateTime) {
        return DateUtil.convertStringtoDate(dateTime, "yyyy-MM-dd HH:mm").getTime();
    }

    @Test
    public void conversionsKeepOnlyWhatThePatternHolds() {
        assertEquals("Thu Dec 10, 2026", DateUtil.convertDatetoString(at("2026-12-10 18:45"), DAY));
        // Formatting with a day-only pattern and parsing back keeps the day and zeroes the hour
        // and minute.
        assertEquals(at("2026-12-10 00:00"), DateUtil.formatDateToDate(at("2026-12-10 18:45"), DAY).getTime());
        assertEquals("10/12/2026", DateUtil.formatDateStringToString("Thu Dec 10, 2026", DAY, "dd/MM/yyyy"));
        // Mode 1 gives month and year, mode 2 abbreviated month and day.
        assertEquals("December 2026", DateUtil.convertUTCdate(at("2026-12-10 18:45"), 1));
        assertEquals("Dec 10", DateUtil.convertUTCdate(at("2026-12-10 18:45"), 2));
    }

    @Test
    public void textThatDoesNotFitThePatternGivesNoDate() {
        // The pattern wants a weekday, a month, a day and a year; text with only a day and a month
        // fails, and null comes back instead of an exception.
        assertNull(DateUtil.convertStringtoDate("10 December", DAY));
    }
}
