/*
 * Applies an emitted start destination to the main screen. It stores the name of the destination's
 * content tab, if it has one. It then maps the destination to a pager page using the
 * new-bottom-bar flag and scrolls there. Finally it clears showStoreSection. Null emissions change
 * nothing.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.main.TabsAdapter
import com.valnezo.pnp.ui.main.toContentTab
import com.valnezo.pnp.ui.main.toPage
import kotlinx.coroutines.flow.FlowCollector

internal class StartDestinationCollector(
    private val pages: List<TabsAdapter.Page>,
    private val isNewBottomBarEnabled: Boolean,
    private val pagerState: PagerState,
    private val mainModel: MainActivityViewModel,
    private val selectedContentTabNameState: MutableState<String>,
) : FlowCollector<StartDestination?> {
    override suspend fun emit(value: StartDestination?) {
        if (value != null) {
            val isNewBottomBarEnabled = isNewBottomBarEnabled
            // Remember which content tab the destination points to
            toContentTab(value)?.apply { selectedContentTabNameState.value = name }
            val page = toPage(value, isNewBottomBarEnabled)
            val intPage = pages.indexOf(page)
            // A page missing from pages gives -1, so only the scroll is skipped; the tab name and
            // the clear still happen.
            if (intPage >= 0) {
                pagerState.scrollToPage(intPage)
            }
            mainModel.showStoreSection.clear()
        }
    }
}
