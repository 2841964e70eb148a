/*
 * Shows a share dialog for a played video, reading every input from its fragment arguments.
 * navigate packs the recipient name, two player URLs and two ids into a bundle, and the
 * companion's extension properties read them back under the same keys. onViewCreated builds the
 * title, passes the four social buttons to the base class for visibility, then wires each button.
 * Social buttons share playerUrl to one app package, email buttons open the email screen with an
 * audience type, and the generic share buttons go through sharingDelegate.
 */
package com.valnezo.pnp.ui.player

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.data.perso.email.ShareEmailType
import com.valnezo.pnp.databinding.DialogShareVideoBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.myCreations.email.ShareByEmailFragment

class ShareVideoDialog: BaseShareDialogFragment() {
    private val binding by binding(DialogShareVideoBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_share_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The first label is a format template filled with recipientName; a space and the
            // second label are appended, and the result is parsed as HTML so any markup in either
            // resource renders as styling.
            bottomShareSectionTitle.text = getString(R.string.player_shareModal_shareWithRecipient_lbl)
                .format(recipientName)
                .plus(" ${getString(R.string.player_shareModal_shareWithRecipient2_lbl)}").let {
                    Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
                }

            // Only the four social buttons are passed, so the email and generic share buttons keep
            // the visibility the layout gives them.
            setUpSocialMediaVisibility(topShareSectionMessenger, topShareSectionFacebook, topShareSectionInstagram, topShareSectionWhatsapp)

            setupListeners()
        }
    }

    private fun setupListeners() {
        binding.run {
            topShareSectionWhatsapp.setOnClickListener {
                directShare("com.whatsapp")
            }

            topShareSectionFacebook.setOnClickListener {
                directShare("com.facebook.katana")
            }

            topShareSectionMessenger.setOnClickListener {
                directShare("com.facebook.orca")
            }

            topShareSectionInstagram.setOnClickListener {
                directShare("com.instagram.android")
            }

            topShareSectionSendEmail.setOnClickListener {
                // The top and bottom email buttons differ only in the ShareEmailType they pass:
                // GROWN_UP here, KID below.
                ShareByEmailFragment.navigate(this@ShareVideoDialog, persoId, scenarioId, ShareEmailType.GROWN_UP)
            }

            bottomShareSectionSendEmail.setOnClickListener {
                ShareByEmailFragment.navigate(this@ShareVideoDialog, persoId, scenarioId, ShareEmailType.KID)
            }

            topShareSectionShare.setOnClickListener {
                // The top button shares playerUrl and the bottom one shares playerRecipientUrl, so
                // the two sections send different links for the same scenario.
                sharingDelegate.onShareClicked(playerUrl, scenarioId)
            }

            bottomShareSectionShare.setOnClickListener {
                sharingDelegate.onShareClicked(playerRecipientUrl, scenarioId)
            }

            closeImg.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun directShare(packageName: String) {
        // Every direct social share records the chosen app package through the base class and then
        // sends playerUrl, never playerRecipientUrl.
        setSocialPackageName(packageName)
        shareLink(playerUrl, scenarioId)
    }

    override fun onStart() {
        super.onStart()
        // getDimension returns pixels as a float and toInt truncates, so 320.75 px becomes 320.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.run {
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The decor view is made transparent so only the inflated layout's own background
            // shows.
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        /**
         * navigate writes the bundle and the getters read it using these keys, so renaming a key
         * on one side only makes the getter fall back to its default.
         */
        private const val recipientNameKey = "recipientName"
        private const val playerUrlKey = "playerUrl"
        private const val scenarioIdKey = "scenarioId"
        private const val persoIdKey = "persoId"
        private const val playerRecipientUrlKey = "playerRecipientUrl"

        val ShareVideoDialog.recipientName: String
            get() = requireArguments().getString(recipientNameKey, "")

        val ShareVideoDialog.playerUrl: String
            get() = requireArguments().getString(playerUrlKey, "")

        val ShareVideoDialog.playerRecipientUrl
            get() = requireArguments().getString(playerRecipientUrlKey, "")

        val ShareVideoDialog.persoId: PersoId
            get() {
                val bundle = requireArguments()
                // The typed lookup is only available from API 33 on
                val id = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(persoIdKey, PersoId::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(persoIdKey) as? PersoId
                }
                // A missing key, or a value of another type, ends up as null and is replaced by an
                // id built from 0 instead of failing.
                return id ?: PersoId(0)
            }

        val ShareVideoDialog.scenarioId: ScenarioId
            get() {
                val bundle = requireArguments()
                val id = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(scenarioIdKey, ScenarioId::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(scenarioIdKey) as? ScenarioId
                }
                return id ?: ScenarioId(0)
            }

        fun navigate(source: Fragment, recipientName: String, playerUrl: String, recipientPlayerUrl: String, persoId: PersoId, scenarioId: ScenarioId) {
                // recipientPlayerUrl is stored under playerRecipientUrlKey, which is the key the
                // playerRecipientUrl getter reads.
                source.findNavController().navigateSafe(R.id.shareVideoDialog, bundleOf(
                    recipientNameKey to recipientName,
                    playerUrlKey to playerUrl,
                    playerRecipientUrlKey to recipientPlayerUrl,
                    persoIdKey to persoId,
                    scenarioIdKey to scenarioId,
                ))
        }
    }
}
