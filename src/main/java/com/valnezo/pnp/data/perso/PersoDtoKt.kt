/*
 * Extension helpers that inspect a PersoDto's type variant: typed accessors for single variants,
 * flattening and download readiness checks, and a mapping to PersoProductType. Each check is an
 * exhaustive when over the five variants Call, MultiDevice, MultiVideo, Video and VideoCall, so
 * adding a variant means extending every branch here.
 */
@file:JvmName("PersoDtoKt")

package com.valnezo.pnp.data.perso

import com.valnezo.pnp.PersoProductType

/**
 * Each accessor returns the type cast to one variant, or null when the perso is another variant.
 */
val PersoDto.multiVideo get() = type as? PersoDto.Type.MultiVideo
val PersoDto.video get() = type as? PersoDto.Type.Video
val PersoDto.call get() = type as? PersoDto.Type.Call
val PersoDto.videoCall get() = type as? PersoDto.Type.VideoCall

/**
 * MultiVideo is judged by its introOutro status, and every other variant by its
 * streamingFlattening status.
 */
fun PersoDto.isFlatteningStatusPending(): Boolean {
    return when (val type = this.type) {
        is PersoDto.Type.Call -> type.streamingFlattening is PersoDto.FlatteningStatus.FlattenInProgress
        is PersoDto.Type.MultiDevice -> type.streamingFlattening is PersoDto.FlatteningStatus.FlattenInProgress
        is PersoDto.Type.MultiVideo -> type.introOutro is PersoDto.FlatteningStatus.FlattenInProgress
        is PersoDto.Type.Video -> type.streamingFlattening is PersoDto.FlatteningStatus.FlattenInProgress
        is PersoDto.Type.VideoCall -> type.streamingFlattening is PersoDto.FlatteningStatus.FlattenInProgress
    }
}

fun PersoDto.isFlatteningCompleted(): Boolean {
    return when (val type = this.type) {
        is PersoDto.Type.Call -> type.streamingFlattening is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.MultiDevice -> type.streamingFlattening is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.MultiVideo -> type.introOutro is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.Video -> type.streamingFlattening is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.VideoCall -> type.streamingFlattening is PersoDto.FlatteningStatus.Ready
    }
}

/**
 * Call and VideoCall count as downloadable once streaming flattening is Ready. MultiDevice, Video
 * and MultiVideo need their separate download status to be Ready.
 */
fun PersoDto.isReadyForDownload(): Boolean {
    return when (val type = this.type) {
        is PersoDto.Type.Call ->{
            val streamingFlattening = type.streamingFlattening
            streamingFlattening is PersoDto.FlatteningStatus.Ready
        }
        is PersoDto.Type.MultiDevice -> type.download is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.MultiVideo -> type.downloads is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.Video -> type.download is PersoDto.FlatteningStatus.Ready
        is PersoDto.Type.VideoCall -> type.streamingFlattening is PersoDto.FlatteningStatus.Ready
    }
}

/**
 * Maps each variant one-to-one to its product type.
 */
val PersoDto.productType: PersoProductType
    get() = when (val type = this.type) {
        is PersoDto.Type.Call -> PersoProductType.CALL
        is PersoDto.Type.Video -> PersoProductType.VIDEO
        is PersoDto.Type.MultiDevice -> PersoProductType.MULTI_DEVICE
        is PersoDto.Type.VideoCall -> PersoProductType.VIDEO_CALL
        is PersoDto.Type.MultiVideo -> PersoProductType.MULTI_VIDEO
    }
