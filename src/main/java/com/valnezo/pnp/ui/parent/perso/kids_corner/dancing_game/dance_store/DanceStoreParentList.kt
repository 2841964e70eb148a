/*
 * Parses the store response into two DanceStoreItem lists. Entries under "free" get isFree true
 * and entries under "premium" get false. A missing or non-array key leaves that list null rather
 * than empty.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

import org.json.JSONArray
import org.json.JSONObject

class DanceStoreParentList(json: String) : JSONObject(json) {
    private val freeItemArray: JSONArray? = optJSONArray("free")
    /**
     * Array entries are collected by index, then each object is turned back into text so that
     * DanceStoreItem can parse it itself.
     */
    private val freeItemObjects: List<JSONObject>? = freeItemArray?.let { array -> (0 until array.length()).map { array.optJSONObject(it) } }
    val freeItemList: List<DanceStoreItem>? = freeItemObjects?.map { DanceStoreItem(it.toString(), true) }
    private val premiumItemArray: JSONArray? = optJSONArray("premium")
    private val premiumItemObjects: List<JSONObject>? =
        premiumItemArray?.let { array -> (0 until array.length()).map { array.optJSONObject(it) } }
    val premiumItemList: List<DanceStoreItem>? = premiumItemObjects?.map { DanceStoreItem(it.toString(), false) }
}
