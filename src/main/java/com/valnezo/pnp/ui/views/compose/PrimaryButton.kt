/*
 * Draws Material 3 elevated buttons with an optional leading icon followed by a text label.
 * PrimaryButton lets the caller override modifier, padding and both colours, defaulting to the
 * app's red container with white content. WhiteButton fixes the reverse scheme and keeps the
 * library's own padding and modifier. Both size the icon and the gap after it from dimension
 * resources.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    contentPadding: PaddingValues? = null,
    containerColor: Color = colorResource(R.color.pnpRed),
    contentColor: Color = Color.White,
) {
    // A null contentPadding falls back to 12 dp horizontal by 4 dp vertical instead of the
    // button's default padding.
    ElevatedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        contentPadding = contentPadding ?: PaddingValues(horizontal = 12.dp, vertical = 4.dp)
    ) {
        // With no icon, neither the icon nor the spacer is emitted, so the label is not pushed off
        // centre by an empty gap.
        if (icon != null) {
            // The null contentDescription leaves accessibility services to announce only the text
            // label.
            Icon(
                imageVector = icon, contentDescription = null,
                Modifier.size(dimensionResource(id = R.dimen.margin_mid))
            )
            Spacer(Modifier.size(dimensionResource(id = R.dimen.margin_small)))
        }
        // Centre alignment only shows when the label wraps onto several lines within the width the
        // caller's modifier allows.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Takes no modifier or padding, so callers cannot size or place it and it keeps the library's
 * default content padding.
 */
@Composable
fun WhiteButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    icon: ImageVector? = null,
) {
    ElevatedButton(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = colorResource(R.color.pnpRed),
        ),
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon, contentDescription = null,
                Modifier.size(dimensionResource(id = R.dimen.margin_mid))
            )
            Spacer(
                Modifier.size(dimensionResource(id = R.dimen.margin_small))
            )
        }
        // Unlike PrimaryButton, the label has no centre alignment, so wrapped text aligns to the
        // start.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
