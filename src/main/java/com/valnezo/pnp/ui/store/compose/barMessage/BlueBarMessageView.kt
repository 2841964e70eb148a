/*
 * Renders a dismissible promotional bar as a rounded card holding an optional icon, a message of
 * up to two lines, an optional action button and a close button. BlueBarMessageView reads the
 * wrapped BarMessage and switches on isHardcoded() between two modes: a fixed mail icon with fixed
 * strings, or a Font Awesome glyph looked up from the message's icon name with text built by
 * formattedMessage. The caller receives the button's label through onUpgradeClick and must handle
 * removal of the bar through onDismiss.
 */
package com.valnezo.pnp.ui.store.compose.barMessage

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valnezo.pnp.BlueBarMessage
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.formatDate
import com.valnezo.pnp.ui.store.getFontAwesomeIcons
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.PrimaryButton

import ugm.sdk.pnp.promotion.v1.BarMessage

/**
 * Built once at file level, so every recomposition reuses the same FontFamily instance.
 */
private val FontAwesomeFontFamily = FontFamily(Font(R.font.font_awesome_5_pro_light_300))

/**
 * In inspection mode (Compose previews) the default family is used instead of the Font Awesome
 * font.
 */
@Composable
private fun fontAwesomeFontFamily(): FontFamily =
    if (LocalInspectionMode.current) FontFamily.Default else FontAwesomeFontFamily

@Composable
fun BlueBarMessageView(
    blueBarMessage: BlueBarMessage,
    onUpgradeClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // With no BarMessage inside the wrapper nothing is drawn at all, even when the wrapper is
    // hardcoded.
    val barMessage = blueBarMessage.barMessage ?: return

    val highlight = getColorFromAttribute(R.attr.highlight)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.margin_small))
            .heightIn(min = 48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = highlight),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The mail icon is decorative only, so its contentDescription is null.
            if (blueBarMessage.isHardcoded()) {
                Icon(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.margin_small))
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_mail_filled),
                    contentDescription = null,
                    tint = Color(0xFFF5F5F5)
                )
            }
            // Strip the "fa-" prefix and "-sparkles" suffix to get the icon key
            val iconName = barMessage.icon.removePrefix("fa-").removeSuffix("-sparkles")
            // An empty icon name, or one with no entry in the icon map, shows no glyph; the spacer
            // below still keeps the text offset from the card edge.
            if (!blueBarMessage.isHardcoded()) {
                if (iconName.isNotEmpty()) {
                    getFontAwesomeIcons()[iconName]?.let {
                        // The map value is drawn as text in the icon font, so its string form is
                        // the glyph itself.
                        val formattedChar = it.toString()
                        val fontFamily = fontAwesomeFontFamily()
                        Text(
                            text = formattedChar,
                            modifier = Modifier
                                .padding(8.dp)
                                .padding(start = dimensionResource(R.dimen.margin_small)),
                            color = Color.White,
                            fontSize = 20.sp,
                            fontFamily = fontFamily,
                        )
                    }
                }
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.margin_small)))
            Text(
                text = if (blueBarMessage.isHardcoded()) {
                    stringResource(R.string.notification_dontmiss_lbl)
                } else {
                    formattedMessage(barMessage)
                },
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall.copy(color = Color.White)
            )

            // This label is also the value passed to onUpgradeClick, which lets the caller tell
            // the two modes apart.
            val buttonText = if (blueBarMessage.isHardcoded()) {
                stringResource(R.string.general_notifyme_lbl)
            } else {
                stringResource(R.string.store_upgrade_lbl)
            }

            // Hardcoded messages always get the button; other messages only get it when they carry
            // at least one upgrade code.
            if (barMessage.upgrade_codes.isNotEmpty() || blueBarMessage.isHardcoded()) {
                PrimaryButton(text = buttonText, onClick = { onUpgradeClick(buttonText) })
            }

            // The close button is always shown, but the view never hides itself; onDismiss has to
            // remove it.
            IconButton(onClick = onDismiss) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.general_close_lbl),
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * Without a product_expiration the message is returned unchanged. Only one kind of placeholder is
 * filled: if "%day%" occurs, every "%day%" becomes formatDate() and any "%date%" stays as written;
 * otherwise every "%date%" becomes formatDate(true). For example, "Ends %date%" becomes "Ends "
 * followed by formatDate(true), while "%day% left, ends %date%" keeps its "%date%".
 */
private fun formattedMessage(barMessage: BarMessage): String {
    return barMessage.product_expiration?.let { expirationDate ->
        if (barMessage.message.contains("%day%")) {
            barMessage.message.replace("%day%", expirationDate.formatDate())
        } else {
            barMessage.message.replace("%date%", expirationDate.formatDate(true))
        }
    } ?: barMessage.message
}
