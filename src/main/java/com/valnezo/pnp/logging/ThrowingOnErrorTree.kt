/*
 * Wraps another Timber tree so that error-priority logs throw an exception built from tag, message
 * and throwable, while other priorities pass to the delegate unchanged.
 */
package com.valnezo.pnp.logging

import android.util.Log
import com.valnezo.pnp.pnpapplication.createException
import timber.log.Tree

class ThrowingOnErrorTree(private val delegate: Tree) : Tree() {

    override fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?) {
        if (priority == Log.ERROR) {
            throw createException(tag, message, t)
        } else {
            delegate.log(priority, tag, t, message)
        }
    }
}
