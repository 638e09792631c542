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

@RunWith(RobolectricTestRunner::class)
class EmptyScreenViewModelTest {
    private fun <T> LiveData<T>.latest(): T? {
        var latest: T? = null
        observeForever { latest = it }
        ShadowLooper.idleMainLooper()
        return latest
    }

    @Test
    fun networkErrorShowsHeaderAndRefreshButtonOnly() {
        val viewModel = EmptyScreenViewModel()
        viewModel.showNetworkError()
        assertEquals(R.string.generic_error_message_network_unavailable, viewModel.header.latest())
        assertEquals(R.drawable.ic_empty_state, viewModel.icon.latest())
        assertEquals(true, viewModel.showRefreshButton.latest())
        assertEquals(false, viewModel.showSubHeader.latest())
        assertEquals(false, viewModel.showActionLabel.latest())
    }
}
