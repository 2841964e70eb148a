/*
 * Pairs an uploaded file's id with its path string.
 */
package com.valnezo.pnp

data class UploadedFile(val id: FileId, val path: String)
