/*
 * Shared building blocks for the Help Center screens: a top app bar with a back button, a
 * fixed-height dark band, and a centred message block with an optional icon and action. The bar's
 * title and back-button label come from the two string constants below. The colours come from the
 * extended theme and the Material colour scheme, so these composables must be called inside a
 * theme that supplies both.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpThemeExtended

/**
 * Plain Kotlin strings, not string resources: the first is the back icon's content description
 * read by accessibility services, the second is the bar title.
 */
const val FAQ_BACK_DESCRIPTION = "Back"
const val FAQ_SCREEN_TITLE = "Help Center"

/** Minimum accessible touch-target size. */
val FaqMinTouchTarget = 48.dp

/**
 * The getter is composable because dimensionResource reads the current resources, so this value
 * can only be read during composition.
 */
val faqGutter: Dp
    @Composable get() = dimensionResource(R.dimen.margin_mid)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FaqTopBar(
    onNavigateUp: () -> Unit,
) {
    // Only the container colour is overridden, to the theme background; the other bar colours keep
    // their defaults.
    TopAppBar(
        title = { Text(FAQ_SCREEN_TITLE) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
        ),
        navigationIcon = {
            IconButton(onClick = onNavigateUp) {
                // The auto-mirrored arrow flips in right-to-left layouts, so it always points
                // toward the leading edge.
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = FAQ_BACK_DESCRIPTION,
                )
            }
        },
    )
}

/** Full-width dark hero band. */
@Composable
fun FaqHeroBand(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so padding passed in shrinks the area that
    // the full-width, 132dp band fills.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(132.dp)
            .background(PnpThemeExtended.colors.darkLayer),
    )
}

/**
 * Centred title + body block, optionally preceded by an [icon] composable and followed by an
 * [action] composable.
 */
@Composable
fun FaqMessageBlock(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
) {
    // With 12dp spacing, a missing icon or action adds no gap, because a null slot emits no child.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A non-null icon is drawn centred inside a 64dp circle filled with the secondary
        // background colour.
        icon?.let {
            Box(
                modifier = Modifier
                    .size(64.dp)
                    .background(PnpThemeExtended.colors.backgroundSecondary, CircleShape),
                contentAlignment = Alignment.Center,
            ) { it() }
        }
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge,
            color = PnpThemeExtended.colors.textStrong,
            textAlign = TextAlign.Center,
        )
        Text(
            text = body,
            style = MaterialTheme.typography.bodyMedium,
            color = PnpThemeExtended.colors.textWeak,
            textAlign = TextAlign.Center,
        )
        // The action, when given, sits last, below the body text.
        action?.invoke()
    }
}
