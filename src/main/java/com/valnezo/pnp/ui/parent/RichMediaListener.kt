/*
 * Declares a callback that receives the clicked button as a string.
 */
package com.valnezo.pnp.ui.parent

interface RichMediaListener {
    fun onButtonClicked(button: String)
}
