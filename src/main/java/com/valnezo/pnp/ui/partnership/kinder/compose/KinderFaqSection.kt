/*
 * Renders a collapsible FAQ list of seven question and answer pairs taken from string resources,
 * with at most one answer open at a time. KinderFaqSection holds the index of the open row and
 * gives each KinderFaqRow an expanded flag and a toggle callback. Each row turns its chevron and,
 * when open, shows its answer below a divider. Answer strings go through faqAnswerHtml, which
 * turns bracket-and-parenthesis links into underlined HTML links.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.themes.PnpTheme

/**
 * Duration in milliseconds of the chevron's half turn, used by every row.
 */
private const val CHEVRON_ROTATION_MS = 200
private val DividerColor = Color(0xFFE6E6F0)

/**
 * List order sets both the display order and the indices that the selection state refers to, so
 * inserting an item changes which question index 0 opens.
 */
private val kinderFaqItems =
    listOf(
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question1,
            R.string.pages_kinder_adventCalendar_faqSection_answer1,
        ),
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question2,
            R.string.pages_kinder_adventCalendar_faqSection_answer2,
        ),
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question3,
            R.string.pages_kinder_adventCalendar_faqSection_answer3,
        ),
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question4,
            R.string.pages_kinder_adventCalendar_faqSection_answer4,
        ),
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question5,
            R.string.pages_kinder_adventCalendar_faqSection_answer5,
        ),
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question6,
            R.string.pages_kinder_adventCalendar_faqSection_answer6,
        ),
        KinderFaqItem(
            R.string.pages_kinder_adventCalendar_faqSection_question7,
            R.string.pages_kinder_adventCalendar_faqSection_answer7,
        ),
    )

@Composable
fun KinderFaqSection(modifier: Modifier = Modifier) {
    // Index of the single open row, or null when all are closed; starting at 0 opens the first
    // question on first composition, and remember keeps the value only across recompositions.
    var selected by remember { mutableStateOf<Int?>(0) }

    Column(
        modifier =
            modifier
                .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.kinder_findOutMore_faq_tle),
            modifier = Modifier.padding(bottom = 16.dp),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
        )
        // Tapping the open row sets null and closes it, while tapping any other row stores its
        // index, which closes the previous one: with selected 2, tapping row 2 gives null and
        // tapping row 4 gives 4.
        kinderFaqItems.forEachIndexed { index, item ->
            KinderFaqRow(
                item = item,
                expanded = selected == index,
                onClick = { selected = if (selected == null || selected != index) index else null },
            )
        }
    }
}

@Composable
private fun KinderFaqRow(
    item: KinderFaqItem,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // Animates toward 180 degrees when expanded and back to 0 when collapsed, so the chevron flips
    // over 200 ms each time the flag changes.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(CHEVRON_ROTATION_MS),
        label = "kinderFaqChevron",
    )
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Because clickable comes before padding, the vertical padding lies inside the touch area,
        // so the whole padded row responds to taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the question all width left over after the spacer and icon, so long
            // questions wrap and the icon stays at the right edge.
            Text(
                text = stringResource(item.question),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.width(12.dp))
            // A null description means the icon is not announced, and the question text carries
            // the meaning.
            Icon(
                imageVector = Icons.Default.ExpandMore,
                contentDescription = null,
                modifier = Modifier.size(28.dp).rotate(rotation),
            )
        }
        // This divider appears only while the row is open, and the bottom divider is always drawn,
        // so collapsed rows are separated by a single line.
        if (expanded) {
            HorizontalDivider(color = DividerColor)
            // The answer is rebuilt from its resource on every recomposition of an open row.
            val answer = faqAnswerHtml(stringResource(item.answer))
            Text(
                text = answer,
                modifier = Modifier.padding(vertical = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        HorizontalDivider(color = DividerColor)
    }
}

/**
 * Group 1 is the non-empty link text without a closing bracket, and group 2 is the target without
 * a closing parenthesis or whitespace: "see [help](help.html)" gives "help" and "help.html".
 */
private val markdownLink = Regex("""\[([^\]]+)]\(([^)\s]+)\)""")

// Turns markdown-style links into HTML anchors, parses the HTML and drops trailing whitespace.
private fun faqAnswerHtml(raw: String): AnnotatedString {
    val withLinks =
        markdownLink.replace(raw) { m ->
            "<a href=\"${m.groupValues[2]}\">${m.groupValues[1]}</a>"
        }
    val parsed = AnnotatedString.fromHtml(
        withLinks,
        TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
    )
    // Counts the trailing whitespace characters: for the text "Hi\n\n", length 4 minus trimmed
    // length 2 gives 2, so the subsequence keeps only "Hi" and its styles.
    val end = parsed.text.length - parsed.text.trimEnd().length
    return parsed.subSequence(0, parsed.text.length - end)
}

@Preview(name = "Kinder FAQ", showBackground = true)
@Composable
private fun KinderFaqSectionPreview() {
    // The app theme supplies the typography and colors that the rows read from MaterialTheme, and
    // the preview shows the first question open.
    PnpTheme {
        KinderFaqSection()
    }
}
