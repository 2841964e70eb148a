/*
 * Shows a fixed-width thank-you modal that displays a phone number passed in through the
 * companion's navigate. The view reads the number back from the arguments and formats it for the
 * device's default country before showing it. The close button only dismisses the dialog. The
 * call-to-action dismisses it and then navigates to kidsCornerAccess. onStart sizes the window and
 * makes its background transparent.
 */
package com.valnezo.pnp.ui.partnership.otherPartners

import android.graphics.Color
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogChpThankyouBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.navigateSafe
import java.util.Locale

class ChpWalkupThankYouModaleDialog : DialogFragment() {
    val binding by binding(DialogChpThankyouBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_chp_thankyou, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeDialog.setOnClickListener {
            dismiss()
        }
        binding.thankYouModaleCta.setOnClickListener {
            dismiss()
            findNavController().navigateSafe(R.id.kidsCornerAccess)
        }

        // The region comes from Locale.getDefault().country, so the same digits can be formatted
        // differently on devices set to other countries.
        binding.phoneNumber.text = PhoneNumberUtils.formatNumber(phoneNumber,Locale.getDefault().country)
    }

    override fun onStart() {
        super.onStart()
        val resources = requireContext().resources
        // date holds the dialog width in pixels: the float dimension truncated by toInt.
        val date = resources.getDimension(R.dimen.width_dialog).toInt()
        val dialog = dialog
        if (dialog != null) {
            val width = date
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            val window = dialog.window
            window?.setLayout(width, height)
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        private const val KEY_PHONE_NUMBER = "key_phone_number"

        /**
         * This is null when the dialog has no arguments or no entry under KEY_PHONE_NUMBER.
         * navigate always stores a non-null String under this key.
         */
        val ChpWalkupThankYouModaleDialog.phoneNumber: String?
            get() = arguments?.getString(KEY_PHONE_NUMBER)

        fun navigate(fragment: Fragment, phoneNumber: String){
            fragment.findNavController().navigateSafe(
                R.id.toThankYouModale,
                bundleOf(
                    KEY_PHONE_NUMBER to phoneNumber,
                )
            )
        }
    }
}
