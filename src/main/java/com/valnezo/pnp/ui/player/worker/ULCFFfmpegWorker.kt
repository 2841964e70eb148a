/*
 * Runs an FFmpeg command as a WorkManager coroutine job after turning remote SVG overlays in its
 * arguments into local PNGs. doWork reads the argument array and output path from input data built
 * by data(), swaps the output placeholder argument for the real path, then processSvgsInCommands
 * downloads each SVG, inlines its remote images as base64 data URLs, applies SvgShapeInsideFixup
 * and renders it at a resolution probed from the inputs. convertedPngFiles is shared:
 * convertSvgToPng adds every PNG it creates, and doWork deletes them all once FFmpeg has run or
 * preprocessing fails. Progress goes out as start, finish or cancel events keyed by the output
 * path.
 */
package com.valnezo.pnp.ui.player.worker

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode
import com.caverock.androidsvg.SVG
import com.valnezo.pnp.ui.kidsCorner.dancingGame.ffmpeg.FFmpegStateChangeStatus
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ULCFFfmpegWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams), KoinComponent {
    /**
     * data() writes the two keys that the extension getters below read back; each getter returns
     * null when the input Data lacks its key, and doWork then returns failure.
     */
    companion object {
        private const val FFMPEG_COMMAND = "FFMPEG_COMMAND"
        private const val OUTPUT_PATH = "output_path"

        fun data(ffmpegCommand: List<String>, outputPath: String): Data {
            return Data.Builder()
                .putStringArray(FFMPEG_COMMAND, ffmpegCommand.toTypedArray())
                .putString(OUTPUT_PATH, outputPath)
                .build()
        }

        fun ULCFFfmpegWorker.getFfmpegArguments(): Array<String>? {
            return inputData.getStringArray(FFMPEG_COMMAND)
        }

        fun ULCFFfmpegWorker.getOutPutPath(): String? {
            return inputData.getString(OUTPUT_PATH)
        }
    }

    private val stateChangedEventBus: FFmpegStateChangeStatus by inject()
    private val tag = "UploadWorker"

    // Koin-injected OkHttpClient
    private val httpClient: OkHttpClient by inject()

    // Converted PNG overlays written to the cache dir during this run
    private val convertedPngFiles = mutableListOf<File>()

    /**
     * A missing output path fails before any event is sent, while missing arguments fail after
     * FFMPEG_START has already gone out; each later return or rethrow sends FINISH or CANCEL
     * first.
     */
    override suspend fun doWork(): Result {
        // Installs a process-wide FFmpegKit log callback that ignores every log line.
        FFmpegKitConfig.enableLogCallback { }

        val ffmpegOutPutPath = getOutPutPath()
        if (ffmpegOutPutPath == null) {
            return Result.failure()
        }
        stateChangedEventBus.notifyStateChange(
            FFmpegStateChangeStatus.Event.FFMPEG_START,
            ffmpegOutPutPath,
        )

        var ffmpegCommand = getFfmpegArguments()
        if (ffmpegCommand == null) {
            return Result.failure()
        }

        // Whole arguments are replaced, not substrings: for example "/tmp/OUTPUT.mp4" becomes
        // exactly ffmpegOutPutPath, and every other argument passes through unchanged.
        val modifiedFfmpegCommand = ffmpegCommand.map { cmd ->
            if (cmd.contains("OUTPUT.mp4")) {
                ffmpegOutPutPath
            } else {
                cmd
            }
        }

        // Any failure while preparing overlays deletes the PNGs created so far and sends CANCEL; a
        // coroutine cancellation is then rethrown so WorkManager sees the job as cancelled rather
        // than failed, and any other error becomes failure.
        val processedCommands = try {
            processSvgsInCommands(modifiedFfmpegCommand)
        } catch (e: Exception) {
            convertedPngFiles.forEach { it.delete() }
            stateChangedEventBus.notifyStateChange(
                FFmpegStateChangeStatus.Event.FFMPEG_CANCEL,
                ffmpegOutPutPath,
            )
            if (e is CancellationException) throw e
            return Result.failure()
        }

        // executeWithArguments runs FFmpeg synchronously, so this suspend function blocks its
        // thread until the encode ends.
        val session =
            FFmpegKit.executeWithArguments(processedCommands.toTypedArray())
        // The overlays are deleted whatever the return code, since FFmpeg has finished reading
        // them.
        convertedPngFiles.forEach { it.delete() }

        // Any return code other than success, including a cancelled session, is reported as
        // CANCEL.
        if (ReturnCode.isSuccess(session.returnCode)) {
            stateChangedEventBus.notifyStateChange(
                FFmpegStateChangeStatus.Event.FFMPEG_FINISH,
                ffmpegOutPutPath,
            )
            return Result.success()
        } else {
            stateChangedEventBus.notifyStateChange(
                FFmpegStateChangeStatus.Event.FFMPEG_CANCEL,
                ffmpegOutPutPath,
            )
            return Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return super.getForegroundInfo()
    }

    private suspend fun showErrorToast() {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                applicationContext,
                "There was an error during the creation of your dance recording",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private suspend fun processSvgsInCommands(commands: List<String>): List<String> {
        val processedCommands = mutableListOf<String>()
        val debugSvgFiles = mutableListOf<String>()

        // Detect video resolution from the command or first video file
        val (targetWidth, targetHeight) = detectVideoResolution(commands)

        for (command in commands) {
            var processedCommand = command

            // Find SVG URLs in the command
            val svgUrls = extractSvgUrls(command)

            for (svgUrl in svgUrls) {
                try {
                    val pngPath = downloadAndConvertSvgToPng(svgUrl, targetWidth, targetHeight)
                    debugSvgFiles.add(pngPath)
                    // If download or conversion throws, the exception is printed and rethrown to
                    // the caller.
                    processedCommand = processedCommand.replace(svgUrl, pngPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }

            processedCommands.add(processedCommand)
        }

        // ========== DEBUG SVG SECTION - Start ==========
        // Debug SVG file information
        debugSvgFiles.forEach { svgPath ->
            val file = File(svgPath)
            if (file.exists()) {
                val dimensions = "${file.length() / 1024} KB"
            }
        }
        // ========== DEBUG SVG SECTION - End ==========

        return processedCommands
    }

    /**
     * Tries two sources in order and otherwise returns 1920x1080. The first is the argument that
     * names a concat list: it is fetched over HTTP, and the path in its first "file '...'" entry
     * is probed. The second is the first http(s) argument ending in a video extension.
     */
    private suspend fun detectVideoResolution(commands: List<String>): Pair<Int, Int> {
        // First, try to get resolution from concat file
        val concatFile = commands.firstOrNull { it.endsWith(".lst") || it.contains("concat.lst") }
        if (concatFile != null) {
            // A local list path rejected by Request.Builder, or a failed download, is caught here.
            // A list with no file entry also falls through to the video arguments.
            try {
                val concatUrl = downloadFile(concatFile)
                val videoUrlMatch = Regex("file\\s+'([^']+)'").find(concatUrl)
                // Because let is inline, this return leaves detectVideoResolution itself.
                videoUrlMatch?.groupValues?.get(1)?.let { videoUrl ->
                    return getVideoResolution(videoUrl)
                }
            } catch (e: Exception) {
                // Fall through to the video files in the commands
            }
        }

        // Otherwise, look for a remote video file in commands
        val videoExtensions = listOf(".mp4", ".webm", ".mov", ".avi", ".mkv")
        val videoFile = commands.find { cmd ->
            videoExtensions.any { cmd.endsWith(it, ignoreCase = true) } &&
                (cmd.startsWith("http://") || cmd.startsWith("https://"))
        }

        if (videoFile != null) {
            try {
                return getVideoResolution(videoFile)
            } catch (e: Exception) {
                // Fall back to the default resolution
            }
        }

        // Fallback to default resolution
        return Pair(1920, 1080)
    }

    /**
     * ffprobe with csv=p=0 prints the first video stream as "width,height". For example,
     * "1280,720" gives (1280, 720). A non-numeric part falls back on its own side only, so
     * "abc,720" gives (1920, 720).
     */
    private fun getVideoResolution(videoUrl: String): Pair<Int, Int> {
        val session = FFprobeKit.execute("-v error -select_streams v:0 -show_entries stream=width,height -of csv=p=0 $videoUrl")

        return if (ReturnCode.isSuccess(session.returnCode)) {
            val output = session.output?.trim()
            val dimensions = output?.split(",")
            if (dimensions != null && dimensions.size >= 2) {
                val width = dimensions[0].trim().toIntOrNull() ?: 1920
                val height = dimensions[1].trim().toIntOrNull() ?: 1080
                Pair(width, height)
            } else {
                Pair(1920, 1080)
            }
        } else {
            Pair(1920, 1080)
        }
    }

    // Debug helper: copies a converted PNG to Downloads/PNP_SVG_Debug
    private fun copyPngToDownloads(sourceFile: File, fileName: String) {
        try {
            val uri = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/PNP_SVG_Debug")
            }.let { values ->
                applicationContext.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            }

            uri?.let {
                applicationContext.contentResolver.openOutputStream(it)?.use { stream ->
                    sourceFile.inputStream().use { input ->
                        input.copyTo(stream)
                    }
                }
            }
        } catch (e: Exception) {
            // Debug copy is best-effort
        }
    }

    /**
     * Replacements are exact text matches, so an attribute written with spaces around '=' keeps
     * its remote URL. Once xlink:href has been rewritten, the plain href pattern no longer finds
     * the original URL inside it.
     */
    private fun embedImagesIntoSvg(svgContent: String, imageMap: Map<String, String>): String {
        var processedSvg = svgContent

        // Replace href attributes with data URLs
        for ((originalUrl, dataUrl) in imageMap) {
            // Replace xlink:href
            processedSvg = processedSvg.replace("xlink:href=\"$originalUrl\"", "xlink:href=\"$dataUrl\"")
            // Replace href
            processedSvg = processedSvg.replace("href=\"$originalUrl\"", "href=\"$dataUrl\"")
            // Handle single quotes
            processedSvg = processedSvg.replace("xlink:href='$originalUrl'", "xlink:href='$dataUrl'")
            processedSvg = processedSvg.replace("href='$originalUrl'", "href='$dataUrl'")
        }

        return processedSvg
    }

    private fun extractSvgUrls(command: String): List<String> {
        // The greedy run of non-space characters ends at the last ".svg" in that run; a query
        // right after it is part of the match, so it is replaced along with the URL.
        val urlPattern = "(https?://[^\\s]+\\.svg(\\?[^\\s'\"\\[\\];,]*)?)".toRegex()
        return urlPattern.findAll(command).map { it.value }.toList()
    }

    /**
     * coroutineScope ties the image downloads to this call: if one fails, the others are cancelled
     * and the exception reaches processSvgsInCommands. Every image is awaited before embedding,
     * and the shape-inside fixup runs on the embedded SVG before rendering.
     */
    private suspend fun downloadAndConvertSvgToPng(svgUrl: String, targetWidth: Int, targetHeight: Int): String {
        return coroutineScope {
            // 1. Download SVG
            val svgContent = downloadFile(svgUrl)

            // 2. Extract external image URLs from SVG
            val externalImageUrls = extractExternalImageUrls(svgContent)

            // 3. Download all external images asynchronously
            val imageDownloads = externalImageUrls.associateWith { imageUrl ->
                async {
                    downloadImageAsBase64(imageUrl)
                }
            }

            // 4. Await all downloads
            val imageDataUrls = imageDownloads.mapValues { it.value.await() }

            // 5. Embed images into SVG as data URLs
            val processedSvgContent = embedImagesIntoSvg(svgContent, imageDataUrls)

            val sanitizedSvgContent = com.valnezo.pnp.ui.player.worker.SvgShapeInsideFixup.apply(processedSvgContent)

            // 6. Convert to PNG at detected resolution
            val pngFile = convertSvgToPng(sanitizedSvgContent, targetWidth, targetHeight)

            pngFile.absolutePath
        }
    }

    /**
     * Runs on the IO dispatcher because execute blocks. The response is closed by use, and a
     * non-2xx status or a missing body throws instead of returning.
     */
    private suspend fun downloadFile(url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url)
            .build()
        val response = httpClient.newCall(request).execute()
        response.use {
            if (response.isSuccessful) {
                response.body?.string() ?: throw Exception("Empty response body")
            } else {
                throw Exception("Failed to download: $url")
            }
        }
    }

    /**
     * The plain href pattern also matches inside xlink:href, and the set removes those duplicates.
     * Only absolute http(s) values are kept, so "#id" fragments and data: URLs stay as they are.
     * Links on any element are collected, not only those on images.
     */
    private fun extractExternalImageUrls(svgContent: String): List<String> {
        val imageUrls = mutableSetOf<String>()

        // Find all xlink:href and href attributes
        val patterns = listOf(
            "xlink:href=[\"']([^\"']+)[\"']",
            "href=[\"']([^\"']+)[\"']"
        )

        for (pattern in patterns) {
            val regex = Regex(pattern)
            regex.findAll(svgContent).forEach { match ->
                val url = match.groupValues[1]
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    imageUrls.add(url)
                }
            }
        }

        return imageUrls.toList()
    }

    /**
     * The server's Content-Type is used as given when present; only when it is absent is the type
     * guessed from the URL. NO_WRAP keeps the Base64 on one line so it fits in a single attribute
     * value.
     */
    private suspend fun downloadImageAsBase64(imageUrl: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(imageUrl)
            .build()

        val response = httpClient.newCall(request).execute()

        response.use {
            if (response.isSuccessful) {
                val imageBytes = response.body?.bytes() ?: throw Exception("Empty image response")
                val mimeType = response.header("Content-Type") ?: guessMimeType(imageUrl)

                // Convert to data URL (Base64)
                val base64 = Base64.encodeToString(imageBytes, Base64.NO_WRAP)
                "data:$mimeType;base64,$base64"
            } else {
                throw Exception("Failed to download image: $imageUrl")
            }
        }
    }

    /**
     * Only the end of the URL is checked, so "a.jpg?x=1", like any unknown extension, yields
     * image/png.
     */
    private fun guessMimeType(url: String): String {
        return when {
            url.endsWith(".png", ignoreCase = true) -> "image/png"
            url.endsWith(".jpg", ignoreCase = true) || url.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"
            url.endsWith(".gif", ignoreCase = true) -> "image/gif"
            url.endsWith(".webp", ignoreCase = true) -> "image/webp"
            else -> "image/png" // default
        }
    }

    /**
     * The bitmap is always targetWidth by targetHeight. The document size is set to the same
     * values before rendering, so the SVG is drawn at that size rather than at its own declared
     * size.
     */
    private suspend fun convertSvgToPng(svgContent: String, targetWidth: Int, targetHeight: Int): File = withContext(
        Dispatchers.IO) {
        val svg: SVG = SVG.getFromString(svgContent)

        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Set the document size
        svg.documentWidth = targetWidth.toFloat()
        svg.documentHeight = targetHeight.toFloat()

        // Render SVG to canvas
        svg.renderToCanvas(canvas)

        // Save as PNG in cache dir
        val file = File(applicationContext.cacheDir, "converted_${UUID.randomUUID()}.png")
        // The file is registered before it is written, so a file left behind by a failed write is
        // still removed by doWork's cleanup.
        convertedPngFiles.add(file)
        file.outputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }

        // Frees the bitmap's pixel memory once the PNG is written; the bitmap must not be used
        // after this.
        bitmap.recycle()
        file
    }
}
