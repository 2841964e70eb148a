/*
 * Shows a partner promotion dialog whose content depends on a partner key. The navigate function
 * puts the key in the arguments, onCreate reads it through getArgs, and onViewCreated fills the
 * views for the CHP or MUMABLUE case. When no key is passed, a deep link in the hosting activity's
 * intent whose last path segment contains "appointment" selects CHP. Step cards go to a
 * PartnerAdapter as PartnerModel lists, images come from a cached asset URL lookup, and the book
 * buttons open partner websites chosen by language. onStart then sets the dialog width from a
 * dimension resource.
 */
package com.valnezo.pnp.ui.parent.partner

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.databinding.DialogPartnerModalBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.openWebsiteUri
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.common.TextViewValue
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class PartnerModalDialog : DialogFragment(R.layout.dialog_partner_modal) {
    private val binding by binding(DialogPartnerModalBinding::bind)
    /**
     * Created with the fragment, but attached to stepsList only when the coroutine in initView
     * runs, so the list stays empty until then.
     */
    private val adapter = PartnerAdapter()
    /**
     * Read once when the instance is constructed. The language used for the book cover key and the
     * website link stays fixed for this dialog even if the locale manager changes later.
     */
    private val actualLanguage: String = (getKoin().get<LocaleManager>()).language

    /**
     * Empty until getArgs runs in onCreate, and null if the arguments lack the key. Any value
     * other than CHP or MUMABLUE leaves the views as the layout defines them.
     */
    private var partner: String? = ""
    private var deepLinkLastPath: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because initView branches on partner.
        getArgs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Only the width is forced and the height wraps its content. The window exists by onStart,
        // so this layout applies to the dialog as shown.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        with(binding) {
            // The assets and all branch content are set inside a coroutine tied to the view
            // lifecycle, so the work is cancelled if the view is destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch {
                val assetProvider = getKoin().get<CachingGetAssetUrls>()()
                stepsList.adapter = adapter

                when (partner) {
                    CHP -> {
                        title.text =
                            this@PartnerModalDialog.getString(R.string.pages_santaMall_appointmentModal_title)
                        description.text =
                            this@PartnerModalDialog.getString(R.string.pages_santaMall_appointmentModal_content)
                        modalImage.setImageUrl(assetProvider["chp_appointment_header"])
                        otherLogo.setImageResource(R.drawable.img_chp_logo)
                        adapter.submitList(getChpStepsList())
                        modalDescription.text =
                            this@PartnerModalDialog.getString(R.string.pages_santamall_appointmentmodal_bookvisit4)
                        ultimateExperience.text =
                            this@PartnerModalDialog.getString(R.string.pages_santaMall_appointmentModal_content8)
                        howItWorks.text =
                            this@PartnerModalDialog.getString(R.string.pages_santaMall_appointmentModal_subtitle)
                        bookNow.text =
                            this@PartnerModalDialog.getString(R.string.pages_santaMall_appointmentModal_button)
                        // CHP uses the header image instead of the book cover. The bottom button
                        // keeps its layout text and only gets a click handler.
                        bookImage.visibility = View.GONE
                        buttonDescription.text =
                            this@PartnerModalDialog.getString(R.string.pages_santaMall_appointmentModal_buttonLabel)
                        binding.bookNow.setOnClickListener {
                            this@PartnerModalDialog.openWebsiteUri(
                                PNP_CHP_WEBSITE
                            )
                        }
                        binding.bookNowBottom.setOnClickListener {
                            this@PartnerModalDialog.openWebsiteUri(
                                PNP_CHP_WEBSITE
                            )
                        }
                    }
                    MUMABLUE -> {
                        adapter.submitList(getMumablueStepsList())
                        title.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_header)
                        description.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_subheader)
                        otherLogo.setImageUrl(assetProvider["mumablue_page_logo"])
                        modalDescription.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_content1)
                        howItWorks.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_subheader2)
                        // MUMABLUE hides the header image and shows a book cover whose asset key
                        // ends with the language, for example mumablue_book_cover_fr when the
                        // language is fr.
                        modalImage.visibility = View.GONE
                        bookImage.setImageUrl(assetProvider["mumablue_book_cover_$actualLanguage"])
                        bookNow.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_button)
                        bookNowBottom.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_button)
                        ultimateExperience.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_content5)
                        buttonDescription.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_buttonLabel)
                        buttonDescriptionBottom.text =
                            this@PartnerModalDialog.getString(R.string.pages_mumaBlue_infoModal_buttonLabel)
                        binding.bookNow.setOnClickListener {
                            this@PartnerModalDialog.openWebsiteUri(
                                getMumablueBookWebsite(actualLanguage)
                            )
                        }
                        binding.bookNowBottom.setOnClickListener {
                            this@PartnerModalDialog.openWebsiteUri(
                                getMumablueBookWebsite(actualLanguage)
                            )
                        }
                    }

                }
            }
        }
        // Set outside the coroutine, so the close button works while the assets are still loading
        // or if loading never finishes.
        binding.closeModal.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Three steps, each with a drawable, a title wrapped as a TextViewValue resource and a plain
     * string resource description.
     */
    private fun getChpStepsList(): List<PartnerModel> {
        return listOf(
            PartnerModel(
                cardImage = R.drawable.img_chp_photo_received,
                stepTitle = TextViewValue.Resource(R.string.pages_santaMall_appointmentModal_content2),
                stepDescription = R.string.pages_santaMall_appointmentModal_content3
            ),
            PartnerModel(
                cardImage = R.drawable.img_chp_exclusive_call,
                stepTitle = TextViewValue.Resource(R.string.pages_santaMall_appointmentModal_content4),
                stepDescription = R.string.pages_santaMall_appointmentModal_content5
            ),
            PartnerModel(
                cardImage = R.drawable.img_chp_exclusive_video,
                stepTitle = TextViewValue.Resource(R.string.pages_santaMall_appointmentModal_content6),
                stepDescription = R.string.pages_santaMall_appointmentModal_content7
            )
        )
    }

    private fun getMumablueStepsList(): List<PartnerModel> {
        return listOf(
            PartnerModel(
                cardImage = R.drawable.ic_mumablue,
                stepTitle = TextViewValue.Resource(R.string.pages_mumaBlue_infoModal_content2),
                stepDescription = R.string.pages_mumaBlue_infoModal_content2_2
            ),
            PartnerModel(
                cardImage = R.drawable.ic_book_mumablue_2,
                stepTitle = TextViewValue.Resource(R.string.pages_mumaBlue_infoModal_content3),
                stepDescription = R.string.pages_mumaBlue_infoModal_content3_2
            ),
            PartnerModel(
                cardImage = R.drawable.ic_book_mumablue_3,
                stepTitle = TextViewValue.Resource(R.string.pages_mumaBlue_infoModal_content4),
                stepDescription = R.string.pages_mumaBlue_infoModal_content4_2
            )
        )
    }

    /**
     * Only fr, es and it have their own link. Every other code, including an empty one, falls into
     * else, so de gets the default link.
     */
    private fun getMumablueBookWebsite(actualLanguage: String): String {
        return when (actualLanguage) {
            "fr" -> "https://www.mumablue.com/fra/pnp-fr?utm_source=app&utm_medium=PNP&utm_campaign=fra-pnp-christmas&utm_content=mychristmastory"
            "es" -> "https://www.mumablue.com/esp/pnp-es?utm_source=app&utm_medium=PNP&utm_campaign=es-pnp-christmas&utm_content=mychristmastory"
            "it" -> "https://www.mumablue.com/ita/pnp-it?utm_source=app&utm_medium=PNP&utm_campaign=ita-pnp-christmas&utm_content=mychristmastory"
            else -> "https://www.mumablue.com/usa/pnp?utm_source=app&utm_medium=PNP&utm_campaign=eng-pnp-christmas&utm_content=mychristmastory"
        }
    }

    companion object {
        /**
         * Passes the partner key in the arguments bundle. Callers should pass CHP or MUMABLUE,
         * because initView only recognises those values.
         */
        fun navigate(fragment: Fragment, partnerType: String) {
            val uri = bundleOf(PARTNER_TYPE to partnerType)
            fragment.findNavController().navigate(R.id.partnerModalDialog, uri)
        }

        /**
         * Declared as an extension inside the companion, so it can write the private partner and
         * deepLinkLastPath fields. It does nothing when arguments is null, which leaves partner
         * empty.
         */
        fun PartnerModalDialog.getArgs() = arguments?.let { uri ->
            partner = uri.getString(PARTNER_TYPE)
            // Read from the hosting activity's intent, not from the dialog arguments, and null
            // when the intent has no data.
            deepLinkLastPath = requireActivity().intent.data?.lastPathSegment

            // The deep link is only a fallback, so an explicit key wins. For example, no key with
            // last segment book-appointment gives CHP, while no key with segment home leaves
            // partner null or empty.
            if (partner.isNullOrEmpty()) {
                if (deepLinkLastPath?.contains("appointment") == true) {
                    partner = CHP
                }
            }
        }

        const val CHP = "chp"
        /**
         * initView compares partner against this exact string, so callers of navigate must pass
         * this constant rather than a hand-typed value.
         */
        const val MUMABLUE = "mumable"

        private const val PNP_CHP_WEBSITE = "https://whereissanta.com/pnp?code=pnp22"
        private const val PARTNER_TYPE = "partnerType"
    }
}
