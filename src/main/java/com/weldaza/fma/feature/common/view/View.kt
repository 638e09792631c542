/*
 * Click debouncing for views, one second per view.
 */
package com.weldaza.fma.feature.common.view

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MS = 1000L

/** Calls onSafeClick for a click, ignoring further clicks within a second of it. */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Starting one interval back lets the first click through, because any elapsedRealtime of zero
    // or more is at least 1000 past it.
    var lastClick = -SAFE_CLICK_INTERVAL_MS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onSafeClick(it)
        }
    }
}
