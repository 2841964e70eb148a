/*
 * Hides crash reporting behind an interface so callers can toggle collection, attach keys, record
 * exceptions and log, while NoOp discards every call.
 */
package com.valnezo.pnp.services

interface CrashlyticsFacade {
    fun setCollectionEnabled(enabled: Boolean)
    fun setCustomKey(key: String, value: String)
    fun recordException(exception: Throwable)
    fun log(message: String)

    object NoOp : CrashlyticsFacade {
        override fun setCollectionEnabled(enabled: Boolean) {}
        override fun setCustomKey(key: String, value: String) {}
        override fun recordException(exception: Throwable) {}
        override fun log(message: String) {}
    }
}
