// Stands in for Timber (com.jakewharton.timber:timber), replacing the 5.0.1 jar: the code uses both the classic calls
// (Timber.d/i/w/e/v with format arguments, Timber.tag, plant) and the unreleased API whose Timber is itself a tree
// (Timber.tagged, lambda Timber.d {} / debug {} / error {}, log, rawLog, isLoggable, top-level timber.log.debug ...).
package timber.log

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/** Takes log lines: isLoggable says which, performLog does the work. */
abstract class Tree {

    open fun isLoggable(priority: Int, tag: String?): Boolean = true

    protected abstract fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?)

    /** A finished line, dropped when this tree does not take it. */
    fun log(priority: Int, tag: String?, t: Throwable?, message: String?) {
        if (isLoggable(priority, tag)) performLog(priority, tag, t, message)
    }

    /** A finished line; the caller has asked isLoggable first. */
    fun rawLog(priority: Int, tag: String?, t: Throwable?, message: String?) = performLog(priority, tag, t, message)

    /** The message is built only when the line is taken. */
    inline fun log(priority: Int, t: Throwable? = null, message: () -> String) {
        if (isLoggable(priority, null)) rawLog(priority, null, t, message())
    }

    inline fun d(t: Throwable? = null, message: () -> String) = log(Log.DEBUG, t, message)
    inline fun i(t: Throwable? = null, message: () -> String) = log(Log.INFO, t, message)
    inline fun w(t: Throwable? = null, message: () -> String) = log(Log.WARN, t, message)
    inline fun e(t: Throwable? = null, message: () -> String) = log(Log.ERROR, t, message)
    inline fun debug(t: Throwable? = null, message: () -> String) = log(Log.DEBUG, t, message)
    inline fun info(t: Throwable? = null, message: () -> String) = log(Log.INFO, t, message)
    inline fun error(t: Throwable? = null, message: () -> String) = log(Log.ERROR, t, message)

    fun d(message: String?, vararg args: Any?) = format(Log.DEBUG, null, message, args)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = format(Log.DEBUG, t, message, args)
    fun i(message: String?, vararg args: Any?) = format(Log.INFO, null, message, args)
    fun w(message: String?, vararg args: Any?) = format(Log.WARN, null, message, args)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = format(Log.WARN, t, message, args)
    fun e(message: String?, vararg args: Any?) = format(Log.ERROR, null, message, args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = format(Log.ERROR, t, message, args)
    fun e(t: Throwable?) = format(Log.ERROR, t, null, emptyArray())

    /** Classic calls: the message is a format string when arguments follow it. */
    private fun format(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        if (!isLoggable(priority, null)) return
        rawLog(priority, null, t, if (args.isEmpty() || message == null) message else message.format(*args))
    }
}

/** The forest: every line goes to each planted tree that takes it. */
object Timber : Tree() {

    private val trees = CopyOnWriteArrayList<Tree>()

    fun plant(tree: Tree) {
        require(tree !== this) { "Cannot plant Timber into itself." }
        trees += tree
    }

    /** A tree that logs to the forest under [tag] when a line names no tag of its own. */
    fun tagged(tag: String): Tree = Tagged(tag)

    fun tag(tag: String): Tree = tagged(tag)

    override fun isLoggable(priority: Int, tag: String?): Boolean = trees.any { it.isLoggable(priority, tag) }

    override fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?) {
        trees.forEach { it.log(priority, tag, t, message) }
    }

    private class Tagged(private val tag: String) : Tree() {
        override fun isLoggable(priority: Int, tag: String?) = Timber.isLoggable(priority, tag ?: this.tag)

        override fun performLog(priority: Int, tag: String?, t: Throwable?, message: String?) =
            Timber.rawLog(priority, tag ?: this.tag, t, message)
    }
}

// The lambda calls as top-level functions, which some files import: they log to the forest.
inline fun d(t: Throwable? = null, message: () -> String) = Timber.d(t, message)
inline fun e(t: Throwable? = null, message: () -> String) = Timber.e(t, message)
inline fun debug(t: Throwable? = null, message: () -> String) = Timber.debug(t, message)
inline fun info(t: Throwable? = null, message: () -> String) = Timber.info(t, message)
inline fun error(t: Throwable? = null, message: () -> String) = Timber.error(t, message)
