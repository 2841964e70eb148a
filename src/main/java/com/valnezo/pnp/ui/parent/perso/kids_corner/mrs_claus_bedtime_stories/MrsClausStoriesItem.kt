/*
 * Reads one story's JSON into fields fixed at construction, resolving the thumbnail key through
 * the given assets; only the playing flag changes afterwards.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.mrs_claus_bedtime_stories

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class MrsClausStoriesItem(json: String, assets: AssetUrls) : JSONObject(json) {
    val sound: String = optString("sound")
    // Re-decode the name: its UTF-8 bytes arrive read as ISO-8859-1.
    val name: String = String(optString("name").toByteArray(StandardCharsets.ISO_8859_1), Charsets.UTF_8)
    val duration: String = optString("duration")
    val thumbnailRef: ImageUrl = assets[optString("thumbnail_ref")]
    /**
     * Set and cleared in place by the player screen while a story plays, never read from the JSON.
     */
    var isCallPreviewPlaying: Boolean = false
}
