/*
 * Renders one dance store item as a tappable card. The card holds a 9:16 thumbnail with a centred
 * play badge and optional chips, a bar of up to four stars tinted with the item's own colour, and
 * a dim lock overlay when the item is paid and not owned. The star colour is parsed once per
 * colour string and kept with remember; the other values are read straight from the item on each
 * composition. The two previews pass sample items to ItemStoreDance, and SmallChip draws the text
 * chips.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage

@Composable
fun ItemStoreDance(
    item: DanceStoreItem,
    owned: Boolean,
    onClick: () -> Unit
) {
    // The lock shows only for a paid item the user does not own, so a free item is never locked
    // whatever owned says; for example, isFree false and owned false gives a lock.
    val showLock = !item.isFree() && !owned
    // Keyed on the colour string, so parsing runs again only when it changes. A "#" is prepended,
    // so the value is stored without one, as "198754" becomes "#198754". A null, blank or
    // unparseable string gives null, and the stars bar then falls back to R.color.green.
    val color = remember(item.itemStarsColour) {
        if (item.itemStarsColour.isNullOrBlank()) null else try {
            Color(android.graphics.Color.parseColor("#${item.itemStarsColour}"))
        } catch (e: Exception) {
            null
        }
    }
    Card(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        // The outer Box stacks the lock overlay over the Column, and its size follows the Column
        // so matchParentSize covers the whole card content.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The height comes from the width: in the 160dp previews, 160 × 16 / 9 gives about
                // 284dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(9f / 16f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Crop fills the whole 9:16 area and trims whatever overflows it.
                    ResizableAsyncImage(
                        imageUrl = item.thumbnail?.verticalThumbnail,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        context = LocalContext.current
                    )
                    // A translucent black circle sits behind the play icon so the icon stays
                    // readable over any thumbnail.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(CircleShape)
                            .background(Color(0x66000000)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_play),
                            contentDescription = null,
                            tint = colorResource(R.color.dirtyWhite)
                        )
                    }
                    // The free and new chips can both appear, 4dp apart; when neither applies the
                    // row is empty.
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        if (item.isFree()) {
                            SmallChip(stringResource(R.string.generic_free_capitals_lbl))
                        }
                        if (item.isNew()) {
                            SmallChip(stringResource(R.string.item_new_lbl))
                        }
                    }
                }
                // Stars bar
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color ?: colorResource(R.color.green))
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // All four slots are always laid out, and stars above itemStars get alpha 0,
                    // so the bar keeps its width and spacing. With itemStars 3, stars 1–3 show and
                    // the fourth is invisible; 4 or more shows all four, and 0 or less shows none.
                    for (i in 1..4) {
                        Icon(
                            painter = painterResource(R.drawable.ic_star),
                            contentDescription = null,
                            modifier = Modifier.alpha(if (i <= item.itemStars) 1f else 0f),
                            tint = Color.White
                        )
                    }
                }
            }
            // Declared after the Column, so it is drawn on top of it. The lock does not disable
            // onClick, so the caller decides what a tap on a locked item does.
            if (showLock) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .alpha(0.5f)
                        .background(Color.Black)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_lock),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = Color.White
                )
            }
        }
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreDanceFreePreview() {
    // A fixed 160dp width mimics a grid cell so the aspect ratio yields a finite height.
    Box(
        modifier = Modifier.width(160.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // isFree true makes showLock false even though owned is false, so this preview shows no
        // lock.
        val item = DanceStoreItem(
            data = """{"id":1,"stars":3,"isNew":true,"color":"198754"}""",
            isFree = true
        )
        ItemStoreDance(item = item, owned = false, onClick = {})
    }
}

@SuppressLint("UnusedBoxWithConstraintsScope")
@Preview(showBackground = true)
@Composable
private fun ItemStoreDanceLockedPreview() {
    Box(
        modifier = Modifier.width(160.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // isFree false together with owned false makes showLock true, so this preview shows the
        // dark overlay and lock icon.
        val item = DanceStoreItem(
            data = """{"id":2,"stars":2,"isNew":false,"color":"E63946"}""",
            isFree = false
        )
        ItemStoreDance(item = item, owned = false, onClick = {})
    }
}

@Composable
private fun SmallChip(text: String) {
    // The clip comes before the background so the blue fill has rounded corners, and the padding
    // comes after it so the space sits inside the coloured area.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(R.color.blue))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = colorResource(R.color.dirtyWhite),
        style = MaterialTheme.typography.labelLarge
    )
}
