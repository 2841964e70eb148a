package com.valnezo.pnp.upload

/**
 * Signals that the upload of a flattening failed. The message contains only
 * the flattening id and the response code.
 */
class FlatteningUploadException(flatteningId: String, code: Int) :
    Exception("Flattening $flatteningId upload failed: code=$code")
