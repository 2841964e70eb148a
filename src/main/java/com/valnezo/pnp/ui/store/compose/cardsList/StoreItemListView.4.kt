package com.valnezo.pnp.ui.store.compose.cardsList

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ScenarioTag
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
private fun StoreCallItem(
    call: StoreItem.Call,
    urls: AssetUrls,
    onScenario: (ScenarioId) -> Unit,
    onItemClick: (StoreItem.OnClick, String, StoreItem.OnClick, StoreItem.OnClick) -> Unit,
    onClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val buttonText = resolveCallButtonText(call.buttonText)
    // Without an explicit click handler, the card forwards the call's actions to onItemClick
    val handleClick = onClick ?: remember(onItemClick, call) {
        { 
            with(call) { onItemClick(onPlay, id, call.onCreate, onNarrate) }
            Unit
        }
    }
    
    // The card, the thumbnail and the button all share handleClick, so each of them triggers the
    // same action.
    Card(
        onClick = handleClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.padding_medium), vertical = dimensionResource(R.dimen.padding_medium)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Column {
            // The label image is drawn only when the label has a source. Otherwise the column
            // starts with the thumbnail.
            call.label?.src?.let {
                // The label height ratio is labelWidth/labelHeight ×
                // COMPOSE_UI_CORRECTION_COEFFICIENT × aspectRatioThumb, clamped to the MIN/MAX
                // height percentages. For example, a 300×100 px label starts from 3 × coefficient
                // × aspectRatioThumb. The upper bound is applied first, so if MIN ever exceeds
                // MAX, the result is MIN.
                val totalRows = with(context) {
                    (call.labelWidth.px * COMPOSE_UI_CORRECTION_COEFFICIENT / call.labelHeight.px * it.aspectRatioThumb)
                        .coerceAtMost(COMPOSE_UI_MAX_IMAGE_HEIGHT_PERC)
                        .coerceAtLeast(COMPOSE_UI_MIN_IMAGE_HEIGHT_PERC)
                }
                ResizableAsyncImage(
                    url = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(call.labelWidth.px.toFloat() / call.labelHeight.px),
                    forceHeight = totalRows,
                    context = context,
                )
            }

            call.item.thumb?.src?.let {
                ResizableAsyncImage(
                    it,
                    modifier = Modifier
                        .clickable(onClick = handleClick)
                        .fillMaxWidth(),
                    context = context,
                )
            }

            ItemPadding {
                // A call without a label shows an empty title instead of removing the row.
                Text(
                    call.label?.label.orEmpty(),
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            Text(call.description)

            ItemPadding {
                OutlinedButton(
                    onClick = handleClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(buttonText)
                }
            }

            Spacer(modifier = Modifier.defaultMinSize(0.dp, 0.dp))

        }
    }
}

@Composable
private fun ItemPadding(content: @Composable() () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.padding_medium),
            vertical = dimensionResource(R.dimen.margin_small)
        ),
    ) {
        content()
    }
}

@Composable
private fun CallTagChip(tag: ScenarioTag, urls: AssetUrls) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.player_widget_background))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is dropped when it is blank or when urls cannot resolve it.
        tag.icon.takeIf { !it.isEmptyOrBlank() }?.let { icon ->
            urls.get(icon)?.value?.let { iconUrl ->
                ResizableAsyncImage(
                    url = iconUrl,
                    modifier = Modifier.size(14.dp),
                    context = context,
                )
                // This spacer sits inside the icon branch, so a chip without an icon has no
                // leading gap.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
        Text(
            text = tag.label,
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.secondary_text_color)
        )
    }
}
