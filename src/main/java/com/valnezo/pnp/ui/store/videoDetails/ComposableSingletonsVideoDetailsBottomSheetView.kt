/*
 * Composable lambdas for the video details bottom sheet are stored as top-level values. They cover
 * a button label read from string resources, three previews and a loading placeholder. Each
 * preview passes a prepared state into VideoDetailsPreviewContent with a flag that is true only
 * for the audio state.
 */
package com.valnezo.pnp.ui.store.videoDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

/**
 * The RowScope receiver lets this lambda serve as the content of a component whose slot is a row,
 * such as a Material button.
 */
internal val completeProfileButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.homepage_v2_journey_completeProfile_btn))
}

internal val videoPreview: @Composable () -> Unit = {
    VideoDetailsPreviewContent(previewVideoState(), false)
}

internal val audioPreview: @Composable () -> Unit = {
    VideoDetailsPreviewContent(previewAudioState(), true)
}

internal val conversationPreview: @Composable () -> Unit = {
    VideoDetailsPreviewContent(previewConversationState(), false)
}

/**
 * The fixed height keeps the placeholder from shrinking to the spinner's own size.
 */
internal val loadingIndicatorBox: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth()
            .height(200.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
