package com.valnezo.pnp.ui.player.worker

/**
 * What an embedded image's bytes actually contain, read from their magic header. Formats the
 * rasterizer can take ([resvgDecodes]) pass through; the others are converted to a JPEG first.
 */
internal enum class EmbeddedImageFormat {
    /** `89 50 4E 47 0D 0A 1A 0A` */
    PNG,

    /** `FF D8 FF` */
    JPEG,

    /**
     * ASCII `GIF87a` or `GIF89a` at offset 0.
     */
    GIF,

    /**
     * `RIFF` at offset 0 and `WEBP` at offset 8.
     */
    WEBP,

    OTHER,
    ;

    /** True when resvg can rasterize it as the `<image>` of an SVG. */
    val resvgDecodes: Boolean get() = this != OTHER
}
