/*
 * Keeps the location filter of the info messages in step with the page shown in the tabs. observe
 * suspends while it collects the current-page flow from PagesDelegate. For each emitted page, it
 * has the fragment apply the matching InfoMessageLocation using its model and the
 * InfoMessagesDelegate.
 */
package com.valnezo.pnp.ui.parent

import com.valnezo.pnp.data.messages.InfoMessageLocation
import kotlinx.coroutines.flow.collect

/**
 * observe the current page and update the [InfoMessageLocation] of the info messages
 * to match it
 */
public class ObservePagesBlock(
    val fragment: MainParentFragment,
    val pagesDelegate: PagesDelegate,
    val infoMessageDelegate: InfoMessagesDelegate
) {

    /**
     * call me in a [CoroutineScope] to observe the Pages
     */
    public suspend fun observe() {
        // collect returns only when the flow completes or the calling coroutine is cancelled, so
        // the caller stays suspended here for as long as pages are observed.
        pagesDelegate.observeCurrentPage()
            .collect { page ->
                when (page) {
                    // Both store pages share the CATALOGS location, so switching between them sets
                    // the same destination again.
                    TabsAdapter.Page.VideoStore -> {
                        fragment.setMessageDestination(
                            InfoMessageLocation.CATALOGS,
                            fragment.model,
                            infoMessageDelegate
                        )
                    }

                    TabsAdapter.Page.CallStore -> {
                        fragment.setMessageDestination(
                            InfoMessageLocation.CATALOGS,
                            fragment.model,
                            infoMessageDelegate
                        )
                    }

                    // Among these branches, the premium page is the only one mapped to EVERYWHERE.
                    TabsAdapter.Page.PremiumProducts -> {
                        fragment.setMessageDestination(
                            InfoMessageLocation.EVERYWHERE,
                            fragment.model,
                            infoMessageDelegate
                        )
                    }

                    TabsAdapter.Page.MyCreations -> {
                        fragment.setMessageDestination(
                            InfoMessageLocation.MY_CREATIONS,
                            fragment.model,
                            infoMessageDelegate
                        )
                    }
                }
            }
    }
}
