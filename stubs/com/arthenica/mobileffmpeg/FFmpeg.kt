// Stands in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg-full), which is not served here: the older on-device
// renderer. No renderer ships with this build, so every command ends at once with return code 1; its output says so.
package com.arthenica.mobileffmpeg

object FFmpeg {
    private const val NOT_AVAILABLE = 1

    @JvmStatic
    fun execute(command: String): Int {
        Config.commandOutput("The on-device renderer is not available in this build.")
        return NOT_AVAILABLE
    }
}

object Config {
    @Volatile
    private var logCallback: LogCallback? = null

    @Volatile
    private var lastCommandOutput = ""

    @JvmStatic
    fun enableLogCallback(callback: LogCallback?) {
        logCallback = callback
    }

    @JvmStatic
    fun getLastCommandOutput(): String = lastCommandOutput

    internal fun commandOutput(text: String) {
        lastCommandOutput = text
        logCallback?.apply(LogMessage(text))
    }
}

class LogMessage(val text: String) {
    override fun toString() = text
}

fun interface LogCallback {
    fun apply(message: LogMessage)
}
