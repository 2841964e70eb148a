/*
 * Hosts the app's navigation host and builds its navigation graph from whatever deeplink the
 * launch intent carries. onCreate starts several independent sources that can rewrite intent.data
 * before the graph is built: a push payload's "deeplink" extra, a OneSignal notification click, a
 * "refreshToken" query parameter and a Firebase dynamic link. View-model refresh events are
 * another such source, and each of them ends by calling initGraph. initGraph loads the
 * configuration, asks the view model for a FetchPlayerAction and collects it with
 * InitGraphCollector. setGraph picks the start destination, wires the email, force-login,
 * login-deeplink and kids-corner observers, and then performs the action. Lifecycle callbacks
 * refresh products after half an hour away and attach the shake detector only while resumed.
 */
package com.valnezo.pnp.ui.main

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.valnezo.pnp.Database
import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.Token
import com.valnezo.pnp.analytics.OnPurchaseFinishedAnalytics
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.auth.RefreshTokenRequest
import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import com.valnezo.pnp.data.configuration.GetOneSignalAppId
import com.valnezo.pnp.data.ignoreFailureType
import com.valnezo.pnp.data.onFailure
import com.valnezo.pnp.data.onSuccess
import com.valnezo.pnp.data.perso.FetchPlayerAction
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.data.profile.ContactLanguage
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.databinding.ActivityMainBinding
import com.valnezo.pnp.showDebugSettingsIfNeeded
import com.valnezo.pnp.services.createForceUpdateDelegate
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodFragment
import com.valnezo.pnp.ui.base.BaseActivity
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import com.valnezo.pnp.ui.helpers.AndroidDeeplink
import com.valnezo.pnp.ui.helpers.blockInput
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.helpers.snackbar
import com.valnezo.pnp.ui.kidsCorner.mainView.MainKidsFragment
import com.valnezo.pnp.ui.myCreations.MyCreationFlowNavigation
import com.valnezo.pnp.ui.orientation.ScreenOrientationDelegate
import com.valnezo.pnp.video.FullScreenHorizontalPlayerActivity
import java.time.Instant
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import timber.log.debug
import timber.log.error

