/*
 * Builds a request-form address from a string resource and opens it; a null Context opens nothing.
 */
package com.valnezo.pnp.ui.conversation.utils

import android.content.Context
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.helpers.openWebPage

fun Context?.openReportAbuseFormInWeb() {
    val url = "${this?.getString(R.string.presspages_text3link_lbl)}/requests/new?canCreateTicket=true&session_id=None&ticket_form_id=161083"
    this?.openWebPage(url)
}
