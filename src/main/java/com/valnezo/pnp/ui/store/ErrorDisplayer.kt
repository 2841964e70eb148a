/*
 * Function object that shows each user error through the showError extension on the wrapped
 * fragment.
 */
package com.valnezo.pnp.ui.store

import androidx.fragment.app.Fragment

import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.helpers.showError

class ErrorDisplayer(
    private val fragment: Fragment
) : (@JvmSuppressWildcards UserError) -> Unit {

    override fun invoke(error: UserError) {
        fragment.showError(error)
    }
}
