/*
 * Thin wrappers that call Timber at warn, debug, error and info level. Each one invokes the
 * message lambda before calling Timber, so the string is built even when no planted tree would log
 * it.
 */
package com.valnezo.pnp.ui.helpers

import timber.log.Timber

// Wrappers around Timber that take the message as a lambda

fun timberWarn(message: () -> String) {
    Timber.w(message())
}

fun timberDebug(message: () -> String) {
    Timber.d(message())
}

fun timberDebug(tag: String, message: () -> String) {
    Timber.tag(tag).d(message())
}

fun timberError(tag: String, error: Throwable? = null, message: () -> String) {
    Timber.tag(tag).e(error, message())
}

fun timberError(throwable: Throwable? = null, message: () -> String) {
    Timber.e(throwable, message())
}

fun timberInfo(message: () -> String) {
    Timber.i(message())
}
