/*
 * Runs on every emission, null included: posts an updateWidgets event on the view model, then
 * shows a long toast with the purchase-succeeded text using the given context.
 */
package com.valnezo.pnp.ui.main.compose

import android.content.Context
import android.widget.Toast
import com.valnezo.pnp.R
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseSucceededCollector(
    private val mainModel: MainActivityViewModel,
    private val context: Context,
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        mainModel.updateWidgets.postEvent()
        Toast.makeText(context, R.string.purchase_succeeded_txt, Toast.LENGTH_LONG).show()
    }
}
