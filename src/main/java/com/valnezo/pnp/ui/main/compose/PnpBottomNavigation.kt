/*
 * Renders the main bottom navigation bar in Compose, with one item for each page in the caller's
 * list, shown in that list's order. The caller owns the selection: the bar highlights the item
 * equal to currentPage and reports taps through onPageSelected, so the highlight moves only when
 * the caller passes a new page. Each page gets its icon and its string-resource label from an
 * exhaustive when expression. Two previews build their page lists with TabsAdapter.getItems, using
 * different flags.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.TabsAdapter
import com.valnezo.pnp.ui.main.TabsAdapter.Page
import com.valnezo.pnp.ui.themes.getColorFromAttribute

@Composable
fun PnPBottomNavigation(
    pages: List<Page>,
    currentPage: Page,
    onPageSelected: (Page) -> Unit
) {
    // stringResource is composable, so the text is resolved here rather than inside the
    // non-composable semantics block; paneTitle lets accessibility services announce the bar as a
    // pane.
    val navDescription = stringResource(R.string.nav_mainNavigation_a11y)
    // Zero window insets stop the bar from adding system-bar padding of its own, so any such
    // padding has to come from the surrounding layout.
    NavigationBar(
        modifier = Modifier.semantics { paneTitle = navDescription },
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp,
        windowInsets = WindowInsets(0,0,0,0)
    ) {
        for (item in pages) {
            // Selection uses equality, so if currentPage is not in pages, no item is highlighted.
            val selected = (currentPage == item)
            // The selected indicator is colorPrimary at 12% alpha behind the primary-coloured icon
            // and text; unselected items use the text_weaker attribute.
            val itemColors = NavigationBarItemDefaults.colors(
                selectedIconColor = getColorFromAttribute(R.attr.colorPrimary),
                selectedTextColor = getColorFromAttribute(R.attr.colorPrimary),
                indicatorColor = getColorFromAttribute(R.attr.colorPrimary).copy(alpha = 0.12f),
                unselectedIconColor = getColorFromAttribute(R.attr.text_weaker),
                unselectedTextColor = getColorFromAttribute(R.attr.text_weaker),
            )
            // The icon has no contentDescription because the label already names the item.
            // weight(1f) splits the width evenly, so five pages each get a fifth, and long labels
            // wrap to two 10sp lines before ellipsizing.
            NavigationBarItem(
                selected = selected,
                onClick = { onPageSelected(item) },
                icon = {
                    Icon(
                        imageVector = icon(item),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                },
                label = {
                    Text(
                        text = item.label(),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                },
                colors = itemColors,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * The when has no else branch, so adding a Page value stops compiling until it is mapped here and
 * in label.
 */
private fun icon(page: Page) =
    when (page) {
        Page.HomePage -> Icons.Default.Home
        Page.ContentPage -> Icons.Outlined.GridView
        Page.MyCreationsPage -> Icons.Default.PlayCircle
        Page.KidsCornerPage -> Icons.Default.ChildCare
        Page.VideoStorePage -> Icons.Default.Movie
        Page.CallStorePage -> Icons.Default.Call
        Page.BedTimeStoryPage -> Icons.Default.Headset
        Page.ConversationPage -> Icons.Default.Mic
    }

/**
 * Maps the page to a resource id first, then resolves it with stringResource, which is why this
 * extension must be called from composition.
 */
@Composable
fun Page.label() =
    when (this) {
        Page.HomePage -> R.string.menu_home_lbl
        Page.ContentPage -> R.string.nav_content_lbl
        Page.MyCreationsPage -> R.string.general_creations_lbl
        Page.KidsCornerPage -> R.string.pages_mobileApps_kidsCorner1_lbl
        Page.VideoStorePage -> R.string.web_homepagebar_btn
        Page.CallStorePage -> R.string.web_homepagebar2_btn
        Page.BedTimeStoryPage -> R.string.AIStories_stories_lbl
        Page.ConversationPage -> R.string.conversationsStore_conversations_lbl
    }.let { stringResource(id = it) }

@Composable
@Preview
fun PnpBottomNavigationPreview() {
    val pages = TabsAdapter.getItems(true, true)
    PnPBottomNavigation(pages = pages, currentPage = Page.HomePage) {}
}

@Composable
@Preview
fun PnpBottomNavigationLegacyPreview() {
    // Differs from the previous preview only in the second flag passed to getItems and in starting
    // with VideoStorePage selected; the empty lambda ignores taps.
    val pages = TabsAdapter.getItems(true, false)
    PnPBottomNavigation(pages = pages, currentPage = Page.VideoStorePage) {}
}
