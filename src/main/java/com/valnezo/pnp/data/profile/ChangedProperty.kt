/*
 * Closed set of single profile field edits, each wrapping the new value for one field, so a `when`
 * over it must handle every case.
 */
package com.valnezo.pnp.data.profile

import java.time.LocalDate

sealed class ChangedProperty {
    data class FirstName(val value: String) : ChangedProperty()
    data class LastName(val value: String) : ChangedProperty()
    data class Email(val value: String) : ChangedProperty()
    data class Language(val value: ContactLanguage) : ChangedProperty()
    /**
     * A plain date with no time of day or zone.
     */
    data class Birthday(val value: LocalDate) : ChangedProperty()
    data class MarketingEmail(val value: Boolean) : ChangedProperty()
    data class MarketingPush(val value: Boolean) : ChangedProperty()
}
