package com.weldaza.fma.feature.home.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.weldaza.invoke.R

/**
 * Shows the live stream icon only when the primary action is joining a live stream.
 */
class NextVisitViewModelPrimaryActionIcon(
    private val liveData: MediatorLiveData<Int>,
) : Function1<Int?, Unit> {

    /**
     * A null or any other label clears the icon, so a stale live stream icon is not left behind.
     */
    override fun invoke(primaryActionLabel: Int?) {
        val iconRes = if (primaryActionLabel == R.string.action_join_live_stream) {
            R.drawable.ic_livestream
        } else {
            null
        }
        // setValue must run on the main thread.
        liveData.setValue(iconRes)
    }
}
