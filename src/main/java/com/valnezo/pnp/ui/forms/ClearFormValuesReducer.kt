/*
 * Returns a copy whose form state has its values cleared; every other field is carried over.
 */
package com.valnezo.pnp.ui.forms

object ClearFormValuesReducer : (CreatePersoViewState) -> CreatePersoViewState {
  override fun invoke(p1: CreatePersoViewState): CreatePersoViewState = p1.copy(
      formState = p1.formState.clearValues()
  )
}
