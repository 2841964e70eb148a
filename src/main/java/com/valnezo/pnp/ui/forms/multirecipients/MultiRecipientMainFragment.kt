package com.valnezo.pnp.ui.forms.multirecipients

/**
 * The two keys differ, so edit and plain results never share a key.
 */
const val EDIT_MULTI_RECIPIENT_RESULT = "EDIT_MULTI_RECIPIENT_RESULT"
const val MULTI_RECIPIENT_RESULT = "MULTI_RECIPIENT_RESULT"
