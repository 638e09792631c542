/*
 * Wraps Compose content in a Material theme whose primary and secondary colours come from the
 * app's colour resources.
 */
package com.weldaza.fma.core.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.weldaza.invoke.R

/** The app's colours for Compose content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = colorResource(R.color.primary),
            primaryVariant = colorResource(R.color.primary_dark),
            secondary = colorResource(R.color.primary)
        ),
        content = content
    )
}
