/*
 * A centered column that draws one summary tile, which accessibility services see as a single
 * element.
 */
package com.weldaza.fma.feature.performancemetrics.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

/**
 * One tile of the class summary: an icon over its value and title, read out as contentDescription.
 */
@Composable
internal fun ClassTileItem(
    painter: Painter,
    value: String,
    title: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    // mergeDescendants makes the column one accessibility node that carries the given description.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no description of its own and is drawn at 24dp whatever the painter's size.
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp))
        // The value sits above the title, the value in the larger h6 style and the title in
        // caption.
        Text(text = value, style = MaterialTheme.typography.h6)
        Text(text = title, style = MaterialTheme.typography.caption)
    }
}
