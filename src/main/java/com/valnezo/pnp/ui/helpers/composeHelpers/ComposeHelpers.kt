/*
 * Collects Compose helpers: image prefetching through a Coil ImageLoader, a remembered
 * sound-playing callback, text that shrinks until it fits, a dropdown-style row, a read-only
 * outlined field, and several legal consent labels. The clickable labels share one pattern. An
 * AnnotatedString marks link text with "URL" string annotations, and BasicText stores its layout
 * in a local variable through onTextLayout. A tap detector then turns the tap point into a
 * character offset, looks up the annotation there and passes its URL to onClick. Most labels have
 * a plain-String twin that joins the same resources with the same spacing, and the gold colours
 * exist both as packed Long values and as translucent Color values.
 */
package com.valnezo.pnp.ui.helpers.composeHelpers

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpColors
import com.valnezo.pnp.ui.themes.getColorFromAttribute
import timber.log.Timber

@Composable
fun PreloadImagesWithImageLoader(context: Context, imageUrls: List<String>) {
    val imageLoader = ImageLoader(context)

    imageUrls.forEach { url ->
        val isValidUrl = url.startsWith("http://") || url.startsWith("https://")
        if(isValidUrl.not()) {
            Timber.i("Invalid URL: $url")
        } else {
            val request = ImageRequest.Builder(context)
                .data(url)
                .build()
            // enqueue returns at once and the load runs asynchronously; the returned Disposable is
            // dropped, so the load cannot be cancelled from here and its result is not observed.
            imageLoader.enqueue(request) // Preloads the image
        }
    }
}

/**
 * Holds the raw packed bits of a Compose Color as a Long rather than an ARGB Int, so a reader has
 * to rebuild the colour with Color(value.toULong()).
 */
val GoldDarkFakeWidget = Color(0xFFB8913B).value.toLong()

/**
 * Light counterpart of GoldDarkFakeWidget, packed the same way, so it also reads back only through
 * Color(ULong).
 */
val GoldLightFakeWidget = Color(0xFFECD1AA).value.toLong()

/**
 * Returns a callback that remember creates once per call site, capturing the Context of the first
 * composition. Each invocation creates its own MediaPlayer for the given resource id, so rapid
 * calls play overlapping copies rather than restarting one.
 */
@Composable
fun rememberAudioPlayer(): (Int) -> Unit {
    val context = LocalContext.current

    val playSound: (Int) -> Unit = remember {
        { soundResId: Int ->
            val mediaPlayer = MediaPlayer.create(context, soundResId)
            // Releasing in the completion listener frees the player once playback ends; the lambda
            // keeps no other reference to it.
            mediaPlayer.setOnCompletionListener {
                mediaPlayer.release()
            }
            mediaPlayer.start()
        }
    }
    return playSound
}

/**
 * Draws text whose style gets smaller over successive layouts until it stops overflowing. The
 * state is keyed on text, so new text starts again from the passed style, while a new style with
 * the same text keeps the shrunk one. Each shrink writes state, which triggers another composition
 * and layout, so shrinking takes several passes rather than one.
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    centerVertically: Boolean = false,
) {
    // Shrinks the style by 10% on every overflowing layout, down to minTextSize
    val textStyle = remember(text) { mutableStateOf(style) }
    val minTextSize = 8.sp
    // wrapContentHeight places the text at the bottom of a taller slot by default, or centres it
    // when centerVertically is set; with softWrap on, overflow means the wrapped lines exceed the
    // available height.
    Text(
        text = text,
        modifier = modifier.wrapContentHeight(
            if (centerVertically) Alignment.CenterVertically else Alignment.Bottom
        ),
        softWrap = true,
        style = textStyle.value,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.hasVisualOverflow && textStyle.value.fontSize > minTextSize) {
                // Example from 20.sp: 18, then 16.2, then 14.58 while it still overflows; from
                // 8.5.sp the next value 7.65 is raised to 8.sp, and at 8.sp the size check above
                // stops shrinking even if the text still overflows.
                val newSize = (textStyle.value.fontSize.value * 0.9f).sp
                textStyle.value = textStyle.value.copy(
                    fontSize = if (newSize.value < minTextSize.value) minTextSize else newSize
                )
            }
        }
    )
}


/**
 * Renders a bordered row that looks like a dropdown but opens nothing itself: a tap only calls
 * onClick, and only when enabled. A null value shows the placeholder instead, dimmed to 60% of the
 * current text colour.
 */
