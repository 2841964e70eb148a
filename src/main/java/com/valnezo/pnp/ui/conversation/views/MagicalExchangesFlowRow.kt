/*
 * Draws a wrapping row of maxLevel small circular dots whose images are looked up by key in the
 * supplied AssetUrls. A dot's position and selectedLevel decide whether it gets the active or the
 * inactive image. Dots wrap onto new lines with 8dp gaps in both directions.
 */
package com.valnezo.pnp.ui.conversation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
fun MagicalExchangesFlowRow(
    assetsUrls: AssetUrls,
    maxLevel:Int,
    selectedLevel: Int
) {
    val context = LocalContext.current
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(id = R.dimen.padding_medium)),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // If maxLevel is zero or negative, the loop runs zero times and the row is empty.
        for (i in 0 until maxLevel) {
            // The first (maxLevel - selectedLevel) dots are shown as active
            val isLevelActive = selectedLevel < (maxLevel - i)
            val iconUrl = if (isLevelActive) {
                assetsUrls["magical_exchange_dot_active"]
            } else {
                assetsUrls["magical_exchanges_inactive"]
            }
            // When the key lookup or its value is null, that dot is skipped entirely. The row then
            // shows fewer than maxLevel dots instead of leaving a placeholder.
            iconUrl?.value?.let { value ->
                ResizableAsyncImage(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    model = value,
                    context = context
                )
            }
        }
    }
}
