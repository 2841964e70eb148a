/*
 * Holds one entry parsed from a JSON object, reading its video link, duration, title and a preview
 * image looked up in the asset URLs by reference.
 */
package com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories

import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.VideoUrl
import org.json.JSONObject

class SingingItem(json: String, assets: AssetUrls) : JSONObject(json) {
    val videoUrl: VideoUrl = VideoUrl(optString("sound"))
    val preview: ImageUrl? = assets.get(optString("thumbnail_ref"))
    val duration: String = optString("duration")
    /**
     * The name's characters are turned back into ISO-8859-1 bytes and decoded as UTF-8, so UTF-8
     * text that was read as Latin-1 comes out readable.
     */
    val title: String = optString("name").toByteArray(Charsets.ISO_8859_1).toString(Charsets.UTF_8)
}
