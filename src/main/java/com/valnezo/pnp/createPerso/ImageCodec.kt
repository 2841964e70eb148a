/*
 * Converts between stored strings and ImageLocation values for image inputs. A string that begins
 * with "#local" becomes Local, holding the rest of the string as its location. Any other string
 * becomes Remote, with the whole string as its URL. encode writes the prefix back, so a local
 * location survives a round trip.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.data.perso.form.QuestionValidationDto
import com.valnezo.pnp.data.perso.form.Validation

object ImageCodec : Codec<ImageLocation?> {
    private const val localUrlPrefix = "#local"
    /**
     * Used with matchEntire, so the prefix must start the string: "#localcat.png" gives "cat.png".
     */
    private val localUrlRegex = Regex("$localUrlPrefix(.*)")

    override val validation: (QuestionValidationDto) -> Validation<ImageLocation?> = ::defaultValidation

    override fun decode(raw: String): ImageLocation? = parseOptional(raw) {
        decodeNotEmpty(it)
    }

    private fun decodeNotEmpty(s: String): ImageLocation {
        val result = localUrlRegex.matchEntire(s)
        return if (result != null) {
            ImageLocation.Local(result.groupValues[1])
        } else {
            ImageLocation.Remote(s)
        }
    }

    override fun encode(value: ImageLocation?): String? = encodeOptional(value) {
        when (it) {
            is ImageLocation.Local -> localUrlPrefix + it.location
            is ImageLocation.Remote -> it.url
        }
    }

    /**
     * No image is represented by null, and hasValue tests for exactly that.
     */
    override val emptyValue: ImageLocation? = null

    override fun hasValue(value: ImageLocation?): Boolean = value != null
}
