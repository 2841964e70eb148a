/*
 * Collects the fixed texts for the video player wrapper's dialogs as shared composable values
 * built once with the object. The RowScope lambdas fit button content slots, since a Material 3
 * button lays out its content in a row, while the plain lambdas fit title and body text slots.
 * Every entry is a single Text whose string is looked up with stringResource during composition.
 */
package com.valnezo.pnp.ui.player.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valnezo.pnp.R

// Shared composable lambdas used by the video player screen wrapper dialogs.
internal object `ComposableSingletons$VideoPlayerScreenWrapperKt` {
    internal val `lambda$448030376`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.features_yes_upgrade_lbl))
    }

    internal val `lambda$-573993942`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.pass_no_thanks_lbl))
    }

    /**
     * This body message is a plain lambda rather than a RowScope one, so it can be placed outside
     * any button.
     */
    internal val `lambda$-850905489`: @Composable () -> Unit = {
        Text(stringResource(R.string.feature_video_pass_only_msg))
    }

    internal val `lambda$-1361917648`: @Composable () -> Unit = {
        Text(stringResource(R.string.features_upgrade_lbl))
    }

    /**
     * Ok and cancel come from the platform's android.R strings rather than the app's resources, so
     * their wording is the system's own translation.
     */
    internal val `lambda$-1039862831`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.ok))
    }

    internal val `lambda$342278355`: @Composable RowScope.() -> Unit = {
        Text(stringResource(android.R.string.cancel))
    }

    internal val `lambda$518254040`: @Composable () -> Unit = {
        Text(stringResource(R.string.video_delete_warning_txt))
    }

    internal val `lambda$-40793062`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.reaction_ok_lbl))
    }

    internal val `lambda$-141443277`: @Composable () -> Unit = {
        Text(stringResource(R.string.warning_interactiveVideos_warning_tle))
    }

    internal val `lambda$-1259623790`: @Composable () -> Unit = {
        Text(stringResource(R.string.sharing_callSectionNotInlncluded_lbl))
    }

    internal val `lambda$-676287249`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.general_yes_lbl))
    }

    internal val `lambda$-1867945487`: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.reaction_recorder_prompt_btn2))
    }
}
