/*
 * Holds composable lambdas used as slot content: a back arrow tinted with the theme's primary
 * color attribute, a translucent full-screen progress overlay, a NavigationButtons instance built
 * from a fixed state, and a button label.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.forms.CreatePersoViewState
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

internal val arrowBackIcon: @Composable () -> Unit = {
  Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = getColorFromAttribute(R.attr.colorPrimary))
}

/**
 * The AnimatedVisibilityScope receiver lets this lambda be passed as the content of
 * AnimatedVisibility; the white fill at 0.8 alpha dims what lies underneath without fully hiding
 * it.
 */
internal val progressOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.White.copy(alpha = 0.8f)),
    contentAlignment = Alignment.Center,
  ) {
    ProgressIndicator()
  }
}

/**
 * Builds a fixed state (page 0, language "en", no form) and empty callbacks, so the buttons render
 * without a live form flow behind them.
 */
internal val navigationButtons: @Composable () -> Unit = {
  NavigationButtons(
    CreatePersoViewState(currentPage = 0, language = "en", form = null),
    onBack = {},
    onNext = {},
    context = LocalContext.current,
  )
}

internal val upgradeNowButtonText: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.upgrade_now_btn))
}
