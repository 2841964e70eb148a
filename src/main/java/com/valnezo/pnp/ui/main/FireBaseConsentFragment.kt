/*
 * Shows a consent dialog for Firebase Analytics with accept and deny buttons and four expandable
 * info sections. Either button sets hasChosen and then calls quitAndMarkAsAsked, which writes a
 * flag to private shared preferences and navigates up. Deny sets all four consent types to DENIED
 * before leaving, while accept leaves the consent settings untouched. If the dialog is dismissed
 * before either button is pressed, the dismiss listener applies the same all-denied map, so
 * leaving without a choice counts as a refusal.
 */
package com.valnezo.pnp.ui.main

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.FragmentDialogFirebaseConsentBinding
import com.valnezo.pnp.ui.binding

class FireBaseConsentFragment : DialogFragment() {
    private val binding   by binding(FragmentDialogFirebaseConsentBinding::bind)
    /**
     * Both buttons set this before navigating away, so any dismissal after a button press skips
     * the denial in the dismiss listener.
     */
    private var hasChosen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_dialog_firebase_consent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.acceptConsentCta.setOnClickListener {
            hasChosen = true
            quitAndMarkAsAsked()
        }
        // Runs on every dismissal of the dialog, whatever its cause, and hasChosen is the only
        // thing that tells a button press apart from other exits.
        dialog?.setOnDismissListener {
            if (!hasChosen) {
                Firebase.analytics.setConsent(
                        mapOf(
                                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                                FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                                FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.DENIED,
                                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.DENIED
                        )
                )
            }
        }

        binding.denyConsentCta.setOnClickListener {
            hasChosen = true
            Firebase.analytics.setConsent(
                    mapOf(
                            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                            FirebaseAnalytics.ConsentType.AD_STORAGE to FirebaseAnalytics.ConsentStatus.DENIED,
                            FirebaseAnalytics.ConsentType.AD_USER_DATA to FirebaseAnalytics.ConsentStatus.DENIED,
                            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to FirebaseAnalytics.ConsentStatus.DENIED
                    )
            )
            quitAndMarkAsAsked()
        }

        // Each info row shows its own detail view and hides the other three, so at most one of
        // more1 to more4 is open at a time. beginDelayedTransition animates the resulting change
        // inside consentsLayout.
        binding.info1.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.consentsLayout)
            binding.more1.visibility = View.VISIBLE
            binding.more2.visibility = View.GONE
            binding.more3.visibility = View.GONE
            binding.more4.visibility = View.GONE
        }

        binding.info2.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.consentsLayout)
            binding.more2.visibility = View.VISIBLE
            binding.more1.visibility = View.GONE
            binding.more3.visibility = View.GONE
            binding.more4.visibility = View.GONE
        }

        binding.info3.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.consentsLayout)
            binding.more3.visibility = View.VISIBLE
            binding.more2.visibility = View.GONE
            binding.more1.visibility = View.GONE
            binding.more4.visibility = View.GONE
        }

        binding.info4.setOnClickListener {
            TransitionManager.beginDelayedTransition(binding.consentsLayout)
            binding.more4.visibility = View.VISIBLE
            binding.more2.visibility = View.GONE
            binding.more3.visibility = View.GONE
            binding.more1.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied after super.onStart, when the dialog window exists. Width comes from a dimension
        // resource, truncated to whole pixels, and height fills the parent. The transparent decor
        // background lets the layout's own background show.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.run {
            setLayout(width, LinearLayout.LayoutParams.MATCH_PARENT)
            decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Back presses and touches outside cannot close the dialog, so the user normally leaves
     * through one of the two buttons.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * The stored flag records that the question was asked, and this class never reads it back.
     * navigateUp pops this destination.
     */
    private fun quitAndMarkAsAsked() {
        requireContext().getSharedPreferences("com.valnezo.pnp.utilPREFERENCE_FILE_KEY", Context.MODE_PRIVATE).edit()
                .putBoolean("analytics_consent_11.3.2", true)
                .apply()

        findNavController().navigateUp()
    }
}
