// Stands in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full) and its custom MeltKit build, which are not served here:
// the on-device renderer. No renderer ships with this build, so every command ends at once with return code 1 and
// a log line saying so; the app's code then takes its failure path.
package com.arthenica.ffmpegkit

import java.util.concurrent.atomic.AtomicLong

private const val NOT_AVAILABLE = 1
private const val NOT_AVAILABLE_MESSAGE = "The on-device renderer is not available in this build."

object FFmpegKit {
    @JvmStatic
    fun executeWithArguments(arguments: Array<String>?): FFmpegSession =
        FFmpegSession.create(arguments ?: emptyArray(), null, null, null, LogRedirectionStrategy.NEVER_PRINT_LOGS)
            .also { FFmpegKitConfig.ffmpegExecute(it) }

    @JvmStatic
    fun cancel() = Unit
}

object FFprobeKit {
    /** Runs an ffprobe command: it fails at once, its output saying why. */
    @JvmStatic
    fun execute(command: String): FFprobeSession = FFprobeSession(ReturnCode(NOT_AVAILABLE), NOT_AVAILABLE_MESSAGE)
}

class FFprobeSession internal constructor(val returnCode: ReturnCode?, val output: String?)

object MeltKit {
    @JvmStatic
    fun execute(arguments: Array<String>): Int = NOT_AVAILABLE

    @JvmStatic
    fun cancel() = Unit
}

object FFmpegKitConfig {
    @Volatile
    private var globalLogCallback: LogCallback? = null

    @JvmStatic
    fun enableLogCallback(callback: LogCallback?) {
        globalLogCallback = callback
    }

    @JvmStatic
    fun getVersion(): String = "unavailable"

    /** Runs [session]: it fails, logging why to its own and to the global log callback. */
    @JvmStatic
    fun ffmpegExecute(session: FFmpegSession) {
        val log = Log(session.sessionId, NOT_AVAILABLE_MESSAGE)
        session.addLog(log)
        session.logCallback?.apply(log)
        globalLogCallback?.apply(log)
        session.complete(ReturnCode(NOT_AVAILABLE))
    }
}

class FFmpegSession private constructor(
    val arguments: Array<String>,
    private val completeCallback: FFmpegSessionCompleteCallback?,
    internal val logCallback: LogCallback?,
    val statisticsCallback: StatisticsCallback?,
    val logRedirectionStrategy: LogRedirectionStrategy,
) {
    val sessionId: Long = nextSessionId.getAndIncrement()

    private val logs = mutableListOf<Log>()

    @Volatile
    var returnCode: ReturnCode? = null
        private set

    val allLogs: List<Log>
        get() = synchronized(logs) { logs.toList() }

    internal fun addLog(log: Log) = synchronized(logs) { logs.add(log) }

    internal fun complete(code: ReturnCode) {
        returnCode = code
        completeCallback?.apply(this)
    }

    companion object {
        private val nextSessionId = AtomicLong(1)

        @JvmStatic
        fun create(
            arguments: Array<String>,
            completeCallback: FFmpegSessionCompleteCallback?,
            logCallback: LogCallback?,
            statisticsCallback: StatisticsCallback?,
            logRedirectionStrategy: LogRedirectionStrategy,
        ) = FFmpegSession(arguments, completeCallback, logCallback, statisticsCallback, logRedirectionStrategy)
    }
}

class ReturnCode(val value: Int) {
    override fun toString() = value.toString()

    companion object {
        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?): Boolean = returnCode?.value == 0
    }
}

enum class LogRedirectionStrategy { ALWAYS_PRINT_LOGS, PRINT_LOGS_WHEN_NO_CALLBACKS_DEFINED, NEVER_PRINT_LOGS }

class Log(val sessionId: Long, val message: String) {
    override fun toString() = message
}

class Statistics(val sessionId: Long, val videoFrameNumber: Int)

fun interface LogCallback {
    fun apply(log: Log)
}

fun interface StatisticsCallback {
    fun apply(statistics: Statistics)
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}
