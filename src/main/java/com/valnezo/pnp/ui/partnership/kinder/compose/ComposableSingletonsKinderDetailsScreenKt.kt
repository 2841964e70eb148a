/*
 * Holds ready-made composable lambdas as one-instance values, so that screen code can pass them as
 * slot content without building a new lambda on each call. The share and download lambdas lay out
 * a row of an 18 dp icon, a 4 dp spacer and a label, both tinted with the red accent color. The
 * other small lambdas supply the top bar's back and overflow icons, the delete and report menu
 * labels, a replay icon with a spoken label, and the feedback button text. The last groups feed
 * KinderDetailsContent fixed sample data, and placeholder composables fill its player and cast
 * slots.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

/**
 * Each of the three preview lambdas wires its own pair of player and cast placeholder values,
 * although every pair draws the same two placeholder composables. All callbacks are empty lambdas
 * and the rate button is always enabled, so only the display state differs. The first shows a
 * named message with its send date, no error and no loading, with download and share disabled. The
 * second leaves every preview text null and sets isPlayerError with "42%" as the player error
 * message. The third matches the first in shape but sets playerIsLoading and enables download.
 */
internal object ComposableSingletonsKinderDetailsScreenKt {
    /**
     * Share button content
     */
    internal val shareButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_share_drawer),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = PnpRed,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.general_share_lbl),
            color = PnpRed,
        )
    }

    /**
     * Download button content
     */
    internal val downloadButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_download),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = PnpRed,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.general_download_lbl),
            color = PnpRed,
        )
    }

    /**
     * Back icon
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    /**
     * More icon
     */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(Icons.Default.MoreVert, contentDescription = null)
    }

    /**
     * Delete text
     */
    internal val deleteText: @Composable () -> Unit = {
        Text(stringResource(R.string.item_delete_lbl))
    }

    /**
     * Report text
     */
    internal val reportText: @Composable () -> Unit = {
        Text(stringResource(R.string.player_report_lbl))
    }

    /**
     * Replay icon
     */
    internal val replayIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Replay,
            contentDescription = stringResource(R.string.player_replay_lbl),
            tint = PnpRed,
        )
    }

    /**
     * Send feedback button content
     */
    internal val sendFeedbackButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(R.string.kinder_rate_sendFeedback_btn))
    }

    /**
     * Emma preview player placeholder
     */
    internal val emmaPlayerPlaceholder: @Composable (BoxScope.() -> Unit) = {
        PreviewPlayerPlaceholder()
    }

    /**
     * Emma preview cast placeholder
     */
    internal val emmaCastPlaceholder: @Composable (BoxScope.() -> Unit) = {
        PreviewCastPlaceholder()
    }

    /**
     * Preview content: Emma - A personalized video for Emma - December 24, 2025
     */
    internal val emmaPreview: @Composable () -> Unit = {
        KinderDetailsContent(
            onBack = {},
            rateButtonEnable = true,
            onClickDownload = {},
            onClickShare = {},
            firstname = "Emma",
            previewMessage = "A personalized video for Emma",
            previewSendDate = "December 24, 2025",
            previewErrorMessage = "",
            isPreviewPPIv2 = null,
            previewIsReplay = null,
            isPlayerError = false,
            playerErrorMessage = "",
            playerIsLoading = false,
            downloadEnable = false,
            shareEnable = false,
            moreButtonOnClick = {},
            onDismissShowcasePPIV2 = {},
            rateApp = {},
            onUserClickSendFeedbackButton = {},
            playerPlaceholder = emmaPlayerPlaceholder,
            castPlaceholder = emmaCastPlaceholder,
        )
    }

    /**
     * Progress preview player placeholder
     */
    internal val progressPlayerPlaceholder: @Composable (BoxScope.() -> Unit) = {
        PreviewPlayerPlaceholder()
    }

    /**
     * Progress preview cast placeholder
     */
    internal val progressCastPlaceholder: @Composable (BoxScope.() -> Unit) = {
        PreviewCastPlaceholder()
    }

    /**
     * Preview content: in progress (42%)
     */
    internal val progressPreview: @Composable () -> Unit = {
        KinderDetailsContent(
            onBack = {},
            rateButtonEnable = true,
            onClickDownload = {},
            onClickShare = {},
            firstname = null,
            previewMessage = null,
            previewSendDate = null,
            previewErrorMessage = null,
            isPreviewPPIv2 = null,
            previewIsReplay = null,
            isPlayerError = true,
            playerErrorMessage = "42%",
            playerIsLoading = false,
            downloadEnable = false,
            shareEnable = false,
            moreButtonOnClick = {},
            onDismissShowcasePPIV2 = {},
            rateApp = {},
            onUserClickSendFeedbackButton = {},
            playerPlaceholder = progressPlayerPlaceholder,
            castPlaceholder = progressCastPlaceholder,
        )
    }

    /**
     * Lucas preview player placeholder
     */
    internal val lucasPlayerPlaceholder: @Composable (BoxScope.() -> Unit) = {
        PreviewPlayerPlaceholder()
    }

    /**
     * Lucas preview cast placeholder
     */
    internal val lucasCastPlaceholder: @Composable (BoxScope.() -> Unit) = {
        PreviewCastPlaceholder()
    }

    /**
     * Preview content: Lucas - Christmas message from Santa - December 20, 2025
     */
    internal val lucasPreview: @Composable () -> Unit = {
        KinderDetailsContent(
            onBack = {},
            rateButtonEnable = true,
            onClickDownload = {},
            onClickShare = {},
            firstname = "Lucas",
            previewMessage = "Christmas message from Santa",
            previewSendDate = "December 20, 2025",
            previewErrorMessage = "",
            isPreviewPPIv2 = null,
            previewIsReplay = null,
            isPlayerError = false,
            playerErrorMessage = "",
            playerIsLoading = true,
            downloadEnable = true,
            shareEnable = false,
            moreButtonOnClick = {},
            onDismissShowcasePPIV2 = {},
            rateApp = {},
            onUserClickSendFeedbackButton = {},
            playerPlaceholder = lucasPlayerPlaceholder,
            castPlaceholder = lucasCastPlaceholder,
        )
    }
}
