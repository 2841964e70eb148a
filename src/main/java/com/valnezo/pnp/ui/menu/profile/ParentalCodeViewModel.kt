package com.valnezo.pnp.ui.menu.profile

import com.valnezo.pnp.ParentalCode
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.profile.DeleteParentalCode
import com.valnezo.pnp.data.profile.GetParentalCode
import com.valnezo.pnp.data.profile.UpdateParentalCode
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class ParentalCodeViewModel(
    private val getParentalCode: GetParentalCode,
    private val updateParentalCode: UpdateParentalCode,
    private val deleteParentalCode: DeleteParentalCode,
    private val analytics : AnalyticsFacade,
    scope: CoroutineScope? = null,
) :
    BaseViewModel(scope) {

    val currentParentalCode = EventBus<ParentalCode>()

    fun getParentalCode() {
        scope.launch {
            // A missing stored code is posted as an empty ParentalCode, which the dialog treats as
            // no code set.
            val parentalCode = getParentalCode.invoke() ?: ParentalCode("")
            currentParentalCode.postEvent(parentalCode)
        }
    }

    /**
     * This returns as soon as the coroutine is launched, before the update has completed. The
     * write is not cancelled with this view model: the dialog closes, and clears it, right away.
     */
    fun updateParentalCode(parentalCode: ParentalCode){
        scope.launch(NonCancellable) {
            updateParentalCode.invoke(parentalCode)
        }
    }

    /**
     * Like the update, this returns before the deletion has completed.
     */
    fun deleteParentalCode(){
        scope.launch(NonCancellable) {
            deleteParentalCode.invoke()
        }
    }

    fun logScreenView(screenName:String, fragment:Any){
        analytics.logScreenView(screenName,fragment)
    }


}
