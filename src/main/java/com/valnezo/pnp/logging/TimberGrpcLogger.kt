/*
 * Adapts the network layer's GrpcLogger to Timber under a fixed tag, sending plain messages at
 * debug priority and detailed messages at verbose priority.
 */
package com.valnezo.pnp.logging

import com.valnezo.pnp.network.GrpcLogger
import timber.log.Timber
import timber.log.Tree

class TimberGrpcLogger : GrpcLogger {

    override fun log(message: String) {
        val tree: Tree = Timber.tagged(TAG)
        // Priority 3: debug
        if (tree.isLoggable(3, null)) {
            // The throwable is null, so each message is logged as text alone.
            tree.rawLog(3, null, null, message)
        }
    }

    override fun logDetails(message: String) {
        val tree: Tree = Timber.tagged(TAG)
        // Priority 2: verbose
        if (tree.isLoggable(2, null)) {
            tree.rawLog(2, null, null, message)
        }
    }

    companion object {
        private const val TAG = "TimberGrpcLogger"
    }
}
