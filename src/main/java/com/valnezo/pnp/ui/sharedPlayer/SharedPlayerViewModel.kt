/*
 * Drives the shared-player screen by fetching the shared item for the link's token once on
 * creation, bounded by a timeout, and publishing the mapped SharedPlayerUiState for the UI to
 * observe. Retry fetches again only after an Error, and the playback-ended and replay calls just
 * toggle the ended flag of a Playing state. A second flow holds a parental question built from
 * three random numbers that gates closing for audiences other than grown-up: a close request
 * creates it, a correct answer clears it, a wrong one marks it failed. The top-level mappers
 * choose the state by a fixed precedence and turn away content whose URLs are blank.
 */
package com.valnezo.pnp.ui.sharedPlayer

import com.natpryce.Success
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.repositories.SharedPersoRepository
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.data.perso.MultiVideoSequence
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.SharedPersoItem
import com.valnezo.pnp.data.perso.SingleAudioSequence
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.productType
import com.valnezo.pnp.data.perso.toVideoSequence

/**
 * The timeout and the random source are constructor parameters with defaults, so they can be
 * replaced; a seeded Random, for example, yields a fixed question.
 */
class SharedPlayerViewModel(
    private val link: SharedPlayerLink,
    private val sharedPersoRepository: SharedPersoRepository,
    private val analyticsFacade: AnalyticsFacade,
    coroutineScope: CoroutineScope? = null,
    private val loadTimeoutMillis: Long = LOAD_TIMEOUT_MILLIS,
    private val random: Random = Random.Default,
) : BaseViewModel(coroutineScope) {

    /**
     * The fetch in flight; load() starts a new one only when this is null or no longer active.
     */
    private var loading: Job? = null
    /**
     * Set on the first switch to Playing, so the screen view is logged at most once for each view
     * model.
     */
    private var screenViewLogged = false

    private val _uiState = MutableStateFlow<SharedPlayerUiState>(SharedPlayerUiState.Loading)
    val uiState: StateFlow<SharedPlayerUiState> = _uiState.asStateFlow()

    /**
     * Non-null while a parental question is pending or shown; null means no question.
     */
    private val _parentalQuestion = MutableStateFlow<ParentalQuestion?>(null)
    val parentalQuestion: StateFlow<ParentalQuestion?> = _parentalQuestion.asStateFlow()

    init {
        load()
    }

    fun retry() {
        // Only an Error state fetches again; calls in Loading, Playing or any other state do
        // nothing.
        if (_uiState.value == SharedPlayerUiState.Error) {
            load()
        }
    }

    fun onPlaybackEnded() {
        // States other than Playing pass through unchanged, so a late playback callback cannot
        // alter, for example, an Error.
        _uiState.update { state ->
            if (state is SharedPlayerUiState.Playing) state.copy(ended = true) else state
        }
    }

    fun onCloseRequested(): Boolean {
        // Grown-up links may close at once.
        if (link.audience == SharedPlayerLink.Audience.GROWN_UP) return true
        // An existing question is kept, so repeated close taps show the same numbers instead of a
        // new roll. The upper bounds of nextInt are exclusive, so the factors fall in 0..10 and
        // the offset in 0..20.
        if (_parentalQuestion.value == null) {
            _parentalQuestion.value = ParentalQuestion(
                factor1 = random.nextInt(0, 11),
                factor2 = random.nextInt(0, 11),
                offset = random.nextInt(0, 21),
            )
        }
        return false
    }

    fun onParentalAnswer(answer: String): Boolean {
        // With no pending question, any answer is rejected.
        val pending = _parentalQuestion.value ?: return false
        // Input that is not a plain integer, such as "7 " with a trailing space, parses to null
        // and cannot match a numeric answer.
        val matches = answer.toIntOrNull() == pending.answer
        if (matches) {
            _parentalQuestion.value = null
        } else {
            // A wrong answer keeps the same numbers and only records the failure, so the user
            // tries the same question again.
            _parentalQuestion.value = pending.copy(hasFailed = true)
        }
        return matches
    }

    /**
     * Dismissing clears the question without an answer; the next close request rolls a new one.
     */
    fun onParentalQuestionDismissed() {
        _parentalQuestion.value = null
    }

    fun onReplay() {
        _uiState.update { state ->
            if (state is SharedPlayerUiState.Playing) state.copy(ended = false) else state
        }
    }

    private fun load() {
        val current = loading
        // This guard stops a second fetch from starting while one is still running.
        if (current == null || !current.isActive) {
            // Reset to Loading first, so a retry shows loading instead of the old Error.
            _uiState.value = SharedPlayerUiState.Loading
            loading = scope.launch {
                // A timeout yields null and falls to Error, as does any result that is not a
                // Success.
                val result = withTimeoutOrNull(loadTimeoutMillis) {
                    sharedPersoRepository.fetch(link.token)
                }
                val state = when (result) {
                    is Success -> result.value.toUiState(link.audience)
                    else -> SharedPlayerUiState.Error
                }
                _uiState.value = state
                // Only Playing is logged; the unavailable and hand-off states are not.
                if (state is SharedPlayerUiState.Playing) logScreenView()
            }
        }
    }

    private fun logScreenView() {
        if (screenViewLogged) return
        screenViewLogged = true
        analyticsFacade.logScreenView(SCREEN_CLASS, SCREEN_CLASS)
    }

    companion object {
        const val SCREEN_CLASS = "shared_player"
        const val LOAD_TIMEOUT_MILLIS = 20_000L
    }
}

/** Maps the fetched [SharedPersoItem] (+ audience) → screen state.
 *  Precedence: deleted → owner-redirect (grown-up) → owner-pass-expired → MultiDevice close → playable →
 *  open on web.
 *
 *  @receiver the raw item off the wire.
 *  @param audience which variant of the screen this link serves.
 *  @return the [SharedPlayerUiState] to render (never [SharedPlayerUiState.Loading]). */
fun SharedPersoItem.toUiState(audience: SharedPlayerLink.Audience): SharedPlayerUiState = when (this) {
    SharedPersoItem.Deleted -> SharedPlayerUiState.Unavailable(SharedPlayerUiState.Unavailable.Reason.DELETED, audience)
    is SharedPersoItem.Found -> when {
        // An owner opening the link with an audience other than grown-up is not redirected and
        // goes on to the checks below.
        isOwner && audience == SharedPlayerLink.Audience.GROWN_UP -> SharedPlayerUiState.OpenInOwnerPlayer(perso.toPersoDetails())
        isViewBlocked -> SharedPlayerUiState.Unavailable(SharedPlayerUiState.Unavailable.Reason.OWNER_PASS_EXPIRED, audience)
        perso.type is PersoDto.Type.MultiDevice -> SharedPlayerUiState.CloseUnsupported
        else -> perso.toSharedPlayerContent()?.let {
            // Only grown-up links offer the create-your-own prompt during playback.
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
 * Every part must be non-blank and at least one choice must exist; a single blank choice target or
 * an empty choice list makes the whole sequence unplayable, which leads to OpenOnWeb.
 */
private fun MultiVideoSequence.isPlayable(): Boolean =
    introOutroVideos.intro.value.isNotBlank() && menuVideo.value.isNotBlank() &&
            choices.isNotEmpty() && choices.all { it.targetVideo.value.isNotBlank() }
