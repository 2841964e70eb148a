/*
 * submit proceeds only from EDITING or ERROR; SUBMITTING and SUBMITTED block it.
 */
package com.valnezo.pnp.ui.rating

enum class RatingSubmitState {
    EDITING,
    SUBMITTING,
    SUBMITTED,
    ERROR,
}
