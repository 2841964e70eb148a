/*
 * Reusable composable lambdas are stored as top-level values, so each lambda instance is created
 * only once. Two of them pass fixed sample texts, icons and empty click handlers into
 * GroupedOptionDialogContent, which shows the same dialog as a video variant and as a call
 * variant.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.valnezo.pnp.R

/**
 * The null contentDescription lets accessibility services treat the icon as decorative and skip
 * it.
 */
internal val optionCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        tint = Color(0xFF64748B)
    )
}

/**
 * All three callbacks are empty lambdas, so taps and dismissal do nothing here.
 */
internal val groupedOptionDialogPreview: @Composable () -> Unit = {
    GroupedOptionDialogContent(
        title = "Who is this video for?",
        message = "Choose who will receive this personalized video",
        option1 = "For one person",
        option2 = "For a group",
        icon1 = R.drawable.ic_personalization_user,
        icon2 = R.drawable.ic_group_store,
        onOption1Click = {},
        onOption2Click = {},
        onDismiss = {}
    )
}

internal val callOptionDialogPreview: @Composable () -> Unit = {
    GroupedOptionDialogContent(
        title = "Who is this call for?",
        message = "Choose who will receive this call",
        option1 = "A child",
        option2 = "A grown-up",
        icon1 = R.drawable.ic_personalization_child,
        icon2 = R.drawable.ic_personalization_user,
        onOption1Click = {},
        onOption2Click = {},
        onDismiss = {}
    )
}
