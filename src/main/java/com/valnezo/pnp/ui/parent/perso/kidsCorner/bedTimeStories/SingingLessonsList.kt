/*
 * Parses a JSON object holding one array of entries per language code. Each array becomes a list
 * of SingingItem, and every item resolves its preview through the same asset URLs.
 */
package com.valnezo.pnp.ui.parent.perso.kidsCorner.bedTimeStories

import com.valnezo.pnp.AssetUrls
import org.json.JSONObject

class SingingLessonsList(json: String, assets: AssetUrls) : JSONObject(json) {
    /**
     * A missing language key leaves the list null rather than empty. Each element is serialized
     * back to a string and parsed again by SingingItem.
     */
    val esList: List<SingingItem>? = optJSONArray("es")?.let { jsonArray ->
        (0 until jsonArray.length()).map { jsonArray.optJSONObject(it) }.map { SingingItem(it.toString(), assets) } }
    val enList: List<SingingItem>? = optJSONArray("en")?.let { jsonArray ->
        (0 until jsonArray.length()).map { jsonArray.optJSONObject(it) }.map { SingingItem(it.toString(), assets) } }
    val frList: List<SingingItem>? = optJSONArray("fr")?.let { jsonArray ->
        (0 until jsonArray.length()).map { jsonArray.optJSONObject(it) }.map { SingingItem(it.toString(), assets) } }
    val itList: List<SingingItem>? = optJSONArray("it")?.let { jsonArray ->
        (0 until jsonArray.length()).map { jsonArray.optJSONObject(it) }.map { SingingItem(it.toString(), assets) } }
}