class MainActivity : BaseActivity() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be read from the main
     * thread; setContentView in onCreate is its first access and inflates the layout.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMainBinding.inflate(layoutInflater) }
    private val screenOrientationDelegate = ScreenOrientationDelegate(this)
    internal val mainActivityViewModel: MainActivityViewModel by viewModel()
    private val configurationLoader by lazy(LazyThreadSafetyMode.NONE) { ConfigurationLoader(this) }
    /**
     * Kept so initGraph, which runs later from asynchronous callbacks, can pass the original
     * restore bundle to fetchPlayerAction; stays null on a fresh launch.
     */
    private var savedInstanceStateLocal: Bundle? = null
    private val forceUpdateDelegate by lazy(LazyThreadSafetyMode.NONE) { createForceUpdateDelegate(this) }
    var wasBlueBarDismissed = false

    /**
     * These getters re-read intent.data on every access, so they see any deeplink written later by
     * the push, OneSignal or dynamic-link handlers. They return null when there is no data or the
     * parameter is absent.
     */
    private val loginTypeArg
        get() = intent.data?.getQueryParameter("login")
    private val loginMethodArg
        get() = intent.data?.getQueryParameter("loginMethod")
    private val loginEmailArg
        get() = intent.data?.getQueryParameter("email")

    /**
     * checkLoginDeepLink uses this to leave links whose last segment contains "reset-password" out
     * of login navigation.
     */
    private val lastPathSegment get() = intent.data?.lastPathSegment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that every view inflated afterwards uses
        // it.
        setTheme(R.style.Theme_NorthPole)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        this.savedInstanceStateLocal = savedInstanceState
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
        Timber.tagged(MainActivity::class.simpleName!!).debug {
            """MainActivity created.
              |Saved state: ${if (savedInstanceState != null) "not null" else null}.
              |Deeplink: ${intent.data} 
              |""".trimMargin()
        }


        // Runs only on a fresh launch, not when the activity is recreated with saved state, so
        // these checks happen once per launch.
        if (savedInstanceState == null) {
            showDebugSettingsIfNeeded()
            val cloningCheckDelegate = AppCloningCheckDelegate(this)
            cloningCheckDelegate.check() // Checking app cloning if the saved instance is null
        }
        // drop(1) ignores the value current at subscription, so only later changes of login state
        // act here. The flag is cleared before navigating so a further login emission cannot open
        // the creation form twice. The first child fragment of the nav host is used as the origin,
        // so the host must already hold a fragment.
        get<ObserveIsUserLoggedIn>()()
            .drop(1)
            .onEach { loggedIn ->

                if (loggedIn && mainActivityViewModel.inFakeQuestionFlow) {
                    mainActivityViewModel.inFakeQuestionFlow = false

                    val host =
                        supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment

                    host
                        .childFragmentManager.fragments.let {
                            CreatePersoFragment.navigate(
                                it.first(),
                                CreatePersoViewModel.Args.NewPersoFromScenario(
                                    get<GetFreeFormVerdictUpsellScenarioRedirec>()(),
                                    StoreProductType.VIDEO,
                                    false
                                ),
                            )
                        }
                }
            }
            .launchIn(lifecycleScope)

        // Collection waits until the activity is started; each magic purchase success then shows
        // the creating-perso snackbar on the root constraint layout.
        lifecycleScope.launchWhenStarted {
            get<BillingRepository>().magicPurchaseSuccess.onEachEvent(lifecycleScope) {

                findViewById<ConstraintLayout>(R.id.constraintlayout).snackbar(
                    getString(R.string.payment_creating_perso_lbl),
                    backgroundColor = getColor(R.color.black_background)
                )
            }

        }

        // The callback given here runs only when a OneSignal notification is clicked, after the
        // click's deeplink has replaced intent.data.
        handleFirebaseCloudMessageDeepLink {
            lifecycleScope.launch {

                initGraph()

            }
        }


        // Fills userRoles early for an already logged-in user; checkHasEmail sets the same field
        // again once the graph is built.
        setUserRoles()


        // refresh the userToken from a refreshToken passed from parameters
        getAndUseRefreshToken {
            // With no refreshToken parameter this callback runs immediately, so on a plain launch
            // this is the call that first builds the graph.
            lifecycleScope.launch {

                initGraph()
            }
        }

        // Acts only when Firebase returns a link different from the current intent.data, and it
        // goes through the refresh-token step again so a token carried by the link is exchanged
        // before the graph is rebuilt.
        handleFirebaseDynamicLinks  {
            lifecycleScope.launch {

                initGraph()
            }
        }

        // Each refreshWithDeeplink event rebuilds the graph from the current intent data.
        mainActivityViewModel.refreshWithDeeplink.onEachEvent(lifecycleScope) {
            lifecycleScope.launch {

                initGraph()
            }
        }


        // While an order is being placed, the progress bar is shown and input is blocked; both are
        // reversed when the event turns false.
        mainActivityViewModel.placeOrderProgress().onEachEvent(lifecycleScope) { visible ->
            binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
            blockInput(visible)
        }
        mainActivityViewModel.registerPurchaseListener()

        forceUpdateDelegate.onCreate()

        screenOrientationDelegate.onCreate(savedInstanceState)
        // Initializes the shared Cast context on its own single-thread executor; the returned
        // result is not used here.
        CastContext.getSharedInstance(this, Executors.newSingleThreadExecutor())

        lifecycleScope.launchWhenStarted {
            // Every non-null purchase success is handed to OnCreateFakeQuestionCollector once the
            // activity is started.
            get<BillingRepository>().purchaseSuccess.observeNotConsuming().filterNotNull()
                .collect(OnCreateFakeQuestionCollector(this@MainActivity))
        }
        // Only created here; onResume registers the detector and onPause unregisters it. The
        // accelerometer can be null on a device that lacks one.
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mShakeDetector = ShakeDetector()
        mShakeDetector.setOnShakeListener(object : ShakeDetector.OnShakeListener {

            override fun onShake(count: Int) {
                mainActivityViewModel.onShakeDetected.postEvent()
            }
        })

    }

    /**
     * Assigned in onCreate, which always runs before onResume and onPause read them.
     */
    private lateinit var mSensorManager: SensorManager
    private var mAccelerometer: Sensor? = null
    private lateinit var mShakeDetector: ShakeDetector

    /**
     * Builds the anonymous navigation graph for a resolved player action and then runs the
     * follow-up steps that need the controller, in order: email check, hiding the progress bar,
     * force login, login deeplink, and finally the action itself.
     */
    internal fun setGraph(mode: UserMode?, action: FetchPlayerAction.Action) {
        val host = supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
        val navController = host.navController
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            logDestination(controller, destination)
        }

        // A null start leaves the graph's own default destination. Parent-player and details
        // actions open on the video creation list; for example, OpenDetails starts at
        // MyPersoList(VIDEO) and handlePlayerDeeplinkAction then opens the details on top of it.
        val start = when (action) {
            FetchPlayerAction.Action.NoAction,
            FetchPlayerAction.Action.ShowPersoNotFound,
            is FetchPlayerAction.Action.OpenKidPlayer -> null

            is FetchPlayerAction.Action.OpenParentPlayer,
            is FetchPlayerAction.Action.OpenDetails -> MainParentFragment.Companion.StartDestination.MyPersoList(

                PersoProductType.VIDEO
            )

            is FetchPlayerAction.Action.OpenPersoListAndReflatten -> {
                mainActivityViewModel.flattenPerso(action.id, action.type)

                null
            }
        }
        // An IllegalStateException is logged and a general error modal is shown; the remaining
        // steps of setGraph still run.
        try {
            navController.setGraph(
                R.navigation.anonymous_navigation,
                bundleOf("startDestination" to start),
            )
        } catch (e: IllegalStateException) {
            Timber.error(e) { "startDestination doesn't exist." }
            showModal(GeneralErrorMessage)
        }

        // Waits until started, asks the view model for the login state, and passes each answer to
        // KidsCornerRedirect together with the user mode and this controller.
        lifecycleScope.launchWhenStarted {
            mainActivityViewModel.isUserLoggedIn()
            mainActivityViewModel.isLoggedIn.onEachEvent(lifecycleScope) { isUserLoggedIn ->
                KidsCornerRedirect(this@MainActivity, mode, navController)(isUserLoggedIn)
            }
        }
        checkHasEmail(navController)

        binding.progressBar.isVisible = false
        setupForceLogin()

        checkLoginDeepLink(navController)

        handlePlayerDeeplinkAction(navController, action)
    }

    /**
     * The force-update delegate sees every result first, whatever its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        forceUpdateDelegate.onActivityResult(requestCode, resultCode)

        // Result of an HMS in-app purchase
        if (requestCode == 6666) {
            if (data == null) {
                Timber.error { "onActivityResult: $requestCode for HMS IAP, but null data." }
                return
            }

            // The purchase data goes to the view model, which handles the in-app purchase result.
            mainActivityViewModel.billingOnPurchaseResult(data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The new intent is not handled here. It is sent again through startActivity with
     * FLAG_ACTIVITY_CLEAR_TASK added, and this activity's own intent is left unchanged, so the
     * query getters keep reading the old data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Loads the configuration and sets the navigation graph for the player action
     * resolved from the intent's deeplink.
     */
    fun initGraph() {
        // Each call launches a fresh collection, so several sources calling initGraph lead to
        // several fetches and graph setups.
        lifecycleScope.launch {
            val configuration = configurationLoader.loadConfiguration()
            mainActivityViewModel.fetchPlayerAction(intent?.data?.let { AndroidDeeplink(it) }, savedInstanceStateLocal)
                .collect(InitGraphCollector(this@MainActivity, configuration))
        }
    }

    /**
     * When logged in, the login deeplink is followed only if its email differs from the logged-in
     * account's email. For example, a link carrying another account's email navigates, while a
     * link for the current account does nothing. In both branches, links whose path contains
     * "reset-password" are skipped.
     */
    private fun checkLoginDeepLink(controller: NavController) {
        mainActivityViewModel.userLoginState()

        mainActivityViewModel.userIsLoggedIn.onEachEvent(lifecycleScope) { email ->
            if (email != loginEmailArg && loginTypeArg != null && lastPathSegment?.contains("reset-password") != true) {
                LoginMethodFragment.navigateByDeepLink(
                    controller,
                    loginTypeArg!!,
                    loginMethodArg,
                    loginEmailArg
                )
            }
        }

        mainActivityViewModel.userIsNotLoggedIn.onEachEvent(lifecycleScope) {
            if (loginTypeArg != null && lastPathSegment?.contains("reset-password") != true) {
                LoginMethodFragment.navigateByDeepLink(
                    controller,
                    loginTypeArg!!,
                    loginMethodArg,
                    loginEmailArg
                )
            }
        }
    }

    /**
     * Returns early for a logged-out user; a failed profile fetch leaves userRoles as it was.
     */
    private fun setUserRoles() {
        lifecycleScope.launch {
            if (!get<IsUserLoggedIn>()())
                return@launch

            get<GetProfile>()()
                .onSuccess { userProfile ->
                    mainActivityViewModel.userRoles = userProfile.accesses
                }
        }

    }

    /**
     * Push payloads can carry the target as a "deeplink" string extra; it replaces intent.data
     * before any later step reads it.
     */
    private fun handleFirebaseCloudMessageDeepLink(doIfNoParameters: () -> Unit) {
        val deepBundle = intent.extras
        val deepLink: String? = deepBundle?.getString("deeplink")
        if (deepLink != null) {
            intent.data = deepLink.toUri()

        }

        setUpOneSignal(doIfNoParameters)
    }

    /**
     * Nothing is registered if the OneSignal app ID cannot be fetched. On success, OneSignal is
     * initialized and a click listener is added; the click's "deeplink" entry becomes intent.data
     * before the callback runs.
     */
    private fun setUpOneSignal(function: () -> Unit) {
        lifecycleScope.launch {

            get<GetOneSignalAppId>().invoke().onSuccess {
                OneSignal.initWithContext(this@MainActivity, it)
                Timber.log(Log.INFO, "oneSignalDebug", null, "app id sent : + $it")

                OneSignal.Notifications.addClickListener(object :
                    INotificationClickListener {

                    override fun onClick(event: INotificationClickEvent) {
                        val additionalData = event.notification.additionalData

                        // Deal with deep link
                        if (additionalData != null && additionalData.has("deeplink")) {
                            intent.data = additionalData.getString("deeplink").toUri()
                        }
                        function()
                    }
                })

                // Launched in the enclosing coroutine's scope, which lives in lifecycleScope.
                // drop(1) skips the current login state so that only later changes can log
                // OneSignal out.
                get<ObserveIsUserLoggedIn>().invoke().drop(1).onEach {
                    logoutOneSignalIfNotLoggedIn(it)

                }.launchIn(this)


            }
        }
    }

    /**
     * Performs the deeplink action after the graph exists; NoAction does nothing and
     * ShowPersoNotFound shows a dialog with a single OK button.
     */
    private fun handlePlayerDeeplinkAction(
        controller: NavController,
        action: FetchPlayerAction.Action
    ) {
        when (action) {
            FetchPlayerAction.Action.NoAction -> {}
            FetchPlayerAction.Action.ShowPersoNotFound -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.error_general_lbl)
                    .setMessage(R.string.mobileplayer_notexist_lbl)
                    .setPositiveButton(R.string.reaction_ok_lbl, null)
                    .show()
            }

            is FetchPlayerAction.Action.OpenParentPlayer -> {
                // The view is reported before the full-screen player is started with the video in
                // its args.
                reportVideo(action)
                val intent = Intent(this, FullScreenHorizontalPlayerActivity::class.java)
                intent.putExtra(
                    "SINGLE_FULL_SCREEN_PLAYER_ARGS",
                    FullScreenHorizontalPlayerActivity.Companion.Args(
                        action.video,
                    )
                )
                startActivity(intent)
            }

            is FetchPlayerAction.Action.OpenKidPlayer -> {
                MainKidsFragment.navigate(controller, action.video, action.id)
            }

            is FetchPlayerAction.Action.OpenDetails ->
                MyCreationFlowNavigation.openDetails(
                    controller,
                    PersoDetails(
                        persoId = action.id,
                        scenarioId = action.scenarioId,
                        persoProductType = action.type
                    )
                )

            is FetchPlayerAction.Action.OpenPersoListAndReflatten -> {
                mainActivityViewModel.flattenPerso(action.id, action.type)
            }
        }
    }

    private fun reportVideo(action: FetchPlayerAction.Action.OpenParentPlayer) {
        mainActivityViewModel.reportVideo(action.id)
    }

    /**
     * Posts the user's roles, or an empty list when accesses is null, before stopping early for
     * anonymous users. Only non-anonymous users get the user-info header observed and each profile
     * event checked by MainActivityCheckHasEmailLambda.
     */
    private fun checkHasEmail(controller: NavController) = lifecycleScope.launch {
        get<GetProfile>()()
            .onSuccess { profile ->

                mainActivityViewModel.userRoles = profile.accesses

                mainActivityViewModel.userRolesEvent.postEvent(profile.accesses ?: emptyList())

                if (profile.accesses?.contains(UserRole.ANONYMOUS) == true) {
                    return@launch
                }

                mainActivityViewModel.observeUserInfoHeader()

                mainActivityViewModel.userProfile.onEachEvent(lifecycleScope) {
                    MainActivityCheckHasEmailLambda(this@MainActivity, controller)(it)
                }
            }
    }

    /**
     * Failures are only logged, and the callback is not run for them or when the link is null or
     * matches intent.data.
     */
    private fun handleFirebaseDynamicLinks(function: () -> Unit) {

        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                Timber.log(
                    Log.DEBUG,
                    "debugLogin",
                    null,
                    "pending link :" + (pendingDynamicLinkData?.link ?: "link is null")
                )

                // Get deep link from result (may be null if no link is found)
                if (pendingDynamicLinkData != null && pendingDynamicLinkData.link != intent.data) {
                    intent?.data = pendingDynamicLinkData.link
                    // intent.data is null here only when Firebase returned no link while the
                    // intent already had data. On Android 13 and later, the link is read again
                    // once the activity is started.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && intent.data == null) {
                        lifecycleScope.launchWhenStarted {
                            handleAndroid13DynamicLink()
                        }
                    }
                    getAndUseRefreshToken(function)

                }


            }
            .addOnFailureListener(this) { e -> Timber.error { "getDynamicLink:onFailure : +$e" } }
    }

    /**
     * From Android 13 the pending dynamic link can arrive without its URL; it is read again once
     * the activity is started and, when it carries one, stored as the intent's data.
     */
    private fun handleAndroid13DynamicLink() {
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { data -> data?.link?.let { intent.data = it } }
    }

    /**
     * With a refreshToken parameter, it is exchanged for a new token pair, the profile is fetched
     * with the new user token, and both are stored. The callback runs after any successful
     * exchange, even if the profile fetch fails. An authentication error logs the user out, and
     * other failures are ignored; in both cases the callback never runs.
     */
    private fun getAndUseRefreshToken(function: () -> Unit) {
        val refreshToken = intent.data?.getQueryParameter("refreshToken")
        if (refreshToken != null) {
            lifecycleScope.launch {
                get<RefreshTokenRequest>()(Token(refreshToken))
                    .onSuccess { (userToken, refreshToken) ->
                        get<GetProfile>()(userToken)
                            .onSuccess {

                                // The destructured refreshToken here is the newly issued one,
                                // which shadows the query value. A missing contact language is
                                // stored as EN, and the anonymous flag comes from the ANONYMOUS
                                // role.
                                get<Database>().profileQueries.updateTokensAndProfile(
                                    token = userToken,
                                    refreshToken = refreshToken,
                                    userId = it.userId,
                                    firstName = it.firstName,
                                    email = it.email,
                                    lastName = it.lastName,
                                    birthday = it.birthday,
                                    marketingPushAccepted = it.marketingPushAccepted,
                                    marketingEmailAccepted = it.marketingEmailAccepted,
                                    contactLanguage = it.contactLanguage ?: ContactLanguage.EN,
                                    gamificationInterface = null,
                                    termsOfUseAccepted = it.termsOfUseAccepted,
                                    isAnonymous = it.accesses?.contains(UserRole.ANONYMOUS)
                                )
                            }
                        function()
                    }
                    .onFailure(UserError.AuthenticationError) {
                        get<Logout>()()
                    }
                    .ignoreFailureType()
            }
        } else {
            function()
        }
    }

    /**
     * Once started, each requireLogin event is handed to ForceLoginNavigator.
     */
    private fun setupForceLogin() {
        lifecycleScope.launchWhenStarted {
            mainActivityViewModel.observeIfUserRequireLogin()
            mainActivityViewModel.requireLogin.onEachEvent(lifecycleScope) {
                ForceLoginNavigator(this@MainActivity)(it)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return binding.navigationHost.findNavController().navigateUp()
    }

    override fun onStart() {
        super.onStart()
        // Product data is requested on every start, including when the app returns from the
        // background.
        mainActivityViewModel.getProductData()

    }

    override fun onResume() {
        super.onResume()


        // The default is the current time, so with nothing stored the check below fails and no
        // refresh happens. For example, a last pause at 10:00 and a resume at 10:45 give a
        // threshold of 10:15, which is later than 10:00, so products are refreshed.
        val sharedPref = getPreferences(Context.MODE_PRIVATE) ?: return
        val lastProductsUpdate = sharedPref.getLong(
            LAST_PRODUCTS_UPDATE,
            Instant.now().toEpochMilli()
        )
        val someMinutesAgo = Instant.now().minusSeconds(30 * 60L) // half an hour
        if (someMinutesAgo.toEpochMilli() > lastProductsUpdate) {
            mainActivityViewModel.refreshEcomProducts()
        }

        // Purchase updates are requested on every resume, independently of the half-hour check.
        mainActivityViewModel.getPurchaseUpdates()


        /* Register the shake detector listener */
        mSensorManager.registerListener(
            mShakeDetector,
            mAccelerometer,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    /**
     * The stored time is the moment of pausing, so the half-hour rule in onResume measures time
     * spent away rather than time since the last product refresh.
     */
    override fun onPause() {
        super.onPause()
        val sharedPref = getPreferences(Context.MODE_PRIVATE) ?: return

        with(sharedPref.edit()) {
            putLong(LAST_PRODUCTS_UPDATE, Instant.now().toEpochMilli())
            apply()
        }

        // Unregistering here pairs with the registration in onResume, so shake events are only
        // delivered while the activity is in the foreground.
        mSensorManager.unregisterListener(mShakeDetector)
    }

    override fun onDestroy() {
        // The orientation delegate is torn down before the base class's onDestroy.
        screenOrientationDelegate.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Lives in the companion, so one mutable instance is shared by every MainActivity
         * instance.
         */
        var onPurchaseFinishedAnalytics = OnPurchaseFinishedAnalytics()
        private const val LAST_PRODUCTS_UPDATE = "last_products_update"
    }
}
