/*
 * Hosts the app's navigation host and routes the activity's input to it. onCreate loads the user
 * mode and resolves a player deeplink in a coroutine, then setGraph inflates the anonymous
 * navigation graph with a start destination chosen from that action. setGraph then starts the
 * kids-corner, email, force-login and login-deeplink checks and finally acts on the deeplink
 * action. A deeplink is read from the intent data, or from a "deeplink" extra that is copied into
 * the data first. New intents relaunch the activity, and activity results go to the force-update
 * delegate and, for one request code, to billing.
 */
package com.valnezo.pnp.ui

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valnezo.pnp.services.createCrashlyticsFacade
import timber.log.Timber
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valnezo.pnp.R
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.AuthRepository
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.ReportVideoWatched
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.data.remote_config.RemoteConfigRepository
import com.valnezo.pnp.databinding.ActivityMainBinding
import com.valnezo.pnp.services.ForceUpdateDelegate
import com.valnezo.pnp.services.createForceUpdateDelegate
import com.valnezo.pnp.ui.common.AndroidDeeplink
import com.valnezo.pnp.ui.parent.MainParentFragment.Companion.StartDestination
import com.valnezo.pnp.ui.parent.perso.PersoFlowNavigation
import com.valnezo.pnp.ui.parent.perso.kids_corner.main_view.MainKidsFragment
import com.valnezo.pnp.video.FullScreenHorizontalPlayerActivity
import com.valnezo.pnp.showDebugSettingsIfNeeded
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch

/**
 * Each call stores the destination under the Crashlytics key "Last destination"; at debug level it
 * also logs the current destination and the back stack.
 */
fun logDestination(navController: NavController, destination: NavDestination) {
    createCrashlyticsFacade().setCustomKey("Last destination", destination.toString())
    val tree = Timber.tagged("Navigation")
    // The stack dump is only built when debug logging is enabled
    if (tree.isLoggable(Log.DEBUG, null)) {
        // The back stack is reversed so the newest entry comes first, and each destination is
        // printed on its own line.
        tree.rawLog(Log.DEBUG, null, null, "Current: $destination;\nStack:\n${navController.backStack
            .reversed()
            .map { it.destination }
            .joinToString("; \n")
        }")
    }
}

class MainActivity : BaseActivity() {
    /**
     * Created with the activity; onCreate and onDestroy forward to it.
     */
    private val screenOrientationDelegate = ScreenOrientationDelegate(this)
    /**
     * NONE skips locking; the only use is in a lifecycleScope coroutine, which runs on the main
     * thread.
     */
    private val configurationLoader by lazy(LazyThreadSafetyMode.NONE) { ConfigurationLoader(this) }
    private val forceUpdateDelegate: ForceUpdateDelegate by lazy(LazyThreadSafetyMode.NONE) { createForceUpdateDelegate() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before binding is first read, because
        // binding inflates the layout lazily and the layout would otherwise use the wrong theme.
        setTheme(R.style.Theme_NorthPole)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Logs only whether saved state exists, not its contents, together with the incoming
        // deeplink data.
        Timber.tagged(MainActivity::class.simpleName!!).d(
            """MainActivity created.
              |Saved state: ${if (savedInstanceState == null) null else "not null"}.
              |Deeplink: ${intent.data}
              |""".trimMargin(),
        )
        // Null saved state means a first launch rather than a recreation, so the debug settings
        // and the clone check run once per launch.
        if (savedInstanceState == null) {
            showDebugSettingsIfNeeded(this)
            AppCloningCheckDelegate(this).check()
        }

        // Runs before the coroutine reads intent.data, so a link from a push message is handled
        // like any other deeplink.
        handleFirebaseCloudMessageDeepLink()
        // setGraph, which hides the progress bar, runs only after both suspend calls have
        // returned, in this order.
        lifecycleScope.launch {
            val mode = configurationLoader.loadConfiguration()
            val action = getPlayerDeeplinkAction(savedInstanceState)
            setGraph(mode, action)
        }
        // These delegates are started at once and do not wait for the graph to be set.
        forceUpdateDelegate.onCreate()
        screenOrientationDelegate.onCreate(savedInstanceState)
    }

