/*
 * Runs one rating submission for a fixed perso and exposes its progress as a state flow. submit
 * moves the state from editing to submitting, calls the rating use case in the view model's scope,
 * then ends in submitted or error. On success it asks the repository to refresh that perso and
 * reads its observed item once. Further calls are ignored while submitting or after success, but
 * an error allows another attempt.
 */
package com.valnezo.pnp.ui.rating

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.perso.RatePersoItem
import com.valnezo.pnp.repositories.PersoRepository
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class RateExperienceViewModel(
    private val persoId: PersoId,
    private val ratePersoItem: RatePersoItem,
    private val persoRepository: PersoRepository,
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope) {

    private companion object {
        const val TAG = "RateExperience"
    }

    private val _submitState = MutableStateFlow(RatingSubmitState.EDITING)
    val submitState = _submitState.asStateFlow()

    fun submit(rating: Int, comment: String) {
        if (_submitState.value == RatingSubmitState.SUBMITTING
            || _submitState.value == RatingSubmitState.SUBMITTED
        ) {
            return
        }
        // Set before launching so a second submit made right away sees SUBMITTING and returns
        // early.
        _submitState.value = RatingSubmitState.SUBMITTING
        scope.launch {
            val result = ratePersoItem.invoke(rating, persoId, emptyList(), comment)
            if (result is Success) {
                _submitState.value = RatingSubmitState.SUBMITTED
                // Runs after SUBMITTED is published, so observers see success before the refresh
                // finishes.
                refreshPerso()
            }
            if (result is Failure) {
                _submitState.value = RatingSubmitState.ERROR
            }
        }
    }

    private suspend fun refreshPerso() {
        persoRepository.refreshPerso(persoId)
        // Reads the refreshed local copy once
        persoRepository.observePersoItem(persoId).firstOrNull()
    }
}
