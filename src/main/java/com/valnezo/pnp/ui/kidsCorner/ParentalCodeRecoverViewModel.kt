/*
 * Fetches the stored parental code on the view model's scope and posts it to the parentalCode
 * event bus, posting an empty string when GetParentalCode returns null.
 */
package com.valnezo.pnp.ui.kidsCorner

import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ParentalCodeRecoverViewModel(
    private val getParentalCode: GetParentalCode,
    scope: CoroutineScope? = null
) : BaseViewModel(
    scope = scope
) {
    val parentalCode = EventBus<String>()

    fun loadParentalCode() {
        scope.launch {
            parentalCode.postEvent(getParentalCode()?.value ?: "")
        }
    }


}
