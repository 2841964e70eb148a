package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade

// End-card overlay: optional blur backdrop, the upgrade and replay actions and the share section.
@Composable
fun EndCardOverlay(
  state: VideoPlayerUiState,
  callbacks: VideoPlayerCallbacks,
) {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
  ) {
    if (state.isEndCardBlurVisible) {
      // matchParentSize fills the outer Box without affecting its measured size. It is drawn
      // first, so it stays behind the Column.
      Box(
        modifier = Modifier
          .matchParentSize()
          .background(colorResource(id = R.color.flattening_loading))
      )
    }
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // This flag also gates the upgrade button below, so the heading and its action appear
      // together.
      if (state.isUpgradeGroupVisible) {
        Text(
          text = stringResource(R.string.player_upsellPostWatchOverlay_tle),
          color = Color.White,
          fontSize = 18.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Center,
          modifier = Modifier.fillMaxWidth()
        )
        Text(
          text = stringResource(R.string.player_upsellPostWatchOverlay_lbl),
          color = Color.White,
          fontSize = 18.sp,
          textAlign = TextAlign.Center,
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(id = R.dimen.margin_mid))
        )
      }

      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
      ) {
        if (state.isUpgradeGroupVisible) {
          // The outer start margin uses the horizontal button margin and the inner end uses
          // margin_mid. With both buttons shown, the gap between them is two margin_mid.
          Button(
            onClick = callbacks.onUpgradeClick,
            modifier = Modifier.padding(
              start = dimensionResource(id = R.dimen.margin_button_horizontal),
              end = dimensionResource(id = R.dimen.margin_mid)
            )
          ) { Text(text = stringResource(R.string.player_upsellPostWatchOverlay_btn)) }
        }

        if (state.isReplayVisible) {
          // This mirrors the upgrade button's padding, with margin_mid inside and the horizontal
          // margin outside.
          OnVideoButton(
            modifier = Modifier.padding(
              start = dimensionResource(id = R.dimen.margin_mid),
              end = dimensionResource(id = R.dimen.margin_button_horizontal)
            ),
            label = stringResource(R.string.player_replay_lbl),
            iconRes = R.drawable.ic_play,
            onClick = callbacks.onReplayClick
          )
        }
      }

      // The share section needs both flags, so setting only isShareSectionVisible shows nothing
      // while replay is hidden.
      if (state.isReplayVisible && state.isShareSectionVisible) {
        Box(
          modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_mid)),
          contentAlignment = Alignment.TopStart
        ) {
          OnVideoButton(
            label = stringResource(R.string.general_share_lbl),
            icon = Icons.Default.Share,
            onClick = { callbacks.onShareClick(AnalyticsFacade.ShareSurface.END_OVERLAY) }
          )
          // This comes after the share button in the same Box, so Compose draws it above the
          // button. Both report END_OVERLAY so share analytics credit this surface.
          ShareAudienceMenu(state, callbacks, AnalyticsFacade.ShareSurface.END_OVERLAY)
        }
      }

      // The column is vertically centred, so this trailing 24dp spacer lifts the visible content
      // by 12dp.
      Spacer(modifier = Modifier.height(24.dp))
    }
  }
}
