/*
 * Models the creations main screen as either loading or loaded with two display flags.
 */
package com.valnezo.pnp.ui.myCreations

sealed interface MyCreationMainViewState {

    data object Loading : MyCreationMainViewState

    data class Loaded(
        val showDraftSection: Boolean,
        val talkToSantaEnabled: Boolean,
    ) : MyCreationMainViewState

}
