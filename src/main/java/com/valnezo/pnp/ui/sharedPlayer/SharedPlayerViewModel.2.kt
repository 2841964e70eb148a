package com.valnezo.pnp.ui.sharedPlayer

import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.data.perso.MultiVideoSequence
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.SharedPersoItem
import com.valnezo.pnp.data.perso.SingleAudioSequence
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.productType
import com.valnezo.pnp.data.perso.toVideoSequence

/** Maps the fetched [SharedPersoItem] (+ audience) → screen state.
 *  Precedence: deleted → owner-redirect (grown-up) → owner-pass-expired → MultiDevice close → playable →
 *  open on web.
 *
 *  @receiver the raw item off the wire.
 *  @param audience which variant of the screen this link serves.
 *  @return the [SharedPlayerUiState] to render (never [SharedPlayerUiState.Loading]). */
fun SharedPersoItem.toUiState(audience: SharedPlayerLink.Audience): SharedPlayerUiState = when (this) {
    // Deleted is checked first, so a deleted perso is reported as deleted even to its owner.
    SharedPersoItem.Deleted -> SharedPlayerUiState.Unavailable(SharedPlayerUiState.Unavailable.Reason.DELETED, audience)
    is SharedPersoItem.Found -> when {
        // Only the grown-up audience redirects the owner. This comes before the view-block check,
        // so the owner reaches their own player even when the pass has expired.
        isOwner && audience == SharedPlayerLink.Audience.GROWN_UP -> SharedPlayerUiState.OpenInOwnerPlayer(perso.toPersoDetails())
        // This is checked before the type, so an expired pass shows Unavailable rather than
        // CloseUnsupported for any perso type.
        isViewBlocked -> SharedPlayerUiState.Unavailable(SharedPlayerUiState.Unavailable.Reason.OWNER_PASS_EXPIRED, audience)
        // MultiDevice never reaches content mapping, even when it would have a playable payload.
        perso.type is PersoDto.Type.MultiDevice -> SharedPlayerUiState.CloseUnsupported
        else -> perso.toSharedPlayerContent()?.let {
            // The flag is true only for the grown-up audience. A null content result falls through
            // to OpenOnWeb.
            SharedPlayerUiState.Playing(it, audience == SharedPlayerLink.Audience.GROWN_UP)
        } ?: SharedPlayerUiState.OpenOnWeb
    }
}

/** Maps a wire [PersoDto] to the [PersoDetails] used to open the owner's player. */
private fun PersoDto.toPersoDetails() = PersoDetails(
    id = this.id,
    scenarioId = this.scenarioId,
    productType = this.productType,
    isKinderPerso = this.isKinderPerso,
)

/** Maps a shared [PersoDto] to its client-playable [SharedPlayerContent], or `null` when it has no playable
 *  payload — the caller then falls back to [SharedPlayerUiState.OpenOnWeb].
 *  It maps a [PersoDto.Type.Video] to [SharedPlayerContent.Video], a [PersoDto.Type.VideoCall] to
 *  [SharedPlayerContent.VideoCall], a [PersoDto.Type.MultiVideo] to [SharedPlayerContent.MultiWay], and a
 *  [PersoDto.Type.Story] to [SharedPlayerContent.Story]. */
private fun PersoDto.toSharedPlayerContent(): SharedPlayerContent? = when (val t = type) {
    // Playback requires a non-blank video url.
    is PersoDto.Type.Video -> playableVideo()?.let { SharedPlayerContent.Video(it) }
    is PersoDto.Type.VideoCall -> playableVideo()?.let { SharedPlayerContent.VideoCall(it) }
    is PersoDto.Type.MultiVideo -> (toVideoSequence() as? MultiVideoSequence)
        ?.takeIf { it.isPlayable() }
        ?.let { SharedPlayerContent.MultiWay(it) }
    is PersoDto.Type.Story -> (t.streamingFlattening as? PersoDto.FlatteningStatus.Ready<AudioUrl>)?.url
        ?.takeIf { it.value.isNotBlank() }
        ?.let { SharedPlayerContent.Story(SingleAudioSequence(audio = it, coverImage = preview, label = title.value)) }
    else -> null
}

/** A single-video perso as a [SingleVideoSequence], or `null` when its video url is missing or blank. */
private fun PersoDto.playableVideo(): SingleVideoSequence? =
    (toVideoSequence() as? SingleVideoSequence)?.takeIf { !it.video?.value.isNullOrBlank() }

/**
 * Every required url must be non-blank, and there must be at least one choice, each with a
 * non-blank target. An empty choice list is not playable. Of introOutroVideos, only the intro is
 * checked.
 */
private fun MultiVideoSequence.isPlayable(): Boolean =
    introOutroVideos.intro.value.isNotBlank() && menuVideo.value.isNotBlank() &&
            choices.isNotEmpty() && choices.all { it.targetVideo.value.isNotBlank() }
