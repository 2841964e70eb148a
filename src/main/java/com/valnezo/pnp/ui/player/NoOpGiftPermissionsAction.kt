package com.valnezo.pnp.ui.player

// No-op callback used in the gift permissions flow
internal object NoOpGiftPermissionsAction : () -> Unit {
    /**
     * Does nothing; fits any slot that needs a () -> Unit callback.
     */
    override fun invoke() {}
}
