/*
 * Stateless dance game screen: the caller owns the tab selection, store state, video list and
 * search query, and every user action goes back out through a callback. The column stacks a top
 * app bar with a back button, a two-tab row and a body chosen by the selected index. Tab clicks
 * only report an index, so the screen changes only when the caller passes a new selectedTab.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.kidsCorner.dancingGame.DanceGameViewState
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.DanceStoreItem
import com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore.compose.DanceStoreScreen
import com.valnezo.pnp.ui.kidsCorner.dancingGame.myVideos.MyDanceVideoItem
import com.valnezo.pnp.ui.themes.PnpTheme

@Composable
fun DanceGameScreen(
    storeState: DanceGameViewState,
    myVideosList: List<MyDanceVideoItem>,
    selectedTab: Int,
    imageUrl: ImageUrl?,
    query: String?,
    onTabSelected: (Int) -> Unit,
    onStoreItemClick: (DanceStoreItem, isUltra: Boolean, imagePath: String) -> Unit,
    onVideoClick: (MyDanceVideoItem) -> Unit,
    onSwipeToDelete: (MyDanceVideoItem) -> Unit,
    onNavigateUp: () -> Unit,
) {
    // List order defines the indexes: position 0 is the store tab and position 1 is the videos
    // tab, matching the branches of the when below.
    val tabs = listOf(
        stringResource(R.string.dancing_tab1_lbl),
        stringResource(R.string.dancing_tab2_lbl),
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = { Text(text = "Dance Game") },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Navigate Up"
                    )
                }
            },
            windowInsets = WindowInsets(0, 0, 0, 0)
        )

        TabRow(selectedTabIndex = selectedTab) {
            // Each tab is selected when its index equals selectedTab, so one index drives both the
            // highlight and the body shown below.
            tabs.forEachIndexed { index, tabTitle ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { onTabSelected(index) },
                    text = { Text(tabTitle) }
                )
            }
        }

        // Any index other than 0 or 1 leaves the area under the tabs empty.
        when (selectedTab) {
            0 -> {
                // Store tab
                DanceStoreScreen(
                    state = storeState,
                    imageUrl = imageUrl,
                    onItemClick = onStoreItemClick
                )
            }
            1 -> {
                    // The query and swipe-to-delete callback are forwarded unchanged.
                    MyVideosTab(
                        myVideosList = myVideosList,
                        query = query,
                        onVideoClick = onVideoClick,
                        onSwipeToDelete = onSwipeToDelete,
                    )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DanceGameScreenPreview() {
    // The preview supplies only the theme wrapper, so it renders the themed background with no
    // screen content.
    PnpTheme {

    }
}
