/*
 * Parses one story entry from JSON when it is constructed. It reads sound, name and duration as
 * strings and resolves the thumbnail key through assets. A missing key yields an empty string from
 * optString.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import org.json.JSONObject

class MrsClausStoriesItem(
    json: String,
    assets: AssetUrls
) : JSONObject(json) {
    val sound: String = optString(CodingKeys.Sound.value)

    // Re-decodes the name, read as ISO-8859-1, into UTF-8
    val name: String = String(optString(CodingKeys.Name.value).toByteArray(charset("ISO-8859-1")), Charsets.UTF_8)
    val duration: String = optString(CodingKeys.Duration.value)
    val thumbnailRef: ImageUrl? = assets.get(optString(CodingKeys.ThumbnailRef.value))

    /**
     * Set by the stories screen while this story plays.
     */
    var isCallPreviewPlaying: Boolean = false

    private enum class CodingKeys(val value: String) {
        Sound("sound"),
        Name("name"),
        Duration("duration"),
        ThumbnailRef("thumbnail_ref")
    }
}
