/*
 * Defines text and icon slot content as reusable composable lambda values, so screens can pass
 * these fixed instances instead of building new lambdas. The RowScope ones fit the content slots
 * of dialog buttons. The others supply dialog text, a title, toolbar icons and menu item labels;
 * the back arrow mirrors for right-to-left layouts and is tinted in the primary color.
 */
package com.valnezo.pnp.ui.conversation.details.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute

/**
 * The RowScope receiver matches the content slot of a Compose button, so this can be passed as a
 * confirm button's content.
 */
internal val yesDeleteLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.item_yes_delete_lbl))
}

internal val noLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.general_no_lbl))
}

internal val deleteWarningLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.conversations_deleteWarning_lbl),
    )
}

internal val conversationsLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.conversationsStore_conversations_lbl))
}

internal val arrowBackIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        tint = getColorFromAttribute(R.attr.colorPrimary)
    )
}

/**
 * No tint is given, so the icon uses the default content color of its surroundings.
 */
internal val moreVertIconLambda: @Composable () -> Unit = {
    Icon(Icons.Default.MoreVert, contentDescription = null)
}

internal val callInfoDeleteLambda: @Composable () -> Unit = {
    Text(text = stringResource(R.string.call_info_delete_lbl))
}

internal val playerReportLambda: @Composable () -> Unit = {
    Text(text = stringResource(R.string.player_report_lbl))
}
