package com.valnezo.pnp.ui.parent.store

import android.view.View

// Ignores clicks for the known ids 0..2; any other id is rejected
class NoOpClickListener(private val id: Int) : View.OnClickListener {
    /**
     * The id is checked only on click, not at construction.
     */
    override fun onClick(view: View?) {
        when (id) {
            0, 1, 2 -> Unit
            else -> throw NullPointerException()
        }
    }
}
