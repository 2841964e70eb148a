/*
 * Maps a page's form title to a localized string. The recipient page gets a fixed label; other
 * pages get a step label filled with the Page title's own current and all values, not the function
 * parameter.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.FormDto.Title
import com.valnezo.pnp.ui.common.AndroidString

fun pageTitle(current: Int, form: FormDto): AndroidString {
    return form.titleOfPage(current).run {
        when (this) {
            Title.Recipient -> AndroidString(R.string.item_recipient_lbl)
            is Title.Page -> AndroidString(R.string.formstep_generic_lbl, this.current, all)
        }
    }
}
