/*
 * Suspends while it collects the current-page flow, passing each page to PageCollector until the
 * flow ends or is cancelled.
 */
package com.valnezo.pnp.ui.main

internal suspend fun PagesDelegate.observePages(
    fragment: MainParentFragment,
    infoMessageDelegate: InfoMessagesDelegate
) = observeCurrentPage().collect(PageCollector(fragment, infoMessageDelegate))
