/*
 * Title text and back-arrow icon composables for the memory game screen, held as top-level vals so
 * each lambda is created once.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

internal val memoryGameTitleLambda: @Composable (() -> Unit) = { Text(text = stringResource(id = R.string.game_memory_lbl)) }

internal val memoryGameBackIconLambda: @Composable (() -> Unit) = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = getColorFromAttribute(R.attr.colorPrimary))

}
