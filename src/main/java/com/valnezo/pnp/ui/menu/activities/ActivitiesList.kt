/*
 * Parses a JSON document into lists of ActivitiesItem, one per language array ("es", "en", "fr",
 * "it"), handing each element's JSON text and the shared assets to ActivitiesItem.
 */
package com.valnezo.pnp.ui.menu.activities

import com.valnezo.pnp.AssetUrls
import org.json.JSONObject

/**
 * The JSONObject constructor parses json before these property initializers run, so each
 * initializer can read keys through this; malformed json throws JSONException.
 */
class ActivitiesList(
    json: String,
    assets: AssetUrls
) :
    JSONObject(json) {
    /**
     * Null when the key is absent or not an array; an empty array gives an empty list, and
     * elements keep array order.
     */
    val esList: List<ActivitiesItem>? = this.optJSONArray("es")?.let {
        (0 until it.length())
            .map { index -> it.optJSONObject(index) }
            .map { jsonObject -> jsonObject.toString() }
            .map { jsonString -> ActivitiesItem(jsonString, assets) }

    }

    val enList: List<ActivitiesItem>? = this.optJSONArray("en")?.let {
        (0 until it.length())
            .map { index -> it.optJSONObject(index) }
            .map { jsonObject -> jsonObject.toString() }
            .map { jsonString -> ActivitiesItem(jsonString, assets) }

    }

    val frList: List<ActivitiesItem>? = this.optJSONArray("fr")?.let {
        (0 until it.length())
            .map { index -> it.optJSONObject(index) }
            .map { jsonObject -> jsonObject.toString() }
            .map { jsonString -> ActivitiesItem(jsonString, assets) }

    }

    /**
     * Each element is serialized back to a string for ActivitiesItem to parse.
     */
    val itList: List<ActivitiesItem>? = this.optJSONArray("it")?.let {
        (0 until it.length())
            .map { index -> it.optJSONObject(index) }
            .map { jsonObject -> jsonObject.toString() }
            .map { jsonString -> ActivitiesItem(jsonString, assets) }

    }
}
