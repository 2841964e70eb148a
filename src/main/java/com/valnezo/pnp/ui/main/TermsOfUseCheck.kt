package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.configuration.ObserveForceAcceptTos
import com.valnezo.pnp.data.profile.ProfileDto
import org.koin.android.ext.android.get

class TermsOfUseCheck(private val fragment: MainParentFragment) : (ProfileDto) -> Unit {
    override fun invoke(userProfile: ProfileDto) {
        val tos = fragment.get<ObserveForceAcceptTos>()

        // A null acceptance flag counts as not accepted.
        val hasAcceptedTos = userProfile.termsOfUseAccepted ?: false
        if (hasAcceptedTos || fragment.hasCheckedTerms || tos() != true) {
            /*
                hasAcceptedTos -> true: don't show dialog as TOS were already accepted
                hasCheckedTerms -> true: don't show dialog as the check already ran once
                tos() -> not true: don't show dialog as we don't need to accept them anymore
             */
        } else {
            TermsOfUseDialog.navigate(fragment)
        }

        // Set even when no dialog was shown, so later profile emissions skip the dialog.
        fragment.hasCheckedTerms = true
    }
}
