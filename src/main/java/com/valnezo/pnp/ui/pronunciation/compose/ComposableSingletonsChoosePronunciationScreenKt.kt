/*
 * Holds fixed composable lambdas for the pronunciation chooser: a centred drag handle bar and
 * three button labels. Each value is created once, when the object is first used, so it can be
 * passed as a slot without building a new lambda on every recomposition.
 */
package com.valnezo.pnp.ui.pronunciation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors

object ComposableSingletonsChoosePronunciationScreenKt {
    /**
     * The outer full-width box centres the bar and adds 12dp of padding above it and 6dp below,
     * which spaces it from the sheet's top edge and from the content that follows.
     */
    val dragHandle: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 6.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Draws a 32 by 4 dp bar whose 2dp corner radius is half its height, so both ends are
            // fully rounded; clip comes before background so the fill takes the rounded shape.
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(PnpColors.strokeStrong),
            )
        }
    }

    /**
     * The RowScope receiver lets this lambda fill a button's content slot; the text comes from the
     * shared cancel string resource.
     */
    val cancelLabel: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.general_cancel_lbl))
    }

    val understandLabel: @Composable (RowScope.() -> Unit) = {
        Text("I understand, continue")
    }

    /**
     * Sets Medium weight on a copy of bodyLarge, so the theme's other text settings stay as they
     * are.
     */
    val useThisLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(R.string.pronunciation_usethis_btn),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium),
        )
    }
}
