package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.profile.IsAnonymousUser
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.helpers.getTagDate
import com.valnezo.pnp.ui.partnership.kinder.KinderPagesViewModel
import org.koin.compose.koinInject

@Composable
fun KinderLandingPageScreenWrapper(
    shouldInsertInitialDelay: Boolean,
    showCakeSection: Boolean,
    displayLanguage: String?,
    savedStateHandle: SavedStateHandle?,
    navigationCallbacks: KinderLandingPageNavigationCallbacks,
) {

    val isAnonymousUser = koinInject<IsAnonymousUser>()
    // Starts at null, so the spinner shows until the anonymous check returns.
    val kinderVisitor = produceState<KinderVisitor?>(initialValue = null, producer = {
        value = KinderVisitor(
            isAnonymousUser(),
        )
    })


    kinderVisitor.value?.let {
        KinderLandingPageContent(
            shouldInsertInitialDelay,
            showCakeSection,
            displayLanguage,
            savedStateHandle,
            navigationCallbacks,
            it.isAnonymousUser,
        )
    } ?: run {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

}


private fun onKinderSent(
    screenModel: KinderPagesViewModel,
    displayLanguage: String?,
    isSentInErrorLanguage: MutableState<String?>,
    result: OnSentAction
) {
    // Both flags are reset on every result, so the view unblocks after success or error alike.
    screenModel.blockTheView = false
    screenModel.updateIsSubmitting(false)
    if (result is OnSentAction.ShowError) {
        // The language is recorded only on error.
        isSentInErrorLanguage.value = displayLanguage
    }
}

private fun observeMultiRecipientResults(
    savedStateHandle: SavedStateHandle?,
    lifecycleOwner: LifecycleOwner,
    multiRecipientViewModel: CreatePersoViewModel,
    mergings: MutableState<List<MergingDto>>,
    disposableScope: DisposableEffectScope
): DisposableEffectResult = with(disposableScope) {
    val observer = Observer<List<MergingDto>> { result ->
        onMultiRecipientResult(multiRecipientViewModel, mergings, result)
    }
    val editObserver = Observer<MergingDto> { result ->
        onEditMultiRecipientResult(multiRecipientViewModel, mergings, result)
    }
    // With no SavedStateHandle, nothing is observed and dispose is a no-op.
    val multiLiveData = savedStateHandle?.getLiveData<List<MergingDto>>("MULTI_RECIPIENT_RESULT")
    val editLiveData = savedStateHandle?.getLiveData<MergingDto>("EDIT_MULTI_RECIPIENT_RESULT")
    multiLiveData?.observe(lifecycleOwner, observer)
    editLiveData?.observe(lifecycleOwner, editObserver)
    // Removing both observers here stops a re-run effect from stacking duplicate observers on the
    // same LiveData.
    onDispose {
        multiLiveData?.removeObserver(observer)
        editLiveData?.removeObserver(editObserver)
    }
}

private fun onMultiRecipientResult(
    multiRecipientViewModel: CreatePersoViewModel,
    mergings: MutableState<List<MergingDto>>,
    result: List<MergingDto>
) {
    mergings.value = result
    // Clearing before adding makes the form state hold exactly this result rather than appending
    // to earlier recipients.
    multiRecipientViewModel.formStateOwner.removeMultiRecipientData()
    multiRecipientViewModel.formStateOwner.addMultiRecipientData(result)
}

private fun onEditMultiRecipientResult(
    multiRecipientViewModel: CreatePersoViewModel,
    mergings: MutableState<List<MergingDto>>,
    result: MergingDto
) {
    result.position?.let {
        // Edits that arrive before any multi-recipient list has been received are dropped.
        if (mergings.value.isNotEmpty()) {
            mergings.value = mergings.value
                .toMutableList()
                .apply {
                    // Position must be a valid index into the current list; the entry at that
                    // index is replaced in place, not inserted.
                    this[it] = result
                }
            multiRecipientViewModel.formStateOwner.editMultiRecipientData(result, it)
        }
    }
}

private fun updateFlag(enableFlag: Boolean, openAddPronoun: MutableState<Boolean>) {
    openAddPronoun.value = enableFlag
}

private fun scenarioFor(
    scenarioSelector: (Boolean) -> ScenarioId,
    enableFlag: MutableState<Boolean?>
): ScenarioId {
    // A null flag counts as false.
    return scenarioSelector(enableFlag.value == true)
}

private fun onScenarioSelected(
    scenarioSelector: () -> ScenarioId?,
    screenModel: CreatePersoViewModel,
    openAddPronoun: MutableState<Boolean?>,
    reloadForm: MutableState<Boolean>,
    newValue: Boolean,
) {
    openAddPronoun.value = newValue
    if (newValue) {
        val kinderScenarioId = scenarioSelector() ?: ScenarioId(0)
        kinderScenarioId.toString()
        screenModel.reloadNewFormSameState(kinderScenarioId)
        reloadForm.value = false
    }
}

private fun onNextClicked(
    screenModel: CreatePersoViewModel,
    isTwoRecipient: Boolean,
    scenarioSelector: () -> ScenarioId?,
    enableFlag: MutableState<Boolean?>,
    openAddPronoun: MutableState<Boolean>
) {
    screenModel.onNextClick(
        unSupportedVersion = false,
        gender = !isTwoRecipient && !openAddPronoun.value,
        scenarioId = if (openAddPronoun.value || enableFlag.value == true) scenarioSelector() else null,
        tagPrefixName = getTagDate() + "Kinder_visitors",
        isKinder = true
    )
}
