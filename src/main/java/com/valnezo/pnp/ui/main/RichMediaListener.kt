/*
 * Callback that reports a clicked button by its action label.
 */
package com.valnezo.pnp.ui.main

interface RichMediaListener {
    fun onButtonClicked(actionLabel: String)
}