@Composable
fun LocationDropdown(
    placeholder: String,
    value: String?,
    onClick: () -> Unit,
    enabled: Boolean,
) {

    val text_weaker = getColorFromAttribute(R.attr.text_weaker)
    val text_strong = getColorFromAttribute(R.attr.text_strong)
    // Disabled rows use the weaker text colour for both text and arrow; the border always uses the
    // weaker colour at half alpha.
    val textColor = if (enabled) text_strong else text_weaker
    val borderColor = text_weaker

    val displayText = value ?: placeholder

    // clip comes before clickable so the ripple stays inside the same 8dp rounded shape as the
    // border; padding comes last, inside the clickable area, so the whole padded row reacts to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp)) // Ensure ripple effect is contained
            .border(
                width = 1.dp,
                color = borderColor.copy(alpha = 0.5f),
                shape = RoundedCornerShape(8.dp)
            )
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(dimensionResource(R.dimen.margin_mid)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width left over after the arrow, pushing the icon to the
        // end; long text wraps rather than pushing the arrow out.
        Text(
            text = displayText,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (value != null) textColor else textColor.copy(
                    alpha = 0.6f
                )
            ),
            modifier = Modifier.weight(1f)
        )
        // The arrow carries no content description; the text is what accessibility services can
        // read.
        Icon(
            imageVector = Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = textColor
        )
    }
}


/**
 * Shows the hint as the label of an always-empty, full-width outlined field that cannot be edited.
 * Because the field is disabled, only the disabled colours passed below take effect.
 */
@Composable
fun DisabledTextField(hint: String) {

    // Define the modifier
    val fieldModifier = Modifier.fillMaxWidth()

    // Define the colors
    val colors = OutlinedTextFieldDefaults.colors(

        // Colors used while the TextField is disabled
        disabledTextColor = getColorFromAttribute(R.attr.text_strong),
        disabledContainerColor = Color.Transparent,
        disabledBorderColor = getColorFromAttribute(R.attr.text_weaker),
        disabledLabelColor = getColorFromAttribute(R.attr.text_weaker),
    )

    // Use OutlinedTextField with the hint as label
    OutlinedTextField(
        value = "", // Always empty
        onValueChange = {}, // No-op, this field is not meant to change
        modifier = fieldModifier,
        enabled = false, // Key: Makes it disabled
        label = {
            Text(hint)
        },
        singleLine = true,
        colors = colors
    )
}

/**
 * Builds the plain-text twin of KinderMarketingLabelText from the same three legal parts and
 * privacy title. Parts A, B, C and title P give "A B C (P)", the same characters the annotated
 * label shows, without bold or link.
 */
@Composable
fun getKinderMarketingConsentLabelTextValue(): String {


    val privacy = stringResource(R.string.generic_privacy_tle)

    return stringResource(R.string.kinder_authentication_legalText3_lbl) + " " +
            stringResource(R.string.kinder_authentication_legalText4_lbl) + " " +
            stringResource(R.string.kinder_authentication_legalText5_lbl) + " (" + privacy + ")"
}

/**
 * Shows the marketing consent sentence with its middle part in bold and the privacy title as the
 * only link; tapping the title calls onClick with the privacy_url string. The text matches
 * getKinderMarketingConsentLabelTextValue character for character.
 */
@Composable
fun KinderMarketingLabelText(
    onClick: (String) -> Unit = {}
) {

    val termsOfSaleUrl = stringResource(R.string.term_of_sale_url)
    val privacy = stringResource(R.string.generic_privacy_tle)

    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.kinder_authentication_legalText3_lbl))
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.None
            )
        ) {
            append(" " + stringResource(R.string.kinder_authentication_legalText4_lbl) + " ")
        }
        append(stringResource(R.string.kinder_authentication_legalText5_lbl) + " (")
        // The annotation is pushed just before the title and popped just after it, so only the
        // title characters carry the URL; the parentheses around it are plain text, and taps on
        // them find nothing.
        pushStringAnnotation("URL", stringResource(R.string.privacy_url))
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(privacy)
        }
        pop()
        append(")")
    }

    // Holds the latest TextLayoutResult
    var textLayoutResult: TextLayoutResult? = null

    BasicText(
        text = annotatedString,
        modifier = Modifier.pointerInput(Unit) {
            // Taps are handled only once a layout has been recorded. getOffsetForPosition maps the
            // tap point to a character index, and the annotation query at that index returns the
            // annotations around that character.
            detectTapGestures(
                onTap = { offset ->
                    textLayoutResult?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        // This text holds a single URL annotation, so firstOrNull yields either
                        // the privacy URL or nothing.
                        annotatedString.getStringAnnotations(
                            tag = "URL",
                            start = position,
                            end = position,
                        ).firstOrNull()?.let { annotation ->
                            onClick(annotation.item)
                        }
                    }
                },
            )
        },
        onTextLayout = { textLayoutResult = it },
    )
}


