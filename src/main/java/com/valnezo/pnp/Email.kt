package com.valnezo.pnp

import java.io.Serializable

/**
 * An e-mail address; nothing here checks its form.
 */
data class Email(val value: String) : Serializable
