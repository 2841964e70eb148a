/*
 * Wraps a Context as a function from a URL string that opens that page via openWebPage.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.Context
import com.valnezo.pnp.ui.helpers.openWebPage

class NestedBlockWebPageOpener(val context: Context):(String) -> Unit {
    override fun invoke(url: String) {
        context.openWebPage(url)
    }

}
