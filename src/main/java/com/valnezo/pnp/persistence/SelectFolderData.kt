package com.valnezo.pnp.persistence

import ugm.sdk.pnp.catalog.v1.FolderDetails

/**
 * Data class holding the details of a selected folder, as read from persistence.
 */
public data class SelectFolderData(
    public val folderData: FolderDetails?,
)
