/*
 * Shows a fixed-width modal that lists video store items passed in through navigation arguments,
 * and turns taps on them into navigation, analytics or purchases. navigate packs the title, image
 * and list into a Bundle, and the private extension getters read them back from requireArguments,
 * so they only work once the fragment has its arguments. onCreateView inflates the layout, and
 * onViewCreated binds the title and feeds the list into VideoOptionModalAdapter, whose click
 * callback is onItemClicked. Purchases go through VideoOptionModalViewModel, whose billingError
 * bus is watched to show an error, and the dialog dismisses itself on pause or on entering
 * multi-window mode.
 */
package com.valnezo.pnp.ui.store

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.databinding.VideoOptionDialogBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.main.MainActivity
import com.valnezo.pnp.ui.premium.passModal.UpsellBottomSheetDialog
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.itemList.StoreItem.OnClick
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoOptionModalDialog : DialogFragment() {

    /**
     * Koin supplies this ViewModel, scoped to this fragment.
     */
    private val viewModel: VideoOptionModalViewModel by viewModel()


    /**
     * Binds to the view that onCreateView inflates, so it is only usable from onViewCreated on.
     */
    private val binding by binding(VideoOptionDialogBinding::bind)

    /**
     * Fixed at VIDEO, and it drives the button labels, the scenario analytics and the product type
     * given to the upsell sheet.
     */
    private val storeType = StoreProductType.VIDEO

    /**
     * Returns a (buy one, buy all) string resource pair; with storeType at VIDEO the first branch
     * is taken and the mobilevideostore pair comes back.
     */
    private fun getBuyLabels(): Pair<Int, Int> = when (storeType) {
        StoreProductType.VIDEO -> R.string.mobilevideostore_getone_btn to R.string.mobilevideostore_getall_btn
        StoreProductType.CALL -> R.string.mobilecallstore_getone_btn to R.string.mobilecallstore_getall_btn
        StoreProductType.VIDEO_CALL, StoreProductType.STORIES, StoreProductType.CONVERSATION, StoreProductType.DRAFT -> R.string.mobilevideocallstore_getone_btn to R.string.mobilevideocallstore_getall_btn
    }

    companion object {

        fun navigate(source: Fragment, img: ImageUrl?, modalList: List<StoreItem>?, title: String?) {
            // The title argument is stored under the title key and becomes the modal's heading.
            // Null arguments are still put into the bundle.
            val args = bundleOf(
                key_modal_title to title,
                key_modal_img to img,
                key_modal_List to modalList
            )
            source.findNavController()
                .navigateSafe(R.id.videoOptionModalDialog, args)
        }


        private const val key_modal_title = "ModalTitle"
        /**
         * Returns null when no title was put under the key.
         */
        private val VideoOptionModalDialog.title: String?
            get() = requireArguments().getString(key_modal_title)

        private const val key_modal_img = "ModalImg"
        /**
         * On API 33 and above the typed lookup is used; below it, the safe cast turns a value of
         * another type into null.
         */
        private val VideoOptionModalDialog.img: ImageUrl?
            get() {
                val args = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(key_modal_img, ImageUrl::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(key_modal_img) as? ImageUrl
                }
            }

        private const val key_modal_List = "ModalList"
        @Suppress("UNCHECKED_CAST")
        private val VideoOptionModalDialog.list: List<StoreItem.Video>?
            get() {
                val args = requireArguments()
                val value: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    args.getSerializable(key_modal_List, Serializable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(key_modal_List)
                }
                return value as List<StoreItem.Video>?
            }

    }


    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.getDimension(R.dimen.width_dialog)
        // getDimension gives pixels as a float, so toInt truncates, e.g. 320.6 becomes 320; the
        // height wraps the content.
        dialog?.window?.setLayout(width.toInt(), WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.modalTitle.text = title

        binding.closeModal.setOnClickListener { dismiss() }

        // Each tap in the list is routed to onItemClicked along with its flow string.
        val videoOptionModalAdapter = VideoOptionModalAdapter(::onItemClicked)
        binding.scenarioList.adapter = videoOptionModalAdapter

        videoOptionModalAdapter.submitList(list)

    }


    /**
     * Only five click kinds do anything here: both buy-options kinds, trial over, form opening and
     * buy now; the rest are ignored.
     */
    fun onItemClicked(click: StoreItem.OnClick, flow: String) {
        when (click) {

            OnClick.DoNothing -> Unit


            is OnClick.OpenEmailAddressDialog -> Unit

            is OnClick.Url -> Unit
            is OnClick.Referral -> Unit
            is OnClick.ShowPreview -> Unit
            is OnClick.OpenDetails -> Unit
            is OnClick.OpenBuyOptionsWithoutId -> {
                // Sets the shared screen name before the upsell sheet opens, so the purchase that
                // follows is reported against this modal.
                MainActivity.onPurchaseFinishedAnalytics.screenName = "VideoOptionModal.OpenBuyOptionsWithoutId"
                UpsellBottomSheetDialog.navigate(
                    this,
                    click.pnpProductIds, getBuyLabels().second, null, storeType,
                    flow
                )
            }
            is OnClick.OpenTrialOverDialog -> TrialOverDialog.navigate(this)
            is OnClick.OpenForm -> {
                // Logs the scenario tap before leaving for the form.
                viewModel.logScenarioClicked(storeType, click.args.scenario)
                CreatePersoFragment.navigate(this, click.args)
            }
            is OnClick.ShowOptionModal -> Unit
            is OnClick.BuyNow -> {
                // Uses "buy_now" as the flow label and passes the tapped scenario through to
                // billing.
                viewModel.purchase(requireActivity(), click.pnpProductId, "buy_now", click.scenarioId)

                // Registers after the purchase call; on a billing failure the error is shown from
                // this fragment.
                viewModel.billingError.onEachEvent(this) { showError() }
            }
            is OnClick.OpenBuyOptions -> {
                MainActivity.onPurchaseFinishedAnalytics.screenName = "VideoOptionModal.OpenBuyOptions"
                UpsellBottomSheetDialog.navigate(
                    this,
                    click.pnpProductIds, getBuyLabels().second, click.scenarioId, storeType,
                    flow
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.video_option_dialog, container, false)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        // Entering multi-window closes the modal; leaving it does nothing.
        if (isInMultiWindowMode) dismiss()
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    override fun onPause() {
        // Closes the modal on every pause, so it never outlives the screen going to the
        // background.
        dismiss()
        super.onPause()
    }

}
