/*
 * Truncates a Calendar in place to the start of its day, in that calendar's own time zone; nothing
 * is returned.
 */
package com.weldaza.fma.util;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * Clears the time of day, leaving the calendar at the start of its date.
     */
    public static void normalize(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
