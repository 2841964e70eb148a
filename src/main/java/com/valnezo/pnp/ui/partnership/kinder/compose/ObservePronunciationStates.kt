/*
 * Collects a pronunciation view model's state flow and hands each state to a
 * PronunciationStatesUpdater built for inputName and the shared pronunciationStates holder.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.runtime.MutableState
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewState
import kotlinx.coroutines.flow.collectLatest

suspend fun observePronunciationStates(
    vm: CheckPronunciationViewModel,
    inputName: String,
    pronunciationStates: MutableState<Map<String, CheckPronunciationViewState>>
) =
    vm.observeState()
        .collectLatest(PronunciationStatesUpdater(inputName, pronunciationStates))
