/*
 * Shows hair-colour swatches in a horizontally scrolling row. Each Int in colors becomes a 40 dp
 * circle, padded 4 dp, filled with that colour.
 */
package com.britefen.welderex.ui.sudoku

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A row of hair-colour swatches; a tap hands the swatch's index to [onClick]. */
@Composable
fun ColorList(colors: List<Int>, onClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    // LazyRow composes only the swatches near the visible area, and the caller's modifier sizes
    // and places the whole row.
    LazyRow(modifier = modifier) {
        // Color(Int) reads each value as ARGB. itemsIndexed supplies the position, so with colors
        // [red, blue] a tap on blue calls onClick(1), and the caller maps that back to the colour.
        itemsIndexed(colors) { index, color ->
            Box(
                Modifier
                    .padding(4.dp)
                    .size(40.dp)
                    .background(Color(color), CircleShape)
                    .clickable { onClick(index) }
            )
        }
    }
}
