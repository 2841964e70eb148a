/*
 * Holds ready-made composable lambdas for a video landing screen: an empty slot, a back arrow, a
 * large white play icon, a centered bold subtitle and an FAQ section. Each is one stored value
 * created when the object first initializes, so every caller shares the same lambda instance. The
 * two LazyItemScope lambdas have the receiver type that a lazy list's item content takes, so they
 * can be passed straight to item.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R

object ComposableSingletonsKinderFindOutMoreScreenWrapperKt {
  /**
   * Renders nothing. It suits a slot that requires a composable but should stay blank.
   */
  internal val emptyContent: @Composable (() -> Unit) = @Composable {
  }

  internal val backIcon: @Composable (() -> Unit) = @Composable {
    // A null description marks the arrow as decorative for accessibility services.
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = null
    )
  }

  internal val playIcon: @Composable (() -> Unit) = @Composable {
    // Tint and 48dp size are fixed here rather than taken from the theme.
    Icon(
      imageVector = Icons.Filled.PlayArrow,
      contentDescription = null,
      tint = Color.White,
      modifier = Modifier.size(48.dp)
    )
  }

  internal val subtitleItem:  @Composable LazyItemScope.() -> Unit = @Composable {
    // The padding follows fillMaxWidth, so the text spans the full row and is centered within the
    // remaining width after the 24dp side insets.
    Text(text = stringResource(R.string.pages_kinder_videoLandingPage_subtitle), style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp))
  }

  internal val faqItem:  @Composable LazyItemScope.() -> Unit = @Composable {
    KinderFaqSection()
  }
}
