/*
 * Shows a partner info modal whose content depends on a partner key, taken from the fragment
 * arguments or inferred from the activity's deep link. onCreate resolves that key through getArgs
 * before onViewCreated runs initView. initView asks PartnerModalViewModel for the asset URL map,
 * then fills the texts, images, step list and button actions when the map arrives. Other screens
 * open the dialog through navigate, which stores the key in the arguments that getArgs later
 * reads.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogPartnerModalBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.TextViewValue
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.openWebsiteUri
import com.valnezo.pnp.data.configuration.ObserveChpAppointmentUrl
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerModalDialog : DialogFragment(R.layout.dialog_partner_modal) {

    private val binding by binding(DialogPartnerModalBinding::bind)
    private val viewModel: PartnerModalViewModel by viewModel()
    /**
     * Attached to stepsList inside each asset event and given three step rows for the selected
     * partner.
     */
    val adapter = PartnerAdapter()
    /**
     * Starts empty and is set by getArgs; only the CHP and MUMABLUE values select content in
     * initView.
     */
    var partner: String? = ""
    /**
     * Last path segment of the activity's launch URI, used only by getArgs to infer the partner.
     */
    private var deepLinkLastPath: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the asset callback branches on partner.
        getArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Width comes from a dimension resource and height wraps the content; this is set in
        // onStart because the dialog window exists by then.
        val width = resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initView() {
        // Starts the asset load; the result comes back later through the assets event stream.
        viewModel.getCachingAssetsUrls()
        // Each event rebinds the whole view from a map keyed by asset names such as "chp_logo".
        viewModel.assets.onEachEvent(this) { assets ->
            binding.stepsList.adapter = adapter
            // Any other partner value, including null or "", only attaches the adapter and leaves
            // the layout's own texts and images.
            when (partner) {
                CHP -> {
                    binding.title.setText(getString(R.string.pages_santaMall_appointmentModal_title))
                    binding.description.setText(getString(R.string.pages_santaMall_appointmentModal_content))
                    binding.modalImage.setImageUrl(assets["chp_appointment_header"])
                    binding.otherLogo.setImageUrl(assets["chp_logo"])
                    adapter.submitList(getChpStepsList(assets))
                    binding.modalDescription.setText(R.string.pages_santamall_appointmentmodal_bookvisit4)
                    binding.ultimateExperience.setText(getString(R.string.pages_santaMall_appointmentModal_content8))
                    binding.howItWorks.setText(getString(R.string.pages_santaMall_appointmentModal_subtitle))
                    binding.bookNow.setText(getString(R.string.pages_santaMall_appointmentModal_button))
                    // CHP shows the header modalImage and hides bookImage, while MUMABLUE hides
                    // modalImage and shows bookImage.
                    binding.bookImage.setVisibility(View.GONE)
                    binding.buttonDescription.setText(getString(R.string.pages_santaMall_appointmentModal_buttonLabel))
                    // The URL is fetched from Koin at click time rather than at binding, so each
                    // tap reads the current value, and a null result becomes an empty string.
                    binding.bookNow.setOnClickListener { openWebsiteUri(get<ObserveChpAppointmentUrl>()() ?: "") }
                    binding.bookNowBottom.setOnClickListener { openWebsiteUri(get<ObserveChpAppointmentUrl>()() ?: "") }
                }

                MUMABLUE -> {
                    adapter.submitList(getMumablueStepsList(assets))
                    binding.title.setText(getString(R.string.pages_mumaBlue_infoModal_header))
                    binding.description.setText(getString(R.string.pages_mumaBlue_infoModal_subheader))
                    binding.otherLogo.setImageUrl(assets["mumablue_page_logo"])
                    binding.modalDescription.setText(getString(R.string.pages_mumaBlue_infoModal_content1))
                    binding.howItWorks.setText(getString(R.string.pages_mumaBlue_infoModal_subheader2))
                    binding.modalImage.setVisibility(View.GONE)
                    // The key is built from the language code, so "fr" gives
                    // "mumablue_book_cover_fr".
                    binding.bookImage.setImageUrl(assets["mumablue_book_cover_${viewModel.localLanguage}"])
                    binding.bookNow.setText(getString(R.string.pages_mumaBlue_infoModal_button))
                    binding.bookNowBottom.setText(getString(R.string.pages_mumaBlue_infoModal_button))
                    binding.ultimateExperience.setText(getString(R.string.pages_mumaBlue_infoModal_content5))
                    binding.buttonDescription.setText(getString(R.string.pages_mumaBlue_infoModal_buttonLabel))
                    binding.buttonDescriptionBottom.setText(getString(R.string.pages_mumaBlue_infoModal_buttonLabel))
                    binding.bookNow.setOnClickListener {
                        // Both buttons open the same link, and the language is read again on each
                        // click.
                        openWebsiteUri(getMumablueBookWebsite(viewModel.localLanguage))
                    }
                    binding.bookNowBottom.setOnClickListener {
                        openWebsiteUri(getMumablueBookWebsite(viewModel.localLanguage))
                    }
                }
            }
        }

        // Set outside the asset callback, so the close button works before any assets arrive.
        binding.closeModal.setOnClickListener { dismiss() }
    }

    /**
     * Builds three steps whose icons use the keys "chp_appointment_step_N_icon" for N from 1 to 3,
     * with the title wrapped as a resource value and the description passed as a raw string id.
     */
    fun getChpStepsList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                imageUrl = urls["chp_appointment_step_1_icon"],
                stepTitle = TextViewValue.Resource(R.string.pages_santaMall_appointmentModal_content2),
                stepDescription = R.string.pages_santaMall_appointmentModal_content3
            ),
            PartnerModel(
                null,
                imageUrl = urls["chp_appointment_step_2_icon"],
                stepTitle = TextViewValue.Resource(R.string.pages_santaMall_appointmentModal_content4),
                stepDescription = R.string.pages_santaMall_appointmentModal_content5
            ),
            PartnerModel(
                null,
                imageUrl = urls["chp_appointment_step_3_icon"],
                stepTitle = TextViewValue.Resource(R.string.pages_santaMall_appointmentModal_content6),
                stepDescription = R.string.pages_santaMall_appointmentModal_content7
            )
        )
    }

    /**
     * Has the same shape as the CHP list, with icons from the "mumablue_book_step_N_icon" keys.
     */
    fun getMumablueStepsList(urls: AssetUrls): List<PartnerModel> {
        return listOf(
            PartnerModel(
                null,
                imageUrl = urls["mumablue_book_step_1_icon"],
                stepTitle = TextViewValue.Resource(R.string.pages_mumaBlue_infoModal_content2),
                stepDescription = R.string.pages_mumaBlue_infoModal_content2_2
            ),
            PartnerModel(
                null,
                imageUrl = urls["mumablue_book_step_2_icon"],
                stepTitle = TextViewValue.Resource(R.string.pages_mumaBlue_infoModal_content3),
                stepDescription = R.string.pages_mumaBlue_infoModal_content3_2
            ),
            PartnerModel(
                null,
                imageUrl = urls["mumablue_book_step_3_icon"],
                stepTitle = TextViewValue.Resource(R.string.pages_mumaBlue_infoModal_content4),
                stepDescription = R.string.pages_mumaBlue_infoModal_content4_2
            ),
        )
    }

    /**
     * "fr", "es" and "it" each map to their own link, and any other code, such as "de" or "en",
     * falls to the default link.
     */
    fun getMumablueBookWebsite(language: String): String {
        return when (language) {
            "fr" -> "https://www.mumablue.com/fra/pnp-fr?utm_source=app&utm_medium=PNP&utm_campaign=fra-pnp-christmas&utm_content=mychristmastory"
            "es" -> "https://www.mumablue.com/esp/pnp-es?utm_source=app&utm_medium=PNP&utm_campaign=es-pnp-christmas&utm_content=mychristmastory"
            "it" -> "https://www.mumablue.com/ita/pnp-it?utm_source=app&utm_medium=PNP&utm_campaign=ita-pnp-christmas&utm_content=mychristmastory"
            else -> "https://www.mumablue.com/usa/pnp?utm_source=app&utm_medium=PNP&utm_campaign=eng-pnp-christmas&utm_content=mychristmastory"
        }
    }

    companion object {
        const val CHP = "chp"
        const val MUMABLUE = "mumable"
        /**
         * The argument key written by navigate and read by getArgs.
         */
        private const val PARTNER_TYPE = "partnerType"

        /**
         * Runs only when arguments exist; with null arguments, partner stays "" and the deep link
         * is never checked. For example, with no partner argument and intent data ending in
         * "book-appointment", the segment contains "appointment", so partner becomes CHP.
         */
        fun PartnerModalDialog.getArgs() = arguments?.let {
            partner = it.getString(PARTNER_TYPE)
            // Reads the hosting activity's launch intent rather than the fragment arguments.
            val dataFromAppLink: Uri? = requireActivity().intent.data
            deepLinkLastPath = dataFromAppLink?.lastPathSegment
            // Without an explicit partner, an appointment deep link opens the CHP modal
            if (partner.isNullOrEmpty() && deepLinkLastPath?.contains("appointment") == true) {
                partner = CHP
            }
        }

        /**
         * Opens the dialog destination with partnerType stored under PARTNER_TYPE; only CHP or
         * MUMABLUE produce filled content.
         */
        fun navigate(fragment: Fragment, partnerType: String) {
            fragment.findNavController().navigate(
                R.id.partnerModalDialog, bundleOf(PARTNER_TYPE to partnerType)
            )
        }
    }
}
