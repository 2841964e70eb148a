/*
 * Closed set of rating dialog states; each is a singleton, so a when over them can be exhaustive.
 */
package com.valnezo.pnp.ui.myCreations.compose

sealed interface RatingDialogState {
    data object BeforeRating : RatingDialogState
    data object RemindMe : RatingDialogState
    data object Enjoy : RatingDialogState
    data object Support : RatingDialogState
    data object None : RatingDialogState
}
