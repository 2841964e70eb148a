/*
 * Hosts the parent section: on creation it switches the shared user mode to parent, chooses a
 * start page and hands it to a pages delegate that drives the pager. The start page comes from
 * fragment arguments, otherwise from the launching intent's deep link, and is read only on a fresh
 * creation. When the view is created it wires the pager, the info-message banner, the drawer and a
 * purchase-success toast. It also registers a JavaScript bridge named "PNP" whose button taps come
 * back through onButtonClicked, and the view-destroy hook undoes this setup. Pager location
 * changes feed setMessageDestination, which remembers the last location so onResume can show that
 * location's messages again.
 */
package com.valnezo.pnp.ui.parent

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.pushwoosh.inapp.InAppManager
import com.valnezo.pnp.CurrentUserMode
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.messages.InfoMessageLocation
import com.valnezo.pnp.data.perso.UserMode
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.databinding.FragmentParentMainBinding
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.doOnViewDestroyed
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.onEachEvent
import com.valnezo.pnp.ui.shareApplication
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.store.calls.CallStoreType
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainParentFragment : BaseTrackableFragment(R.layout.fragment_parent_main, true),
    RichMediaListener {
    private val binding by binding(FragmentParentMainBinding::bind)
    var listOfFragments: ArrayList<Fragment> = arrayListOf()

    private val billingRepository: BillingRepository by inject()

    internal val model: MainParentViewModel by viewModel()
    internal val mainModel: MainActivityViewModel by sharedViewModel()
    /**
     * Exists only from onViewCreated until the view is destroyed; every use assumes that window.
     */
    private var infoMessageDelegate: InfoMessagesDelegate? = null
    internal val drawerDelegate = MainParentDrawerDelegate()
    /**
     * Outlives the view, so onResume can still see the last location after the view is recreated.
     */
    private var lastMessageDestination: InfoMessageLocation? = null
    /**
     * Built in onCreate, so onViewCreated can use it without a null check.
     */
    private lateinit var pagesDelegate: PagesDelegate
    private var startJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        get<CurrentUserMode>().value = UserMode.PARENT
        setHasOptionsMenu(true)
        // A restored fragment passes null, so its saved pager state is not overridden by the
        // arguments or the deep link again.
        val startDestination = if (savedInstanceState == null) {
            // An explicit argument wins; the deep link is parsed only when no argument was given.
            getArgStartDestination() ?: startDestinationFromDeeplink()
        } else null
        pagesDelegate = PagesDelegate(this, startDestination, KidsCornerNavigator(this))
    }

    override fun onResume() {
        super.onResume()
        // Resuming counts as a fresh arrival, so the last location's messages are shown again with
        // the first-time flag true.
        lastMessageDestination?.let { destination ->
            infoMessageDelegate!!.showMessagesOneAfterAnother(model.infoMessages, destination, true)
        }
    }

    override fun onStart() {
        super.onStart()
        val observeIfShouldShowIntro: ObserveIfShouldShowIntro by inject()
        val showConfirmDeleteAccount: ShowConfirmDeleteAccount by inject()
        // Cancelling the previous job keeps repeated onStart calls from stacking collectors.
        startJob?.cancel()
        startJob = lifecycleScope.launchWhenStarted {
            launch {
                showConfirmDeleteAccount().collect {
                    // Collection is sequential, so while the intro flow is being collected the
                    // outer flow's next values wait until that flow completes.
                    if (!it) {
                        observeIfShouldShowIntro().collect()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pagesDelegate.onViewCreated(binding)
        infoMessageDelegate = InfoMessagesDelegate(this, binding.messageBanner)
        setupDrawer()
        // Events are tied to this fragment's lifecycle, and each purchase success shows one long
        // toast.
        billingRepository.purchaseSuccess.onEachEvent(this) {
            Toast.makeText(requireContext(), R.string.purchase_succeeded_txt, Toast.LENGTH_LONG).show()
        }

        observePages(pagesDelegate,infoMessageDelegate!!)
        // A store-section request from the activity model re-applies that start page to the
        // existing pager.
        mainModel.showStoreSection.onEachEvent(this) {
            pagesDelegate.applyStartDestination(it, binding)
        }
        // Registered under "PNP"; the destroy hook below removes the same name so the bridge does
        // not keep this fragment after its view is gone.
        InAppManager.getInstance().addJavascriptInterface(PushWooshInterface(this), "PNP")
        doOnViewDestroyed {
            // Detaching the adapter, the drawer and the banner handler releases their references
            // to views that are being destroyed.
            binding.pager.adapter = null
            drawerDelegate.onDestroyView()
            binding.messageBanner.removeHandler()
            InAppManager.getInstance().removeJavascriptInterface("PNP")
            infoMessageDelegate = null
        }
        pagesDelegate.onReselectItem(binding, listOfFragments)
    }

    /**
     * Bridge exposed to in-app rich media JavaScript; it forwards only the string to the listener
     * and never invokes callback.
     */
    class PushWooshInterface(private val buttonListener: RichMediaListener) {
        @JavascriptInterface
        fun onButtonTap(str: String, callback: ((String) -> Unit)?) {
            this.buttonListener.onButtonClicked(str)
        }
    }

    override fun onButtonClicked(param: String) {
        // WebView calls JavaScript interface methods on its own thread, and this moves handling
        // onto the lifecycle scope's main dispatcher, waiting until the fragment is at least
        // CREATED.
        lifecycleScope.launchWhenCreated {
            runButtonClick(this@MainParentFragment, param)
        }
    }

    /**
     * The JSONObject constructor throws on malformed text; a missing key gives an empty string,
     * e.g. {"operation":"open"} gives "open".
     */
    internal fun getOperation(json: String): String {
        return JSONObject(json).optString("operation")
    }

    internal fun getParam(json: String): String {
        return JSONObject(json).optString("param")
    }

    private fun observePages(pagesDelegate: PagesDelegate, infoMessageDelegate: InfoMessagesDelegate) {
        // Tied to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            pagesDelegate.currentMessageLocation.collect { location ->
                setMessageDestination(location, model, infoMessageDelegate)
            }
        }
    }

    /**
     * Passes the destination to the delegate, flagged as new unless it equals the last one
     */
    internal fun setMessageDestination(
        destination: InfoMessageLocation,
        model: MainParentViewModel,
        infoMessageDelegate: InfoMessagesDelegate
    ) {
        // Example: with no previous location the flag is true; when the same location arrives
        // twice, the second call passes false.
        val sameDestination = lastMessageDestination?.let {
            it == destination
        } ?: false
        val firstTimeOnDestination = !sameDestination
        lastMessageDestination = destination
        infoMessageDelegate.showMessagesOneAfterAnother(model.infoMessages, destination, firstTimeOnDestination)
    }

    private fun setupDrawer() {
        // Resolved eagerly here, before the coroutines that need them are launched.
        val observeIsUserLoggedIn: ObserveIsUserLoggedIn = get()
        val isRecordingNamePronunciationEnabled: IsRecordingNamePronunciationEnabled = get()
        // launchWhenStarted suspends drawer work while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this@MainParentFragment.runSetupDrawer(
                observeIsUserLoggedIn = observeIsUserLoggedIn,
                isRecordingNamePronunciationEnabled = isRecordingNamePronunciationEnabled
            )
        }
        val observeUserInfoHeader: ObserveUserInfoHeader = get()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            this@MainParentFragment.runDrawerHeader(observeUserInfoHeader)
        }
        // Each route lambda ignores both arguments, navigates with navigateSafe and returns true;
        // help and support are method references instead.
        drawerDelegate.onViewCreated(
            this, MainParentDrawerDelegate.Callbacks(
                onCallsAlertClick = { _, _ ->
                    findNavController().navigateSafe(R.id.navHelp)
                    true
                },
                onVideosCreated = { _, _ ->
                    findNavController().navigateSafe(R.id.navVideoCreated)
                    true
                },
                onVoiceCreated = { _, _ ->
                    findNavController().navigateSafe(R.id.navRecordShows)
                    true
                },
                onHelpClicked = this::shareApplication,
                onContactSupport = ::onHelpCenterClick,
                onMyLinkedDevices = { _, _ ->
                    findNavController().navigateSafe(R.id.navDevices)
                    true
                },
                onTermsAndConditionsClick = { _, _ ->
                    findNavController().navigateSafe(R.id.navTermsOfService)
                    true
                },
                onLegalNoticeClick = { _, _ ->
                    findNavController().navigateSafe(R.id.navParentLegalNotice)
                    true
                },
                onPrivacyClicked = { _, _ ->
                    findNavController().navigateSafe(R.id.navPrivacyPolicy)
                    true
                },
                onBackToKiddosClick = { _, _ ->
                    findNavController().navigateSafe(R.id.navKidsCorner)
                    true
                },
                onCC = { _, _ ->
                    findNavController().navigateSafe(R.id.navCC)
                    true
                },
                onCTVC = { _, _ ->
                    findNavController().navigateSafe(R.id.navCTVC)
                    true
                },
                onMQS = { _, _ ->
                    findNavController().navigateSafe(R.id.navMQS)
                    true
                },
            )
        )
    }

    private fun onHelpCenterClick() {
        // Resolved lazily, on first access inside the coroutine.
        val openHelpCenter: OpenHelpCenter by inject()
        // Runs in the view's scope, so the work is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runHelpCenterClick(this@MainParentFragment, openHelpCenter)
        }
    }

    companion object {
        /**
         * The nullable cast turns a missing argument into null, letting the deep-link fallback
         * run.
         */
        private fun MainParentFragment.getArgStartDestination() = arguments?.getSerialized(KEY_START_DESTINATION) as StartDestination?

        const val KEY_START_DESTINATION = "startDestination"
        private const val MY_ITEMS_ARG = "myItemsType"
        private const val DIRECT_BUY_CODE_ARG = "openCart"

        /**
         * Opens the parent section with no start-page argument.
         */
        fun navigate(source: CreatePersoFragment) {

            source.findNavController().navigateSafe(R.id.kidsCornerToParentSection)
        }


        /**
         * The MyPersoList value stored under KEY_START_DESTINATION is what getArgStartDestination
         * reads back in onCreate.
         */
        fun navigate(source: CreatePersoFragment, persoType: PersoProductType) {

            source.findNavController().navigateSafe(
                R.id.go_to_parentCorner,
                bundleOf(KEY_START_DESTINATION to StartDestination.MyPersoList(persoType))
            )
        }

        /**
         * Held by the companion, so a single instance is shared by every fragment instance.
         */
        private val deepLinkDelegate = MainDeepLinkDelegate()

        private fun MainParentFragment.getDirectBuyCodeArg(): String? {
            return arguments?.getString(DIRECT_BUY_CODE_ARG)
        }

        private fun MainParentFragment.getMyItemsArg(): String? {
            return arguments?.getString(MY_ITEMS_ARG)
        }

        fun MainParentFragment.startDestinationFromDeeplink(): StartDestination? {
            val uri = requireActivity().intent.data?.toString() ?: return null
            // The unescaped dots match any character and the leading .* is greedy, so the group
            // captures the text after the last match, e.g. ".../deeplinks.example/videos" yields
            // "videos".
            val match = Regex(".*deeplinks.example/(.*)").find(uri)
            // Returns null when the intent has no data or the pattern does not match, leaving the
            // delegate's default start page.
            val goto = match?.groups?.get(1)?.value ?: return null
            return deepLinkDelegate.createDestination(goto, myItemsType = getMyItemsArg(), directBuyCode = getDirectBuyCodeArg())
        }

        /**
         * Serializable so a value can be stored in a Bundle through bundleOf and read back with
         * getSerialized.
         */
        sealed class StartDestination : Serializable {
            data class VideoStore(val directBuyCodeArg: PnpProductId?) : StartDestination()
            data class CallStore(
                val directBuyCodeArg: PnpProductId?, val callStoreType: CallStoreType?
            ) : StartDestination()

            data class MyPersoList(val type: PersoProductType) : StartDestination()
            object PremiumProducts : StartDestination()
        }
    }
}
