package com.valnezo.pnp.ui.player.worker

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.WorkManagerTag
import com.valnezo.pnp.data.flattening.DeviceRenderKey

/**
 * Whether an enqueue is a video render: anything outside FFMPEG_COMMAND counts,
 * and within FFMPEG_COMMAND only work tagged with ULCFFfmpegWorker does.
 */
fun isVideoRender(queue: WorkManagerTag, tags: Set<String>): Boolean =
    queue != WorkManagerTag.FFMPEG_COMMAND ||
        tags.contains(ULCFFfmpegWorker::class.java.name)

/**
 * Render outputs are named persoN.mp4 / persoN.m4a / persoN.mp3, optionally with
 * an _hd suffix before the extension. A tag whose file name doesn't match
 * (for example group clips) has no device render key.
 */
private val RENDER_OUTPUT = Regex("""perso(\d+)(_hd)?\.(?:mp4|m4a|mp3)""")

fun deviceRenderKeyOf(tag: String): DeviceRenderKey? {
    // Only the last path segment is matched, so "renders/perso42_hd.mp4" gives id 42 with hd set.
    val (id, hd) = RENDER_OUTPUT.matchEntire(tag.substringAfterLast('/'))?.destructured
        ?: return null
    // A digit run too long for a Long yields null rather than throwing.
    return id.toLongOrNull()?.let { DeviceRenderKey(PersoId(it), hd.isNotEmpty()) }
}
