/*
 * Carries a phone number and its country identifiers, each possibly null, for prefilling the call
 * form.
 */
package com.valnezo.pnp.ui.parent.schedule_call

class LatestPhoneNumber(
    val number: String?,
    val countryCallingCode: String?,
    val countryCode: String?
)
