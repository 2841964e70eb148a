package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    private val logout: Logout,
    private val updateProfile: UpdateProfile,
    scope: CoroutineScope? = null,
) : BaseViewModel(scope) {

    /**
     * Both calls run in the view model's scope rather than the dialog's, and return without
     * waiting for the result.
     */
    fun logout() {
        scope.launch {
            logout.invoke()
        }
    }

    fun updateProfile(termsPhrase:String) {
        scope.launch {
            updateProfile.invoke(termsPhrase)
        }
    }
}
