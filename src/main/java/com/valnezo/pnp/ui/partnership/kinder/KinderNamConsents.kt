/*
 * Three flags for which kinder and pnp consent prompts show.
 */
package com.valnezo.pnp.ui.partnership.kinder

data class KinderNamConsents(
    val showsKinderEmailConsent: Boolean,
    val showsKinderSmsConsent: Boolean,
    val showsPnpEmailConsent: Boolean,
)
