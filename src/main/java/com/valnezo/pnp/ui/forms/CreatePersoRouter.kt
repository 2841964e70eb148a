/*
 * Moves between pages by replacing currentPage in the StateStore and signals leaving through two
 * event buses. Going back from page 0 is handled like an exit request.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent

/**
 * Handles the navigation from page to page, as well as asking the user before exiting.
 */
class CreatePersoRouter(
    private val stateStore: StateStore<CreatePersoViewState>
) {
    val exitNow = EventBus<Unit>()

    val askForExit = EventBus<Unit>()

    val isLastPage: Boolean
        get() = stateStore.currentState.isLastPage

    fun onPageSelected(page: Int) {
        stateStore.setState {
            copy(
                currentPage = page
            )
        }
    }

    fun onBackClick() {
        if (stateStore.currentState.currentPage == 0) {
            tryExit()
        } else {
            stateStore.setState { previousPage() }
        }
    }

    /**
     * With dirty fields the user is asked first through askForExit; otherwise exitNow fires at
     * once.
     */
    fun tryExit() {
        if (stateStore.currentState.formState.hasDirtyFields) {
            askForExit.postEvent()
        } else {
            exitNow.postEvent()
        }
    }

    fun onNextClick() {
        stateStore.setState { nextPage() }
    }
}
