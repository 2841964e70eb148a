/*
 * Keeps shared composable lambdas for the dance game screen's top bar and its preview. Each is
 * stored as a value on the object, so every reference reuses the same instance instead of building
 * a new lambda.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute

object `ComposableSingletons$DanceGameScreenKt` {
  /**
   * The null contentDescription marks the back arrow as decorative for accessibility services, and
   * the tint follows the theme's colorPrimary attribute.
   */
  internal val `lambda$-1608531062`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = getColorFromAttribute(R.attr.colorPrimary),
    )
  }

  // Preview content: the dance game screen with an empty video list and no-op callbacks
  internal val `lambda$-2058424075`: @Composable () -> Unit = {
    DanceGameScreen(
        DanceGameViewState(false),
        emptyList(),
        0,
        null,
        null,
        { _ ->
        },
        { _, _, _ ->
        },
        { _ ->
        },
        { _ ->
        },
        {
        },
    )
  }

  /**
   * The title string is resolved at composition time, so it follows the current locale and
   * configuration.
   */
  internal val `lambda$494838506`: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.dancing_main_tle),
    )
  }
}
