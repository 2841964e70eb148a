/*
 * A row holding only nullable folder details, which toString prints in a bracketed block.
 */
package com.valnezo.pnp.persistence

import ugm.sdk.pnp.catalog.v1.FolderDetails

data class SelectAll(
    val folderData: FolderDetails?
) {
    override fun toString(): String = """
  |SelectAll [
  |  folderData: $folderData
  |]
  """.trimMargin()
}
