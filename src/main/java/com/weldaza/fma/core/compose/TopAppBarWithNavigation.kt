/*
 * Draws a Material top bar whose title is the given text and whose navigation icon runs the
 * caller's callback when tapped.
 */
package com.weldaza.fma.core.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.weldaza.invoke.R

/**
 * A top bar with a title and a back icon that calls navigationRoute.
 */
@Composable
fun TopAppBarWithNavigation(title: String, navigationRoute: () -> Unit) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = navigationRoute) {
                // The content description is a string resource, so screen readers announce the
                // back action.
                Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = stringResource(R.string.navigate_back))
            }
        }
    )
}
