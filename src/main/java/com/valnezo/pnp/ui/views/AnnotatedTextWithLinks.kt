/*
 * Renders a template with clickable words inside a Compose Text. The template is formatted once
 * with every word to get the visible text, then once per word with a marker in that word's slot,
 * so the marker's index gives the word's span. Each span gets a URL link annotation whose click
 * handler passes that URL back to onClick.
 */
package com.valnezo.pnp.ui.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.R

@Composable
fun AnnotatedTextWithLinks(
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle(),
    template: String,
    linkPairList: List<Pair<String, String>>,
    linkStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.None
    ),
    pressedLinkStyle: SpanStyle = SpanStyle(
        color = MaterialTheme.colorScheme.primary,
        textDecoration = TextDecoration.Underline
    ),
    onClick: (link: String) -> Unit
) {
    // Arguments follow linkPairList order, so the first pair fills the first positional specifier,
    // e.g. "See %1$s and %2$s" with "this" and "that" gives "See this and that".
    val partialString = String.format(template, *linkPairList.map { it.first }.toTypedArray())

    val annotatedString = buildAnnotatedString {
        append(partialString)

        linkPairList.forEachIndexed { index, (originalWord, link) ->
            // Everything before this word's specifier is the same as in partialString, so the
            // marker's position is where the word starts.
            val marker = "\u0000"
            val markedString = String.format(
                template,
                *linkPairList.mapIndexed { i, pair -> if (i == index) marker else pair.first }
                    .toTypedArray()
            )
            // In that example, for the second pair the marked text is "See this and " plus the
            // marker, so startIndex is 13 and endIndex is 17, covering "that".
            val startIndex = markedString.indexOf(marker)
            // If the template has no specifier for this index, no marker appears and the word gets
            // no link.
            if (startIndex < 0) return@forEachIndexed
            // The span uses the word's own length, so it lines up only when the specifier inserts
            // the word unchanged.
            val endIndex = startIndex + originalWord.length

            addLink(
                url = LinkAnnotation.Url(
                    link,
                    styles = TextLinkStyles(
                        style = linkStyle,
                        pressedStyle = pressedLinkStyle
                    ),
                    linkInteractionListener = remember(onClick) {
                        LinkInteractionListener {
                            // Only Url annotations are built here, so the cast holds and the
                            // clicked URL reaches the caller.
                            onClick((it as LinkAnnotation.Url).url)
                        }
                    }
                ),
                start = startIndex,
                end = endIndex
            )
        }
    }

    Text(
        modifier = modifier,
        style = style,
        text = annotatedString
    )
}

@Preview(showBackground = true)
@Composable
private fun AnnotatedTextWithLinksPreview() {
    AnnotatedTextWithLinks(
        modifier = Modifier.padding(30.dp),
        linkStyle =
            SpanStyle(color = colorResource(id = R.color.pnpRed)),
        template = "This text can hold multiple links, %1s one and maybe %2s one",
        linkPairList = listOf(
            Pair("this", ""),
            Pair("that", "")
        ),
        onClick = {}
    )
}
