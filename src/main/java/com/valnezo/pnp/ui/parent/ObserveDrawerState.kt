/*
 * Keeps the drawer items' visibility in step with login state; each emitted login value updates
 * the drawer together with a fresh read of whether name-pronunciation recording is enabled.
 */
package com.valnezo.pnp.ui.parent

import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import kotlinx.coroutines.flow.collect

suspend fun MainParentFragment.observeDrawerState(
    observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    isRecordEnabled: IsRecordingNamePronunciationEnabled,
) {
    // collect suspends until the flow completes, holding the calling coroutine for as long as
    // observation lasts.
    observeIsUserLoggedIn.invoke().collect { isLoggedIn: Boolean ->
        drawerDelegate.setItemsVisibility(
            isUserLoggedIn = isLoggedIn,
            isRecordEnabled = isRecordEnabled.invoke()
        )
    }
}
