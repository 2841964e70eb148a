/*
 * Runs a full-screen player for one shared link, read from intent extras along with an optional
 * web URL. The view model turns the link into a UI state, and the Compose screen renders that
 * state while embedding a classic player view for the content. Each new state sets the orientation
 * and the controls, or ends the screen by returning the owner's details or a site root to the
 * caller, opening the web URL in a browser, or simply finishing. One player facade is created on
 * first playback and reused; its end-of-video callbacks report to the view model. Back, close and
 * parental answers all pass through the view model before the activity decides whether to finish,
 * pause or resume.
 */
package com.valnezo.pnp.ui.sharedPlayer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.valnezo.pnp.ui.base.BaseActivity
import com.valnezo.pnp.ui.helpers.openInBrowser
import com.valnezo.pnp.ui.sharedPlayer.compose.SharedPlayerScreen
import com.valnezo.pnp.ui.themes.PnpTheme
import com.valnezo.pnp.video.FullScreenMode
import com.valnezo.pnp.video.PlayerView
import com.valnezo.pnp.video.VideoPlayerFacade
import com.valnezo.pnp.video.getVideoPlayerFacade
import com.valnezo.pnp.video.cast.CastManager
import com.valnezo.pnp.video.databinding.ViewVideoCallPlayerFullBinding
import com.valnezo.pnp.video.databinding.ViewVideoPlayerFullBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * Full-screen player for a shared link. It plays the linked content and hands the site root or the
 * owner's player back to the caller when the user leaves that way.
 */
class SharedPlayerActivity : BaseActivity() {

    /**
     * Koin hands the link to the view model as its parameter; the delegate resolves on first use,
     * which in onCreate comes only after the null check on the link.
     */
    private val viewModel: SharedPlayerViewModel by viewModel { parametersOf(link) }