// Plain-text form of the KinderProfilingLabelText label
@Composable
fun getKinderProfilingConsentLabelTextValue(): String {


    // Joins legal parts six, seven and eight with single spaces and puts the privacy title in
    // parentheses. This mirrors KinderProfilingLabelText, where the bold middle part carries its
    // own surrounding spaces.
    val privacy = stringResource(R.string.generic_privacy_tle)

    return stringResource(R.string.kinder_authentication_legalText6_lbl) + " " +
            stringResource(R.string.kinder_authentication_legalText7_lbl) + " " +
            stringResource(R.string.kinder_authentication_legalText8_lbl) + " (" + privacy + ")"
}

/**
 * Same structure as KinderMarketingLabelText with legal parts six to eight: the middle part is
 * bold and only the privacy title is a link, whose tap passes the privacy_url string to onClick.
 */
@Composable
fun KinderProfilingLabelText(
    onClick: (String) -> Unit = {}
) {

    val termsOfSaleUrl = stringResource(R.string.term_of_sale_url)
    val privacy = stringResource(R.string.generic_privacy_tle)

    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.kinder_authentication_legalText6_lbl))
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.None
            )
        ) {
            append(" " + stringResource(R.string.kinder_authentication_legalText7_lbl) + " ")
        }
        append(stringResource(R.string.kinder_authentication_legalText8_lbl) + " (")
        // As in the marketing label, the URL range covers just the privacy title, so taps anywhere
        // else in the sentence find no annotation.
        pushStringAnnotation("URL", stringResource(R.string.privacy_url))
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(privacy)
        }
        pop()
        append(")")
    }

    // Holds the latest TextLayoutResult
    var textLayoutResult: TextLayoutResult? = null

    BasicText(
        text = annotatedString,
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = { offset ->
                    textLayoutResult?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        annotatedString.getStringAnnotations(
                            tag = "URL",
                            start = position,
                            end = position,
                        ).firstOrNull()?.let { annotation ->
                            onClick(annotation.item)
                        }
                    }
                },
            )
        },
        onTextLayout = { textLayoutResult = it },
    )
}


/**
 * Emits a Spacer and then a centred small sentence with four links: terms of use, terms of sale,
 * privacy policy and notice at collection, each tagged with its own URL. Both nodes go straight
 * into the caller's layout, so the caller's container decides whether the spacer sits above or
 * beside the text. For the same arguments, the characters match getConsentLabelTextValue.
 */
@Composable
fun ConsentLabelText(
    onClick: (String) -> Unit,
    termsOfUse: String,
    termsOfSale: String,
    privacyPolicy: String,
    noticeAtCollection: String,
    termsOfUseUrl: String,
    termsOfSaleUrl: String,
    privacyPolicyUrl: String,
    noticeAtCollectionUrl: String,
    textColor: Color
) {


    val annotatedString = buildAnnotatedString {

        append(stringResource(R.string.signup_terms_spc))
        // Each link is one push, styled append and pop; the pairs must stay balanced, since an
        // unpopped annotation would extend over the plain text that follows and make it clickable
        // too.
        pushStringAnnotation(tag = "URL", annotation = termsOfUseUrl)
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            // The leading space sits inside the link span, so the gap after the intro text is part
            // of the clickable terms-of-use range.
            append(" $termsOfUse")
        }

        pop()
        append(", ")
        pushStringAnnotation(tag = "URL", annotation = termsOfSaleUrl)
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(termsOfSale)
        }
        pop()

        // Joining words between links are appended outside any annotation, so taps on them return
        // no URL.
        append(" ${stringResource(R.string.terms_particule2_lbl)} ")

        pushStringAnnotation(tag = "URL", annotation = privacyPolicyUrl)
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(privacyPolicy)
        }
        pop()

        append(" ${stringResource(R.string.signup_acceptemail_lbl)} ")

        // Formats the resource with an empty argument, so any placeholder in it is filled with
        // nothing; the notice link then follows with no space added in between.
        append(stringResource(R.string.login_noticeatcollection_lbl, ""))


        pushStringAnnotation(tag = "URL", annotation = noticeAtCollectionUrl)
        withStyle(
            style = SpanStyle(
                color = getColorFromAttribute(R.attr.colorPrimary),
                textDecoration = TextDecoration.None
            )
        ) {
            append(noticeAtCollection)
        }
        pop()
    }

    // Holds the latest TextLayoutResult
    var textLayoutResult: TextLayoutResult? = null

    // Use Spacer with a modifier to add space
    Spacer(modifier = Modifier.size(dimensionResource(R.dimen.margin_large)))


    // Plain text takes its colour from this base style, and link spans override only their own
    // colour. Padding comes before pointerInput, so tap offsets are measured inside the padding,
    // in the same coordinates the text layout uses.
    BasicText(
        text = annotatedString,
        style = MaterialTheme.typography.labelSmall.copy(
            color = getColorFromAttribute(R.attr.text_weaker),
            textAlign = TextAlign.Center,
        ),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.margin_large),
                end = dimensionResource(R.dimen.margin_large)
            ) // Add horizontal padding
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { offset ->
                        textLayoutResult?.let { layoutResult ->
                            val position = layoutResult.getOffsetForPosition(offset)
                            annotatedString.getStringAnnotations(
                                tag = "URL",
                                start = position,
                                end = position
                            ).firstOrNull()?.let { annotation ->
                                onClick(annotation.item)
                            }
                        }
                    }
                )
            },
        onTextLayout = { textLayoutResult = it }
    )


}


