/*
 * Couples a multi-video download set with a product title in one value.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.perso.PersoDto

data class MultiVideoEvent(
    val multi: PersoDto.Type.MultiVideo.MultiVideoDownloads,
    val title: ProductTitle
)
