/*
 * Parses one dance entry from a JSON string and reads every field once, at construction. isFree
 * comes from the caller, not the JSON, and missing keys fall back to 0, empty strings, false or a
 * null thumbnail.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import org.json.JSONObject

class DanceStoreItem(json: String,val isFree: Boolean) : JSONObject(json) {
    val id = optInt("id")
    val videoUrl : String = optString("video")
    val videoResized : String = optString("video_resized")
    /**
     * Serializes the nested object again and parses it as a DanceThumbnail; the result is null
     * when "thumbnail" is absent or is not an object.
     */
    val thumbnail = optJSONObject("thumbnail")?.toString()?.let { DanceThumbnail(it) }
    val itemStars : Int = optInt("stars")
    val isNew : Boolean = optBoolean("isNew", false)
    val itemStarsColour = optString("color")
    val itemBackground = optString("background")
    val danceFilter = optString("filter")
    val ffmpegCommand : String = optString("ffmpeg_command")
}
