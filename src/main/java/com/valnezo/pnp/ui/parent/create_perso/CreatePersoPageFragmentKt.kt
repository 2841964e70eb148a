/*
 * Builds the consent label by formatting a template string with three link titles, then attaching
 * a link to each title that points to its own URL string. Taps on any link are passed to the given
 * callback, which the page fragment uses to open the web page.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.content.Context
import android.text.SpannableStringBuilder
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.setLink

internal fun consentLabelText(context: Context, onLinkClick: (String) -> Unit): SpannableStringBuilder {
    val serviceTerms = context.getString(R.string.generic_terms_of_use_tle)
    val saleTerms = context.getString(R.string.generic_terms_of_sale_tle)
    val privacyTerms = context.getString(R.string.generic_privacy_tle)
    val builder = SpannableStringBuilder(
        context.getString(R.string.form_validation_lbl, serviceTerms, saleTerms, privacyTerms)
    )
    // All three links share the same callback and differ only in the title text and the URL
    // resource.
    builder.setLink(serviceTerms, context.getString(R.string.term_of_service_url), onLinkClick)
    builder.setLink(saleTerms, context.getString(R.string.term_of_sale_url), onLinkClick)
    builder.setLink(privacyTerms, context.getString(R.string.privacy_url), onLinkClick)
    return builder
}
