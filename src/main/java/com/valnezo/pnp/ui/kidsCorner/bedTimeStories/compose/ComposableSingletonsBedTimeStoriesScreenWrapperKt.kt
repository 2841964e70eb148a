/*
 * Holds three fixed composable lambdas for the bedtime stories wrapper: a label, a back icon and
 * an empty screen. Because they are vals of an object, each is created once and every reader gets
 * the same instance.
 */
package com.valnezo.pnp.ui.kidsCorner.bedTimeStories.compose

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

// Shared composable lambdas used by the bedtime stories screen wrapper.
internal object ComposableSingletonsBedTimeStoriesScreenWrapperKt {
    /**
     * The label follows the device locale through stringResource.
     */
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.kidscorner_bedtime_lbl))
    }

    /**
     * The AutoMirrored arrow flips in right-to-left layouts, and its tint comes from the theme's
     * colorPrimary attribute.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = getColorFromAttribute(R.attr.colorPrimary)
        )
    }

    /**
     * Renders the stories screen with an empty list and two callbacks that do nothing, so it needs
     * no data or navigation.
     */
    val lambda3: @Composable () -> Unit = {
        BedTimeStoriesScreen(
            listOf(),
            {},
            {}
        )
    }
}
