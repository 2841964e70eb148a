/*
 * Coordinates a video player view with video and audio player facades, tying player setup,
 * first-play handling, progress analytics and saved state to a fragment's lifecycle. The host
 * feeds each UI state to initializePlayer, which skips states whose key has not changed and then
 * picks a setup path by player type. setupOnPlayListener sends play events to onVideoPlayed, which
 * checks profile data for kinder scenarios before counting the view and reporting it.
 * isFirstPlayConsumed is shared by onVideoPlayed, the end listener and the saved-state provider,
 * so first-play actions run once per playthrough and survive recreation. persoProductType must be
 * assigned before a play event or setupVideoAnalytics, and onDestroyView and onDetach release the
 * listeners and the player.
 */
package com.valnezo.pnp.ui.player

import android.content.SharedPreferences
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.mediarouter.app.MediaRouteButton
import androidx.savedstate.SavedStateRegistry
import com.valnezo.pnp.AudioUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.configuration.KinderCrmMarket
import com.valnezo.pnp.data.configuration.KinderCrmRules
import com.valnezo.pnp.data.configuration.ObserveKinderBundleScenarioId
import com.valnezo.pnp.data.configuration.ObserveKinderSingleScenarioId
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.SingleVideoSequence
import com.valnezo.pnp.data.perso.toVideoSequence
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.persistence.SelectProfile
import com.valnezo.pnp.repositories.KinderCrmRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.ui.helpers.isEmptyOrBlank
import com.valnezo.pnp.ui.helpers.timberInfo
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.myCreations.reactionRecorder.VideoPlayerPlayInterceptor
import com.valnezo.pnp.ui.player.compose.VideoPlayerUiState
import com.valnezo.pnp.video.AudioPlayerFacade
import com.valnezo.pnp.video.PlayerType
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.VideoPlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Delegate holding video controls related properties and functions
 */
