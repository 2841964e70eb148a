package com.valnezo.pnp.ui.player.worker

import android.media.MediaMetadataRetriever
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Turns a raw melt XML document into a localized one: protocol-relative asset URLs are
 * normalized, pixbuf producers are rewritten, remote SVG overlays are rasterized to cache
 * PNGs, remote media and image sequences are downloaded, and the local videos' declared
 * pixel sizes are reconciled with the downloaded files by [reconcileLocalVideoMeta].
 */
internal class MeltDocumentPreparer(
    private val cacheDir: File,
    private val downloader: AssetDownloader,
    /** Reports (done, total) as each fetch starts and finishes. */
    private val onAssetProgress: (done: Int, total: Int) -> Unit = { _, _ -> },
    private val onImageConverted: () -> Unit = {},
    // An image Android cannot decode is referenced as downloaded.
    private val readyImage: (File) -> EmbeddedImageResult = { rasterReadyImage(it) ?: EmbeddedImageResult(it, converted = false) },
) {
    private val assetsDone = AtomicInteger()
    private val assetsTotal = AtomicInteger()

    /** Marks one fetch starting/finishing for [onAssetProgress]. */
    private suspend fun <T> tracked(block: suspend () -> T): T {
        // The total rises when a fetch starts and done rises in the finally block, so a failed
        // fetch still counts as done. Two fetches report (0,1), (0,2), (1,2), (2,2).
        onAssetProgress(assetsDone.get(), assetsTotal.incrementAndGet())
        return try {
            block()
        } finally {
            onAssetProgress(assetsDone.incrementAndGet(), assetsTotal.get())
        }
    }

    /**
     * Normalizes the document, rasterizes remote SVGs, downloads remote media and
     * reconciles local video metadata. Returns the localized markup.
     */
    suspend fun prepare(rawXml: String): String {
        invalidStampedResources(rawXml)
            .takeIf { it.isNotEmpty() }
            ?.let { urls ->
                urls.size; urls.toString()
            }

        // The steps run in this order for a reason. Extraction only matches http(s) URLs, so
        // normalizing comes first. SVGs are localized before media so their resource URLs are
        // already local paths and are not downloaded again as media. Reconciliation only reads
        // resources starting with "/", so it runs last.
        val withNormalizedUrls = normalizeAssetUrls(rawXml)
        val (repairedXml, pixbufRewrites) = rewritePixbufProducers(withNormalizedUrls)
        val xmlWithLocalSvgs = localizeSvgs(repairedXml)
        val xmlWithLocalMedia = localizeMedia(xmlWithLocalSvgs)

        // Reconcile the producers' video metadata with the local files
        return reconcileLocalVideoMeta(xmlWithLocalMedia)
    }

    suspend fun rasterizeSvgInput(svgUrl: String): String? = try {
        // No melt document here, so there is no producer size to pass.
        downloadAndLocalizeSvg(svgUrl, metaSize = null)
    } catch (expected: LostOverlayException) {
        throw expected
    } catch (exception: Exception) {
        exception.message
        null
    }

    private fun normalizeAssetUrls(xml: String): String {
        val normalized = xml.replace(Regex("([\"'>])//([A-Za-z0-9.-]+\\.[A-Za-z]{2,}/)"), "$1https://$2")
        normalized == xml
        return normalized
    }

    private suspend fun localizeSvgs(meltXml: String): String = coroutineScope {
        val distinctUrls = extractSvgUrls(meltXml)
        distinctUrls.size
        if (distinctUrls.isEmpty()) return@coroutineScope meltXml
        // All SVGs start before any is awaited. If one throws, coroutineScope cancels the rest and
        // rethrows.
        val renderedSvgs = distinctUrls.associateWith { url ->
            async { url to downloadAndLocalizeSvg(url, metaSize = metaMediaSizeFor(meltXml, url)) }
        }.mapValues { it.value.await().second }
        // A null path leaves that SVG's remote URL in place. String replace swaps every
        // occurrence.
        renderedSvgs.entries.fold(meltXml) { xml, (url, localPath) -> localPath?.let { xml.replace(url, it) } ?: xml }
    }

    /** Reads the producer/chain that references [resourceUrl] for its declared pixel size. */
    private fun metaMediaSizeFor(meltXml: String, resourceUrl: String): Pair<Int, Int>? = runCatching {
        // The \1 backreference makes the close tag match the open tag. The first block containing
        // the URL wins.
        val producerBlock = Regex("<(producer|chain)\\b[^>]*>[\\s\\S]*?</\\1>")
            .findAll(meltXml).map { it.value }.firstOrNull { resourceUrl in it } ?: return@runCatching null
        val width = Regex("<property name=\"meta\\.media\\.width\">(\\d+)</property>").find(producerBlock)
            ?.groupValues?.get(1)?.toIntOrNull()
        val height = Regex("<property name=\"meta\\.media\\.height\">(\\d+)</property>").find(producerBlock)
            ?.groupValues?.get(1)?.toIntOrNull()
        // Both dimensions are required. One alone is treated as no size.
        if (width != null && height != null) width to height else null
    }.getOrNull()

    private suspend fun localizeMedia(xml: String): String = coroutineScope {
        val (videoUrls, imageSequences) = partitionImageSequences(extractMediaUrls(xml))
        videoUrls.size
        imageSequences.size
        if (videoUrls.isEmpty() && imageSequences.isEmpty()) return@coroutineScope xml
        val localFiles = videoUrls.associateWith { url ->
            async { runCatching { tracked { downloadToFile(url) } }.getOrNull() }
        }.mapValues { it.value.await() }
        val sequencePatterns = imageSequences.associateWith { ref ->
            async { tracked { downloadImageSequence(ref) } }
        }.mapValues { it.value.await() }
        sequencePatterns.entries.fold(localFiles.entries.fold(xml) { acc, (url, file) -> file?.let { acc.replace(url, it.absolutePath) } ?: acc }) { acc, (ref, localPattern) ->
            localPattern?.let { acc.replace(ref.url, it) } ?: acc
        }
    }

    /** Swaps remote image URLs for their local cache paths in a fetched SVG. */
    private fun replaceImageUrls(s: String, map: Map<String, File>): String {
        var result = s
        for ((url, file) in map) {
            val absolute = file.absolutePath
            // xlink:href is replaced first. Afterwards the plain href pattern no longer finds that
            // URL inside it, so nothing is rewritten twice.
            result = result
                .replace("xlink:href=\"$url\"", "xlink:href=\"$absolute\"")
                .replace("href=\"$url\"", "href=\"$absolute\"")
                .replace("xlink:href='$url'", "xlink:href='$absolute'")
                .replace("href='$url'", "href='$absolute'")
        }
        return result
    }

    /**
     * Downloads a numbered frame sequence into its own cache directory. Returns the local
     * frame pattern, or null when neither frame 0 nor frame 1 exists remotely.
     */
    private suspend fun downloadImageSequence(ref: ImageSequenceRef): String? = coroutineScope {
        // Each sequence gets its own directory, so concurrent sequences never share frame names.
        val dir = File(cacheDir, "melt_seq_${UUID.randomUUID()}")
        if (!dir.mkdirs()) return@coroutineScope null

        suspend fun fetch(remoteIndex: Int, localIndex: Int): Boolean =
            downloader.downloadTo(sequenceFrameUrl(ref, remoteIndex), File(dir, localSequenceFrameName(ref, localIndex)))

        // The remote sequence may start at 0 or at 1; local frames always start at 0.
        val firstRemoteIndex = when {
            // Local frame i comes from remote frame firstRemoteIndex + i. For a sequence starting
            // at 1, local 0 is remote 1 and local 5 is remote 6.
            fetch(0, 0) -> 0
            fetch(1, 0) -> 1
            else -> {
                // Neither start frame exists, so the empty directory is removed.
                dir.deleteRecursively()
                ref.url
                return@coroutineScope null
            }
        }
        var nextFrame = 1
        var reachedEnd = false
        // Frames are fetched in batches of 8 until one is missing or 2000 frames are reached.
        while (!reachedEnd && nextFrame < SEQUENCE_FRAME_CAP) {
            // The first batch covers frames 1..8. Frame indices never reach 2000, so at most 2000
            // frames (0..1999) are kept.
            val results = (nextFrame until minOf(nextFrame + SEQUENCE_BATCH_SIZE, SEQUENCE_FRAME_CAP)).toList()
                .map { index -> index to async { fetch(firstRemoteIndex + index, index) } }
                .map { (index, frame) -> index to frame.await() }
            // If frames 1..3 arrive and 4 is missing, nextFrame stops at 4 and frames 5..8 are
            // deleted below even if they arrived.
            for ((_, fetched) in results) {
                if (!fetched) {
                    reachedEnd = true
                    break
                }
                nextFrame++
            }
            // Frames after the first missing one are dropped so the sequence stays contiguous.
            results.filter { it.first >= nextFrame }
                .forEach { File(dir, localSequenceFrameName(ref, it.first)).delete() }
        }
        if (nextFrame >= SEQUENCE_FRAME_CAP) ref.url
        ref.url
        localSequencePattern(dir.absolutePath, ref)
    }

    /** Overwrites each local producer's declared pixel size with the size probed from its file. */
    private suspend fun reconcileLocalVideoMeta(xml: String): String = withContext(Dispatchers.IO) {
        // Only resources that are absolute local paths are probed. replace swaps every identical
        // copy of the block.
        Regex("<(producer|chain)\\b[^>]*>[\\s\\S]*?</\\1>").findAll(xml).map { it.value }.fold(xml) { acc, block ->
            val path = Regex("<property name=\"resource\">\\s*(/[^<]+?)\\s*</property>").find(block)
                ?.groupValues?.get(1) ?: return@fold acc
            // A file whose size can't be read keeps its declared meta size.
            val (width, height) = probeVideoPixelSize(path) ?: return@fold acc
            val reconciled = block
                .replace(Regex("(<property name=\"meta\\.media\\.width\">)\\d+(</property>)"), "$1$width$2")
                .replace(Regex("(<property name=\"meta\\.media\\.height\">)\\d+(</property>)"), "$1$height$2")
            acc.replace(block, reconciled)
        }
    }

    /** Reads the video's pixel size from its metadata, or null when it can't be read. */
    private fun probeVideoPixelSize(path: String): Pair<Int, Int>? = runCatching {
        MediaMetadataRetriever().use { retriever ->
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
            // Zero or negative sizes count as unreadable.
            if (width != null && height != null && width > 0 && height > 0) width to height else null
        }
    }.onFailure { it.message }.getOrNull()

    private fun extractMediaUrls(content: String): List<String> {
        val producerResource = Regex("<property name=\"resource\">\\s*(https?://[^<\\s]+?)\\s*</property>")
        // This covers resources given as an attribute rather than a property element. distinct
        // makes each URL download once.
        val avtransportResource = Regex("\\bresource=[\"'](https?://[^\"']+)[\"']")
        return (producerResource.findAll(content) + avtransportResource.findAll(content))
            .map { it.groupValues[1] }
            .distinct()
            .toList()
    }

    /**
     * Fetches one SVG overlay, localizes its remote images and rasterizes it to a cache PNG.
     * Returns the PNG's path, or null when rasterizing failed. [metaSize] is the pixel size
     * declared by the producer that uses the SVG, if any.
     */
    private suspend fun downloadAndLocalizeSvg(svgUrl: String, metaSize: Pair<Int, Int>?): String? = coroutineScope {
        // A failed SVG download is not caught here and propagates to the caller.
        val rawSvg = tracked { downloadText(svgUrl) }
        val remoteImages = extractExternalImageUrls(rawSvg)
        val fetchedImages = remoteImages.associateWith { imageUrl ->
            async { runCatching { tracked { downloadToFile(imageUrl) } }.getOrNull() }
        }.mapValues { it.value.await() }

        // An SVG missing one of its images would render without it, so the overlay is lost.
        fetchedImages.filterValues { it == null }.keys.firstOrNull()?.let { failedUrl ->
            throw LostOverlayException(
                svgUrl,
                "its image ${failedUrl.substringBefore('?').substringAfterLast('/')} could not be downloaded",
            )
        }

        val localImages = withContext(Dispatchers.IO) {
            fetchedImages.mapValues { (_, file) ->
                val ready = readyImage(checkNotNull(file))
                if (ready.converted) onImageConverted()
                ready.file
            }
        }
        val svgWithLocalImages = replaceImageUrls(rawSvg, localImages)

        val fixed = SvgShapeInsideFixup.apply(svgWithLocalImages)
        // Raster size comes from the SVG's own width/height/viewBox, with the producer's
        // declared size as a fallback.
        val (rasterWidth, rasterHeight) = svgRasterSize(fixed, metaSize)
        val out = File(cacheDir, "melt_svg_${UUID.randomUUID()}.png")

        val result = withContext(Dispatchers.IO) {
            // The semaphore lives in the companion, so the cap is shared by all instances.
            svgRasterLimit.withPermit { MeltSvgRasterizer.rasterizeToPng(fixed, rasterWidth, rasterHeight, out) }
        }
        when (result) {
            // A null result keeps the remote SVG URL in the document.
            MeltSvgRasterizer.RasterResult.FAILED -> return@coroutineScope null
            MeltSvgRasterizer.RasterResult.BLANK -> {
                // A blank raster of an overlay that should have painted means the overlay was lost.
                if (isBlankRasterALostOverlay(fixed)) { out.delete(); throw LostOverlayException(svgUrl) }
                svgUrl.substringAfterLast('/')
            }
            MeltSvgRasterizer.RasterResult.PAINTED -> Unit
        }
        svgUrl.substringAfterLast('/')
        val outKb = out.length() / 1024
        out.absolutePath
    }

    private fun svgRasterSize(s: String, metaSize: Pair<Int, Int>?): Pair<Int, Int> {
        val tag = Regex("<svg\\b[^>]*>").find(s).let { it?.value.orEmpty() }
        val viewBox = Regex(
            "\\bviewBox\\s*=\\s*[\"']\\s*([-0-9.]+)[,\\s]+([-0-9.]+)[,\\s]+([0-9.]+)[,\\s]+([0-9.]+)\\s*[\"']",
        ).find(tag)
        return MeltSvgRasterizer.resolveRasterSize(
            docWidth = lengthAttr(tag, "width"),
            docHeight = lengthAttr(tag, "height"),
            viewBoxWidth = viewBox?.groupValues?.get(3)?.toFloatOrNull() ?: 0f,
            viewBoxHeight = viewBox?.groupValues?.get(4)?.toFloatOrNull() ?: 0f,
            metaWidth = metaSize?.first,
            metaHeight = metaSize?.second,
        )
    }

    private fun lengthAttr(tag: String, name: String): Float =
        Regex("\\b$name\\s*=\\s*[\"']\\s*([0-9.]+)\\s*(px)?[\"']").find(tag)
            ?.groupValues?.get(1)?.toFloatOrNull() ?: 0f

    private fun extractSvgUrls(content: String): List<String> {
        val urlPattern = Regex("https?://[^\\s\"'<>]+\\.svg(\\?[^\\s\"'<>]*)?")
        return urlPattern.findAll(content)
            .map { it.value }
            .distinct()
            .toList()
    }

    private fun extractExternalImageUrls(s: String): List<String> {
        val patterns = listOf(
            Regex("xlink:href=[\"']([^\"']+)[\"']"),
            Regex("href=[\"']([^\"']+)[\"']"),
        )
        return patterns.flatMap { pattern ->
            pattern.findAll(s).mapNotNull { match ->
                match.groupValues[1].takeIf { it.startsWith("http://") || it.startsWith("https://") }
            }.toList()
        }.distinct()
    }

    /**
     * Downloads [url] to a throwaway temp file, reads it as text, and deletes the temp file.
     */
    private suspend fun downloadText(url: String): String {
        val temp = File(cacheDir, "melt_text_${UUID.randomUUID()}")
        return try {
            downloader.download(url, temp)
            withContext(Dispatchers.IO) { temp.readText() }
        } finally {
            // The temp file is removed even when the download or read fails.
            temp.delete()
        }
    }

    /**
     * Downloads [url] into a uniquely named cache file, keeping a short extension taken from
     * the URL, and returns the file.
     */
    private suspend fun downloadToFile(url: String): File {
        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "bin").take(5)
        val out = File(cacheDir, "melt_asset_${UUID.randomUUID()}.$extension")
        downloader.download(url, out)
        return out
    }

    private companion object {
        const val TAG = "MeltWorker"
        /** Caps how many SVG rasterizations run at once, to limit concurrent large bitmap allocations. */
        val svgRasterLimit = Semaphore(MAX_CONCURRENT_SVG_RASTERS)
        /**
         * A const val is inlined at compile time, so svgRasterLimit can use it although it is
         * declared above.
         */
        const val MAX_CONCURRENT_SVG_RASTERS = 2
    }
}
