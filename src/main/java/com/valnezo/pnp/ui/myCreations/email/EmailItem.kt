/*
 * Holds one email row: its id, hint resource, text and remove visibility.
 */
package com.valnezo.pnp.ui.myCreations.email

import androidx.annotation.StringRes

data class EmailItem(
    val id: Int,
    @StringRes val hint: Int,
    val email: String,
    val removeVisible: Boolean
)
