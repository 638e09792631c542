/*
 * Robolectric tests pin which tiles the class tile summary shows for each activity type, the text
 * and spoken descriptions of its numbers, the suffix formatters and the top bar's back action.
 * Each test renders into a freshly set-up activity through show and then queries the compose
 * rule's semantics tree by tag, text or content description. summary fixes every metric except
 * activityTypeId. assertTags checks all five tile tags both ways, so a tile shown where it should
 * be hidden fails just as a missing one does.
 */
package com.weldaza.fma.feature.performancemetrics

import androidx.compose.ui.test.assertContentDescriptionEquals
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.weldaza.fma.feature.performancemetrics.presentation.compose.ClassTileSummary
import com.weldaza.fma.feature.performancemetrics.presentation.compose.ClassesActivityListScaffoldTopBar
import com.weldaza.fma.feature.performancemetrics.presentation.compose.formatDoubleWithSuffix
import com.weldaza.fma.feature.performancemetrics.presentation.compose.formatIntWithSuffix
import com.weldaza.invoke.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClassSummaryComposeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        // The empty compose rule launches no activity, so one is built and taken through create,
        // start and resume before the content is set.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    private fun summary(activityTypeId: Int) = show {
        // calories 12345 and maxWatts 10400.0 are above ten thousand, so the K suffix appears in
        // the expected text while the other values stay whole.
        ClassTileSummary(
            miles = 3.46, calories = 12345, averageBpm = 120, maxBpm = 170, points = 1,
            activityTypeId = activityTypeId, averageWatts = 150.0, maxWatts = 10400.0,
        )
    }

    private fun assertTags(shown: List<String>) {
        listOf("tag_miles", "tag_calories", "tag_bpm", "tag_watts", "tag_points").forEach { tag ->
            val node = compose.onNodeWithTag(tag)
            if (tag in shown) node.assertExists() else node.assertDoesNotExist()
        }
    }

    @Test
    fun typeOneShowsMilesCaloriesWattsAndPoints() {
        summary(1)
        assertTags(listOf("tag_miles", "tag_calories", "tag_watts", "tag_points"))
        // 3.46 is expected at one decimal as 3.5; the watts tile joins average and maximum with a
        // slash, and only the maximum, 10400.0, is shortened.
        compose.onNodeWithText("3.5").assertExists()
        compose.onNodeWithText("Miles").assertExists()
        compose.onNodeWithText("12.3K").assertExists()
        compose.onNodeWithText("150/10.4K").assertExists()
        // Descriptions spell the suffix out, giving 12.3 thousand rather than 12.3K.
        compose.onNodeWithTag("tag_calories").assertContentDescriptionEquals("12.3 thousand Calories")
        compose.onNodeWithTag("tag_watts")
            .assertContentDescriptionEquals("Average power 150, maximum power 10.4 thousand watts")
        compose.onNodeWithTag("tag_points").assertContentDescriptionEquals("1 Point")
    }

    @Test
    fun typesAboveOneShowHeartRateAndOthersOnlyCaloriesAndPoints() {
        summary(2)
        assertTags(listOf("tag_calories", "tag_bpm", "tag_points"))
        compose.onNodeWithText("120/170").assertExists()
        compose.onNodeWithTag("tag_bpm")
            .assertContentDescriptionEquals("Average heart rate 120, maximum heart rate 170 beats per minute")
    }

    @Test
    fun zeroTypeShowsCaloriesAndPointsOnly() {
        summary(0)
        assertTags(listOf("tag_calories", "tag_points"))
    }

    @Test
    fun formattersShortenFromTenThousandOnly() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        // Shortening starts at exactly 10000, so 9999 stays whole; -20000 is below the threshold
        // and keeps all its digits.
        assertEquals("9999", 9999.formatIntWithSuffix(resources))
        assertEquals("10K", 10000.formatIntWithSuffix(resources))
        assertEquals("-20000", (-20000).formatIntWithSuffix(resources))
        // Doubles keep one decimal, so 5280.46 gives 5280.5, and passing a string resource swaps K
        // for its spoken form.
        assertEquals("5280.5", 5280.46.formatDoubleWithSuffix(resources))
        assertEquals("12.3 thousand", 12345.0.formatDoubleWithSuffix(resources, R.string.summary_thousands_description))
    }

    @Test
    fun topBarIsTitledAndItsIconNavigatesBack() {
        var backs = 0
        // Counting the lambda's calls shows that the icon invokes the back action exactly once per
        // click.
        val topBar = ClassesActivityListScaffoldTopBar { backs++ }
        show { topBar.Content() }
        compose.onNodeWithText("Your activity").assertExists()
        compose.onNodeWithContentDescription("Back").performClick()
        assertEquals(1, backs)
    }
}
