/*
 * Drives page navigation and exit for the creation flow by writing to a shared StateStore and
 * posting events on its two buses. Back on page zero becomes an exit attempt; on other pages it
 * applies the state's own previousPage transition, and Next applies nextPage. Exit posts
 * askForExit when the form state has dirty fields, otherwise exitNow. Each decision reads
 * currentState at call time.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent

class CreatePersoRouter(private val stateStore: StateStore<CreatePersoViewState>) {
    val askForExit = EventBus<Unit>()
    val exitNow = EventBus<Unit>()

    fun isLastPage(): Boolean {
        return stateStore.currentState.isLastPage()
    }

    fun onBackClick() {
        if (stateStore.currentState.currentPage == 0) {
            tryExit()
        } else {
            stateStore.setState {
                previousPage()
            }
        }
    }

    fun onNextClick() {
        stateStore.setState {
            nextPage()
        }
    }

    fun onPageSelected(page: Int) {
        stateStore.setState {
            copy(currentPage = page)
        }
    }

    fun tryExit() {
        if (stateStore.currentState.formState.hasDirtyFields) {
            postEvent(askForExit)
        } else {
            postEvent(exitNow)
        }
    }
}
