package emptyscreen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.weldaza.invoke.R

/**
 * What the empty screen shows. R.string.empty_message marks a text that is not shown.
 */
data class EmptyState(
    @DrawableRes val icon: Int = R.drawable.ic_empty_state,
    @StringRes val header: Int,
    @StringRes val subHeader: Int = R.string.empty_message,
    @StringRes val actionLabel: Int = R.string.empty_message,
    val showRefreshButton: Boolean = false,
)
