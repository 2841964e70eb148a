/*
 * Turns back, next and exit actions into state changes or one-off events, based on the current
 * state in the shared store. When hasRecipientToChoose is set, page 0 is the recipient step, so
 * the first form page is 1; otherwise it is 0. Back on page 0 attempts an exit. Any other page
 * steps back.
 */
package com.valnezo.pnp.ui.forms.multirecipients

import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent

class MultiRecipientRouter(
    private val stateStore: StateStore<MultiRecipientsViewState>,
) {
    val askForExit = EventBus<Unit>()
    val exitNow = EventBus<Unit>()

    fun isLastPage(): Boolean {
        return stateStore.currentState.isLastPage()
    }

    fun isRecipientPage(): Boolean {
        return stateStore.currentState.hasRecipientToChoose && stateStore.currentState.currentPage == 0
    }

    fun isFirstFormPage(): Boolean {
        return (stateStore.currentState.hasRecipientToChoose && stateStore.currentState.currentPage == 1) ||
                !stateStore.currentState.hasRecipientToChoose && stateStore.currentState.currentPage == 0
    }

    fun onBackClick(){
        if (stateStore.currentState.currentPage == 0){
            tryExit()
        } else {
            stateStore.setState { it.previousPage() }
        }
    }

    fun tryExit() {
        // Unsaved edits make it ask for confirmation through askForExit; otherwise it emits
        // exitNow immediately.
        if (stateStore.currentState.formState.hasDirtyFields) {
            askForExit.postEvent()
        } else {
            exitNow.postEvent()
        }
    }

    fun onNextClick(){
        stateStore.setState { it.nextPage() }
    }

}
