/*
 * Decides what happens on the Kinder landing page after the form is sent. It runs as an extension
 * on the fragment, so it can use the fragment's binding, navigation and Koin lookup. If showBundle
 * is not true, it hides the overlay and navigates to the details screen. Otherwise it saves
 * marketing email consent, sets the newsletter tag, or both, depending on which checkboxes are
 * visible and checked. It then shows the completion dialog. A failed step stops the flow before
 * the dialog appears.
 */
package com.valnezo.pnp.ui.partnership.kinder

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.natpryce.Success
import com.valnezo.pnp.R
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.ui.forms.OnSentAction
import com.valnezo.pnp.ui.helpers.navigateSafe
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

internal suspend fun KinderLandingPageFragment.runAfterSendHooks(
    tags: SetUserTags,
    action: OnSentAction
) {
    // A null showBundle takes this branch too. Each cast below assumes the action is ShowPerso;
    // any other subtype throws.
    if (showBundle != true) {
        binding.magicMakingLayout.isVisible = false
        binding.magicMakingBackground.isVisible = false
        findNavController().navigateSafe(
            R.id.action_kinderPage_to_kinderDetails,
            bundleOf("PERSO_DETAILS" to (action as OnSentAction.ShowPerso).persoDetails)
        )
        return
    }
    if (binding.kinderMarketingCheckboxLayout.isVisible && binding.kinderMarketingCheckbox.isChecked) {
        // The marketing consent is saved first; the newsletter tag is only set once that succeeded
        val updateProfile = get<UpdateAndSaveProfile>()
        // Launched asynchronously, so the outer function returns before saving finishes. The work
        // is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            updateProfile.invoke(ChangedProperty.MarketingEmail(true)).apply {
                if (this !is Success) return@launch
            }

            if (binding.kinderItalyMarketingCheckboxLayout.isVisible &&
                binding.kinderItalyMarketingCheckbox.isChecked
            ) {
                tags.invoke("2023Kinder_newsletter").apply {
                    // This return only leaves apply, so a failed tag just skips the dialog.
                    if (this !is Success) return@apply
                    showCompleteDialog((action as OnSentAction.ShowPerso).persoDetails)
                }
            } else {
                showCompleteDialog((action as OnSentAction.ShowPerso).persoDetails)
            }
        }

        return
    }

    if (binding.kinderItalyMarketingCheckboxLayout.isVisible && binding.kinderItalyMarketingCheckbox.isChecked) {
        tags.invoke("2023Kinder_newsletter").apply {
            // This return leaves the whole function, so no dialog is shown.
            if (this !is Success) return
        }
    }

    showCompleteDialog((action as OnSentAction.ShowPerso).persoDetails)
}
