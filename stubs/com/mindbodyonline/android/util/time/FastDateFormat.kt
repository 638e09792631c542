// Stand-in for the maker's date-format type (not served): formats and parses with java.text.
package com.mindbodyonline.android.util.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class FastDateFormat private constructor(private val pattern: String) {
    fun format(calendar: Calendar): String =
        SimpleDateFormat(pattern).apply { timeZone = calendar.timeZone }.format(calendar.time)

    @Throws(ParseException::class)
    fun parse(source: String): Date = SimpleDateFormat(pattern).parse(source)

    companion object {
        @JvmStatic
        fun getInstance(pattern: String) = FastDateFormat(pattern)
    }
}