    /**
     * Unsynchronized lazy because it is read only from main-thread callbacks; a missing extra, or
     * one of another type on older APIs through the safe cast, yields null.
     */
    private val link: SharedPlayerLink? by lazy(LazyThreadSafetyMode.NONE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_LINK, SharedPlayerLink::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_LINK) as? SharedPlayerLink
        }
    }

    /** The web URL of the shared link, if the caller passed one. */
    private val webUrl: Uri? by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the extra is absent; Uri.parse does not validate, so any string still yields a
        // Uri.
        intent.getStringExtra(EXTRA_WEB_URL)?.let(Uri::parse)
    }

    /**
     * Created by the first call to play and reused for every later view; pause and play calls are
     * skipped while it is null.
     */
    private var facade: VideoPlayerFacade? = null
    /**
     * Set only for content with its own controls, so onStateChanged can turn the controller off
     * while the end card shows.
     */
    private var playerView: PlayerView? = null

    /** The content the screen is currently oriented for, so playback changes it only when it must. */
    private var orientedFor: SharedPlayerContent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checked before the view model is first resolved and before any content is set, so a
        // launch without a link never builds either.
        if (link == null) {
            // No link, nothing to play.
            Timber.w("SharedPlayerActivity launched without SHARED_PLAYER_LINK — finishing")
            finish()
            return
        }

        // Hides the system bars and keeps the screen on before the first frame;
        // onWindowFocusChanged repeats this later.
        enterFullScreen()

        // Back dismisses an open parental question before it closes the screen.
        onBackPressedDispatcher.addCallback(this) {
            when {
                // The first case keeps the screen open and only closes the question.
                viewModel.parentalQuestion.value != null -> dismissParentalQuestion()
                else -> requestClose()
            }
        }

        setContent {
            PnpTheme {
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val parentalQuestion by viewModel.parentalQuestion.collectAsStateWithLifecycle()

                // Keyed on the state, so onStateChanged runs once per distinct state value rather
                // than on every recomposition.
                LaunchedEffect(state) { onStateChanged(state) }

                SharedPlayerScreen(
                    state = state,
                    parentalQuestion = parentalQuestion,
                    onClose = ::requestClose,
                    onParentalAnswer = ::answerParentalQuestion,
                    onParentalDismiss = ::dismissParentalQuestion,
                    onRetry = viewModel::retry,
                    onOpenHome = ::openHome,
                    onReplay = ::replay,
                ) { content ->
                    PlayerSurface(content)
                }
            }
        }
    }

    /**
     * Hands the site root of the link's host, or the default one, back to the caller and closes.
     */
    private fun openHome() {
        // Keeps only the authority of the web URL: a URL with a path and query becomes https, that
        // host, and path "/". Without a web URL the default root is used.
        val root = webUrl
            ?.let { url -> Uri.Builder().scheme("https").authority(url.authority).path("/").build() }
            ?: Uri.parse(DEFAULT_SITE_ROOT)
        setResult(RESULT_OK, SharedPlayerContract.siteRootResult(root))
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The system bars come back whenever a dialog or a gesture passes over them; this player
        // has no bars.
        if (hasFocus) enterFullScreen()
    }

    private fun onStateChanged(state: SharedPlayerUiState) {
        when (state) {
            is SharedPlayerUiState.Playing -> {
                // Compared by content, so later Playing states for the same content, such as the
                // ended flag flipping, do not reset the orientation that followVideoOrientation
                // may have set from the video size.
                if (orientedFor != state.content) {
                    orientedFor = state.content
                    requestedOrientation = state.content.orientation()
                }
                if (state.content.hasOwnControls()) {
                    // The controller goes off once playback ends and comes back when a replay
                    // clears the flag.
                    playerView?.useController = !state.ended
                }
            }

            // Hand who the owner is back to whatever opened this screen, and leave.
            is SharedPlayerUiState.OpenInOwnerPlayer -> {
                setResult(
                    RESULT_OK,
                    SharedPlayerContract.ownerPlayerResult(state.persoDetails),
                )
                finish()
            }

            // No result is set, so the caller receives the default canceled result.
            SharedPlayerUiState.CloseUnsupported -> finish()

            // Open the link in the browser instead, then close.
            SharedPlayerUiState.OpenOnWeb -> {
                // Without a web URL nothing is opened, but the screen still closes.
                webUrl?.let { openInBrowser(this, it) }
                finish()
            }

            // These states are drawn by the screen alone and need no action here.
            SharedPlayerUiState.Loading,
            SharedPlayerUiState.Error,
            is SharedPlayerUiState.Unavailable -> Unit
        }
    }

    private fun requestClose() {
        // The view model decides; true closes the screen, and otherwise playback only pauses while
        // the view model handles the request.
        if (viewModel.onCloseRequested()) {
            finish()
            return
        }
        facade?.pause()
    }

    private fun answerParentalQuestion(answer: String) {
        // The screen closes only when the view model accepts the answer.
        if (viewModel.onParentalAnswer(answer)) finish()
    }

    private fun dismissParentalQuestion() {
        viewModel.onParentalQuestionDismissed()
        // Resume playback, unless the end card is showing.
        if (viewModel.uiState.value is SharedPlayerUiState.Playing && !isShowingEndCard()) {
            facade?.play()
        }
    }

    private fun replay() {
        // The view model is told first, so the state leaves its ended form as playback restarts.
        viewModel.onReplay()
        facade?.play()
    }

    @Composable
    private fun PlayerSurface(content: SharedPlayerContent) {
        // The factory runs only when the AndroidView enters composition, so recompositions reuse
        // the view and playback it created.
        AndroidView(
            factory = { context -> createPlayerView(context, content) },
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Inflates the player layout that fits the content and starts playback in it.
     */
    private fun createPlayerView(context: Context, content: SharedPlayerContent): View {
        val inflater = LayoutInflater.from(context)

        // The root goes into the composition; the inner player view is what the facade plays into.
        val (root, view) = when (content) {
            // A call has no controls of its own.
            is SharedPlayerContent.VideoCall -> {
                val binding = ViewVideoCallPlayerFullBinding.inflate(inflater)
                // The call layout's own close button is hidden; closing goes through back instead.
                binding.close.visibility = View.GONE
                binding.playerView.hideAllControls(forceHide = true)
                binding.root to binding.playerView
            }

            else -> {
                val binding = ViewVideoPlayerFullBinding.inflate(inflater)
                when (content) {
                    is SharedPlayerContent.Video -> {
                        // The full-screen button is repurposed as a close button.
                        binding.playerView.controlsBinding.fullScreen.setOnClickListener { requestClose() }
                        CastManager(this).setupCastButton(binding.mediaRouteButton)
                    }
                    is SharedPlayerContent.Story -> {
                        // Audio-style controls, with the full-screen button made visible so it can
                        // serve as close.
                        binding.playerView.useAudioControls()
                        binding.playerView.setFullscreenVisibility(true)
                        binding.playerView.controlsBinding.fullScreen.setOnClickListener { requestClose() }
                        CastManager(this).setupCastButton(binding.mediaRouteButton)
                    }
                    is SharedPlayerContent.MultiWay -> binding.playerView.hideAllControls(forceHide = true)
                    is SharedPlayerContent.VideoCall -> Unit
                }
                binding.root to binding.playerView
            }
        }

        // Only players with controls are kept, because only they toggle the controller at the end
        // of playback.
        if (content.hasOwnControls()) playerView = view

        play(content, view)
        return root
    }

    /**
     * Creates the facade once and starts the content in the given view.
     */
    private fun play(content: SharedPlayerContent, playerView: PlayerView) {
        // Reuses the facade from an earlier view; only the first call creates and stores one.
        val facade = facade ?: getVideoPlayerFacade(
            this,
            FullScreenMode.HORIZONTAL,
            getKoin(),
        ).also { this.facade = it }

        // Every branch makes the same call; the smart cast is what reaches each type's own
        // sequence.
        when (content) {
            is SharedPlayerContent.Video -> facade.initialize(content.sequence, true, true)
            is SharedPlayerContent.MultiWay -> facade.initialize(content.sequence, true, true)
            is SharedPlayerContent.Story -> facade.initialize(content.sequence, true, true)
            is SharedPlayerContent.VideoCall -> facade.initialize(content.sequence, true, true)
        }
        // The view is attached only after the facade is initialized with its sequence.
        facade.onPreviewViewCreated(this, playerView)

        // Report the end of playback to the view model.
        val facadeRef = facade
        // Captures the local non-null facade rather than the mutable property.
        facade.setOnVideoEndListener {
            // A single video is paused before the end is reported; the multi-video callback only
            // reports.
            facadeRef.pause()
            viewModel.onPlaybackEnded()
        }
        facade.setOnMultiVideoEndListener {
            viewModel.onPlaybackEnded()
        }

        // Only plain videos follow their decoded size; other content keeps the orientation from
        // onStateChanged.
        if (content is SharedPlayerContent.Video) followVideoOrientation(playerView)
        // Players without controls offer no play button, so the activity resumes them itself.
        if (content.hasNoControls()) resumeOnEveryReturn(facade)
    }

    /** Calls and multi-way videos come without player controls. */
    private fun SharedPlayerContent.hasNoControls(): Boolean =
        this is SharedPlayerContent.VideoCall || this is SharedPlayerContent.MultiWay

    /**
     * Video and Story, the two types that are neither a call nor multi-way.
     */
    private fun SharedPlayerContent.hasOwnControls(): Boolean = !hasNoControls()

    /**
     * A player without controls resumes whenever the screen comes back, unless the end card or the
     * parental question is showing.
     */
    private fun resumeOnEveryReturn(facade: VideoPlayerFacade) {
        // Tied to the activity lifecycle, so it also fires on the first ON_RESUME after
        // registration and stops when the activity is destroyed.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME &&
                !isShowingEndCard() &&
                viewModel.parentalQuestion.value == null
            ) {
                facade.play()
            }
        })
    }

    /**
     * True only for a Playing state that has ended; every other state counts as no end card.
     */
    private fun isShowingEndCard(): Boolean =
        (viewModel.uiState.value as? SharedPlayerUiState.Playing)?.ended == true

    /**
     * Follows the video's shape: a portrait video turns the screen to portrait, any other to
     * landscape.
     */
    private fun followVideoOrientation(playerView: PlayerView) {
        // With no player attached yet, the orientation stays as onStateChanged set it.
        val player = playerView.player ?: return
        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                val width = videoSize.width
                val height = videoSize.height
                if (width == 0 || height == 0) return // not decoded yet

                // For example, 1080x1920 gives portrait; 1920x1080 or a square 1080x1080 gives
                // landscape.
                requestedOrientation = when {
                    height > width -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
        }
        player.addListener(listener)

        // Already decoded before this screen attached: the listener only hears of changes.
        listener.onVideoSizeChanged(player.videoSize)
    }

    // A call plays in portrait; everything else in landscape.
    private fun SharedPlayerContent.orientation(): Int = when (this) {
        is SharedPlayerContent.VideoCall -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    private fun enterFullScreen() {
        // Hides the status and navigation bars together.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            hide(WindowInsetsCompat.Type.systemBars())
            // Swipe to get the bars back for a moment.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // The screen stays on for the whole time this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {
        /**
         * These keys must match the reads in link and webUrl and the writes in intent.
         */
        private const val EXTRA_LINK = "SHARED_PLAYER_LINK"
        private const val EXTRA_WEB_URL = "SHARED_PLAYER_WEB_URL"

        /** Site root used when the link came without a web URL. */
        private const val DEFAULT_SITE_ROOT = "https://site.example/"

        /**
         * The way to launch this screen: the web URL travels as a string and is parsed back by
         * webUrl.
         */
        fun intent(context: Context, link: SharedPlayerLink, webUrl: Uri): Intent =
            Intent(context, SharedPlayerActivity::class.java)
                .putExtra(EXTRA_LINK, link)
                .putExtra(EXTRA_WEB_URL, webUrl.toString())
    }
}
