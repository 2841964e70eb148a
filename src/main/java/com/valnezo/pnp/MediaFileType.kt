/*
 * Fixed set of three media file formats, compared by enum identity.
 */
package com.valnezo.pnp

enum class MediaFileType {
    MP4,
    JPEG,
    MP3
}
