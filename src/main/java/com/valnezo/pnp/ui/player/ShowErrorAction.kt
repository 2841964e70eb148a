package com.valnezo.pnp.ui.player

import androidx.fragment.app.Fragment
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.ui.helpers.showError

// Shows a user error on the given fragment
internal class ShowErrorAction(private val fragment: Fragment) : (UserError) -> Unit {
    /**
     * Passes the error through, so the message shown reflects this UserError.
     */
    override operator fun invoke(error: UserError) {
        fragment.showError(error)
    }
}
