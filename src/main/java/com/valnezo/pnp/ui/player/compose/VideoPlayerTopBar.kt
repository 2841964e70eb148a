/*
 * Builds the video player's top area in Compose: an outlined action button, an inset divider, a
 * share-audience list and a top app bar with an overflow menu. The share list reads its entries
 * from the player UI state and sends each choice to the player callbacks. The top bar keeps its
 * own menu-open flag in remembered state, and each menu choice is passed on to the caller's
 * lambdas. A small extension maps each share audience to its label string.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.microsoft.clarity.modifiers.clarityMask
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.ui.player.shareAudiences

/**
 * Draws an outlined button with a white fill, red content and a light gray one-dp border. The icon
 * is an optional drawable resource id, and isEnabled goes straight to the button's enabled flag.
 */
@Composable
fun PlayerButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    OutlinedButton(
        modifier = modifier,
        onClick = onClick,
        enabled = isEnabled,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.White,
            contentColor = colorResource(id = R.color.pnpRed),
        ),
        border = BorderStroke(1.dp, colorResource(id = R.color.lightGray)),
    ) {
        // With a null icon there is no image and no spacer, so the text is not pushed sideways.
        // With an icon, the image is 20dp plus an 8dp gap before the text.
        icon?.let {
            // The icon is tinted with the same red as the text, so any drawable matches the label
            // colour. Its null content description leaves the text as the only label.
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(id = it),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(id = R.color.pnpRed))
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = text)
    }
}

@Composable
private fun SectionDivider() {
    // The divider is inset by margin_large on both sides, so it does not run the full width.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.margin_large)),
        thickness = 1.dp,
        color = colorResource(R.color.lightGray)
    )
}

@Composable
private fun ShareAudienceMenu(
    state: VideoPlayerUiState,
    callbacks: VideoPlayerCallbacks,
) {
    val context = LocalContext.current
    // This header is plain text placed above the audience items and does nothing when tapped.
    Text(
        text = stringResource(R.string.share_audience_title_lbl),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelLarge
    )
    // A null perso gives an empty list through orEmpty, so only the header is shown. Each audience
    // becomes one item whose click hands that audience to onShareAudienceClick. No menu state is
    // changed here.
    state.perso?.shareAudiences().orEmpty().forEach { audience ->
        DropdownMenuItem(
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(audience.labelStringRes()),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            },
            onClick = {
                callbacks.onShareAudienceClick(audience)
            },
            // The child entry is masked in Clarity session recordings
            modifier = if (audience == AnalyticsFacade.ShareAudience.CHILD) {
                Modifier.clarityMask()
            } else {
                Modifier
            }
        )
    }
}

/**
 * The overflow menu always has Rename. Account comes before it only when isAccountEnabled is true,
 * and Share follows it only when isSharingAvailable is true. For example, with both flags false
 * the menu holds a single Rename item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun VideoPlayerTopBar(
    title: String,
    isSharingAvailable: Boolean,
    isAccountEnabled: Boolean,
    onUpClick: () -> Unit,
    onShareClick: () -> Unit,
    onAccountClick: () -> Unit,
    onRenameClick: () -> Unit,
) {
    // onDismissRequest and every item click set this back to false. The item clicks then pass
    // their callbacks through.
    val showMenu = remember { mutableStateOf(false) }
    TopAppBar(
        title = {
            Text(
                text = title,
            )
        },
        navigationIcon = {
            IconButton(onClick = onUpClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.button_back_arrow_content_desc)
                )
            }
        },
        actions = {
            IconButton(onClick = {
                showMenu.value = true
            }) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = stringResource(R.string.profile_more_btn_desc)
                )
            }
            DropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = { showMenu.value = false },
            ) {
                // Without this flag the Account item is left out, not disabled.
                if (isAccountEnabled) {
                    DropdownMenuItem(
                        text = {
                            Text(text = stringResource(id = R.string.Account))
                        },
                        onClick = { showMenu.value = false; onAccountClick() }
                    )
                }
                DropdownMenuItem(
                    text = {
                        Text(text = stringResource(id = R.string.video_edit_title))
                    },
                    onClick = { showMenu.value = false; onRenameClick() },
                )
                // Without this flag the Share item is left out, not disabled.
                if (isSharingAvailable) {
                    DropdownMenuItem(
                        text = {
                            Text(text = stringResource(id = R.string.video_menu_option_sharing))
                        },
                        onClick = { showMenu.value = false; onShareClick() },
                    )
                }
            }
        }
    )
}

/**
 * This when expression has no else branch, so it must cover every ShareAudience entry. A new entry
 * will not compile until it is given a label here.
 */
private fun AnalyticsFacade.ShareAudience.labelStringRes(): Int =
    when (this) {
        AnalyticsFacade.ShareAudience.MYSELF -> R.string.share_audience_myself_lbl
        AnalyticsFacade.ShareAudience.CHILD -> R.string.share_audience_child_lbl
        AnalyticsFacade.ShareAudience.GRAND_PARENT -> R.string.share_audience_grand_parent_lbl
    }
