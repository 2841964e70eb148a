package com.valnezo.pnp.ui.conversation.details.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * Being top-level vals, these lambdas are created once and reused across recompositions. The
 * AnimatedVisibilityScope receiver fits AnimatedVisibility's content slot, though the scope itself
 * is unused.
 */
internal val uniqueLabelLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(dimensionResource(R.dimen.margin_small)),
        text = stringResource(R.string.conversations_unique_lbl),
        style = MaterialTheme.typography.labelLarge.copy(
            color = Color.White,
            fontWeight = FontWeight.W400
        ),
    )
}

/**
 * clip must come before background so the tertiary fill is drawn inside the 8dp rounded corners.
 * In the other order the fill would keep square corners.
 */
internal val microphoneAccessLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = getColorFromAttribute(R.attr.background_tertiary)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Top alignment keeps the icon level with the first line when the text wraps onto several
        // lines.
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon is decorative because the text beside it carries the message, so it has no
            // description.
            Icon(
                imageVector = Icons.Outlined.ErrorOutline,
                contentDescription = null,
                tint = getColorFromAttribute(R.attr.error)
            )
            Spacer(
                modifier = Modifier.size(dimensionResource(R.dimen.margin_small))
            )
            Text(
                text = stringResource(R.string.conversations_accessToMicrophone_lbl),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = getColorFromAttribute(R.attr.text_weaker)
                ),
            )
        }
    }
}
