/*
 * Tests NextVisitViewModelPrimaryActionIcon, which sets or clears an icon LiveData from a label
 * string id, and VideoThumbnailViewModel, which turns a VideoEntity into thumbnail values read
 * through latest.
 */
package com.weldaza.fma.feature.home

import androidx.lifecycle.MediatorLiveData
import com.weldaza.fma.feature.empty.latest
import com.weldaza.fma.feature.home.presentation.viewmodel.NextVisitViewModelPrimaryActionIcon
import com.weldaza.fma.feature.home.presentation.viewmodel.VideoThumbnailViewModel
import com.weldaza.invoke.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import video.VideoDifficulty
import video.VideoEntity

@RunWith(RobolectricTestRunner::class)
class HomeViewModelsTest {
    /**
     * Both thumbnail URLs are set, so the tests show which one is chosen.
     */
    private val video = VideoEntity(
        title = "Morning flow",
        instructor = "Ana",
        category = "Yoga",
        difficulty = VideoDifficulty.INTERMEDIATE,
        duration = "45",
        shareUrl = "https://studio.example/v/1",
        thumbnailUrl = "https://studio.example/v/1/small.jpg",
        highResolutionThumbnailUrl = "https://studio.example/v/1/large.jpg",
    )

    @Test
    fun joinLiveStreamLabelSetsTheIconAndAnyOtherClearsIt() {
        val icon = MediatorLiveData<Int>()
        val primaryActionIcon = NextVisitViewModelPrimaryActionIcon(icon)
        primaryActionIcon(R.string.action_join_live_stream)
        assertEquals(R.drawable.ic_livestream, icon.value)
        // Any other label clears the icon to null, and so does null after the live-stream label.
        primaryActionIcon(R.string.calories)
        assertEquals(null, icon.value)
        primaryActionIcon(R.string.action_join_live_stream)
        primaryActionIcon(null)
        assertEquals(null, icon.value)
    }

    @Test
    fun videoEntityGivesTheThumbnailTexts() {
        val viewModel = VideoThumbnailViewModel()
        viewModel.setEntity(video)
        assertEquals("https://studio.example/v/1/large.jpg", viewModel.thumbnail.latest())
        // The difficulty text is the enum's value string, and its colour is a theme attribute.
        assertEquals("intermediate", viewModel.difficulty.latest())
        assertEquals(R.attr.videoDifficultyIntermediate, viewModel.difficultyColor.latest())
        assertEquals("Morning flow", viewModel.title.latest())
        // Instructor and category are joined by a middle dot, as getInstructorAndCategory builds
        // them.
        assertEquals("Ana · Yoga", viewModel.instructorAndCategory.latest())
        // A plain number such as 45 becomes 45 min.
        assertEquals("45 min", viewModel.duration.latest())
        // The share URL arrives only after requestShareUrl.
        viewModel.requestShareUrl()
        assertEquals("https://studio.example/v/1", viewModel.shareUrlData.latest())
    }

    @Test
    fun onlyPlainNumberDurationsGetMinutesAndUnknownDifficultyHasNoColour() {
        val viewModel = VideoThumbnailViewModel()
        // The copy changes three fields: a non-numeric duration stays as given, UNKNOWN difficulty
        // gives colour 0, and without a high-resolution URL the small thumbnail is used.
        viewModel.setEntity(video.copy(duration = "1h 30m", difficulty = VideoDifficulty.UNKNOWN, highResolutionThumbnailUrl = null))
        assertEquals("1h 30m", viewModel.duration.latest())
        assertEquals(0, viewModel.difficultyColor.latest())
        assertEquals("https://studio.example/v/1/small.jpg", viewModel.thumbnail.latest())
    }
}
