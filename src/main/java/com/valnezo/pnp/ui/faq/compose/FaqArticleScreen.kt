/*
 * Renders an FAQ article screen: a fixed top bar above one of three bodies chosen by the view
 * state. While loading it shows a centered spinner. On error it shows a message block with a retry
 * button. Once loaded it shows the scrolling article: breadcrumb, title, byline, body, a yes/no
 * feedback control and an optional related-articles list. Navigation, retry and link taps are only
 * forwarded through callbacks, and the only state kept here is the scroll offset and the feedback
 * choice. The two previews feed fixed sample data into the same entry point.
 */
package com.valnezo.pnp.ui.faq.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnezo.pnp.data.faq.FaqArticle
import com.valnezo.pnp.data.faq.FaqTopicGroup
import com.valnezo.pnp.ui.faq.FaqArticleViewState
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.ui.themes.PnpThemeExtended
import com.valnezo.pnp.ui.views.compose.PrimaryButton
import com.valnezo.pnp.ui.views.compose.ProgressIndicator

/**
 * Article reader. The "Was this article helpful?" control is
 * presentational with local state — no backend/persistence.
 */
@Composable
fun FaqArticleScreen(
    state: FaqArticleViewState,
    onNavigateUp: () -> Unit,
    onRetryClick: () -> Unit,
    onArticleLinkClick: (String) -> Unit,
    onExternalLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column fills the screen and does not scroll, so the top bar stays put and each
    // state body is measured against the height left below it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FaqTopBar(onNavigateUp = onNavigateUp)
        // Loading and Error are matched as single values, while Loaded is matched by type because
        // it carries the article, its group and the related list.
        when (state) {
            FaqArticleViewState.Loading -> {
                // Because this box is measured in the space under the top bar, the 48dp spinner is
                // centered in that remaining area, not in the whole screen.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ProgressIndicator(modifier = Modifier.size(48.dp))
                }
            }
            FaqArticleViewState.Error -> {
                // The error texts are fixed constants, and the only recovery offered is the retry
                // callback, whose button is held to at least the FAQ minimum touch height.
                FaqMessageBlock(
                    title = ERROR_TITLE,
                    body = ERROR_BODY,
                    icon = {
                        Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = null
                        )
                    },
                    cta = {
                        PrimaryButton(
                            modifier = Modifier.heightIn(
                                min = faqMinTouchTarget
                            ),
                            text = RETRY_LABEL,
                            onClick = onRetryClick
                        )
                    }
                )
            }
            is FaqArticleViewState.Loaded -> {
                // Both link callbacks are handed through unchanged, so this screen itself never
                // resolves article codes or external targets.
                FaqArticleContent(
                    loaded = state,
                    onArticleLinkClick = onArticleLinkClick,
                    onExternalLinkClick = onExternalLinkClick
                )
            }
        }
    }
}

/**
 * Lays out a loaded article as one vertically scrolling column with a shared gutter padding,
 * keeping the feedback and related sections below the body.
 */
@Composable
private fun FaqArticleContent(
    loaded: FaqArticleViewState.Loaded,
    onArticleLinkClick: (String) -> Unit,
    onExternalLinkClick: (String) -> Unit
) {
    // The scroll state is remembered and saved, so the reading position is kept across
    // recompositions and configuration changes.
    val scrollState = rememberScrollState()
    // verticalScroll comes before padding, so the scrollable area spans the full width while the
    // gutter scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = faqGutter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(faqGutter))
        // The breadcrumb is built from the optional group; see breadcrumb for the root-only case.
        Text(
            text = breadcrumb(group = loaded.group),
            color = PnpThemeExtended.colors.textWeaker,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = loaded.article.label,
            color = PnpThemeExtended.colors.textStrong,
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(faqGutter))
        FaqArticleByline()
        Spacer(Modifier.height(faqGutter))
        FaqArticleBody(
            body = loaded.article.body,
            onArticleLinkClick = onArticleLinkClick,
            onExternalLinkClick = onExternalLinkClick
        )
        Spacer(Modifier.height(24.dp))
        HorizontalDivider(color = PnpThemeExtended.colors.strokeWeak)
        Spacer(Modifier.height(faqGutter))
        // The article code is passed as the key of the feedback state, so opening a different
        // article starts with no answer selected.
        FaqArticleFeedback(articleCode = loaded.article.code)
        // The whole related block, including its divider and header, is skipped when the list is
        // empty, so nothing trails the feedback control.
        if (loaded.related.isNotEmpty()) {
            Spacer(Modifier.height(24.dp))
            HorizontalDivider(color = PnpThemeExtended.colors.strokeWeak)
            Spacer(Modifier.height(faqGutter))
            Text(
                text = RELATED_HEADER,
                color = PnpThemeExtended.colors.textStrong,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(8.dp))
            // Each related title routes its article code through onArticleLinkClick, the same path
            // that in-body article links use. Because clickable is applied before heightIn and
            // padding, the full padded row of at least the touch-target height responds to taps.
            loaded.related.forEach { article ->
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onArticleLinkClick(article.code) }
                        .heightIn(min = faqMinTouchTarget)
                        .padding(vertical = 12.dp),
                    text = article.label,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyLarge
                )
                // A divider follows every related row, the last one included.
                HorizontalDivider(color = PnpThemeExtended.colors.strokeWeak)
            }
        }
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
private fun FaqArticleByline() {
    // Draws a fixed byline: a 32dp circle holding the author's first character, followed by the
    // full author name.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = PnpThemeExtended.colors.backgroundSecondary,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // take(1) yields the first character of AUTHOR, or an empty string if the constant
            // were ever empty, so it cannot throw.
            Text(
                text = AUTHOR.take(1),
                color = PnpThemeExtended.colors.textWeak,
                style = MaterialTheme.typography.labelLarge
            )
        }
        Spacer(Modifier.size(8.dp))
        Text(
            text = AUTHOR,
            color = PnpThemeExtended.colors.textWeak,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@Composable
private fun FaqArticleFeedback(
    articleCode: String
) {
    // null means not answered yet, true means Yes and false means No. rememberSaveable keeps the
    // choice across configuration changes, and the articleCode key resets it for each new article.
    var feedback by rememberSaveable(articleCode) {
        mutableStateOf<Boolean?>(null)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = FEEDBACK_PROMPT,
            color = PnpThemeExtended.colors.textStrong,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The two pills are mutually exclusive: tapping one sets the shared value and
            // deselects the other. Tapping a selected pill again leaves it selected, so there is
            // no way back to null.
            FeedbackPill(
                text = FEEDBACK_YES,
                selected = feedback == true,
                onClick = { feedback = true }
            )
            FeedbackPill(
                text = FEEDBACK_NO,
                selected = feedback == false,
                onClick = { feedback = false }
            )
        }
    }
}

