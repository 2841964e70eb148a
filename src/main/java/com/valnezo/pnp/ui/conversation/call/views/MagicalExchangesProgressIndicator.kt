/*
 * Draws a square ring that fills to current divided by total, with a "current/total" label centred
 * inside. The box writes its measured pixel size into remembered state, and the label's font size
 * is taken from that state. The text is therefore sized on the recomposition after layout, and it
 * has zero size before the first measurement.
 */
package com.valnezo.pnp.ui.conversation.call.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import kotlin.math.min

@Composable
fun MagicalExchangesProgressIndicator(
    current: Int,
    total: Int,
    modifier: Modifier = Modifier
) {
    // Starts at IntSize.Zero and is set by onSizeChanged. Writing to it causes a recomposition, so
    // the font size tracks the box.
    val size = remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .onSizeChanged { size.value = it },
        contentAlignment = Alignment.Center
    ) {

        // The progress lambda divides as floats, so 8 of 10 gives 0.8. A total of zero yields NaN
        // or Infinity rather than throwing.
        CircularProgressIndicator(
            progress = {
                current.toFloat() / total.toFloat()
            },
            modifier = Modifier.fillMaxSize(),
            color = getColorFromAttribute(R.attr.highlight),
            strokeWidth = 4.dp,
            trackColor = getColorFromAttribute(R.attr.text_weak),
            strokeCap = StrokeCap.Round,
        )


        // Example: a 48 dp box at density 2 measures 96 px. A quarter of that is 24 px, which
        // becomes 12 sp at font scale 1.
        Text(
            text = "$current/$total",
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color.White,
                // Text scales with the smaller side of the measured box
                fontSize =
                with(LocalDensity.current) {
                    (
                        min(
                            size.value.width,
                            size.value.height
                        ) * 0.25f
                    ).toSp()
                }
            )
        )
    }
}

@Composable
@Preview
fun MagicalExchangesProgressIndicatorPreview() {
    // Shows 8 of 10 inside a 48 dp square.
    MagicalExchangesProgressIndicator(8, 10, Modifier.size(48.dp))
}
