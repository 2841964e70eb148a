/*
 * Builds one activity entry from a JSON string, resolving its thumbnail through the given asset
 * URLs.
 */
package com.valnezo.pnp.ui.menu.activities

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import java.nio.charset.StandardCharsets
import java.util.Locale
import org.json.JSONObject

class ActivitiesItem(json: String, assets: AssetUrls) : JSONObject(json) {
    /**
     * Re-decodes the name's Latin-1 bytes as UTF-8.
     */
    val name = optString("name").toByteArray(StandardCharsets.ISO_8859_1).toString(Charsets.UTF_8)
    val fileUrl = optString("fileUrl")
    val thumbnailRef: ImageUrl? = assets.get(optString("thumbnail_ref"))
    /**
     * A missing or null key gives an empty list; otherwise the array text is uppercased before
     * parsing.
     */
    val requiredAccess: List<String> =if (isNull("requiredAccess")) listOf() else Gson().fromJson(getJSONArray("requiredAccess").toString().uppercase(Locale.ROOT),object : TypeToken<List<String>>() {}.type)
}
