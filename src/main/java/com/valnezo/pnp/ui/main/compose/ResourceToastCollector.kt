/*
 * A collector that treats each non-null Int as a string resource id and shows that text in a long
 * toast.
 */
package com.valnezo.pnp.ui.main.compose

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ResourceToastCollector(private val context: Context) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value != null) {
            Toast.makeText(context, context.getString(value), Toast.LENGTH_LONG).show()
        }
    }
}
