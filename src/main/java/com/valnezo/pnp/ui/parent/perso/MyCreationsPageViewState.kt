/*
 * Immutable view state for the creations page; by default it is loading, not deleting, and treats
 * the user as free.
 */
package com.valnezo.pnp.ui.parent.perso

import com.valnezo.pnp.data.perso.PersoDto

data class MyCreationsPageViewState(
  val persoListState: PersoListState = PersoListState.Loading,
  val isDeleting: Boolean = false,
  val isFreeUser: Boolean = true,
) {
  /**
   * Only Loaded carries a list of dtos; the other two states hold no data.
   */
  sealed class PersoListState {
    object AnonymousUser : PersoListState()
    object Loading : PersoListState()
    data class Loaded(val list: List<PersoDto>) : PersoListState()
  }
}
