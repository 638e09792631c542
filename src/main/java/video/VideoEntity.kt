/*
 * Holds a library video's display fields and derives from them the thumbnail image URL and a
 * joined instructor-and-category line; each VideoDifficulty carries a lowercase value string.
 */
package video

/**
 * A video of the studio's library, as its thumbnail shows it.
 */
data class VideoEntity(
    val title: String,
    val instructor: String?,
    val category: String?,
    val difficulty: VideoDifficulty,
    val duration: String?,
    val shareUrl: String?,
    val thumbnailUrl: String?,
    val highResolutionThumbnailUrl: String? = null,
) {
    fun getBestImageUrl(): String? = highResolutionThumbnailUrl ?: thumbnailUrl

    /**
     * Null and blank parts are dropped, so a single part shows alone and no parts give an empty
     * string.
     */
    fun getInstructorAndCategory(): String =
        listOfNotNull(instructor, category).filter { it.isNotBlank() }.joinToString(" · ")
}

enum class VideoDifficulty(val value: String) {
    BEGINNER("beginner"),
    INTERMEDIATE("intermediate"),
    ADVANCED("advanced"),
    ALL_LEVELS("all_levels"),
    UNKNOWN("unknown"),
}
