/*
 * Ignores null values; for any other value it plays two raw audio resources 2 seconds apart, waits
 * 9 more seconds, then clears onShakeDetected, so each emit suspends about 11 seconds.
 */
package com.valnezo.pnp.ui.premium.premiumPage

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class ShakeAudioCollector(
    private val playAudio: (Int) -> Unit,
    private val mainViewModel: MainActivityViewModel,
) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        if (value == null) return

        playAudio(R.raw.pnp_sleigh_bells)
        delay(2000L)
        playAudio(R.raw.pnp_santa_laugh)
        delay(9000L)
        mainViewModel.onShakeDetected.clear()
    }
}
