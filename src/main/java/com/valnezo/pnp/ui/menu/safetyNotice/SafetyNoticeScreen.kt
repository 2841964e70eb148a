/*
 * Renders the safety notice as a white card with a title, a message containing a clickable web
 * link, and a button that calls the caller's dismiss callback. The message is built by filling a
 * format string resource with the link constant. It is then shown through a platform TextView,
 * whose link detection and movement method make the URL tappable.
 */
package com.valnezo.pnp.ui.menu.safetyNotice

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.views.compose.SecondaryButtonGreyBorder

@Composable
fun SafetyNoticeScreen(
    onDismiss: () -> Unit,
) {
    // The resource must hold a single argument specifier for the link, because a specifier that
    // needs a second argument throws at runtime.
    val content = String.format(stringResource(id = R.string.fraudmessage_lbl), YOUTUBE_LINK)

    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        )
    ) {
        Column(
            Modifier.fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.alert_dialogs_margin)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.notice_safety_lbl),
                style = MaterialTheme.typography.titleMedium,
            )
            // The factory runs only when the view is first created, so the text is set once and is
            // not refreshed on later recompositions.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        text = content
                        // The TextView scans its text for web addresses and turns them into link
                        // spans. The movement method on the next line lets taps on those spans
                        // open them.
                        autoLinkMask = Linkify.WEB_URLS
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.alert_dialogs_margin)),
            )
            // The Column's align modifier puts the button at the end edge, while the title stays
            // centered.
            SecondaryButtonGreyBorder(
                Modifier
                    .align(Alignment.End)
                    .padding(top = dimensionResource(id = R.dimen.alert_dialogs_margin)),
                stringResource(id = R.string.reaction_ok_lbl),
                onClick = onDismiss,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun SafetyNoticeScreenPreview() {
    PnpTheme {
        SafetyNoticeScreen(
            onDismiss = {},
        )
    }
}

private const val YOUTUBE_LINK =
    "https://www.youtube.com/watch?v=ehAJjNAAN7I"
