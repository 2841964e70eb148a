/*
 * Shows a fixed-width dialog that lists video purchase options and routes each option's button
 * action to billing or to another screen. navigate packs the image, the option list and the title
 * into the arguments bundle under private keys. The companion's extension getters read them back
 * from that bundle, so the dialog must be opened through navigate. onViewCreated shows the title
 * and feeds the list to VideoOptionModalAdapter, whose button clicks come back to onItemClicked.
 * The dialog closes itself on pause and when it enters multi-window mode.
 */
package com.valnezo.pnp.ui.parent.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.databinding.VideoOptionDialogBinding
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.getSerialized
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.showError
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.store.ecom_details.EcomDetailsListFragment
import com.valnezo.pnp.ui.parent.store.item_list.StoreItem
import org.koin.android.ext.android.inject

class VideoOptionModalDialog : DialogFragment() {

    private val binding: VideoOptionDialogBinding by binding(VideoOptionDialogBinding::bind)
    private val analytics: AnalyticsFacade by inject()
    private val billingRepository: BillingRepository by inject()
    /**
     * This is fixed to VIDEO, so getBuyLabels always picks the video store labels and every
     * navigation from here passes VIDEO as the store type.
     */
    private val storeType: StoreProductType = StoreProductType.VIDEO

    companion object {
        private const val key_modal_title = "ModalTitle"
        private const val key_modal_img = "ModalImg"
        private const val key_modal_List = "ModalList"

        /**
         * These getters read from the arguments, and requireArguments throws if the dialog was
         * created without a bundle.
         */
        private val VideoOptionModalDialog.title: String?
            get() = requireArguments().getString(key_modal_title)

        private val VideoOptionModalDialog.img: ImageUrl?
            get() = requireArguments().getSerialized(key_modal_img)

        /**
         * The list is read back with getSerialized, and a null list leaves the adapter with no
         * rows.
         */
        private val VideoOptionModalDialog.list: List<StoreItem.Video>?
            get() = requireArguments().getSerialized(key_modal_List)

        fun navigate(
            source: Fragment,
            img: ImageUrl?,
            list: List<StoreItem>?,
            title: String?
        ) {
            // This opens the videoOptionModalDialog destination with the same keys the getters
            // read, and any of the three values may be null.
            source.findNavController().navigateSafe(
                R.id.videoOptionModalDialog,
                bundleOf(
                    key_modal_img to img,
                    key_modal_List to list,
                    key_modal_title to title
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // set the width of the dialog
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate uses VideoOptionDialogBinding::bind, so the layout inflated here
        // must stay video_option_dialog.
        return inflater.inflate(R.layout.video_option_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modalTitle.text = title

        binding.closeModal.setOnClickListener {
            dismiss()
        }
        // onItemClicked becomes the adapter's click callback, so button taps in the rows land
        // there.
        var adapter = VideoOptionModalAdapter(this::onItemClicked)
        binding.scenarioList.adapter = adapter
        adapter.submitList(list)
    }

    /**
     * Maps the store type to a pair of string resources (get one, get all), and only the second is
     * used below.
     */
    private fun getBuyLabels(): Pair<Int, Int> = when (storeType) {
        StoreProductType.VIDEO -> R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn
        StoreProductType.CALL -> R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn
        StoreProductType.VIDEO_CALL -> R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
    }

    /**
     * Dispatches an option's click action. BuyNow starts a purchase at once and shows an error
     * only on Failure. Both OpenBuyOptions variants record a screen name and then open the
     * e-commerce details list with the get-all label. OpenForm logs the scenario click before
     * opening the creation form. All other actions do nothing here.
     */
    fun onItemClicked(onClick: StoreItem.OnClick, buttonText : String) {

        when (onClick) {
            StoreItem.OnClick.DoNothing -> Unit
            is StoreItem.OnClick.ShowPreview -> Unit
            is StoreItem.OnClick.BuyNow -> {
                // This passes the hosting activity together with the product and scenario ids
                // carried by the action.
                val result = billingRepository.buy(
                    requireActivity(),
                    onClick.pnpProductId,
                    onClick.scenarioId
                )
                when (result) {
                    is Failure -> this.showError()
                    is Success -> result.value
                }
            }
            is StoreItem.OnClick.OpenBuyOptions -> {
                // The screen name is stored on a static holder on MainActivity before navigating,
                // and the WithoutId branch writes its own name.
                MainActivity.onPurchaseFinishedAnalytics.screenName = "VideoOptionModal.OpenBuyOptions"
                EcomDetailsListFragment.navigate(this, onClick.pnpProductIds, getBuyLabels().second, onClick.scenarioId, storeType, buttonText)
            }
            is StoreItem.OnClick.OpenForm -> {
                analytics.logScenarioClicked(AnalyticsFacade.ScenarioAction.FORM, onClick.args.scenario)
                CreatePersoFragment.navigate(this, onClick.args)
            }
            is StoreItem.OnClick.OpenTrialOverDialog -> TrialOverDialog.navigate(this)
            is StoreItem.OnClick.Url -> Unit
            is StoreItem.OnClick.Referral -> Unit
            is StoreItem.OnClick.ShowOptionModal -> Unit
            is StoreItem.OnClick.OpenBuyOptionsWithoutId -> {
                MainActivity.onPurchaseFinishedAnalytics.screenName = "VideoOptionModal.OpenBuyOptionsWithoutId"
                // This works the same as OpenBuyOptions, but the scenario id is null.
                EcomDetailsListFragment.navigate(this, onClick.pnpProductIds, getBuyLabels().second, null, storeType, buttonText)
            }

            is StoreItem.OnClick.OpenEmailAddressDialog -> {

            }
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        // Entering multi-window mode closes the dialog, and leaving it does nothing extra.
        if (isInMultiWindowMode) {
            dismiss()
        }
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    override fun onPause() {
        // Dismissing on every pause means the dialog is closed whenever its host is paused, for
        // example when the app goes to the background.
        dismiss()
        super.onPause()
    }
}
