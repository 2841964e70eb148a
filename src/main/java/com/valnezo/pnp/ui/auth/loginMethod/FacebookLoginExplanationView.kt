/*
 * Shows a modal dialog that explains a login problem and offers a link to a help article. The view
 * model supplies a language code, and `getHelpUrl` turns that code into the localized article
 * address. The dialog does not open that address or close itself. It passes the address to
 * `onNeedHelpClicked` and reports closing through `onDismiss`, so the caller handles both.
 */
package com.valnezo.pnp.ui.auth.loginMethod

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import org.koin.androidx.compose.koinViewModel

@Composable
fun FacebookLoginExplanationView(
    onNeedHelpClicked: (String) -> Unit,
    onDismiss: () -> Unit,
    model: FacebookLoginExplanationViewModel = koinViewModel(),
) {

    // The language is read once per composition and captured by the help link's click lambda
    // below, so the URL reflects the value at the last recomposition.
    val localLanguage = model.localLanguage

    // The dialog is closed only through the close icon.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        // The width fills the dialog window and the height wraps the content, so the message text
        // sets the card's size.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(8.dp),
            color = getColorFromAttribute(R.attr.background)
        ) {
            Column(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_mid)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Tapping the icon only invokes `onDismiss`, and the dialog stays on screen
                    // until the caller stops composing this view.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                            .clickable { onDismiss() }
                    )
                }

                Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))

                Text(text = stringResource(R.string.facebook_login_prompt_message_lbl))

                Spacer(Modifier.size(dimensionResource(R.dimen.margin_mid)))
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The call-to-action sits at the end of a full-width box, which right-aligns
                    // it in left-to-right layouts.
                    Text(
                        text = stringResource(R.string.facebook_login_prompt_cta_btn),
                        color = colorResource(id = R.color.pnpRed),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable { onNeedHelpClicked(getHelpUrl(localLanguage)) }
                    )
                }

            }
        }

    }
}

/**
 * The match is on the exact string, so only "es", "fr" and "it" get their own article. Every other
 * value falls back to the en-us article, including "en", "de", an empty code or a regional form
 * such as "es-ES".
 */
private fun getHelpUrl(language: String): String =
    when (language) {
        "es" -> "https://support.example/hc/es/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
        "fr" -> "https://support.example/hc/fr/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
        "it" -> "https://support.example/hc/it/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
        else -> "https://support.example/hc/en-us/articles/15892523509396-Trouble-Logging-In-with-Facebook-Connect-Here-s-How-to-Regain-Access"
    }

/**
 * The preview omits `model`, so the default `koinViewModel()` is still resolved when it renders.
 */
@Preview
@Composable
private fun FacebookLoginExplanationViewPreview() {
    FacebookLoginExplanationView(
        onNeedHelpClicked = {},
        onDismiss = {}
    )
}
