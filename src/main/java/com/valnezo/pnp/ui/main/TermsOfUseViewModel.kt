package com.valnezo.pnp.ui.main

import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
            withContext(NonCancellable) {
                logout.invoke()
            }
        }
    }

    fun updateProfile(termsPhrase:String) {
        scope.launch {
            // The dialog, and this view model's scope with it, closes as soon as the call starts:
            // the acceptance is sent to the end all the same.
            withContext(NonCancellable) {
                updateProfile.invoke(termsPhrase)
            }
        }
    }
}
