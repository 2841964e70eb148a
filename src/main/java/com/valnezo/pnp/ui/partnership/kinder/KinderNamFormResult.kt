package com.valnezo.pnp.ui.partnership.kinder

import java.time.LocalDate

/** Values entered in the Kinder NAM form. */
internal data class KinderNamFormResult(
    val firstName: String,
    val lastName: String,
    val birthDate: LocalDate,
    val phoneNumber: String?,
    val isKinderEmailConsentChecked: Boolean,
    val isKinderSmsConsentChecked: Boolean,
    val isPnpEmailConsentChecked: Boolean,
    val acceptancePhrase: String,
)
