/*
 * Two composables draw outlined buttons that share one look: a white container, pnpRed content,
 * and a 1dp border coloured by getColorFromAttribute from the background_tertiary theme attribute.
 * SecondaryButtonGreyBorder is a normal-shaped button with an optional leading icon before its
 * label. SecondaryButtonGreyBorderCircle is a square, clipped-to-circle button with no content
 * padding. It plays haptic feedback before running the caller's onClick.
 */
package com.valnezo.pnp.ui.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRightAlt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Preview
@Composable
fun SecondaryButtonGreyBorder(
    modifier: Modifier = Modifier,
    text: String = "Test",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    icon: ImageVector? = null,
    elevation: ButtonElevation? = null,
    bold: Boolean = false,
    textModifier: Modifier = Modifier,
    fontFamily: FontFamily = FontFamily.Default
) {
    // These colours replace OutlinedButton's default transparent container, so the button is
    // always filled white.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = Color.White,
        contentColor = colorResource(id = R.color.pnpRed)
    )
    // The border stays 1dp and the same colour when enabled is false; only buttonColors supplies a
    // disabled look.
    val customColorBorder = BorderStroke(1.dp, getColorFromAttribute(R.attr.background_tertiary))

    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = buttonColors,
        elevation = elevation,
        border = customColorBorder
    )
    {
        // With no icon, neither the icon nor the margin_small spacer is drawn, so the label starts
        // at the button's own content padding.
        icon?.let {
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
        }

        // When bold is false the weight is W500, not Normal, so the label is medium weight either
        // way. Centre alignment only shows when textModifier makes the Text wider than its
        // content.
        val resultTextStyle = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = if (bold) FontWeight.Bold else FontWeight.W500,
            fontFamily = fontFamily,
            textAlign = TextAlign.Center
        )

        Text(text = text, modifier = textModifier, style = resultTextStyle)
    }
}

@Preview
@Composable
fun SecondaryButtonGreyBorderCircle(
    modifier: Modifier = Modifier,
    text: String? =null,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    icon: ImageVector? = Icons.AutoMirrored.Default.ArrowRightAlt,
    iconSize: Dp = dimensionResource(id = R.dimen.margin_button_horizontal)
) {
    val haptic = LocalHapticFeedback.current

    val shape = CircleShape
    // aspectRatio(1f) makes the height equal the width it is given, so CircleShape yields a true
    // circle instead of a pill.
    val localModifier = modifier
        .clip(shape)
        .aspectRatio(1f)
    // Zero content padding lets the icon fit inside a small circle, where the default padding
    // would squeeze it.
    val padding = PaddingValues(0.dp)
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = Color.White,
        contentColor = colorResource(id = R.color.pnpRed)
    )
    val customColorBorder = BorderStroke(1.dp, getColorFromAttribute(R.attr.background_tertiary))
    // The lambda is rebuilt only when haptic or onClick changes. The feedback fires before
    // onClick, so it plays even if onClick fails.
    val onClickHaptic = remember(haptic, onClick) {
        {
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            onClick()
        }
    }
    OutlinedButton(
        onClick = onClickHaptic,
        modifier = localModifier,
        enabled = enabled,
        colors = buttonColors,
        border = customColorBorder,
        contentPadding = padding
    )
    {
        icon?.let {
            Icon(imageVector = it, contentDescription = null, modifier = Modifier.size(iconSize))
            // The spacer is added only when both an icon and text exist. With only an icon, it
            // stays centred.
            if (text != null) {
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_small)))
            }
        }
        // Text is drawn even without an icon. If both are null, the button is an empty circle.
        text?.let {
            Text(text = it, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
