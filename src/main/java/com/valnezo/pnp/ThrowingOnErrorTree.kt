/*
 * Wraps a Timber tree. ERROR logs throw the exception from createException, and every other
 * priority passes to the delegate.
 */
package com.valnezo.pnp

import android.util.Log

import timber.log.Tree

class ThrowingOnErrorTree(private val delegate: Tree) : Tree() {

    override fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?) {
        if (priority == Log.ERROR) throw createException(tag, message, t)
        delegate.log(priority, tag, t, message)
    }
}
