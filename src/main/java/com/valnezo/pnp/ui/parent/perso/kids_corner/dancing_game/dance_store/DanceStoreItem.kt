/*
 * Wraps one dance entry and reads every field once with the opt getters, so missing keys give
 * defaults (0, false, empty string) instead of exceptions. The caller supplies isFree; it is not
 * read from the JSON.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

import org.json.JSONObject

class DanceStoreItem(json: String, val isFree: Boolean) : JSONObject(json) {
    val id: Int = optInt("id")
    val videoUrl: String = optString("video")
    val videoResized: String = optString("video_resized")
    /**
     * The nested object is re-parsed from its text into a DanceThumbnail, and is null when the key
     * is absent or is not an object.
     */
    private val thumbnailObject: DanceThumbnail? = optJSONObject("thumbnail")?.let { DanceThumbnail(it.toString()) }
    val thumbnail = thumbnailObject
    val itemStars: Int = optInt("stars")
    val isNew: Boolean = optBoolean("isNew", false)
    val itemStarsColour: String? = optString("color")
    val itemBackground: String? = optString("background")
    val danceFilter: String? = optString("filter")
    val ffmpegCommand: String = optString("ffmpeg_command")
}
