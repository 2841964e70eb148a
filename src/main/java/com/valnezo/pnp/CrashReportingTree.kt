/*
 * Timber tree that records error-priority logs as exceptions and adds debug-priority logs to the
 * crash-reporting log; other priorities are dropped, and a facade is created on each call.
 */
package com.valnezo.pnp

import com.valnezo.pnp.services.createCrashlyticsFacade
import timber.log.Tree

class CrashReportingTree : Tree() {

    override fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?) {
        val isDebug = priority == android.util.Log.DEBUG
        val isError = priority == android.util.Log.ERROR

        val crashlyticsFacade = createCrashlyticsFacade()
        if (isError) {
            crashlyticsFacade.recordException(createException(tag, message, t))
        }
        if (isDebug) {
            // Tag "Net" and message "retry" give "[Net] retry"; a null tag or message prints as
            // "null".
            crashlyticsFacade.log("[$tag] $message")
        }
    }
}
