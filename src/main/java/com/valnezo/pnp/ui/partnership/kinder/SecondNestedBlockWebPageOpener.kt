/*
 * Callable object holding a Context that hands each received URL string to the openWebPage helper.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.Context
import com.valnezo.pnp.ui.helpers.openWebPage

class SecondNestedBlockWebPageOpener(val context: Context):(String) -> Unit {
    override fun invoke(url: String) {
        context.openWebPage(url)
    }
}
