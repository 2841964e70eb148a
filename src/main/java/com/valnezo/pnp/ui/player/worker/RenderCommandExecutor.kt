package com.valnezo.pnp.ui.player.worker

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.LogRedirectionStrategy
import com.arthenica.ffmpegkit.MeltKit
import com.valnezo.pnp.data.flattening.RenderCommand
import com.valnezo.pnp.data.flattening.RenderProgressEvent
import com.valnezo.pnp.data.flattening.RenderStepPhase
import com.valnezo.pnp.data.flattening.RenderTool
import com.valnezo.pnp.data.flattening.ffmpegFrameLimit
import com.valnezo.pnp.data.flattening.isTruncatedMeltRun
import com.valnezo.pnp.data.flattening.localResources
import com.valnezo.pnp.data.flattening.parseMeltProgress
import com.valnezo.pnp.data.flattening.remoteInputs
import com.valnezo.pnp.data.flattening.resolveWorkingDirRefs
import com.valnezo.pnp.data.flattening.withMeltProgress
import com.valnezo.pnp.data.flattening.withRenderThreads
import com.valnezo.pnp.data.flattening.workingDirOutputRefs

import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import android.util.Log
import com.valnezo.pnp.data.flattening.unresolvedWorkingDirRefs

/**
 * Runs rendering commands **in process** against the bundled melt/ffmpeg the [MeltRuntime]
 * prepared: download each command's remote inputs into a per-run cache, run melt/ffmpeg
 * on them in order, and hand each produced file to `onAsset` as soon as its command
 * succeeds. The working directory belongs to the caller; the executor never deletes it.
 *
 * Command execution holds [MeltRuntime.meltLock].
 *
 * Each command step emits [RenderProgressEvent]s through a listener whose failures are
 * ignored. After a successful `melt` run of a media-producing command, a truncated
 * progress total is treated as a failure before upload.
 */
