/*
 * Single-method callback signalling that a sequence has finished.
 */
package com.valnezo.pnp.video

interface OnSequenceFinishedListener {
    fun onSequenceFinished()
}
