/*
 * Supplies the shared top app bar with a fixed "your activity" title and passes navigateBack as
 * its navigation action, and Content must run inside composition.
 */
package com.weldaza.fma.feature.performancemetrics.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaza.fma.core.compose.TopAppBarWithNavigation
import com.weldaza.invoke.R

internal class ClassesActivityListScaffoldTopBar(
        private val navigateBack: () -> Unit
) {
    @Composable
    fun Content() {
        TopAppBarWithNavigation(title = stringResource(R.string.your_activity), navigationRoute = navigateBack)
    }
}