class VideoControlsDelegate(
    private val scope: DelegateScope,
    private val videoPlayerView: VideoPlayerView,
    private val mediaRouteButton: MediaRouteButton,
    private val viewModel: VideoPlayerViewModel,
    private val analyticsFacade: AnalyticsFacade,
    private val persoId: PersoId,
    private val scenarioId: ScenarioId,
    private val playerType: PlayerType,
    private val isPersoProductVideo: Boolean,
    val videoPlayerFacade: VideoPlayerFacade,
    private val audioPlayerFacade: AudioPlayerFacade,
    private val kinderCrmRepository: KinderCrmRepository,
    private val profileRepository: ProfileRepository,
    private val observeKinderSingleScenarioId: ObserveKinderSingleScenarioId,
    private val observeKinderBundleScenarioId: ObserveKinderBundleScenarioId,
    private val playInterceptor: VideoPlayerPlayInterceptor,
    private val setHotDaysGroupVisible: (Boolean) -> Unit,
    private val onFakePlayClickOverride: ((() -> Unit) -> Unit),
    private val getCastLayoutView: () -> ConstraintLayout,
    private val goToReactionRecorder: () -> Unit,
    private val setupCastButton: (MediaRouteButton, ConstraintLayout?) -> Unit,
    private val navigateToKinderComplete: () -> Unit,
    private val showLowVolumeWarning: () -> Unit,
    private val openFullScreen: (Boolean, Boolean) -> Unit,
    private val activityPreferences: SharedPreferences?,
) {

    /**
     * Guards the one-time first-play actions: set at the end of onVideoPlayed, cleared when a
     * video ends, and restored from saved state after recreation.
     */
    private var isFirstPlayConsumed = false
    /**
     * Kept only so onDestroyView can unregister the provider that saveFirstPlayState registered.
     */
    private var savedStateRegistry: SavedStateRegistry? = null
    /**
     * Read by onVideoPlayed and setupVideoAnalytics; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var persoProductType: PersoProductType

    init {
        videoPlayerView.setPlayInterceptor(playInterceptor)
    }

    /**
     * Increment view count stored in the activity preferences
     */
    private fun incrementViewCountFromActivity() {
        // Counter is keyed by the perso id as a string; a missing key reads as 0, so the first
        // call stores 1. With null preferences nothing happens, and apply writes asynchronously.
        activityPreferences?.run {
            val currentCount = getInt(persoId.value.toString(), 0)
            val editor = edit()
            editor.putInt(persoId.value.toString(), currentCount + 1)
            editor.apply()
        }
    }

    var isKinderPerso: Boolean = false

    val interceptor: VideoPlayerPlayInterceptor
        get() = playInterceptor

    /**
     * Initialize and prepare audio player
     */
    fun prepareAudioPlayerFacade(previewAudioUrl: String?) {
        audioPlayerFacade.apply {
            previewAudioUrl?.let { url ->
                scope.viewLifecycleOwner.lifecycleScope.launch {
                    // initialize runs again each time the view lifecycle re-enters STARTED, so the
                    // audio is set up after every return to the foreground; a null URL launches
                    // nothing.
                    scope.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        initialize(url)
                    }
                }
            }
        }
    }

    /**
     * Last key seen by initializePlayer, used to drop repeated states that would re-initialize the
     * same media.
     */
    private var lastInitializePlayerKey: Any? = null
    /**
     * Initialize video player from UI state.
     * Call this from fragment's UI state observer.
     *
     * @param state Current video player UI state
     */
    fun initializePlayer(
        state: VideoPlayerUiState
    ) {
        // List equality is structural: two states with the same perso id, flags, file, flattening
        // status and player type give equal keys, so a state differing only in other fields
        // returns early at the next check.
        val key = listOf(
            state.perso?.id,
            state.isUltraLowCost,
            state.ffmpegGeneratedFile,
            state.flattening,
            playerType
        )
        if (key == lastInitializePlayerKey) {
            return
        }
        lastInitializePlayerKey = key
        scope.viewLifecycleOwner.lifecycleScope.launch {
            // MULTI_DEVICE reads the start URL from the view model's current state, not from the
            // passed state; if that state is not a VideoPlayerUiState or any link is null, no
            // player is initialized.
            if (playerType == PlayerType.MULTI_DEVICE) {
                (viewModel.uiState.value as? VideoPlayerUiState)?.run {
                    perso?.verdictUpdateDto?.startUrl?.let {
                        videoPlayerFacade.initialize(
                            it
                        )
                    }
                }
            } else {
                // The cast button is set up for every type except MULTI_DEVICE, MULTI_VIDEO and
                // VIDEO_CALL.
                if (playerType != PlayerType.MULTI_DEVICE &&
                    playerType != PlayerType.MULTI_VIDEO &&
                    playerType != PlayerType.VIDEO_CALL
                ) {
                    // Set up the chromecast button.
                    // If playerType is AI Story the button is placed in the cast layout view so it's not hidden
                    // (or rendered behind the video player view)
                    scope.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        setupCastButton(
                            mediaRouteButton,
                            if (playerType == PlayerType.AI_STORY) getCastLayoutView() else null
                        )
                    }
                }

                // Ultra-low-cost playback waits for the generated file; since that file is part of
                // the key, a later state that carries it passes the dedupe and initializes.
                if (state.isUltraLowCost) {
                    val file = state.ffmpegGeneratedFile ?: return@launch
                    videoPlayerFacade.initialize(SingleVideoSequence(file = file))
                } else {
                    if (playerType != PlayerType.AI_STORY) {

                        // Returns without playing when there is no perso or it yields no video
                        // sequence; a later state with a different perso id gets through the key
                        // check.
                        val persoDto = state.perso ?: return@launch
                        val persoToVideoSequence = persoDto.toVideoSequence() ?: return@launch

                        // Multi video play and the fake play click open the full screen player
                        playInterceptor.setOnMultiVideoPlay { openFullScreen(isPersoProductVideo, true) }
                        videoPlayerFacade.initialize(persoToVideoSequence)
                        // The fake play button gets the same action as multi-video play: opening
                        // the full-screen player with the second flag true.
                        onFakePlayClickOverride {
                            openFullScreen(isPersoProductVideo, true)
                        }
                    } else {
                        // AI_STORY needs the view model's flattening status to be Ready with an
                        // AudioUrl; any other status or URL type ends setup here.
                        val readyFlattening =
                            (viewModel.uiState.value as VideoPlayerUiState).flattening as? PersoDto.FlatteningStatus.Ready
                                ?: return@launch
                        val readyUrl = readyFlattening.url as? AudioUrl ?: return@launch
                        // Counts as v3 only when the perso type is Story with ulcfVersion 3; a
                        // null perso or another type is not v3.
                        val isAiStoryV3 = (state.perso?.type as? PersoDto.Type.Story)?.ulcfVersion == 3
                        val localAudioFile = state.ffmpegGeneratedFile
                        // For v3 the locally rendered audio file plays along with the remote URL
                        // and title; without the file, setup waits, and because the file is part
                        // of the key, the state that later supplies it will reach this branch.
                        if (isAiStoryV3 && localAudioFile != null) {
                            timberInfo { "AI_STORY v3: playing local rendered audio ${localAudioFile.absolutePath}" }
                            videoPlayerFacade.initialize(
                                localAudioFile,
                                readyUrl,
                                state.perso?.title?.value
                            )
                        } else if (isAiStoryV3) {
                            // Wait until rendered local audio is available.
                            timberInfo { "AI_STORY v3: audio melt not rendered yet; waiting before playback." }
                            return@launch
                        } else {
                            // Stories of other versions stream straight from the ready URL.
                            videoPlayerFacade.initialize(readyUrl, state.perso?.title?.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set up the on play listener for video playback
     * @param lifecycleOwner The lifecycle owner for the listener
     * @param incrementViewCount Callback to increment view count
     */
    fun setupOnPlayListener(
        lifecycleOwner: LifecycleOwner,
        incrementViewCount: () -> Unit
    ) {
        // Multi-device and multi-video players get no play listener, so onVideoPlayed never runs
        // for them.
        if (playerType != PlayerType.MULTI_DEVICE && playerType != PlayerType.MULTI_VIDEO) {
            videoPlayerFacade.setOnPlayListener(lifecycleOwner) {
                onVideoPlayed(incrementViewCount)
            }
        }
    }

    /**
     * Handle first-time video play event
     */
    private fun onVideoPlayed(incrementViewCount: () -> Unit) {
        timberInfo { "play clicked" }
        // Plays in full screen are ignored here: no kinder check, view count or analytics from
        // this delegate.
        if (videoPlayerFacade.isInFullScreen()) {
            return
        }
        scope.coroutineScope.launch {
            // Suspends to load the profile; without a profile nothing else in this handler runs,
            // not even the view count.
            val profile = profileRepository.getOrFetchProfile() ?: return@launch

            val kinderSingleScenarioId = observeKinderSingleScenarioId.invoke()
            val kinderBundleScenarioId = observeKinderBundleScenarioId.invoke()

            // A scenario counts as kinder when it matches either the single or the bundle scenario
            // id.
            val isKinderScenario = kinderSingleScenarioId == scenarioId ||
                    kinderBundleScenarioId == scenarioId

            val market = kinderCrmRepository.market()
            // No market means nothing is missing. For ITALY, a profile with last name "  " or with
            // no birthday counts as missing; CANADA and UNITED_STATES use KinderCrmRules.
            val isMissingNamInformation = if(market == null) false else when(market){
                KinderCrmMarket.ITALY -> {
                    (profile.lastName == null ||
                            profile.lastName?.value?.isEmptyOrBlank() == true ||
                            profile.birthday == null)
                }

                KinderCrmMarket.CANADA, KinderCrmMarket.UNITED_STATES -> {
                    KinderCrmRules.isMissingNamInformation(profile)
                }
            }

            // Pauses playback and navigates to the completion screen; this return also skips the
            // view count, analytics and first-play actions.
            if (isKinderScenario && isMissingNamInformation) {
                videoPlayerView.playerView.player?.playWhenReady = false
                navigateToKinderComplete()
                return@launch
            } else {
                incrementViewCount()
            }

            // Runs on every accepted play, unlike the steps after the isFirstPlayConsumed check,
            // which run once per playthrough.
            viewModel.markVideoPlayed()
            viewModel.buildTagsBundle(scenarioId)

            profile.userId?.let { analyticsFacade.logVideoStart(scenarioId = scenarioId, userId = it) }

            if (isFirstPlayConsumed) return@launch

            // If the persoProduct is a MULTI VIDEO we hide the play pause controls in the media controller
            // because a MULTI VIDEO is played through the fake play button on the video view.
            if(persoProductType == PersoProductType.MULTI_VIDEO){
                videoPlayerView.hidePlayPause()
            }

            // Show low volume warning
            showLowVolumeWarning()

            // A VIDEO_CALL product opens full screen on first play with the second flag false,
            // except under the AI_STORY player.
            if (persoProductType == PersoProductType.VIDEO_CALL && playerType != PlayerType.AI_STORY) {
                openFullScreen(isPersoProductVideo, false)
            }

            // Set after the first-play actions, so reportVideo runs at most once until the end
            // listener or restored state clears the flag.
            isFirstPlayConsumed = true
            viewModel.reportVideo(persoId = persoId)
        }
    }

    /**
     * Copies the SelectProfile columns field by field into a ProfileDto.
     */
    private fun SelectProfile.toDto(): ProfileDto {
        return ProfileDto(
            userId = user_id,
            firstName = first_name,
            lastName = last_name,
            email = email,
            birthday = birthday,
            contactLanguage = contact_language,
            parentalCode = parental_code
        )
    }

    /**
     * Enter hot days flow - shows a message at the hot days percent block and then blocks the video
     */
    fun enterHotDaysFlow() {
        scope.coroutineScope.launch {
            // Uses 100 when the state has no hot-days block value, and passes it to createMessage
            // as the message.
            val hotDaysBlock = (viewModel.uiState.value as VideoPlayerUiState).hotDaysPercentBlock ?: 100

            videoPlayerFacade.createMessage(
                message = hotDaysBlock, onEnded = {
                    if (scope.activity !is MainActivity) {
                        // Outside MainActivity the activity is finished, but the remaining steps
                        // of the callback still run: mark blocked, count the view and show the
                        // hot-days group.
                        scope.activity.finish()
                    }
                    viewModel.setIsHotDaysBlocked(true)
                    incrementViewCountFromActivity()
                    setHotDaysGroupVisible(true)
                }
            )
        }
    }

    /**
     * Keeps the progress markers from being registered twice.
     */
    private var videoAnalyticsSetup = false

    /**
     * Set up video progress analytics tracking
     */
    fun setupVideoAnalytics(profile: ProfileDto?) {
        // Skipped for MULTI_VIDEO or a null profile; a null userId leaves the flag false, so a
        // later call with a userId can still register the markers.
        if (persoProductType != PersoProductType.MULTI_VIDEO && profile != null) {
            val userId = profile.userId

            if(!videoAnalyticsSetup){
                userId?.let {
                    // Registers four markers, at 10, 25, 50 and 75; each callback logs progress
                    // with its own number for this scenario and user.
                    videoPlayerFacade.createMessage(
                        message = 10, onEnded = {
                            analyticsFacade.logVideoProgress(scenarioId, userId, 10)
                        }, markEosl = true
                    )

                    videoPlayerFacade.createMessage(
                        message = 25, onEnded = {
                            analyticsFacade.logVideoProgress(scenarioId, userId, 25)
                        }, markEosl = true
                    )

                    videoPlayerFacade.createMessage(
                        message = 50, onEnded = {
                            analyticsFacade.logVideoProgress(scenarioId, userId, 50)
                        }, markEosl = true
                    )

                    videoPlayerFacade.createMessage(
                        message = 75, onEnded = {
                            analyticsFacade.logVideoProgress(scenarioId, userId, 75)
                        }, markEosl = true
                    )

                    videoAnalyticsSetup = true
                }
            }
        }
    }

    /**
     * Set up video end listener
     *
     * @param onVideoEnd Callback invoked when video ends
     */
    fun setOnVideoEndListener(onVideoEnd: () -> Unit) {
        // The flag is cleared after the host's callback, so the next playthrough runs the
        // first-play actions and reportVideo again.
        videoPlayerFacade.setOnVideoEndListener {
            onVideoEnd()
            isFirstPlayConsumed = false
        }
    }

    /**
     * Save state handling for first play consumption
     *
     * @param savedStateRegistry The saved state registry
     */
    fun saveFirstPlayState(savedStateRegistry: SavedStateRegistry) {
        this.savedStateRegistry = savedStateRegistry

        // store data on screen rotation
        if (savedStateRegistry.getSavedStateProvider(KEY_FRAGMENT_SAVED_STATE_PROVIDER) == null) {
            savedStateRegistry.registerSavedStateProvider(KEY_FRAGMENT_SAVED_STATE_PROVIDER) {
                bundleOf(KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME to isFirstPlayConsumed)
            }
        }

        // restore data on screen rotation
        val restoredState =
            savedStateRegistry.consumeRestoredStateForKey(KEY_FRAGMENT_SAVED_STATE_PROVIDER)
        // consumeRestoredStateForKey returns the bundle only once, so later calls get null and
        // leave the current flag alone.
        if (restoredState != null) {
            isFirstPlayConsumed =
                restoredState.getBoolean(KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME)
        }
    }

    /**
     * Clean up resources when the view is destroyed
     */
    fun onDestroyView() {
        videoPlayerFacade.removeCastListener()
        // Frees the key so the provider for a new view can register it, and drops the registry
        // reference.
        savedStateRegistry?.unregisterSavedStateProvider(
            KEY_FRAGMENT_SAVED_STATE_PROVIDER
        )
        savedStateRegistry = null
    }

    /**
     * Clean up when fragment is detached
     */
    fun onDetach() {
        // Releases the player when the fragment detaches, which comes after onDestroyView.
        videoPlayerFacade.releasePlayer()
    }

    companion object {
        private const val KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME =
            "KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME"
        /**
         * Key under which the provider is registered; the bundle holds the flag under
         * KEY_IS_VIDEO_PLAYER_PLAYED_FIRST_TIME.
         */
        private const val KEY_FRAGMENT_SAVED_STATE_PROVIDER = "VideoPlayerView::SavedStateProvider"
    }
}
