/*
 * Scrolls the pager to the My Creations page whenever any non-null product type is emitted; the
 * type's value itself is not used.
 */
package com.valnezo.pnp.ui.main.compose

import androidx.compose.foundation.pager.PagerState
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ui.main.TabsAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class MyCreationsScrollCollector(
    private val pages: List<TabsAdapter.Page>,
    private val pagerState: PagerState,
) : FlowCollector<PersoProductType?> {
    override suspend fun emit(value: PersoProductType?) {
        if (value != null) {
            val intPage = pages.indexOf(TabsAdapter.Page.MyCreationsPage)
            // indexOf returns -1 when pages lacks that page, and then no scroll happens.
            if (intPage >= 0) {
                pagerState.scrollToPage(intPage)
            }
        }
    }
}