class RenderCommandExecutor(
  private val meltRuntime: MeltRuntime,
  private val renderProfile: RenderProfile,
) {

  /**
   * Drives [commands] to completion. Steps run strictly in input order, and each step
   * finishes before the next starts, so a later command can consume an earlier command's
   * output.
   *
   * @param prepareMeltDocument transforms a melt document (text) before it runs; it is
   *   handed a callback for reporting document asset progress. Identity by default.
   * @param onAsset called with the asset key and output file of each uploading command
   *   once that command has succeeded.
   * @param downloader how per-run remote inputs are fetched.
   * @param rasterizeSvgInput may turn an SVG input of an ffmpeg command into a local path;
   *   `null` falls back to downloading the input.
   */
  suspend fun execute(
    commands: List<RenderCommand>,
    workingDir: File,
    prepareMeltDocument: suspend (String, (Int, Int) -> Unit) -> String = { xml, _ -> xml },
    onAsset: suspend (String, File) -> Unit = { _, _ -> },
    onProgress: (RenderProgressEvent) -> Unit = {},
    downloader: AssetDownloader = AssetDownloader(AssetDownloader.okHttpTransport()),
    rasterizeSvgInput: suspend (String) -> String? = { null },
  ): RenderCommandOutcome {
    if (commands.isEmpty()) return RenderCommandOutcome.NoCommands
    // Every command is checked before any step runs, so an unsupported tool late in the list means
    // no earlier command executes either.
    if (commands.any { it.tool == RenderTool.UNSUPPORTED }) return RenderCommandOutcome.UnsupportedTool

    workingDir.mkdirs()
    meltRuntime.prepare()
    // One cache serves the whole run, so a URL shared by several commands is downloaded once.
    val cache = DownloadCache(workingDir, downloader)
    for ((index, command) in commands.withIndex()) {
      val step = StepProgress(index, commands.size, command.tool, onProgress)
      val argv = try {
        prepare(command, workingDir, cache, prepareMeltDocument, rasterizeSvgInput, step)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        return RenderCommandOutcome.PreparationFailed(index, e.message.orEmpty())
      }
      val returnCode = runWithLocalOverrides(
        tool = command.tool,
        argv = argv,
        step = "command ${index + 1}/${commands.size} (${command.tool})",
        workingDir = workingDir,
        progress = step,
      )
      if (returnCode != 0) return RenderCommandOutcome.CommandFailed(index, returnCode)
      if (!command.uploads) continue
      // The first output ref without '%' is the uploaded file. A pattern such as frame-%04d.png
      // names a sequence and is skipped.
      val outputFile = primaryOutput(command, workingDir)
      if (outputFile == null || !outputFile.exists()) {
        return RenderCommandOutcome.MissingOutput(index, command.assetKey)
      }
      onAsset(command.assetKey, outputFile)
    }
    return RenderCommandOutcome.Success
  }

  private suspend fun prepare(
    command: RenderCommand,
    workingDir: File,
    downloads: DownloadCache,
    prepareMeltDocument: suspend (String, (Int, Int) -> Unit) -> String,
    rasterizeSvgInput: suspend (String) -> String?,
    progress: StepProgress,
  ): List<String> {
    val urls = remoteInputs(command.arguments)
    // Reports 0/total first so the download phase is visible even when there are no remote inputs.
    progress.inputs(0, urls.size)
    val withLocalInputs = coroutineScope {
      val downloaded = AtomicInteger(0)
      // Inputs download concurrently; the atomic counter keeps the done count correct as
      // completions race.
      urls.map { url ->
        async {
          val svg: String? =
            if (command.tool == RenderTool.FFMPEG && isSvgUrl(url)) rasterizeSvgInput(url) else null
          val local = svg ?: downloads.fetch(url).absolutePath
          progress.inputs(downloaded.incrementAndGet(), urls.size)
          url to local
        }
      }.awaitAll().associate { it }
    }
    val argv = command.arguments
      .map { original ->
        val replaced = withLocalInputs.entries.fold(original) { arg, (url, localPath) ->
          arg.replace(url, localPath, ignoreCase = false)
        }
        // Working-dir references are resolved after URL substitution, on the already rewritten
        // argument.
        resolveWorkingDirRefs(replaced, workingDir.absolutePath)
      }
    // Output refs may point into subdirectories, which must exist before the tool writes.
    workingDirOutputRefs(command.arguments).forEach { ref ->
      File(workingDir, ref).parentFile?.mkdirs()
    }
    if (command.tool != RenderTool.MELT) return argv

    // argv is returned unchanged; only the document files it names are handed to
    // prepareMeltDocumentFile.
    rewriteMeltDocuments(argv, workingDir) { xml -> prepareMeltDocument(xml, progress::documentAssets) }
    return argv
  }

  private suspend fun rewriteMeltDocuments(
    argv: List<String>,
    workingDir: File,
    prepareMeltDocument: suspend (String) -> String,
  ) {
    // Only arguments naming an existing file with the document suffix are treated as melt
    // documents.
    argv.map(::File)
      .filter { it.isFile && it.name.endsWith(MELT_DOCUMENT_SUFFIX, ignoreCase = true) }
      .forEach { document ->
        prepareMeltDocumentFile(document, workingDir, prepareMeltDocument)
      }
  }

  private fun primaryOutput(command: RenderCommand, workingDir: File): File? =
    workingDirOutputRefs(command.arguments)
      .firstNotNullOfOrNull { ref -> File(workingDir, ref).takeIf { !ref.contains('%') } }

  /** Applies the render profile's thread count to [argv] before running it. */
  private suspend fun runWithLocalOverrides(
    tool: RenderTool,
    argv: List<String>,
    step: String,
    workingDir: File,
    progress: StepProgress,
  ): Int {
    val withThreads = withRenderThreads(argv, renderProfile.renderThreads())
    return run(tool, withThreads, step, workingDir, progress)
  }

  /**
   * Runs one command under the melt lock and returns its exit code; a non-zero code ends
   * the job, so the remaining commands are skipped.
   */
  private suspend fun run(
    tool: RenderTool,
    argv: List<String>,
    step: String,
    workingDir: File,
    progress: StepProgress,
  ): Int = withContext(Dispatchers.IO) {
    // The shared runtime lock serializes every melt/ffmpeg run. The IO dispatcher keeps these
    // blocking calls off the caller's thread.
    meltRuntime.meltLock.withLock {
      when (tool) {
        // Only melt gets progress output added, so its lines can be parsed into percentages.
        RenderTool.MELT -> runMelt(withMeltProgress(argv), step, workingDir, progress)
        RenderTool.FFMPEG -> runFfmpeg(argv, step, progress)
        // Unreachable: execute() rejects UNSUPPORTED commands before any step runs.
        RenderTool.UNSUPPORTED -> -1
      }
    }
  }

  private fun runFfmpeg(argv: List<String>, step: String, progress: StepProgress): Int {
    // Null when argv sets no frame limit; render events then carry a null total.
    val expectedFrames = ffmpegFrameLimit(argv)
    val diagnosticTail = ArrayDeque<String>(MELT_DIAGNOSTIC_LINES)
    val session = FFmpegSession.create(
      argv.toTypedArray(),
      null,
      { log ->
        synchronized(diagnosticTail) {
          // Keeps only the last 50 log lines. The lock is needed because ffmpeg logs from its own
          // thread.
          if (diagnosticTail.size == MELT_DIAGNOSTIC_LINES) diagnosticTail.removeFirst()
          diagnosticTail.addLast(log.message.trimEnd())
        }
      },
      { statistics ->
        progress.rendering(statistics.videoFrameNumber, expectedFrames)
      },
      LogRedirectionStrategy.NEVER_PRINT_LOGS,
    )
    FFmpegKitConfig.ffmpegExecute(session)
    // A missing return code counts as failure.
    val returnCode = session.returnCode?.value ?: -1
    if (returnCode == 0) {
      // Reports the full frame count on success so progress ends at done == total.
      expectedFrames?.let { progress.rendering(it, it) }
    } else {
      val tail = synchronized(diagnosticTail) { diagnosticTail.toList() }.filter { it.isNotBlank() }
      Log.e(TAG, "$step failed with code $returnCode: ${redactedCommandLine(argv)}\n${tail.joinToString("\n")}")
    }
    return returnCode
  }

  private fun runMelt(argv: List<String>, step: String, workingDir: File, progress: StepProgress): Int {
    // Counts distinct local resources across all melt documents in argv. An unreadable document
    // contributes zero instead of failing the step.
    val localDocuments = argv.asSequence()
      .filter { it.endsWith(MELT_DOCUMENT_SUFFIX, ignoreCase = true) }
      .flatMap { path ->
        runCatching { localResources(File(path).readText(), workingDir.absolutePath) }
          .getOrDefault(emptyList())
          .asSequence()
      }
      .distinct()
      .count()
    progress.loading(localDocuments)
    val diagnosticTail = ArrayDeque<String>(MELT_DIAGNOSTIC_LINES)
    var lastWritten: Int? = null
    val capture = MeltOutputCapture.start { line ->
      val melt = parseMeltProgress(line)
      if (melt != null) {
        // The last parsed percentage, used after exit to detect a truncated run.
        lastWritten = melt.percent
        progress.rendering(melt.percent, PERCENT)
      } else {
        synchronized(diagnosticTail) {
          if (diagnosticTail.size == MELT_DIAGNOSTIC_LINES) diagnosticTail.removeFirst()
          diagnosticTail.addLast(line)
        }
      }
    }
    // The capture is stopped even when MeltKit throws, so the line callback never outlives this
    // run.
    val returnCode = try {
      MeltKit.execute(argv.toTypedArray())
    } finally {
      capture.stop()
    }
    if (returnCode != 0) {
      val diagnostics = synchronized(diagnosticTail) {
        boundMeltDiagnostics(diagnosticTail.toList(), MELT_DIAGNOSTIC_MAX_BYTES)
      }
      Log.e(TAG, "$step failed with code $returnCode: ${redactedCommandLine(argv)}\n${diagnostics.joinToString("\n")}")
      return returnCode
    }
    // Only media-file outputs are checked for truncation. Image sequences and stdout consumers
    // accept any last percentage.
    if (writesMediaFile(argv) && isTruncatedMeltRun(lastWritten)) {
      // A non-zero code that execute() reports as CommandFailed. It is kept distinct from the
      // tool's own exit codes.
      return TRUNCATED_RUN_CODE
    }
    // Marks completion as 100/100 regardless of the last parsed percentage.
    progress.rendering(PERCENT, PERCENT)
    return returnCode
  }

  /** True when [argv] will emit a media file instead of an image sequence or stdout. */
  private fun writesMediaFile(argv: List<String>): Boolean {
    val output = argv.firstOrNull { it.startsWith(AVFORMAT_CONSUMER) }?.removePrefix(AVFORMAT_CONSUMER) ?: return false
    // A '%' in the output path means an image sequence, not a media file.
    if ('%' in output) return false
    val extension = File(output).extension.lowercase()
    // For example, avformat:out.mp4 is a media file, while avformat:cover.png is not.
    return extension !in STILL_EXTENSIONS
  }

  /** Joins [argv] into one line with the query strings of URLs removed. */
  private fun redactedCommandLine(argv: List<String>): String =
    argv.joinToString(" ") { it.replace(URL_QUERY, "$1") }

  private fun isSvgUrl(url: String): Boolean =
    url.substringBefore('?').endsWith(".svg", ignoreCase = true)

  /**
   * Per-run download cache: each URL is written once into the run's `remote/` directory.
   * The mutex guards the URL-to-file bookkeeping.
   */
  class DownloadCache(
    workingDir: File,
    private val downloader: AssetDownloader,
  ) {
    private val dir = File(workingDir, REMOTE_DIR).apply { mkdirs() }
    private val byUrl = LinkedHashMap<String, File>()
    private val lock = Mutex()

    suspend fun fetch(url: String): File {
      val file = lock.withLock {
        // The URL-to-file mapping is fixed under the lock, so every fetch of one URL targets the
        // same file.
        byUrl.getOrPut(url) { File(dir, fileNameFor(url)) }
      }
      // Skip the download when a non-empty file is already present.
      if (!file.exists() || file.length() == 0L) downloader.download(url, file)
      return file
    }

    private fun fileNameFor(url: String): String {
      // The query is dropped from the base name, and an empty last segment becomes "input".
      val base = url.substringBefore('?').substringAfterLast('/').ifEmpty { "input" }
      // The first 6 digest bytes give a 12-hex-character prefix over the full URL, query included.
      // For example, a.mp4?x=1 and a.mp4?x=2 get distinct names ending in -a.mp4.
      val prefix = MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
        .take(6).joinToString("") { "%02x".format(it) }
      return "$prefix-$base"
    }
  }

  /**
   * Reports one command's progress through [onProgress]. Download progress sums the
   * remote inputs and the melt document assets. Exceptions thrown by the listener are
   * ignored.
   */
  class StepProgress(
    private val index: Int,
    private val steps: Int,
    private val tool: RenderTool,
    private val onProgress: (RenderProgressEvent) -> Unit,
  ) {
    /**
     * These fields are written from concurrent download coroutines and tool callback threads.
     */
    @Volatile
    private var inputsDone = 0

    @Volatile
    private var inputsTotal = 0

    @Volatile
    private var documentDone = 0

    @Volatile
    private var documentTotal = 0

    /**
     * Starts at -1 so an initial report of 0 is not dropped as a repeat.
     */
    @Volatile
    private var lastRendered = -1

    fun inputs(done: Int, total: Int) {
      inputsDone = done
      inputsTotal = total
      emitDownload()
    }

    fun documentAssets(done: Int, total: Int) {
      documentDone = done
      documentTotal = total
      emitDownload()
    }

    /**
     * Download progress combines remote inputs and melt document assets. For example, 2/3 inputs
     * plus 1/4 assets is reported as 3/7.
     */
    private fun emitDownload(): Result<Unit> =
      emit(
        RenderStepPhase.DOWNLOAD,
        inputsDone + documentDone,
        inputsTotal + documentTotal,
      )

    fun loading(files: Int): Result<Unit> =
      emit(RenderStepPhase.LOAD, 0, files)

    fun rendering(done: Int, total: Int?) {
      // Skips repeats of the last reported value.
      if (done == lastRendered) return
      lastRendered = done
      emit(RenderStepPhase.RENDER, done, total)
    }

    /**
     * runCatching swallows listener exceptions so a failing listener cannot fail the render.
     */
    private fun emit(phase: RenderStepPhase, done: Int, total: Int?): Result<Unit> =
      runCatching {
        onProgress(RenderProgressEvent.Step(index, steps, tool, phase, done, total))
      }
  }

  private companion object {
    const val TAG = "DEBUG_MELT"

    const val TRUNCATED_RUN_CODE = -2

    const val REMOTE_DIR = "remote"

    const val MELT_DOCUMENT_SUFFIX = ".xml"

    const val MELT_DIAGNOSTIC_LINES = 50

    const val AVFORMAT_CONSUMER = "avformat:"

    const val PERCENT = 100

    val STILL_EXTENSIONS = setOf("png", "jpg", "jpeg", "webp", "bmp")

    /** Matches an http(s) URL followed by a query string; group 1 is the URL without it. */
    val URL_QUERY = Regex("""(https?://[^\s?]+)\?[^\s'"]*""")
  }
}

@Suppress("LongParameterList", "CyclomaticComplexMethod", "LongMethod")
internal suspend fun prepareMeltDocumentFile(
    document: File,
    workingDir: File,
    prepareMeltDocument: suspend (contents: String) -> String,
): String {
    val rawContent = document.readText()
    val baseDirPath = workingDir.absolutePath
    val resolved = resolveWorkingDirRefs(rawContent, baseDirPath)
    val leftover = unresolvedWorkingDirRefs(resolved)
    // Leftover references are only logged; the document is still prepared and written with them in
    // place.
    if (leftover.isNotEmpty()) {
        Log.w("DEBUG_MELT",
            "MLT '${document.name}' still contains unresolved working_dir references after flattening: ${leftover}. MELT may silently fall back to the player asset directory. This indicates a flattening bug — please file an issue."
        )
    }
    return prepareMeltDocument(resolved).also {
        // Compared with the raw text, so the file is rewritten when either path resolution or
        // preparation changed it. Unchanged files are not rewritten.
        if (it != rawContent) {
            document.writeText(it)
            Log.d("DEBUG_MELT", "Rewrote MLT '${document.name}' for BlackBart.")
        }
    }
}