/**
 * Returns the same characters ConsentLabelText draws, built by plain concatenation. For example,
 * it starts with the intro, a space, terms of use, a comma and space, then terms of sale. The
 * notice label is formatted with an empty argument and joined to noticeAtCollection with no space,
 * as in the annotated version.
 */
@Composable
fun getConsentLabelTextValue(
    termsOfUse: String, termsOfSale: String, privacyPolicy: String, noticeAtCollection: String
) =
    stringResource(R.string.signup_terms_spc) + " " +
            termsOfUse + ", " + termsOfSale + " " + stringResource(R.string.terms_particule2_lbl) + " " +
            privacyPolicy + " " + stringResource(R.string.signup_acceptemail_lbl) + " " +
            stringResource(R.string.login_noticeatcollection_lbl, "") + noticeAtCollection


/**
 * Formats one resource with the three titles, then turns each title found inside the result into a
 * link, so the titles may appear in any order in the message. Tapping a title calls onClick with
 * its URL from resources, and the default parameters let the preview render it without arguments.
 */
@Composable
@Preview
fun FormValidationConsentLabelText(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}) {

    val termOfUse = stringResource(R.string.generic_terms_of_use_tle)

    val termOfSale = stringResource(R.string.generic_terms_of_sale_tle)

    val privacy = stringResource(R.string.generic_privacy_tle)



    // URLs from string resources
    val termOfServiceUrl = stringResource(R.string.term_of_service_url)
    val termOfSaleUrl = stringResource(R.string.term_of_sale_url)
    val privacyUrl = stringResource(R.string.privacy_url)

    // The titles are substituted into the format first and then searched for, so a link appears
    // only where a title survives unchanged in the formatted message.
    val localizedMessage = stringResource(
        R.string.form_validation_lbl,
        termOfUse, termOfSale, privacy
    )

    val annotatedString = buildAnnotatedString {

        // --- Manually find and style the link positions ---

        // Get indices of the clickable phrases
        val index1 = localizedMessage.indexOf(termOfUse)
        // indexOf returns the first occurrence, or -1 when a title is absent; the filter below
        // drops absent titles, so no link is made for them.
        val index2 = localizedMessage.indexOf(termOfSale)
        val index3 = localizedMessage.indexOf(privacy)

        // Prepare clickable links
        val links = listOf(
            Triple(index1, termOfUse, termOfServiceUrl),
            Triple(index2, termOfSale, termOfSaleUrl),
            Triple(index3, privacy, privacyUrl)
        ).filter { it.first >= 0 }
            .sortedBy { it.first }

        // Build the AnnotatedString
        var currentIndex = 0

        // Example with the message "Accept TOU, TOS and PP" and links at 7, 12 and 20. The loop
        // appends plain "Accept ", link TOU (currentIndex 10), plain ", ", link TOS (currentIndex
        // 15), plain " and ", then link PP (currentIndex 22). That equals the length, so nothing
        // is left to append.
        links.forEach { (index, text, url) ->
            if (index > currentIndex) {
                append(localizedMessage.substring(currentIndex, index))
            }
            pushStringAnnotation(tag = "URL", annotation = url)
            withStyle(
                style = SpanStyle(
                    color = getColorFromAttribute(R.attr.colorPrimary),
                    textDecoration = TextDecoration.None
                )
            ) {
                append(text)
            }
            pop()
            currentIndex = index + text.length
        }

        // Appends the text after the last link, or the whole message when no title was found,
        // since currentIndex then stays 0.
        if (currentIndex < localizedMessage.length) {
            append(localizedMessage.substring(currentIndex))
        }
    }

    var textLayoutResult: TextLayoutResult? = null

    BasicText(
        text = annotatedString,

        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = { offset ->
                    textLayoutResult?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        annotatedString.getStringAnnotations(
                            tag = "URL",
                            start = position,
                            end = position
                        ).firstOrNull()?.let { annotation ->
                            onClick(annotation.item)
                        }
                    }
                }
            )
        },
        onTextLayout = { textLayoutResult = it } // capture layout
    )
}


