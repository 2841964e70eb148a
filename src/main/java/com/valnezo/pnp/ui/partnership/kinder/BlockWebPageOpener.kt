/*
 * Wraps a Context as a String-to-Unit function that opens the passed URL through openWebPage.
 */
package com.valnezo.pnp.ui.partnership.kinder

import android.content.Context
import com.valnezo.pnp.ui.helpers.openWebPage

class BlockWebPageOpener(val context: Context):(String) -> Unit {
    override fun invoke(url: String) {
        context.openWebPage(url)
    }

}
