// Stand-in for the maker's date-format type (not served): formats a Calendar with java.text.
package com.mindbodyonline.android.util.time

import java.text.SimpleDateFormat
import java.util.Calendar

class FastDateFormat private constructor(private val pattern: String) {
    fun format(calendar: Calendar): String =
        SimpleDateFormat(pattern).apply { timeZone = calendar.timeZone }.format(calendar.time)

    companion object {
        @JvmStatic
        fun getInstance(pattern: String) = FastDateFormat(pattern)
    }
}