    /**
     * Returns NoAction when the activity is recreated, so a deeplink is not replayed after a
     * rotation. Otherwise it wraps the intent data in AndroidDeeplink, or passes null when there
     * is no data, and lets the FetchPlayerAction from Koin decide.
     */
    suspend fun getPlayerDeeplinkAction(savedInstanceState: Bundle?): FetchPlayerAction.Action {
        if (savedInstanceState != null) return FetchPlayerAction.Action.NoAction
        // The intent may be null here, so keep the safe call.
        return get<FetchPlayerAction>().invoke(intent?.data?.let(::AndroidDeeplink))
    }

    private fun setGraph(mode: UserMode, action: FetchPlayerAction.Action) {
        // The cast throws if navigationHost does not hold a NavHostFragment.
        val nav = supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
        val controller = nav.navController
        controller.addOnDestinationChangedListener { _, destination, _ ->
            Timber.d("Destination changed: ${destination.displayName}")
        }

        // Parent-player and details links start the graph at MyPersoList for video products, so
        // the screen they open has that list behind it. The other actions put null under
        // startDestination.
        val dest = when (action) {
            FetchPlayerAction.Action.NoAction,
            FetchPlayerAction.Action.ShowPersoNotFound,
            is FetchPlayerAction.Action.OpenKidPlayer,
            -> null

            is FetchPlayerAction.Action.OpenParentPlayer,
            is FetchPlayerAction.Action.OpenDetails,
            -> StartDestination.MyPersoList(PersoProductType.VIDEO)
        }
        // If the graph rejects the start destination, the user sees an invalid-link modal, and the
        // setup below still runs.
        try {
            controller.setGraph(R.navigation.anonymous_navigation, bundleOf("startDestination" to dest))
        } catch (e: IllegalStateException) {
            Timber.e(e, "startDestination doesn't exist.")
            showModal {
                ModalContent(
                    "Invalid application link",
                    "The application link format you are following is not valid. Please contact the helpdesk if this persists.",
                )
            }
        }

        // Waits until the activity is STARTED. A logged-in user in kids mode goes to the kids
        // corner only when no deeplink is present, so a deeplink takes precedence.
        lifecycleScope.launchWhenStarted {
            val isUserLoggedIn = get<IsUserLoggedIn>()
            val isLoggedIn = isUserLoggedIn.invoke()
            if (intent?.data == null && isLoggedIn && mode == UserMode.KIDS) {
                controller.navigateSafe(R.id.parentSectionToKidsCorner)
            }
        }
        checkHasEmail(controller)
        // Hidden on both the success and the failure path of setGraph above.
        binding.progressBar.visibility = View.GONE

        // Check if user is logged in, if not, show login screen or so to force the login.
        setupForceLogin()
        checkLoginDeepLink(controller)
        // Runs last so that any navigation it does happens on the graph that was just set.
        handlePlayerDeeplinkAction(controller, action)
    }

    /**
     * Declared as Any because the branches of this when expression produce values of different
     * types; setGraph ignores the result.
     */
    private fun handlePlayerDeeplinkAction(controller: NavController, action: FetchPlayerAction.Action): Any = when (action) {
        FetchPlayerAction.Action.NoAction -> Unit
        FetchPlayerAction.Action.ShowPersoNotFound -> {
            // The OK button has no listener, so it only dismisses the dialog.
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.error_general_lbl)
                .setMessage(R.string.mobileplayer_notexist_lbl)
                .setPositiveButton(R.string.reaction_ok_lbl, null)
                .show()
        }

        is FetchPlayerAction.Action.OpenParentPlayer -> {
            // The video is reported as watched before the full-screen player activity is started
            // with Args built from the action's video.
            reportVideo(action)
            val intent = Intent(this, FullScreenHorizontalPlayerActivity::class.java).apply {
                val args = FullScreenHorizontalPlayerActivity.Companion.Args(action.video)
                putExtra("SINGLE_FULL_SCREEN_PLAYER_ARGS", args)
            }
            startActivity(intent)
        }

        is FetchPlayerAction.Action.OpenKidPlayer -> {
            MainKidsFragment.navigate(controller, action.video)
        }

