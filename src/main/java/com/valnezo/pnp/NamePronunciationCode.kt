package com.valnezo.pnp

import java.io.Serializable

/**
 * The code of a first-name pronunciation, such as "pedro_default".
 */
data class NamePronunciationCode(val value: String) : Serializable
