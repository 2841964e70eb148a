/*
 * Feeds the user-info header flow into a UserInfoHeaderCollector, refreshing the drawer header on
 * each emission.
 */
package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.profile.ObserveUserInfoHeader

class UserInfoHeaderObserver(
    private val observeProfile: ObserveUserInfoHeader,
    private val fragment: MainParentFragment
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
       observeProfile()
           .collect(
           UserInfoHeaderCollector(fragment)
       )
    }
}
