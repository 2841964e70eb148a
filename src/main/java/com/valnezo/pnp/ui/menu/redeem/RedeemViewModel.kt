/*
 * Redeems a voucher code and reports the outcome through three event buses that the UI observes.
 * sendCode rejects a blank code on the calling thread. Otherwise, in a coroutine, it waits until
 * the user is logged in, calls redeemCode and turns a success value into either a redirection
 * dialog or a form error. While waiting, each logged-out emission posts requireLogin.
 */
package com.valnezo.pnp.ui.menu.redeem

import androidx.lifecycle.viewModelScope
import com.natpryce.Success
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.R
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.RedeemCode
import com.valnezo.pnp.data.ecommerce.RedirectionDto
import com.valnezo.pnp.data.profile.GetUserId
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RedeemViewModel(
    private val redeemCode: RedeemCode,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val analytics: AnalyticsFacade,
    private val getUserId: GetUserId,
    private val nonCancellableTask: NonCancellableTask,
    scope : CoroutineScope? = null
) : BaseViewModel(scope) {

    /**
     * Carries Android string resource ids, so the view resolves the message text itself.
     */
    val formError = EventBus<Int>()
    val requireLogin = EventBus<Unit>()
    val showRedirectionDialog = EventBus<RedirectionDto>()

    fun sendCode(code: String) {
        if (isFormFilled(code)) {
            viewModelScope.launch {
                nonCancellableTask.run {
                    awaitLoggedIn()
                    // Runs only after a logged-in emission. A result that is not Success posts no
                    // event.
                    val result = redeemCode(code)
                    if (result is Success) {
                        when (val value = result.value) {
                            is RedeemCode.Results.Ok -> {
                                showRedirectionDialog.postEvent(value.redirectionDto)
                            }
                            is RedeemCode.Results.WrongCode -> {
                                formError.postEvent(R.string.voucher_codeinvalid_txt)
                            }
                        }
                    }
                }
            }
        }

    }

    // Asks for login while the user is logged out and resumes once logged in
    private suspend fun awaitLoggedIn() {
        // first() resumes at the first true value. If the flow completes without one, it throws
        // NoSuchElementException and redeemCode is never called.
        observeIsUserLoggedIn().onEach { isLoggedIn ->
            if (!isLoggedIn) requireLogin.postEvent()
        }.filter { isLoggedIn -> isLoggedIn }.first()
    }

    private fun isFormFilled(redeemCode: String): Boolean {
        var result = true

        // Whitespace-only input such as "  " counts as blank and gets the same invalid-code
        // message as a rejected code.
        if (redeemCode.isBlank()) {
            formError.postEvent(R.string.voucher_codeinvalid_txt)
            result = false
        }

        return result
    }


    fun logScreenView(screenName: String, fragment: Any) {
        analytics.logScreenView(screenName, fragment)
    }
}
