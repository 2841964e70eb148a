package com.valnezo.pnp.ui.premium.passModal

import com.valnezo.pnp.R
import com.valnezo.pnp.ui.main.MainActivityViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Plays the sleigh bells and then Santa's laugh, then resets the shake state.
internal class SantaShakeCollector(
    private val playAudio: (Int) -> Unit,
    private val mainViewModel: MainActivityViewModel,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null emission means no shake, so nothing plays and the shake state is not cleared.
        if (value == null) return
        playAudio(R.raw.pnp_sleigh_bells)
        delay(2_000L)
        playAudio(R.raw.pnp_santa_laugh)
        // The shake state stays set for 11 s in total (2 s + 9 s) before it is cleared.
        delay(9_000L)
        mainViewModel.onShakeDetected.clear()
    }
}
