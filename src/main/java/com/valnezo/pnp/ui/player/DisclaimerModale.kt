/*
 * Shows a dialog whose title and body text depend on a PlayerFeatureType stored in its arguments,
 * download or share, and dismisses it when the call-to-action is tapped. The companion's navigate
 * puts the type in a bundle under FEATURE_TYPE and opens the disclaimerMessage destination, and
 * getType reads it back under the same key. If the key is absent or holds another type, getType
 * falls back to DOWNLOAD. onStart then gives the window a fixed width and a transparent
 * background.
 */
package com.valnezo.pnp.ui.player

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.PlayerFeatureType
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.LayoutDisclaimerDialogBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe

class DisclaimerModale : DialogFragment() {


    private val binding: LayoutDisclaimerDialogBinding by binding(LayoutDisclaimerDialogBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_disclaimer_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both when expressions are exhaustive over PlayerFeatureType, so a new enum constant
        // stops compilation here until it gets its own title and body strings.
        binding.disclaimerTitle.text =  when(getType()){
            PlayerFeatureType.DOWNLOAD -> getString(R.string.player_downloadModal_videoWithCall_tle)
            PlayerFeatureType.SHARE -> getString(R.string.player_shareModal_videoWithCall_tle)
        }

        binding.disclaimerContent.text =  when(getType()){
            PlayerFeatureType.DOWNLOAD -> getString(R.string.player_downloadModal_videoWithCall_lbl)
            PlayerFeatureType.SHARE -> getString(R.string.player_shareModal_videoWithCall_lbl)
        }

        binding.cta.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // getDimension returns pixels as a float, and toInt truncates it, so a value such as 320.7
        // becomes 320; the height wraps the content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.apply {
            window?.apply {
                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                // Clearing the decor view's background leaves only what the inflated layout draws
                // itself.
                decorView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    companion object {

        private const val FEATURE_TYPE = "type"

        /**
         * requireArguments throws if the dialog was created without arguments, so the fragment
         * must be opened with a bundle, as navigate does.
         */
        fun DisclaimerModale.getType() : PlayerFeatureType
        {
            return requireArguments().run {
                // The typed getSerializable overload exists only from API 33, and older devices
                // need the untyped call plus a safe cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    getSerializable(FEATURE_TYPE, PlayerFeatureType::class.java)
                } else
                {
                    getSerializable(FEATURE_TYPE) as? PlayerFeatureType

                }
            } ?: PlayerFeatureType.DOWNLOAD
        }

        fun navigate(source: Fragment, playerFeatureType: PlayerFeatureType) {
            source.findNavController().navigateSafe(
                resId = R.id.disclaimerMessage,
                args =   bundleOf(FEATURE_TYPE to playerFeatureType)
            )
        }
    }
}
