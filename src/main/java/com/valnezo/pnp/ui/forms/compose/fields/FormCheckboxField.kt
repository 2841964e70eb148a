/*
 * Renders consent-style checkbox rows for forms, plus a helper that builds their linked label
 * text. Both composables share one layout: an error line that fades in above a checkbox and its
 * label. One takes a plain label and optional subtext. The other takes an AnnotatedString and
 * forwards taps on "URL" annotations to onLinkClick. buildCheckboxTextWithLinks produces such
 * strings. Checked state and errors are hoisted: the caller owns them, and onCheckedChange only
 * reports the new value.
 */
package com.valnezo.pnp.ui.forms.compose.fields

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage

/**
 * Reusable form checkbox field component with validation support.
 */
@Composable
fun FormCheckboxField(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    text: String,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    subText: String? = null
) {
    // hasError alone drives the fade; errorText is null for any ErrorMessage that is not HasError.
    val hasError = errorMessage is ErrorMessage.HasError
    val errorText = (errorMessage as? ErrorMessage.HasError)?.message

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ErrorMessage hint text
        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // During the fade-out the error has already cleared, so errorText is null and the
            // empty fallback is what fades away.
            Text(
                text = errorText ?: "",
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // Checkbox + Text directly on background
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the box toggles the value; the label Text below has no click handling, so
            // tapping it does nothing.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = R.color.pnpRed),
                    uncheckedColor = colorResource(id = R.color.lightGray),
                )
            )

            // Text
            Text(
                modifier = Modifier.weight(1f),
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }

        // Any non-null subText renders, even an empty one, still taking its 4 dp top padding; the
        // 48 dp start inset places it to the right of the checkbox.
        subText?.let {
            Text(
                text = subText,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 48.dp, top = 4.dp)
            )
        }
    }
}

/**
 * Form checkbox field with clickable links within the text.
 * Uses AnnotatedString to highlight and make specific text portions clickable.
 */
@Composable
fun FormCheckboxFieldWithLinks(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    annotatedText: AnnotatedString,
    errorMessage: ErrorMessage,
    enabled: Boolean,
    onLinkClick: (tag: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Same error handling as FormCheckboxField, so both variants behave alike when validation
    // fails.
    val hasError = errorMessage is ErrorMessage.HasError
    val errorText = (errorMessage as? ErrorMessage.HasError)?.message

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Unlike the plain variant, this one has no subText slot.
        AnimatedVisibility(
            visible = hasError,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(
                text = errorText ?: "",
                color = colorResource(id = R.color.design_default_color_error),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }

        // Checkbox + Clickable Text directly on background
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = R.color.pnpRed),
                    uncheckedColor = colorResource(id = R.color.lightGray),
                )
            )

            // ClickableText takes one base style, so onSurface is merged into bodyMedium here;
            // span styles inside annotatedText still override it for link ranges. In onClick,
            // querying with start equal to end returns "URL" annotations covering the tapped
            // offset; taps outside any link do nothing, and with overlapping links the first one
            // wins.
            val baseStyle = MaterialTheme.typography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.onSurface
            )

            // Use ClickableText to handle link taps
            ClickableText(
                modifier = Modifier.weight(1f),
                text = annotatedText,
                style = baseStyle,
                onClick = { offset ->
                    annotatedText
                        .getStringAnnotations(tag = "URL", start = offset, end = offset)
                        .firstOrNull()
                        ?.let { annotation ->
                            onLinkClick(annotation.item) // Pass the URL
                        }
                }
            )
        }
    }
}

/**
 * Helper function to build AnnotatedString with clickable link portions.
 * @param fullText The complete text that should be displayed
 * @param links List of pairs where first is the text to make clickable, second is the URL
 */
fun buildCheckboxTextWithLinks(
    fullText: String,
    links: List<Pair<String, String>> // Pairs of (clickableText, url)
): AnnotatedString {
    return buildAnnotatedString {
        // Cursor into fullText: everything before lastIndex has already been appended.
        var lastIndex = 0

        // Process each link in list order, searching after the previous match
        for ((linkText, url) in links) {
            // Matching ignores case, and each search starts at lastIndex, so links must be listed
            // in the order they appear. For "Accept Terms and Privacy" with links privacy then
            // terms, Privacy matches at 17 and moves lastIndex to 24. The search for terms then
            // starts at 24, finds nothing, and Terms stays plain.
            val startIndex = fullText.lowercase().indexOf(linkText.lowercase(), lastIndex)

            // A link that is not found is skipped silently; nothing is appended and the cursor
            // stays put.
            if (startIndex >= 0) {
                // Add text before the link
                append(fullText.substring(lastIndex, startIndex))

                // The match is sliced from fullText, not from linkText, so the displayed casing is
                // the original; "terms" matched at 7 becomes "Terms" spanning 7 to 12.
                lastIndex = startIndex + linkText.length

                // Add the clickable link with styling
                pushStringAnnotation(tag = "URL", annotation = url)
                // The annotation is pushed before the style and popped after it, so its range
                // equals the styled link text exactly; withStyle closes only the style.
                withStyle(
                    SpanStyle(
                        color = Color(0xFFB91C1C),
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    // The link text is drawn in a fixed underlined color that does not follow the
                    // theme.
                    append(fullText.substring(startIndex, lastIndex))
                }
                // This pop closes the "URL" annotation opened above.
                pop()
            }
        }

        // Add remaining text
        if (lastIndex < fullText.length) {
            // The tail after the last match is appended here; with no links or no matches, the
            // whole fullText is appended once as plain text.
            append(fullText.substring(lastIndex))
        }
    }
}
