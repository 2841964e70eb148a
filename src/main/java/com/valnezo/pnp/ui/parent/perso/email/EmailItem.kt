/*
 * One email input row: id, hint resource, text and remove-button visibility.
 */
package com.valnezo.pnp.ui.parent.perso.email

import androidx.annotation.StringRes

data class EmailItem(val id: Int, @StringRes val hint: Int, val email: String, val removeVisible: Boolean)
