/*
 * Provides a composable that fills its available space and centers an indeterminate Material 3
 * circular progress indicator in it.
 */
package com.valnezo.pnp.ui.forms.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val progressIndicator: @Composable () -> Unit =
	{ Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