@Composable
private fun FeedbackPill(text: String, selected: Boolean, onClick: () -> Unit) {
    // A 50 percent corner radius rounds each short side into a full semicircle, giving the pill
    // outline used by both the clip and the border.
    val shape = RoundedCornerShape(50)
    // clip runs first, so the background, the border and the click ripple all follow the pill
    // outline. The minimum height is applied before the padding, so the tappable area is at least
    // the touch target.
    Box(
        modifier = Modifier
            .clip(shape)
            .background(
                if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.background
                }
            )
            .border(
                width = 1.dp,
                color = if (selected) {
                    MaterialTheme.colorScheme.primary
                } else {
                    PnpThemeExtended.colors.strokeStrong
                },
                shape = shape
            )
            .clickable(onClick = onClick)
            .heightIn(min = faqMinTouchTarget)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (selected) {
                // A selected pill switches to the primary fill with onPrimary text, which keeps
                // the label readable against the filled background.
                MaterialTheme.colorScheme.onPrimary
            } else {
                PnpThemeExtended.colors.textStrong
            },
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Builds the breadcrumb label. For example, a null group gives just "PNP Help Center", and a group
 * labelled Purchases gives "PNP Help Center › Purchases".
 */
private fun breadcrumb(group: FaqTopicGroup?): String =
    if (group == null) {
        BREADCRUMB_ROOT
    } else {
        BREADCRUMB_ROOT + BREADCRUMB_SEPARATOR + group.label
    }

private const val AUTHOR = "Velmora"

private const val BREADCRUMB_ROOT = "PNP Help Center"

private const val BREADCRUMB_SEPARATOR = " › "

private const val FEEDBACK_NO = "No"

private const val FEEDBACK_PROMPT = "Was this article helpful?"

private const val FEEDBACK_YES = "Yes"

/**
 * The two literals are joined at compile time, so the result can still be a const.
 */
private const val RELATED_HEADER = "Looking for something else? " + "Check out related articles."

/**
 * Sample article used only by the loaded preview. Its body mixes paragraph and strong tags to
 * exercise the body renderer.
 */
private val previewArticle = FaqArticle(
    code = "cant-find-purchase",
    label = "What if I can't find my purchase or videos from last year?",
    body = "<p>Verify that you are logged in with the account that " +
        "made the purchase.</p><p><strong>NOTE</strong>: Apple " +
        "accounts may end in <strong>@privaterelay.appleid.com</strong>." +
        "</p>",
    searchIndex = "Verify that you are logged in with the account " +
        "that made the purchase.",
    catalogCode = "purchases"
)

private const val ERROR_BODY = "Check your connection and try again."

private const val ERROR_TITLE = "We couldn't open this article"

private const val RETRY_LABEL = "Try again"

/**
 * The loaded preview passes a null group, so only the root breadcrumb appears, and one related
 * article, so the related section is drawn. A height of 1200dp leaves room for the whole column
 * without scrolling.
 */
@Composable
@Preview(showBackground = true, heightDp = 1200)
private fun FaqArticleScreenPreview() {
    PnpTheme {
        FaqArticleScreen(
            state = FaqArticleViewState.Loaded(
                article = previewArticle,
                group = null,
                related = listOf(
                    FaqArticle(
                        code = "how-share-with-a-friend",
                        label = "How can I share with a friend?",
                        body = "",
                        searchIndex = "",
                        catalogCode = "downloading-and-sharing"
                    )
                )
            ),
            onNavigateUp = {},
            onRetryClick = {},
            onArticleLinkClick = {},
            onExternalLinkClick = {}
        )
    }
}

/**
 * Previews the error branch, showing the warning icon, the fixed message and the retry button
 * beneath the top bar.
 */
@Composable
@Preview(showBackground = true)
private fun FaqArticleScreenErrorPreview() {
    PnpTheme {
        FaqArticleScreen(
            state = FaqArticleViewState.Error,
            onNavigateUp = {},
            onRetryClick = {},
            onArticleLinkClick = {},
            onExternalLinkClick = {}
        )
    }
}
