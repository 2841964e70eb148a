/*
 * Hosts the parent section of the app. In onCreate it puts the user in parent mode and picks a
 * start page, from fragment arguments first and then from the launching link. Once the view exists
 * it hands paging to PagesDelegate and wires the drawer callbacks. It reacts to one-shot events
 * from its own view model, the activity-wide view model and billing. It reads and then clears
 * query parameters on the activity's intent data, and routes OneSignal in-app message button
 * clicks into the same start-destination logic that links and drawer items use.
 */
package com.valnezo.pnp.ui.main

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.configuration.ObserveOneSignalAppId
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.messages.InfoMessageLocation
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ObserveUserInfoHeader
import com.valnezo.pnp.data.pronunciation.IsRecordingNamePronunciationEnabled
import com.valnezo.pnp.databinding.FragmentParentMainBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.doOnViewDestroyed
import com.valnezo.pnp.ui.showHelpCenter
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodFragment
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.maybeShowDisclaimer
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.helpers.showModal
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.partnership.kinder.KinderLandingPageFragment
import com.valnezo.pnp.ui.premium.deeplinks.PremiumDeeplinksFragment
import com.valnezo.pnp.ui.store.callsVideocalls.CallStoreType
import java.io.Serializable
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainParentFragment : Fragment(R.layout.fragment_parent_main),
	RichMediaListener {
	private val binding by binding(FragmentParentMainBinding::bind)
	internal val viewModel by viewModel<MainParentViewModel>()
	private val mainActivityViewModel by sharedViewModel<MainActivityViewModel>()
	internal val drawerDelegate = MainParentDrawerDelegate()
	private val billingRepository: BillingRepository = get()

	private lateinit var pagesDelegate: PagesDelegate


	private var infoMessageDelegate: InfoMessagesDelegate? = null
	internal val model: MainParentViewModel by viewModel()
	internal val mainModel: MainActivityViewModel by sharedViewModel()

	private var lastMessageDestination: InfoMessageLocation? = null


	/**
	 * PagesDelegate is built here rather than in onViewCreated, so it lives across view recreation
	 * and is ready before onViewCreated calls into it.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		viewModel.setCurrentUserModeToParent()
		// A start destination is chosen only on first creation; after a restore it is null, so a
		// link or argument is not applied a second time over the restored pages.
		val startDestination = if (savedInstanceState == null) {
			getArgStartDestination() ?: startDestinationFromDeeplink()
		} else {
			null
		}
		pagesDelegate = PagesDelegate(
			this,
			startDestination = startDestination,
			KidsCornerNavigator(this),
			drawerDelegate = drawerDelegate
		)
	}

	override fun onStart() {
		super.onStart()
		// Called on every start, but buildTagsBundle registers its observer only once per view,
		// guarded by isTagsObserverRegistered.
		buildTagsBundle()
		mainActivityViewModel.isInKinderFlow = false
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		pagesDelegate.onViewCreated(binding)
		// Lives from here until the view is destroyed, when doOnViewDestroyed sets it back to
		// null.
		infoMessageDelegate = InfoMessagesDelegate(this, binding.messageBanner)

		setupDrawer()

		model.billingPurchaseSuccess().onEachEvent(this) {
			Toast.makeText(
				requireContext(),
				R.string.purchase_succeeded_txt,
				Toast.LENGTH_LONG
			).show()
		}
		model.billingPurchaseCanceled().onEachEvent(this) {
			// A cancelled purchase ends the fake-question flow flag held on the activity-wide
			// model.
			mainModel.inFakeQuestionFlow = false
		}


		observePages(pagesDelegate, infoMessageDelegate!!)

		binding.goPremiumBtn.setOnClickListener {
			findNavController().navigateSafe(R.id.premiumPageFragment)
		}
		binding.goPremiumShimmer.setOnClickListener {
			findNavController().navigateSafe(R.id.premiumPageFragment)
		}

		// Highlights the matching drawer item, applies the page, then clears the event so a
		// redelivered value does not switch pages again.
		mainModel.showStoreSection.onEachEvent(this) { startDestination ->
			when (startDestination) {
				is StartDestination.VideoStore -> {
					drawerDelegate.itemSelected(R.id.video_item_menu)
				}

				is StartDestination.CallStore -> {
					drawerDelegate.itemSelected(R.id.call_store_item_menu)
				}

				is StartDestination.MyPersoList -> {
					drawerDelegate.itemSelected(R.id.my_creations_item_menu)
				}

				else -> {}
			}
			pagesDelegate.applyStartDestination(startDestination, binding)
			// clear show store
			mainModel.showStoreSection.clear()
		}

		mainModel.flattenPersoStarted.onEachEvent(this) {
			pagesDelegate.applyStartDestination(StartDestination.MyPersoList(type = it), binding)
		}

		mainModel.redirectToKinder.onEachEvent(this) {
			KinderLandingPageFragment.navigate(this)
			mainModel.closeKinderDetails.clear()
		}

		billingRepository.onCartOpened.onEachEvent(this) {
			maybeShowDisclaimer()
		}
		model.toastMessage.onEachEvent(this) {
			Toast.makeText(requireContext(), getString(it), Toast.LENGTH_LONG).show()
		}

		model.requireLogin.onEachEvent(this) {
			LoginMethodFragment.navigateAndBlockGoingBack(findNavController())
		}

		// check if we came from deep link

		if (requireActivity().intent.data?.scheme.equals("pnpsanta", ignoreCase = true)) {
			if (requireActivity().intent.data?.host.equals("christmas-eve", ignoreCase = true)) {
				PremiumDeeplinksFragment.christmasEve(this)
				requireActivity().intent.data = null
			}

		}

		// For example, ?openCart=X&discount=Y opens the cart for PnpProductId("X") with discount
		// "Y", or a null discount when absent. The data is then cleared, so a celebrityCode in the
		// same link is not read.
		requireActivity().intent.data?.getQueryParameter("openCart")?.let { productId ->
			model.openCart(
				(requireActivity() as MainActivity),
				PnpProductId(productId),
				discount = requireActivity().intent.data?.getQueryParameter("discount")
			)
			requireActivity().intent.data = null
		}

		requireActivity().intent?.data?.getQueryParameter("celebrityCode")?.let { celebrityCode ->
			model.redeemCelebrityCode(celebrityCode)
			requireActivity().intent.data = null
		}
		// Resetting isTagsObserverRegistered lets the next onStart register the tags observer
		// again against the new view.
		doOnViewDestroyed {
			binding.pager.adapter = null
			drawerDelegate.onDestroyView()
			binding.messageBanner.removeHandler()
			infoMessageDelegate = null
			isTagsObserverRegistered = false
		}

		pagesDelegate.onReselectItem(binding, listOfFragments)
		// If OneSignal is not yet initialized, the listener is added from inside the collection of
		// the OneSignal app-id flow, at a point where OneSignal reports itself initialized.
		lifecycleScope.launch {
			val clickListener = object : IInAppMessageClickListener {
				override fun onClick(event: IInAppMessageClickEvent) {
					// Only clicks that carry an action id reach onButtonClicked.
					event.result.actionId?.let { onButtonClicked(it) }
				}
			}
			if (OneSignal.isInitialized) {
				OneSignal.InAppMessages.addClickListener(clickListener)
			} else {
				get<ObserveOneSignalAppId>().invoke().collect {
					if (OneSignal.isInitialized) {
						OneSignal.InAppMessages.addClickListener(clickListener)
					}
				}
			}
		}

	}

	// region RichMedia OneSignal

	private var isTagsObserverRegistered = false

	/**
	 * The login check is requested on every start. Its result arrives on the isLoggedIn event
	 * stream, which BuildTagsBundleHandler consumes.
	 */
	private fun buildTagsBundle() {
		viewModel.isUserLoggedIn()
		if (isTagsObserverRegistered) return
		isTagsObserverRegistered = true
		lifecycleScope.launchWhenStarted {
			viewModel.isLoggedIn.onEachEvent(this@MainParentFragment, BuildTagsBundleHandler(this@MainParentFragment))
		}
	}

	/**
	 * Adds the same "event" = "app_open" trigger as buildTagsBundleForVisitor, and only once
	 * OneSignal is initialized.
	 */
	internal fun buildTagsBundleForBuyer() {
		if (OneSignal.isInitialized) {
			OneSignal.InAppMessages.addTrigger("event", "app_open")
		}

	}

	internal fun buildTagsBundleForVisitor() {
		if (OneSignal.isInitialized) {
			OneSignal.InAppMessages.addTrigger("event", "app_open")
		}
	}


	/**
	 * For example, the payload {"operation":"X","param":"Y"} gives createDestination("X", null,
	 * "Y"). A non-null result switches pages in place; null hands the raw label to
	 * runButtonAction. A label that is not JSON makes the JSONObject constructor throw.
	 */
	override fun onButtonClicked(actionLabel: String) {
		lifecycleScope.launchWhenCreated {
			// The button payload is a JSON object holding an operation and its parameter; an
			// operation that names no store page is one of the button actions.
			deepLinkDelegate.createDestination(actionLabel.getOperation(), null, actionLabel.getParam())?.let {
				pagesDelegate.applyStartDestination(it, binding)
			} ?: runButtonAction(actionLabel)
		}
	}

	/**
	 * Unpauses in-app messages and replays the info messages for the last shown location, always
	 * treating it as new.
	 */
	override fun onResume() {
		super.onResume()
		if (OneSignal.isInitialized) {
			OneSignal.InAppMessages.paused = false
		}
		lastMessageDestination?.let { infoMessageDelegate!!.showMessagesOneAfterAnother(model.infoMessages, it, true) }
	}

	// endregion

	var listOfFragments: ArrayList<Fragment> = arrayListOf()


	/**
	 * Both observers run in the view lifecycle scope and only while started, so they stop with the
	 * view. Store and creation items switch pages in place through pagesDelegate, while the other
	 * items navigate or open a web page.
	 */
	private fun setupDrawer() {
		val loggedIn: ObserveIsUserLoggedIn = get()
		val pronunciationEnabled: IsRecordingNamePronunciationEnabled = get()
		val getProfile: GetProfile = get()
		val currentLanguage = get<LocaleManager>().language
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			DrawerLoginObserver(loggedIn, getProfile, this@MainParentFragment, pronunciationEnabled, currentLanguage).observe()
		}
		val userInfoHeader: ObserveUserInfoHeader = get()
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			UserInfoHeaderObserver(userInfoHeader, this@MainParentFragment).observe()
		}
		drawerDelegate.onViewCreated(
			this,
			callbacks = MainParentDrawerDelegate.Callbacks(onSignInClick = {
				findNavController().navigateSafe(R.id.ageRequest)
			}, onRecipientsClick = {
				findNavController().navigateSafe(R.id.action_parentCorner_to_recipients)
			}, onTermsOfUseClick = {
				requireContext().openWebPage(getString(R.string.term_of_service_url))
				model.logScreenView(getString(R.string.terms_service_screen), this)
			}, onTermsOfSaleClick = {
				requireContext().openWebPage(getString(R.string.term_of_sale_url))
				model.logScreenView(getString(R.string.terms_purchase_screen), this)
			}, onPrivacyPolicyClick = {
				requireContext().openWebPage(getString(R.string.privacy_url))
				model.logScreenView(getString(R.string.private_policy_screen), this)
			}, onNoticeAtCollectionClick = {
				requireContext().openWebPage(getString(R.string.notice_at_collection_url))
			}, onShareClick = ShareApplicationAction(this), onHelpCenterClick = {
				onHelpCenterClick()
			}, onProfileClick = {
				findNavController().navigateSafe(R.id.editProfileFragment)
			}, onAppLanguageClick = {
				findNavController().navigateSafe(R.id.changeAppLanguageDialog)
			}, onBillingHistoryClick = {
				findNavController().navigateSafe(R.id.billingHistoryFragment)
			}, onVideoStoreClick = {
				pagesDelegate.applyStartDestination(StartDestination.VideoStore(null), binding)
			}, onCallStoreClick = {
				pagesDelegate.applyStartDestination(StartDestination.CallStore(null, null), binding)
			}, onPremiumClick = {
				findNavController().navigateSafe(R.id.premiumPageFragment)
			}, onMyCreationClick = {
				pagesDelegate.applyStartDestination(StartDestination.MyPersoList(PersoProductType.VIDEO), binding)
			}, onActivitiesClick = {
				findNavController().navigateSafe(R.id.activities)
			}, onRedeemClick = {
				findNavController().navigateSafe(R.id.redeemFragment)
			}, onRefer5FriendsClick = {
				findNavController().navigateSafe(R.id.refer5friends)

			}, requestFirstNameClick = {
				findNavController().navigateSafe(R.id.request_first_name)

			}, onSafetyNoticeClicked = {
				findNavController().navigateSafe(R.id.safetyNoticeDialog)
			}
			)
		)


	}


	var hasCheckedTerms: Boolean = false
	/**
	 * isNewDestination is true on the first call or when the location changes. Calling twice with
	 * the same location passes true, then false.
	 */
	internal fun setMessageDestination(
		lastMessageDestination: InfoMessageLocation,
		model: MainParentViewModel,
		delegate: InfoMessagesDelegate,
	) {
		val isNewDestination = this.lastMessageDestination == null ||
				lastMessageDestination != this.lastMessageDestination

		this.lastMessageDestination = lastMessageDestination
		delegate.showMessagesOneAfterAnother(
			model.infoMessages,
			lastMessageDestination,
			isNewDestination
		)
	}


	/**
	 * Runs in the view lifecycle scope, so observation ends when the view is destroyed.
	 */
	private fun observePages(pages: PagesDelegate, messages: InfoMessagesDelegate) {
		viewLifecycleOwner.lifecycleScope.launch {
			pages.observePages(this@MainParentFragment, messages)
		}
	}

	companion object {

		// region Start Destination

		sealed class StartDestination : Serializable {
			/**
			 * Each case is Serializable so it can travel in a Bundle under KEY_START_DESTINATION.
			 */
			data class MyPersoList(val type: PersoProductType) : StartDestination()

			data class CallStore(val directBuyCodeArg: PnpProductId?, val callStoreType: CallStoreType?) :
				StartDestination()

			data class VideoStore(val directBuyCodeArg: PnpProductId?) : StartDestination()
		}

		/**
		 * Written by navigate(source, persoType) and read back by getArgStartDestination.
		 */
		const val KEY_START_DESTINATION = "startDestination"

		fun navigate(source: CreatePersoFragment) {
			source.findNavController().navigateSafe(R.id.kidsCornerToParentSection)
		}

		private const val MY_ITEMS_ARG = "myItemsType"
		// Without a type parameter, the link's last segment (my-items/calls) names the list.
		private fun MainParentFragment.getMyItemsArg() = arguments?.getString(MY_ITEMS_ARG)
			?: requireActivity().intent.data?.lastPathSegment
		/**
		 * Shares its name with the link's openCart query parameter, but here it is read from the
		 * fragment arguments.
		 */
		private const val DIRECT_BUY_CODE_ARG = "openCart"
		private fun MainParentFragment.getDirectBuyCodeArg() = arguments?.getString(DIRECT_BUY_CODE_ARG)

		/**
		 * On API 33 and above the typed getSerializable is used. Below that, as? turns a value of
		 * another type into null.
		 */
		private fun MainParentFragment.getArgStartDestination(): StartDestination? {
			val arguments = arguments ?: return null
			return if (Build.VERSION.SDK_INT >= 33) {
				arguments.getSerializable(KEY_START_DESTINATION, StartDestination::class.java)
			} else {
				arguments.getSerializable(KEY_START_DESTINATION) as? StartDestination
			}
		}

		// region Deeplinks

		private val deepLinkDelegate: MainDeepLinkDelegate = MainDeepLinkDelegate()
		/**
		 * The link's path is matched, so a link with no path gives no destination.
		 */
		fun MainParentFragment.startDestinationFromDeeplink(): StartDestination? {
			// No intent data or no path gives null. Without a media-type parameter,
			// createDestination gets three arguments; with one, the value is mapped through
			// getType, so media-type=videocall passes VIDEO_CALL and any other value passes CALL.
			val data = requireActivity().intent.data ?: return null
			val path = (data.path ?: return null)

			if (data.queryParameterNames == null) {
				deepLinkDelegate.createDestination(
					path,
					getMyItemsArg(),
					getDirectBuyCodeArg()
				)
			}
			val mediaType = data.getQueryParameter("media-type")
				?: return deepLinkDelegate.createDestination(
					path,
					getMyItemsArg(),
					getDirectBuyCodeArg()
				)
			return deepLinkDelegate.createDestination(
				path,
				getMyItemsArg(),
				getDirectBuyCodeArg(),
				getType(mediaType)
			)
		}

		/**
		 * The MyPersoList destination in the arguments becomes the start page when the target
		 * fragment is first created.
		 */
		fun navigate(source: Fragment, persoType: PersoProductType) {

			val args = bundleOf(
				KEY_START_DESTINATION to StartDestination.MyPersoList(
					type = persoType
				)
			)
			source.findNavController()
				.navigateSafe(R.id.go_to_parentCorner, args)
		}

	}

	/**
	 * Only the exact string "videocall" maps to VIDEO_CALL; every other value, including an empty
	 * one, maps to CALL.
	 */
	private fun getType(mediaType: String): CallStoreType {
		return when (mediaType) {
			"videocall" -> {
				CallStoreType.VIDEO_CALL
			}
			else -> {
				CallStoreType.CALL
			}
		}
	}

	/**
	 * Checks run in order and the first match wins. A null uri, a null last segment or no match
	 * gives VIDEO.
	 */
	private fun getProductTypeFromArgs(uri: Uri?): PersoProductType {

		return when {
			uri?.lastPathSegment?.contains("video") == true -> {
				PersoProductType.VIDEO
			}
			uri?.lastPathSegment?.contains("videoCall") == true -> {
				PersoProductType.VIDEO_CALL
			}
			uri?.lastPathSegment?.contains("call") == true -> {
				PersoProductType.CALL
			}
			else -> {
				PersoProductType.VIDEO
			}
		}
	}

	internal fun onHelpCenterClick() {
		// Asked directly: the isLoggedIn bus's one event would go to the tags-bundle observer.
		viewLifecycleOwner.lifecycleScope.launch {
			// A logged-in user goes straight to the help center; otherwise a modal built from
			// HelpCenterDialogHandler is shown first.
			if (get<IsUserLoggedIn>().invoke()){
				showHelpCenter()
			} else {
				showModal(HelpCenterDialogHandler(this@MainParentFragment))
			}
		}
	}

	/**
	 * optString returns an empty string when the key is missing; the JSONObject constructor throws
	 * if the receiver is not a JSON object.
	 */
	fun String.getOperation(): String {
		return JSONObject(this).optString("operation")
	}

	internal fun String.getParam(): String {
		return JSONObject(this).optString("param")
	}

}
