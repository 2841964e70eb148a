/*
 * Serializable bundle of recipient values, local images per input name, an optional recipient id
 * and an optional position.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.form.InputName
import java.io.Serializable

data class MergingDto(
    var recipientData: Map<String, String>,
    val imagesToUploadList: Map<InputName, ImageLocation.Local>,
    val recipientId: RecipientId?,
    var position: Int? = null
) : Serializable
