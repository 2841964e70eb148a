/*
 * Pairs a recipient name with an optional picture URL. toString prints both fields as an indented
 * block, showing "null" when no picture is set.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.RecipientName

data class GetLastRecipientNameAndPicture(
    val name: RecipientName,
    val picture: ImageUrl?
) {
    override fun toString(): String =
        """
        |GetLastRecipientNameAndPicture [
        |  name: $name
        |  picture: $picture
        |]
        """.trimMargin()
}
