/*
 * Attaches handlers to a Toolbar's navigation icon; the lambda form converts to
 * View.OnClickListener and goes through the same path.
 */
package com.weldaza.fma.feature.common.navigation

import android.view.View
import androidx.appcompat.widget.Toolbar

/** Calls listener when the toolbar's navigation icon is tapped. */
fun Toolbar.setNavigationListener(listener: View.OnClickListener) {
    setNavigationOnClickListener(listener)
}

fun Toolbar.setOnNavigationClick(listener: (View) -> Unit) = setNavigationListener(listener)
