package com.valnezo.pnp.ui.store.compose.cardsList

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.IconStyle
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import com.valnezo.pnp.ui.views.compose.TileContentTypeIcon
import com.valnezo.pnp.ui.views.compose.contentTypeIcon

// Card body for a store call item: preview image, name, badge, tags, preview button and the
// primary action button.
@Composable
private fun ColumnScope.storeCallItemCard(
    call: StoreItem.Call,
    context: Context,
    assetsUrl: AssetUrls,
    onPreviewClick: (StoreItem.Call) -> Unit,
    buttonText: String,
    onPrimaryClick: Function4<*, *, *, *, *>,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(
            start = dimensionResource(R.dimen.margin_mid),
            top = dimensionResource(R.dimen.margin_mid),
            end = dimensionResource(R.dimen.margin_mid),
            bottom = dimensionResource(R.dimen.margin_small),
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    Row {
        // The weights split only the width left after the fixed spacer, giving 15% and 85%, and
        // aspectRatio(1f) keeps the thumbnail square at its share.
        Card(
            modifier = Modifier
                .weight(0.15f)
                .aspectRatio(1f),
        ) {
            // Padding inside the 48dp size leaves a 24dp area for the image (48 - 2 × 12).
            ResizableAsyncImage(
                imageUrl = call.preview.value,
                modifier = Modifier
                    .size(48.dp)
                    .padding(12.dp),
                contentScale = ContentScale.Fit,
                context = context,
            )
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_mid)))
        Column(
            modifier = Modifier.weight(0.85f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val typeIcon = contentTypeIcon(StoreProductType.CALL)
                // contentTypeIcon may return null; then neither the icon nor its 4dp gap is drawn,
                // so the name starts flush left.
                if (typeIcon != null) {
                    TileContentTypeIcon(
                        imageVector = typeIcon,
                        tint = colorResource(R.color.secondary_text_color),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                // fill = false lets the name take only the width it needs, and weight lets it
                // shrink and ellipsize, so a badge on the same row keeps room.
                Text(
                    text = call.name,
                    modifier = Modifier.weight(1f, fill = false),
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                val badge = call.tag
                // A null or blank tag shows no badge, and the leading spacer sits inside the check
                // so no stray gap is left.
                if (!badge.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = badge,
                        modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(colorResource(R.color.premiumBlue))
                            .padding(
                                horizontal = dimensionResource(R.dimen.margin_small),
                                vertical = 2.dp,
                            ),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Tags with IconStyle.AI never get a chip here; if no other tags remain, the chip row
            // and its spacer are skipped.
            val visibleTags = call.tagList.filter { it.iconStyle != IconStyle.AI }
            if (visibleTags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_medium)),
                ) {
                    visibleTags.forEach { tag -> CallTagChip(tag, assetsUrl) }
                }
            }
        }
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_small)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The preview button and its trailing spacer appear only with a non-blank preview, so the
        // primary button stays flush at the end either way.
        if (!call.callPreview.value.isEmptyOrBlank()) {
            Button(
                onClick = { storeCallItemPreviewClick(onPreviewClick, call) },
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = getColorFromAttribute(R.attr.colorPrimary),
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(R.color.lightGray),
                ),
            ) {
                // One button serves both play and stop; only the icon follows
                // isCallPreviewPlaying, and every click goes to the same preview handler.
                Icon(
                    painter = painterResource(
                        id = if (call.isCallPreviewPlaying) R.drawable.ic_stop else R.drawable.ic_play,
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colorResource(R.color.pnpRed),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = stringResource(id = R.string.general_preview_lbl))
            }
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_small)))
        }
        // The current button text goes to the primary click handler along with the call.
        PrimaryButton(
            text = buttonText,
            onClick = { storeCallItemPrimaryClick(onPrimaryClick, call, buttonText) },
        )
    }
}