        is FetchPlayerAction.Action.OpenDetails -> {
            PersoFlowNavigation.openDetails(
                controller,
                PersoDetails(action.id, action.scenarioId, action.type),
            )
        }
    }

    /**
     * Resolves ReportVideoWatched from Koin on each call and invokes it with the player id.
     */
    private fun reportVideo(player: FetchPlayerAction.Action.OpenParentPlayer) {
        val reportVideoWatched = get<ReportVideoWatched>()
        reportVideoWatched(player.id)
    }

    /**
     * Both dependencies are injected lazily and resolved inside the coroutine. The coroutine waits
     * for the remote-config login flag, then collects the force-login state; each emission of
     * false while the flag is true navigates to the login screen with a swipe-left animation.
     */
    private fun setupForceLogin() {
        val authRepository by inject<AuthRepository>()
        val remoteConfigRepository by inject<RemoteConfigRepository>()
        lifecycleScope.launchWhenStarted {
            val forceLogin = remoteConfigRepository.isLoginEnableAsync().await()

            authRepository.observeForceLogin(forceLogin).collect {
                if (forceLogin && !it) {
                    Timber.d("Force login required")
                    findNavController(R.id.navigationHost).navigate(
                        R.id.onboardingLoginFragment,
                        null,
                        SWIPE_LEFT_NAV_OPTIONS,
                    )
                }
            }
        }
    }

    /**
     * Uses launch rather than launchWhenStarted, so handleLoginDeepLink starts immediately and
     * does not wait for the STARTED state.
     */
    private fun checkLoginDeepLink(controller: NavController) {
        val observeUserInfoHeader by inject<ObserveUserInfoHeader>()
        val isUserLoggedIn by inject<IsUserLoggedIn>()
        lifecycleScope.launch {
            handleLoginDeepLink(observeUserInfoHeader, isUserLoggedIn, controller)
        }
    }

    /**
     * Resolves the dependency eagerly, while the coroutine waits for STARTED before checking the
     * email.
     */
    private fun checkHasEmail(controller: NavController) {
        val observeUserInfoHeader = get<ObserveUserInfoHeader>()
        lifecycleScope.launchWhenStarted {
            checkEmailAfterStart(observeUserInfoHeader, controller)
        }
    }

    private fun handleFirebaseCloudMessageDeepLink() {
        // A "deeplink" extra replaces any data already on the intent; if the extra is absent, the
        // intent is unchanged.
        intent.extras?.getString("deeplink")?.let { deepLink -> intent.data = Uri.parse(deepLink) }
    }

    override fun onDestroy() {
        // The delegate is torn down before super.onDestroy.
        screenOrientationDelegate.onDestroy()
        super.onDestroy()
    }

    /**
     * A new intent is not handled in place: the activity is relaunched with it and the clear-task
     * flag, so its deeplink goes through onCreate again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaches the force-update delegate first, whatever the request code.
        forceUpdateDelegate.onActivityResult(requestCode, resultCode)
        // 6666 is the request code this method treats as an in-app purchase result.
        if (requestCode == 6666) {
            if (data == null) {
                Timber.e(
                    "onActivityResult: $requestCode for HMS IAP, but null data.",
                )
                // Null data is logged and the method returns early, so super.onActivityResult is
                // skipped for this case.
                return
            }
            get<BillingRepository>().onPurchaseResult(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSupportNavigateUp(): Boolean {
        return binding.navigationHost.findNavController().navigateUp()
    }

    /**
     * Inflated on first access, which happens in onCreate after setTheme.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * These getters read the current intent on each access, so they reflect data set by
     * handleFirebaseCloudMessageDeepLink and return null when there is no data or no such
     * parameter.
     */
    internal val loginTypeArg get() = intent.data?.getQueryParameter("login")
    internal val lastPathSegment get() = intent.data?.lastPathSegment
    internal val loginEmailArg get() = intent.data?.getQueryParameter("email")
    internal val loginMethodArg get() = intent.data?.getQueryParameter("loginMethod")
    /**
     * Starts false on each new instance; this class never reads it.
     */
    var wasBlueBarDismissed = false
}
