/*
 * Shows a finished video with its play, share, download and purchase actions, and wires each
 * button in onViewCreated to the sharing delegate, the player facade or a view-model call. Several
 * flows are round trips. A download tap asks the view model, and its downloadRequested event comes
 * back to start the download. A birthday upsell tap fetches a code, and that code returns as an
 * event to start a purchase. The nested upsell delegate loads a context product code in the view
 * lifecycle scope and wires the upsell button only when a code exists and upsell is not disabled.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.natpryce.Failure
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.ecommerce.context_upsell.GetContextUpsell
import com.valnezo.pnp.data.perso.form.ReadPersoVideoSequence
import com.valnezo.pnp.databinding.FragmentPlayerBinding
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.observeEvent
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoPlayerFragment : Fragment(R.layout.fragment_player) {

    private val binding by viewBinding(FragmentPlayerBinding::bind)

    private val billingRepository: BillingRepository by inject()
    private val readPersoVideoSequence: ReadPersoVideoSequence by inject()

    val viewModel: VideoPlayerViewModel by viewModel()
    val mainModel: MainActivityViewModel by sharedViewModel()

    /**
     * Both delegates are created anew in each onViewCreated, so reading them before the first view
     * exists throws.
     */
    lateinit var sharingDelegate: VideoPlayerSharingDelegate
    lateinit var videoPlayerFacade: VideoPlayerFacade

    /**
     * Resolved through PersoFlowNavigation on every read, so the share button sees the product
     * type at tap time.
     */
    private val persoProductType: PersoProductType
        get() = PersoFlowNavigation.getPersoProductType(this)

    /**
     * Runs when the downloadRequested event arrives and calls downloadVideo directly.
     */
    @JvmField
    val checkPermissions: () -> Unit = { viewModel.downloadVideo() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharingDelegate = VideoPlayerSharingDelegate(this)
        videoPlayerFacade = VideoPlayerFacade(this)

        with(binding) {

            fragmentPlayerLeftAction.setOnClickListener { checkKidsCornerAccess() }
            fragmentPlayerRightAction.setOnClickListener { videoPlayerFacade.play() }
            fragmentPlayerDownloadPpvPricing.setOnClickListener { sharingDelegate.onShareClicked() }
            fragmentPlayerBirthdayUpsell.setOnClickListener { viewModel.getBirthdayUpsellCode() }

            fragmentPlayerFacebookMessenger.setOnClickListener { directShare("com.facebook.orca") }
            fragmentPlayerFacebook.setOnClickListener {
                // Video products go through the size-capped share-item path, and other product
                // types share straight to the package.
                if (persoProductType == PersoProductType.VIDEO) {
                    onClickShareItem("com.facebook.katana", 100_000)
                } else {
                    directShare("com.facebook.katana")
                }
            }
            // Uses the same size-capped path with a smaller cap, for every product type.
            fragmentPlayerInstagram.setOnClickListener { onClickShareItem("com.instagram.android", 4_000) }
            fragmentPlayerFacebookWhatsapp.setOnClickListener { directShare("com.whatsapp") }
            fragmentPlayerEmail.setOnClickListener {
                // Scenario 213 is the grown-up video
                if (PersoFlowNavigation.getScenarioId(this@VideoPlayerFragment).value == 213) {
                    mainModel.userTag = "sharedGrownUpVideo"
                }
                mainModel.userTag = "sharedVideoOnSocial"
                PersoFlowNavigation.shareByEmail(
                    this@VideoPlayerFragment,
                    PersoFlowNavigation.getPersoId(this@VideoPlayerFragment),
                    PersoFlowNavigation.getScenarioId(this@VideoPlayerFragment)
                )
            }
            fragmentPlayerDownload.setOnClickListener { handleDownloadPermission() }
            fragmentPlayerShare.setOnClickListener {
                mainModel.userTag = "sharedVideoOnSocial"
                sharingDelegate.onShareClicked()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again for each new view.
        viewModel.downloadRequested.observeEvent(viewLifecycleOwner) { checkPermissions() }
        viewModel.itemDeleted.observeEvent(viewLifecycleOwner) { onDeleteItem() }
        // The birthday upsell tap fetches its code, and the code that arrives starts the purchase.
        viewModel.birthdayUpsellCode.observeEvent(viewLifecycleOwner) { code ->
            if (billingRepository.buy(requireActivity(), code) is Failure) showError()
        }

        // Runs once per view creation, and the upsell button stays without a listener until a code
        // arrives, or for good if none does.
        EndVideoUpsellDelegate().getCodes()
    }

    fun directShare(packageName: String) {
        sharingDelegate.directShare(packageName)
    }

    fun onClickShareItem(packageName: String, maxSize: Int) {
        sharingDelegate.onShareItemClicked(packageName, maxSize)
    }

    fun handleDownloadPermission() {
        viewModel.requestDownload()
    }

    fun checkKidsCornerAccess() {
        mainModel.checkKidsCornerAccess()
    }

    /**
     * Triggered by the itemDeleted event and leaves the screen through the activity's back
     * handling.
     */
    fun onDeleteItem() {
        requireActivity().onBackPressed()
    }

    inner class EndVideoUpsellDelegate {

        /**
         * Injected apart from the outer field, and purchases from the upsell button go through
         * this instance.
         */
        val billingRepository: BillingRepository by inject()

        fun getCodes() {
            val readContextUpsell: GetContextUpsell by inject()
            // The lookup runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed first, and a null result leaves the button unwired.
            viewLifecycleOwner.lifecycleScope.launch {
                readContextUpsell()?.let { setUpView(it) }
            }
        }

        suspend fun setUpView(productCode: PnpProductId) {
            val upsellDisabled = mainModel.readFeatureAccess { it.disable_upsell }
            // Comparing with true lets a null flag count as enabled, so only an explicit true
            // keeps the purchase listener off.
            if (upsellDisabled != true) {
                setButtonOnClickListener(productCode)
            }
        }

        fun setButtonOnClickListener(productCode: PnpProductId) {
            binding.fragmentPlayerUpsellButton.setOnClickListener {
                val result = billingRepository.buy(requireActivity(), productCode)
                // Only a Failure result is acted on here, and it shows the error UI.
                if (result is Failure) {
                    showError()
                }
            }
        }
    }
}
