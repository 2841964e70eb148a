/*
 * Defines update-check hooks an activity forwards from its creation and activity results, and NoOp
 * ignores both.
 */
package com.valnezo.pnp.services

interface ForceUpdateDelegate {
    fun onCreate()
    fun onActivityResult(requestCode: Int, resultCode: Int)

    object NoOp: ForceUpdateDelegate {
        override fun onCreate() = Unit
        override fun onActivityResult(requestCode: Int, resultCode: Int) = Unit
    }
}
