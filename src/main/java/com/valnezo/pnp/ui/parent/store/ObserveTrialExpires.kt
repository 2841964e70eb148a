/*
 * Dismisses the blue bar each time the trial end flow emits, and stays suspended while that flow
 * is active.
 */
package com.valnezo.pnp.ui.parent.store

import com.valnezo.pnp.data.ecommerce.ObserveTrialEnd
import kotlinx.coroutines.flow.collect
import org.koin.android.ext.android.getKoin

internal suspend fun AbstractStoreFolderFragment.observeTrialExpires() {
    getKoin().get<ObserveTrialEnd>().invoke().collect {
        dismissBlueBar()
    }
}
