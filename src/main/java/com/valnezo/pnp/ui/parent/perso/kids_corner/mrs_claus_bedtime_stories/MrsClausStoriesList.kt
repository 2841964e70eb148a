/*
 * Builds one story list per language from a JSON object with "es", "en", "fr" and "it" arrays,
 * each entry parsed as a story item sharing one asset lookup. A language whose key is missing or
 * not an array gives null rather than an empty list.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.mrs_claus_bedtime_stories

import com.valnezo.pnp.AssetUrls
import org.json.JSONObject

class MrsClausStoriesList(json: String, assets: AssetUrls) : JSONObject(json) {
    /**
     * Each element is turned back into a string so the item constructor can parse it again; the
     * same mapping repeats for the other languages.
     */
    val esList: List<MrsClausStoriesItem>? = optJSONArray("es")?.let { array ->
        (0 until array.length()).map { array.optJSONObject(it) }.map {
            MrsClausStoriesItem(it.toString(), assets)
        }
    }
    val enList: List<MrsClausStoriesItem>? = optJSONArray("en")?.let { array ->
        (0 until array.length()).map { array.optJSONObject(it) }.map {
            MrsClausStoriesItem(it.toString(), assets)
        }
    }
    val frList: List<MrsClausStoriesItem>? = optJSONArray("fr")?.let { array ->
        (0 until array.length()).map { array.optJSONObject(it) }.map {
            MrsClausStoriesItem(it.toString(), assets)
        }
    }
    val itList: List<MrsClausStoriesItem>? = optJSONArray("it")?.let { array ->
        (0 until array.length()).map { array.optJSONObject(it) }.map {
            MrsClausStoriesItem(it.toString(), assets)
        }
    }
}
