/*
 * Holds composable lambdas for the singing lessons screen: the top bar title, a back arrow tinted
 * with the primary color, and a preview that renders the screen with a default view state and
 * no-op callbacks. Keeping them in an object means each lambda is created once and shared.
 */
package com.valnezo.pnp.ui.kidsCorner.singingLessons.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.singingLessons.SingingLessonsViewState
import com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories.SingingItem
import com.valnezo.pnp.ui.themes.getColorFromAttribute

// The singletons used in the composable.
internal object SingingLessonsScreenWrapperSingletons {
    val titleText: @Composable () -> Unit = {
        Text(text = (stringResource(R.string.kidscorner_singinglessons_lbl)))
    }
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            imageVector = (Icons.AutoMirrored.Filled.ArrowBack),
            contentDescription = (null),
            tint = (getColorFromAttribute(R.attr.colorPrimary)),
        )
    }
    /**
     * Remembered no-op handlers keep the preview free of navigation and item actions while still
     * satisfying the screen's parameters.
     */
    val preview: @Composable () -> Unit = {
        val localState = SingingLessonsViewState()
        val localOnNavigateUp = remember { {} }
        val localOnItemClick = remember { { _: SingingItem -> } }
        SingingLessonsScreen(localState, localOnNavigateUp, localOnItemClick)
    }
}
