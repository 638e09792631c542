/*
 * Builds one row of metric tiles for a class summary. activityTypeId decides which tiles appear,
 * and each number is formatted twice: once for the visible value and once for accessibility. The
 * spoken contentDescription reuses the same number through a different string resource, so a
 * screen reader hears a fuller form than the short label on screen. Both extension functions at
 * the bottom shorten numbers to a thousands form from 10000 upward.
 */
package com.weldaza.fma.feature.performancemetrics.presentation.compose

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.weldaza.invoke.R
import java.text.DecimalFormat

/**
 * Tiles are spread with SpaceAround, so the gaps depend on how many tiles pass the checks: four
 * when activityTypeId is 1, three when it is above 1, and only calories and points when it is 0 or
 * negative.
 */
@Composable
internal fun ClassTileSummary(
        miles: Double,
        calories: Int,
        averageBpm: Int,
        maxBpm: Int,
        points: Int,
        activityTypeId: Int,
        averageWatts: Double,
        maxWatts: Double,
) {
    // A plain Resources object is needed because the format extensions and getQuantityString take
    // it as a parameter.
    val resources = LocalContext.current.resources

    Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
    ) {
        // Miles and watts appear only when the id is exactly 1, and heart rate only when it is
        // above 1, so these tiles never show together.
        if (activityTypeId == 1) {
            // The plural form comes from miles truncated to Int, so 1.9 miles picks the same
            // quantity form as 1.
            ClassTileItem(
                    painter = painterResource(R.drawable.ic_miles),
                    value = miles.formatDoubleWithSuffix(resources),
                    title = resources.getQuantityString(R.plurals.miles, miles.toInt()),
                    contentDescription = "${miles.formatDoubleWithSuffix(resources, R.string.summary_thousands_description)} ${
                        resources.getQuantityString(
                                R.plurals.miles,
                                miles.toInt()
                        )
                    }",
                    modifier = Modifier.testTag("tag_miles")

            )
        }

        ClassTileItem(
                painter = painterResource(R.drawable.ic_calories_new),
                value = calories.formatIntWithSuffix(resources),
                title = stringResource(R.string.calories),
                contentDescription = "${
                    calories.formatIntWithSuffix(
                            resources,
                            R.string.summary_thousands_description
                    )
                } ${stringResource(R.string.calories)}",
                modifier = Modifier.testTag("tag_calories")
        )

        if (activityTypeId > 1){
            // The visible value joins the raw ints as "average/max", for example 132/171, with no
            // thousands shortening.
            ClassTileItem(
                    painter = painterResource(R.drawable.ic_heart_new),
                    value = "$averageBpm/$maxBpm",
                    title = stringResource(R.string.bpm),
                    contentDescription = stringResource(R.string.bpm_description, averageBpm, maxBpm),
                    modifier = Modifier.testTag("tag_bpm")
            )
        }

        if (activityTypeId == 1) {
            // Descriptions use summary_thousands_description, so 12500 watts is read as "12.5"
            // inside that resource rather than in the short visible form.
            val averageDescription = averageWatts.formatDoubleWithSuffix(resources, R.string.summary_thousands_description)
            val maxDescription = maxWatts.formatDoubleWithSuffix(resources, R.string.summary_thousands_description)
            ClassTileItem(
                    painter = painterResource(R.drawable.ic_watts),
                    value = "${averageWatts.formatDoubleWithSuffix(resources)}/${maxWatts.formatDoubleWithSuffix(resources)}",
                    title = resources.getString(R.string.watts),
                    contentDescription =
                            stringResource(R.string.watts_description, averageDescription, maxDescription),
                    modifier = Modifier.testTag("tag_watts")
            )
        }

        // The plural form is chosen from the full points integer, even when the shown value is
        // shortened.
        ClassTileItem(
                painter = painterResource(R.drawable.ic_trophy_new),
                value = points.formatIntWithSuffix(resources),
                title = resources.getQuantityString(R.plurals.points_label, points),
                contentDescription = "${points.formatIntWithSuffix(resources, R.string.summary_thousands_description)} ${
                    resources.getQuantityString(
                            R.plurals.points_label,
                            points
                    )
                }",
                modifier = Modifier.testTag("tag_points")
        )
    }
}

/**
 * Values of 10000 or more are divided by 1000 and passed as the argument of stringResourceId,
 * while smaller ones are printed directly. The pattern "0.#" keeps at most one decimal and drops a
 * trailing zero: 12345.0 gives "12.3" inside the resource, 9876.54 gives "9876.5", and 250.0 gives
 * "250". The decimal separator follows the default locale.
 */
fun Double.formatDoubleWithSuffix(resources: Resources, @StringRes stringResourceId: Int = R.string.round_off_thousands): String {

    return if (this >= 10000) {
        resources.getString(stringResourceId, DecimalFormat("0.#").format(this / 1_000))
    } else {
        DecimalFormat("0.#").format(this)
    }

}

/**
 * Dividing by 1000.0 keeps the fraction, so 12340 yields "12.3". Below 10000, toString is used, so
 * 9999 stays "9999" with no grouping.
 */
fun Int.formatIntWithSuffix(resources: Resources, @StringRes stringResourceId: Int = R.string.round_off_thousands): String {
    return if (this >= 10000) {
        resources.getString(stringResourceId, DecimalFormat("0.#").format(this / 1000.0))
    } else {
        this.toString()
    }
}
