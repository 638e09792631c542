/*
 * Tests that EmptyScreenViewModel turns an EmptyState, a network error and refresh or retry
 * requests into LiveData values, read through latest, which the home tests also use.
 */
package com.weldaza.fma.feature.empty

import androidx.lifecycle.LiveData
import com.weldaza.fma.feature.empty.presentation.viewmodel.EmptyScreenViewModel
import com.weldaza.invoke.R
import emptyscreen.EmptyState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Reads a LiveData's latest value on the main looper, as the screen's observer would get it. */
fun <T> LiveData<T>.latest(): T? {
    // observeForever needs no lifecycle owner; the idle lets values posted to the main looper
    // arrive, and null remains when nothing was set.
    var latest: T? = null
    observeForever { latest = it }
    ShadowLooper.idleMainLooper()
    return latest
}

@RunWith(RobolectricTestRunner::class)
class EmptyScreenViewModelTest {
    private val viewModel = EmptyScreenViewModel()

    @Test
    fun setStateDrivesEveryViewAndItsVisibility() {
        // A non-null sub-header and action label turn on their show flags, and the last argument,
        // false, keeps refresh hidden.
        viewModel.setState(EmptyState(R.drawable.ic_livestream, R.string.calories, R.string.bpm, R.string.watts, false))
        assertEquals(R.drawable.ic_livestream, viewModel.icon.latest())
        assertEquals(R.string.calories, viewModel.header.latest())
        assertEquals(R.string.bpm, viewModel.subHeader.latest())
        assertEquals(true, viewModel.showSubHeader.latest())
        assertEquals(R.string.watts, viewModel.actionLabel.latest())
        assertEquals(true, viewModel.showActionLabel.latest())
        assertEquals(false, viewModel.showRefreshButton.latest())
    }

    @Test
    fun networkErrorHidesTheMarkedTextsAndShowsRefresh() {
        // A network error replaces the header and the icon, shows refresh, and hides the
        // sub-header and the action label.
        viewModel.showNetworkError()
        assertEquals(R.string.generic_error_message_network_unavailable, viewModel.header.latest())
        assertEquals(R.drawable.ic_empty_state, viewModel.icon.latest())
        assertEquals(true, viewModel.showRefreshButton.latest())
        assertEquals(false, viewModel.showSubHeader.latest())
        assertEquals(false, viewModel.showActionLabel.latest())
    }

    @Test
    fun refreshAndRetryEmitRefresh() {
        assertEquals(null, viewModel.refresh.latest())
        viewModel.requestRefresh()
        assertEquals(true, viewModel.refresh.latest())
        // A second view model keeps the earlier request's value out of the retry check.
        val other = EmptyScreenViewModel()
        other.requestRetry()
        assertEquals(true, other.refresh.latest())
    }
}
