/*
 * Splits a JSON catalogue into free and premium item lists, and marks each item's isFree by the
 * array it came from. A missing array yields a null list, which render treats like an empty one.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import org.json.JSONObject

class DanceStoreParentList(json: String) : JSONObject(json) {
    val freeItemList = optJSONArray("free")?.let { array ->
        (0 until array.length()).map { array.optJSONObject(it) }.map {
            DanceStoreItem(it.toString(),true)
        }
    }
    val premiumItemList = optJSONArray("premium")?.let { array ->
        (0 until array.length()).map { array.optJSONObject(it) }.map {
            DanceStoreItem(it.toString(),false)
        }
    }
}
