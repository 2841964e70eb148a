/*
 * Shows a credits notice: a tinted rounded row with a credit icon and a label that has the amount
 * filled in. The label comes from a string resource whose bold markup is kept. boldStringResource
 * reads the styled resource text, puts the amount in place of the first string placeholder, and
 * turns bold spans into Compose text styles.
 */
package com.valnezo.pnp.ui.views.compose

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R

// Matches the first string placeholder: "%s" or "%1$s"
private val PLACEHOLDER = "%(1\\$)?s".toRegex()

@Composable
fun CreditAmountFormView(amount: Int, assetsUrl: AssetUrls, show: Boolean, @StringRes labelRes: Int = R.string.conversations_creditsCharged_android_lbl) {
    // When show is false nothing is emitted, so the row takes no space in the layout.
    if (show) {
        // Modifier order matters: the outer padding comes before both backgrounds, so they are
        // drawn inside that margin. The gradient is drawn at 15% alpha over an opaque white fill,
        // so the tint looks the same on any parent colour. The gradient runs from x = 100 px to
        // 1000 px, and outside that range the end colours are held.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = dimensionResource(R.dimen.margin_mid), vertical = dimensionResource(R.dimen.margin_large))
                .background(Color.White, RoundedCornerShape(4.dp))
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(colorResource(R.color.ai_gradient_start), colorResource(R.color.ai_gradient_end)),
                        startX = 100f,
                        endX = 1000f
                    ),
                    shape = RoundedCornerShape(4.dp),
                    alpha = 0.15f
                )
                .padding(dimensionResource(R.dimen.margin_mid)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If the asset map has no "ai_credit" entry, an empty URL is passed.
            ResizableAsyncImage(
                url = assetsUrl.get("ai_credit")?.value ?: "",
                modifier = Modifier
                    .size(36.dp)
                    .padding(dimensionResource(R.dimen.margin_small))
                    .aspectRatio(1f),
                context = LocalContext.current
            )
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_small)))
            // The amount is inserted as plain digits, for example 5 becomes "5".
            Text(
                boldStringResource(labelRes, amount.toString()),
                modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_medium))
            )
        }
    }
}

@Preview
@Composable
fun CreditAmountFormViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The empty asset map exercises the missing-icon case.
        CreditAmountFormView(5, AssetUrls(mapOf()), true)
    }
}

@Composable
private fun boldStringResource(
    @StringRes stringRes: Int,
    replacement: String
): AnnotatedString {
    // getText, unlike getString, keeps the resource's style spans, such as <b> markup, which are
    // read below.
    val text = LocalResources.current.getText(stringRes)

    // Keyed on the text and the replacement, so parsing runs again only when either one changes.
    return remember(text, replacement) {
        val spannableString = SpannableStringBuilder(text)
        // Only the first match is replaced, and the text is unchanged if there is none. range.last
        // is inclusive, so for "Used %1$s credits" the match is 5..8 and chars 5 to 9 are
        // replaced. SpannableStringBuilder moves the existing spans to fit the new length.
        PLACEHOLDER.find(spannableString)?.let { matchResult ->
            spannableString.replace(matchResult.range.first, matchResult.range.last + 1, replacement)
        }
        val spans = spannableString.getSpans(0, spannableString.length, StyleSpan::class.java)
        buildAnnotatedString {
            append(spannableString.toString())
            // Only spans whose style is exactly BOLD are carried over; italic and BOLD_ITALIC
            // spans are dropped.
            spans.filter { span ->
                span.style == Typeface.BOLD
            }.forEach { span->
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = spannableString.getSpanStart(span),
                    end = spannableString.getSpanEnd(span)
                )
            }
        }
    }
}