/**
 * Returns the formatted message that FormValidationConsentLabelText rebuilds its links from, using
 * the same resources; it can be read only inside a composition because it calls stringResource.
 */
val formValidationConsentLabelTextValue: String
    @Composable get() {
    val termOfUse = stringResource(R.string.generic_terms_of_use_tle)
    val termOfSale = stringResource(R.string.generic_terms_of_sale_tle)
    val privacy = stringResource(R.string.generic_privacy_tle)

    return stringResource(
        R.string.form_validation_lbl,
        termOfUse,
        termOfSale,
        privacy
    )
}

/**
 * Shows the legal text, the mention1 text and the mention2 text joined by single spaces, with the
 * first occurrence of mention1 linked to openAiUrl. If the legal text itself contains the mention1
 * text, that earlier occurrence is the one linked.
 */
@Composable
fun AiConsentLabelText(
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {}
) {

    val mention1 = stringResource(R.string.aiForm_openAI_lbl)
    val globalLegal = stringResource(R.string.aiForm_legal_lbl)
    val mention2 = stringResource(R.string.aiForm_legal2_lbl)

    val openAiUrl = stringResource(R.string.aiForm_openAI_link_lbl)

    val localizedMessage = globalLegal + " " + mention1 + " " + mention2

    val annotatedString = buildAnnotatedString {
        val baseText = localizedMessage

        // Find the start index of mention1 within baseText
        val linkStartIndex = baseText.indexOf(mention1)

        if (linkStartIndex >= 0) {
            // Append the part before the mention
            append(baseText.substring(0, linkStartIndex))

            // Apply the clickable string annotation & style to mention1
            pushStringAnnotation(tag = "URL", annotation = openAiUrl)
            withStyle(
                style = SpanStyle(
                    color = getColorFromAttribute(R.attr.colorPrimary),
                    textDecoration = TextDecoration.None
                )
            ) {
                append(mention1)
            }
            // pop closes the URL range right after mention1, so the trailing space and mention2
            // appended below are not clickable.
            pop()

            // Append the part after the link
            val remainingIndex = linkStartIndex + mention1.length
            if (remainingIndex < baseText.length) {
                append(baseText.substring(remainingIndex))
            }
        } else {
            // If mention1 is not found, append everything without styling
            append(baseText)
        }
    }

    var textLayoutResult: TextLayoutResult? = null

    BasicText(
        text = annotatedString,
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(
                onTap = { offset ->
                    textLayoutResult?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        annotatedString.getStringAnnotations(
                            tag = "URL",
                            start = position,
                            end = position
                        ).firstOrNull()?.let { annotation ->
                            onClick(annotation.item)
                        }
                    }
                }
            )
        },
        onTextLayout = {
            textLayoutResult = it
        } // capture layout
    )
}

/**
 * The golds of the sample form widgets' frame and gradient (PnpColors.premiumStrong / premium), translucent over the card.
 */
@get:JvmName("getGoldDarkFakeWidgetColor")
val goldDarkFakeWidget = PnpColors.premiumStrong.copy(alpha = 0.6f)
/**
 * JvmName is needed because the Long values GoldDarkFakeWidget and GoldLightFakeWidget above would
 * otherwise compile to the same getter names as these properties, a JVM signature clash within
 * this file. copy keeps each colour's RGB and replaces only its alpha: 0.6 for the dark gold, 0.3
 * for the light.
 */
@get:JvmName("getGoldLightFakeWidgetColor")
val goldLightFakeWidget = PnpColors.premium.copy(alpha = 0.3f)
