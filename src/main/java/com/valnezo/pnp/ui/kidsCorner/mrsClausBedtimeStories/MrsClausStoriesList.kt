/*
 * Splits a stories JSON document into per-language lists of MrsClausStoriesItem, one for each of
 * the keys es, en, fr and it.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

import com.valnezo.pnp.AssetUrls
import org.json.JSONObject

class MrsClausStoriesList(
    json: String,
    assets: AssetUrls
) : JSONObject(json) {
    /**
     * A missing array gives null. An empty array gives an empty list, since 0..-1 is empty. Three
     * entries map indices 0..2, and each element is turned back into text and parsed as an item.
     */
    val esList: List<MrsClausStoriesItem>? = optJSONArray("es")?.run {
        (0..this.length().minus(1)).map(::optJSONObject)
            .map { MrsClausStoriesItem(it.toString(), assets) }
    }
    val enList: List<MrsClausStoriesItem>? = optJSONArray("en")?.run {
        (0..this.length().minus(1)).map(::optJSONObject)
            .map { MrsClausStoriesItem(it.toString(), assets) }
    }
    val frList: List<MrsClausStoriesItem>? = optJSONArray("fr")?.run {
        (0..this.length().minus(1)).map(::optJSONObject)
            .map { MrsClausStoriesItem(it.toString(), assets) }
    }
    val itList: List<MrsClausStoriesItem>? = optJSONArray("it")?.run {
        (0..this.length().minus(1)).map(::optJSONObject)
            .map { MrsClausStoriesItem(it.toString(), assets) }
    }
}
