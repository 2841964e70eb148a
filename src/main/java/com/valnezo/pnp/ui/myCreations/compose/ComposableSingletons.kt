/*
 * Holds ready-made composable lambdas in one object, so each is created once and reused wherever a
 * lazy-list item, row content or icon slot expects one. The list-item lambdas take a LazyItemScope
 * receiver, the button content takes a RowScope receiver, and the other two take no receiver.
 * mainScreenContent stacks an upload bar above a page area that fills the remaining height.
 */
package com.valnezo.pnp.ui.myCreations.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.views.compose.GlobalError
import com.valnezo.pnp.upload.ObservePendingUploadsState

internal object ComposableSingletons {
    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy-list item body, with
     * GlobalError padded by margin_mid.
     */
    val errorItem: @Composable LazyItemScope.() -> Unit = {
        GlobalError(
            modifier = Modifier.padding(dimensionResource(R.dimen.margin_mid)),
            )
    }
    /**
     * Square gap of margin_mid in both directions.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
    }
    /**
     * Same body as spacerItem, but kept as a separate lambda instance.
     */
    val secondSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
    }

    val shareButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.video_share_lbl) )
    }

    /**
     * The cancel label doubles as the accessibility description, and the tint comes from pnpRed.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.general_cancel_lbl),
            tint = colorResource(R.color.pnpRed),
            )
    }

    val mainScreenContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // The UploadState here is fixed, so this bar does not follow live upload progress.
            UploadStateBar(ObservePendingUploadsState.UploadState(2, 0.45))
            // weight(1f) gives this box all the height left below the bar and centres its text
            // there.
            Box(
                Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center
            ){Text(text = "Page content")}

        }
    }
}
