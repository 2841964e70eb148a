/*
 * Shows the "check your email" screen after a login link is sent: an envelope image, a message
 * with the address in bold, and a line offering a new link. ConfirmEmailView runs a 180-second
 * countdown and sets isEnabled once it reaches zero. That flag goes to RequestNewLinkText, which
 * mutes the link colour and ignores taps until then. A tap is mapped to a character offset through
 * the last text layout, and onClick fires only when that offset falls inside the annotated span.
 */
package com.valnezo.pnp.ui.auth.loginMethod.view.checkemail

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import com.valnezo.pnp.ui.views.compose.ResizableAsyncImage
import kotlinx.coroutines.delay

@Preview
@Composable
fun ConfirmEmailView(
    onClick: () -> Unit = {},
    urls: AssetUrls = AssetUrls(emptyMap()),
    email: String = "jane.sample+test@mail.example"
    ) {

    // Both values are remembered, so they survive recomposition; leaving and re-entering the
    // composition resets them and restarts the three-minute wait.
    var isEnabled by remember { mutableStateOf(false)}
    var remainingSeconds by remember { mutableIntStateOf(3*60)} // 3 minutes

    // The Unit key makes this run once per entry into composition. Each loop pass waits one
    // second, so 180 passes take about three minutes before the link is enabled.
    LaunchedEffect(Unit) {
        while(remainingSeconds>0){
            delay( 1000L)
            remainingSeconds --
        }
        isEnabled = true
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_large)))
        ResizableAsyncImage(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1.6f),
            url = urls["login_enveloppe"]?.value ?: "",
            contentScale = ContentScale.Inside,
            fallbackResolver = LocalContext.current
        )

        // The email is wrapped in spaces, so the bold address never touches the regular labels on
        // either side.
        val text = buildAnnotatedString {
            withStyle(
                style = SpanStyle( fontWeight = FontWeight.W400)
            ) {
                append(stringResource(R.string.authentication_logInThroughEmail_1_lbl))
            }
            withStyle(
                style = SpanStyle( fontWeight = FontWeight.Bold)
            ) {
                append(" ${email} ")
            }
            withStyle(
                style = SpanStyle( fontWeight = FontWeight.W400)
            ) {
                append(stringResource(R.string.authentication_logInThroughEmail_2_lbl))
            }
        }
        Text(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.margin_large)),
            text = text,
            style = MaterialTheme.typography.bodySmall
        )


        RequestNewLinkText(onClick, isEnabled)
        Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.margin_mid)))
    }
}


@Composable
fun RequestNewLinkText(onClick: () -> Unit, enabled: Boolean = true) {

   // Uses the primary theme colour when enabled and text_weaker otherwise, so the disabled link
   // looks muted.
   val myColor =  if(enabled) getColorFromAttribute(R.attr.colorPrimary) else getColorFromAttribute(R.attr.text_weaker)

    // This is a plain local, not Compose state. onTextLayout writes it and the tap handler reads
    // it through the shared closure. Until the first layout it is null, and taps are dropped.
    var textLayoutResult: TextLayoutResult? = null

    val annotatedString = buildAnnotatedString {
        // The third label sits outside the annotation, so tapping it never triggers onClick.
        append(" " +stringResource(R.string.authentication_logInThroughEmail_3_lbl) + " ")
        // The annotation's value is empty; it serves only as a marker. Its range is exactly the
        // fourth label, because pop() closes it right after that append.
        pushStringAnnotation(tag = "URL", annotation = "")
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.None,
                color = myColor
            )
        ) {
            append(stringResource(R.string.authentication_logInThroughEmail_4_lbl))
        }
        pop()
    }
    BasicText(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.margin_large),
                end = dimensionResource(id = R.dimen.margin_large),
                top = 0.dp,
                bottom = 0.dp
            )
            .pointerInput(enabled) {
            // pointerInput is keyed on enabled, so this detector restarts whenever the flag
            // changes and always sees the current value.
            detectTapGestures(onTap = { offsetPosition ->
                // Ignore taps while the link is disabled
                if(!enabled) return@detectTapGestures
                val textLayout = textLayoutResult
                if (textLayout != null) {
                    // Translate the user's click location to a character index (offset)
                    val offset = textLayout.getOffsetForPosition(offsetPosition)

                    // Checks if the click was on a tagged URL annotation
                    annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                        .firstOrNull()?.let {
                            // Only if the click is on the URL, perform the desired action
                           onClick()
                        }
                }
            })
        },
        text = annotatedString,
        style = MaterialTheme.typography.bodySmall.copy(textAlign = TextAlign.Center),
        onTextLayout = { layoutResult ->
            // Store the result so the 'detectTapGestures' block can use it
            textLayoutResult = layoutResult
        }
    )
}
