/*
 * Holds the horizontal and vertical thumbnail strings, which are empty when their keys are
 * missing.
 */
package com.valnezo.pnp.ui.kidsCorner.dancingGame.danceStore

import org.json.JSONObject

class DanceThumbnail(json: String) : JSONObject(json) {
    val horizontalThumbnail : String = optString("horizontal")
    val verticalThumbnail : String = optString("vertical")
}
