package com.valnezo.pnp.ui.player.worker

import android.content.Context
import android.system.Os
import com.arthenica.ffmpegkit.MeltKit
import com.caverock.androidsvg.SVG
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runtime setup for melt: extracts the MLT data tree and fonts, wires the process
 * environment and SVG font resolution, and serializes melt invocations.
 */
class MeltRuntime(
    private val context: Context,
) {
    private companion object {
        private const val TAG = "MeltRuntime"
    }

    /** Extracted MLT data dir; null until prepare() has run. */
    @Volatile var mltDataDir: File? = null
        private set

    @Volatile var fontDir: File? = null
        private set

    /** Serializes melt invocations: one melt at a time. */
    val meltLock = Mutex()

    private val setupLock = Mutex()

    @Volatile private var prepared = false
    @Volatile private var warmedUp = false

    /** True while a melt render is in progress. */
    private val _isRendering = MutableStateFlow(false)
    val isRendering: StateFlow<Boolean> = _isRendering.asStateFlow()

    fun setRendering(active: Boolean) {
        _isRendering.value = active
    }

    /**
     * Sets up the process-wide MLT environment, the SVG font resolver and the rasterizer
     * font dir, extracting MLT data and fonts on first use.
     */
    suspend fun prepare() = withContext(Dispatchers.IO) {
        setupLock.withLock {
            // Cached after the first successful call, so each tree is extracted at most once per
            // instance; setupLock keeps concurrent callers from extracting at the same time.
            val data = mltDataDir ?: ensureMltData().also { mltDataDir = it }
            val fonts = fontDir ?: ensureFonts().also { fontDir = it }

            val nativeLibDir = context.applicationInfo.nativeLibraryDir
            // Environment variables are process-wide and overwritten on every call; any setenv
            // failure is swallowed, and prepared is still set.
            runCatching {
                Os.setenv("MLT_REPOSITORY", nativeLibDir, true)
                Os.setenv("MLT_DATA", data.absolutePath, true)
                Os.setenv("QT_QPA_PLATFORM", "offscreen", true)
                Os.setenv("QT_QPA_FONTDIR", fonts.absolutePath, true)
                Os.setenv("FREI0R_PATH", nativeLibDir, true)
            }

            runCatching {
                SVG.registerExternalFileResolver(MeltSvgFileResolver(fonts))
            }
            MeltSvgRasterizer.fontDir = fonts

            prepared = true
        }
    }

    /**
     * Warms melt once by running `melt -query` under the melt lock after prepare().
     * Idempotent; a failed prepare() does not stop the warm-up attempt.
     */
    suspend fun warmUp() {
        // Lock-free fast path; the flag is checked again under meltLock so only one caller runs
        // the query.
        if (warmedUp) return
        runCatching { prepare() }

        meltLock.withLock {
            if (warmedUp) return
            // Set before executing, so a failing query is never retried.
            warmedUp = true
            runCatching {
                MeltKit.execute(arrayOf("-query"))
            }
        }
    }

    /** Runs a melt-touching block under the melt lock. */
    suspend inline fun <T> withMeltLock(block: suspend () -> T): T = meltLock.withLock { block() }

    private val fontExts = setOf("ttf", "otf", "ttc")

    private fun ensureMltData(): File {
        val dataDir = File(context.filesDir, "mlt-7")
        val stampFile = File(dataDir, MLT_DATA_STAMP)
        val stamped = runCatching { stampFile.readText().trim() }.getOrNull()
        // A missing profiles dir or a mismatched stamp wipes the whole tree, so no stale files
        // survive re-extraction.
        if (!isMltDataUpToDate(File(dataDir, "profiles").exists(), stamped)) {
            dataDir.deleteRecursively()
            runCatching {
                copyAssetDir("mlt-7", dataDir)
                // The stamp is written only after the copy succeeds; if the copy throws, the next
                // call extracts again.
                stampFile.writeText(MLT_DATA_VERSION)
            }.getOrThrow()
        }
        return dataDir
    }

    private fun ensureFonts(): File {
        val fontsDir = File(context.filesDir, "melt-fonts")
        fontsDir.mkdirs()
        val stamp = File(fontsDir, ".sysfonts")
        // System fonts are copied once; the stamp is written even if single copies failed.
        if (!stamp.exists()) {
            File("/system/fonts").listFiles()?.forEach { f ->
                if (f.isFile && f.extension.lowercase() in fontExts) {
                    runCatching { f.copyTo(File(fontsDir, f.name), overwrite = true) }
                }
            }
            stamp.writeText("1")
        }
        // Bundled fonts are copied on every call and overwrite same-named system fonts.
        runCatching {
            context.assets.list("melt-fonts")?.forEach { name ->
                if (name.substringAfterLast('.', "").lowercase() in fontExts) {
                    context.assets.open("melt-fonts/$name").use { inp ->
                        File(fontsDir, name).outputStream().use { out -> inp.copyTo(out) }
                    }
                }
            }
        }
        return fontsDir
    }

    private fun copyAssetDir(assetPath: String, dest: File) {
        val assets = context.assets
        val entries = assets.list(assetPath)
        // An empty listing is treated as a file, so an empty asset directory makes open() throw.
        if (entries.isNullOrEmpty()) {
            dest.parentFile?.mkdirs()
            assets.open(assetPath).use { inp ->
                dest.outputStream().use { out -> inp.copyTo(out) }
            }
        } else {
            dest.mkdirs()
            entries.forEach { name -> copyAssetDir("$assetPath/$name", File(dest, name)) }
        }
    }
}
