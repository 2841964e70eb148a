/*
 * Feeds every value emitted by observeProfile() into a ProfileHeaderCollector bound to the
 * fragment, suspending while collection runs.
 */
package com.valnezo.pnp.ui.parent

import com.valnezo.pnp.data.profile.ObserveUserInfoHeader

internal suspend fun collectProfileHeader(fragment: MainParentFragment, observeProfile: ObserveUserInfoHeader) = observeProfile()
    .collect(ProfileHeaderCollector(fragment))
