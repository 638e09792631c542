/*
 * Turns one VideoEntity, given through setEntity, into display values for a video thumbnail. Each
 * value is a LiveData mapped from the same source, so all of them refresh on one post.
 * requestShareUrl emits the current entity's share URL on a separate action stream.
 */
package com.weldaza.fma.feature.home.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.weldaza.fma.core.functional.ActionLiveData
import com.weldaza.invoke.R
import video.VideoEntity

class VideoThumbnailViewModel : ViewModel() {
    private val entity = MutableLiveData<VideoEntity>()

    private val shareUrl = ActionLiveData<String?>()
    val shareUrlData: LiveData<String?> = shareUrl

    val thumbnail = entity.map { it.getBestImageUrl() }
    val difficulty = entity.map { it.difficulty.value }
    val difficultyColor = entity.map { it.difficulty.value.toDifficultyColor() }
    val title = entity.map { it.title }
    val instructorAndCategory = entity.map { it.getInstructorAndCategory() }
    val duration = entity.map { entity ->
        // Plain numbers get a minutes suffix
        entity.duration?.let {
            // The regex \D matches any non-digit. "45" becomes "45 min", "1h 5m" passes through
            // unchanged, and a null duration maps to null.
            if (it.contains(Regex("\\D"))) it
            else "$it min"
        }
    }

    // Theme attribute of the difficulty colour, 0 for an unknown difficulty
    private fun String.toDifficultyColor(): Int = when (this) {
        "intermediate" -> R.attr.videoDifficultyIntermediate
        "advanced" -> R.attr.videoDifficultyAdvanced
        "all_levels" -> R.attr.videoDifficultyAllLevels
        "beginner" -> R.attr.videoDifficultyBeginner
        else -> 0
    }

    fun setEntity(entity: VideoEntity) {
        this.entity.postValue(entity)
    }

    fun requestShareUrl() {
        // Reads entity.value directly, so it emits null until a posted entity has reached the main
        // thread.
        shareUrl.postValue(entity.value?.shareUrl)
    }
}
