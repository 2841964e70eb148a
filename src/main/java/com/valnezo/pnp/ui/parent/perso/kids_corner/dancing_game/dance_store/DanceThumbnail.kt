/*
 * Holds a dance's horizontal and vertical thumbnail strings; a missing key yields an empty string.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.dancing_game.dance_store

import org.json.JSONObject

class DanceThumbnail(json: String) : JSONObject(json) {
    val horizontalThumbnail: String = optString("horizontal")
    val verticalThumbnail: String = optString("vertical")
}
