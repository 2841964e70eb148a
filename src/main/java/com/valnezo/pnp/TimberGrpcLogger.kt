/*
 * Implements GrpcLogger by writing to Timber under a fixed tag. log writes at DEBUG and logDetails
 * at VERBOSE, each only when isLoggable allows that priority.
 */
package com.valnezo.pnp

import android.util.Log

import com.valnezo.pnp.network.GrpcLogger

import timber.log.Timber

class TimberGrpcLogger : GrpcLogger {
    override fun log(message: String) {

        val tag = TAG
        val tree = Timber.tagged(tag)
        if (tree.isLoggable(Log.DEBUG, null)) {
            tree.rawLog(Log.DEBUG, null, null, message)
        }
    }

    override fun logDetails(message: String) {
        val tag = TAG
        val tree = Timber.tagged(tag)
        if (tree.isLoggable(Log.VERBOSE, null)) {
            tree.rawLog(Log.VERBOSE, null, null, message)
        }
    }

    companion object {
        private const val TAG = "TimberGrpcLogger"
    }
}
