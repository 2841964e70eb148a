package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.OwnerLock
import com.valnezo.pnp.ui.views.compose.LockBadge
import com.valnezo.pnp.ui.views.compose.LockedThumbnail

// Locked poster: dimmed thumbnail, lock badge, caption and, when an action is given,
// a button whose label depends on the kind of lock.
@Composable
private fun LockedPosterContent(
    lock: OwnerLock,
    thumbnailUrl: String?,
    onActionClick: (() -> Unit)?,
    posterHeight: Dp
) {
    // The whole poster is tappable only when an action is given, and it runs the same callback as
    // the button. With a null action the poster does not respond to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = posterHeight)
            .then(
                if (onActionClick != null) Modifier.clickable(onClick = onActionClick) else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize makes the thumbnail follow the Box, whose height is at least
        // posterHeight and grows with the column. The thumbnail does not set the Box size itself.
        LockedThumbnail(
            imageUrl = thumbnailUrl,
            modifier = Modifier.matchParentSize(),
            overlayAlpha = 0.5f,
            cornerRadius = 12.dp,
            showBadge = false
        )

        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LockBadge(size = 48.dp)

            // The caption depends only on whether an action exists, not on the lock. Without an
            // action, the archived title shows even for PASS_EXPIRED.
            Text(
                text = if (onActionClick != null) {
                    stringResource(R.string.player_playerPostWatchOverlay_lbl)
                } else {
                    stringResource(R.string.passRequired_archived_tle)
                },
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_mid),
                    vertical = dimensionResource(R.dimen.margin_small)
                ),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )

            if (onActionClick != null) {
                Button(onClick = onActionClick) {
                    Text(
                        text = stringResource(
                            when (lock) {
                                OwnerLock.PASS_EXPIRED -> R.string.passRequired_renew_btn
                                OwnerLock.ARCHIVED -> R.string.upsell_magic_pass_lbl
                            }
                        ),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
