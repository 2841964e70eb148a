/*
 * Single-method hook that is handed the play action as a callback.
 */
package com.valnezo.pnp.video

interface PlayInterceptor {
    fun onPlayIntercepted(action: () -> Unit)
}
