/*
 * Sends Timber log calls to crash reporting: error-priority calls become recorded exceptions,
 * debug-priority calls become log lines, and other priorities are dropped.
 */
package com.valnezo.pnp.logging

import com.valnezo.pnp.pnpapplication.createException
import com.valnezo.pnp.services.createCrashlyticsFacade
import timber.log.Tree

class CrashReportingTree : Tree() {

    override fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?) {
        // Priorities follow android.util.Log, where 3 is DEBUG and 6 is ERROR.
        val isDebug = priority == 3
        val isError = priority == 6
        val crashlyticsFacade = createCrashlyticsFacade()
        if (isError) {
            crashlyticsFacade.recordException(createException(tag, message, t))
        }
        if (isDebug) {
            crashlyticsFacade.log("[$tag] $message")
        }
    }
}
