/*
 * Turns a lower-case language code string into a ContactLanguage value by exact, case-sensitive
 * match on twenty codes, falling back to EN.
 */
package com.valnezo.pnp.network.magiclink

import com.valnezo.pnp.data.profile.ContactLanguage

fun String.toCommunicationLanguage() = when (this) {
    "fr" -> ContactLanguage.FR
    "en" -> ContactLanguage.EN
    "es" -> ContactLanguage.ES
    "it" -> ContactLanguage.IT
    "de" -> ContactLanguage.DE
    "nl" -> ContactLanguage.NL
    "pt" -> ContactLanguage.PT
    "pl" -> ContactLanguage.PL
    "sv" -> ContactLanguage.SV
    "da" -> ContactLanguage.DA
    "fi" -> ContactLanguage.FI
    "uk" -> ContactLanguage.UK
    "cs" -> ContactLanguage.CS
    "hr" -> ContactLanguage.HR
    "ro" -> ContactLanguage.RO
    "el" -> ContactLanguage.EL
    "hu" -> ContactLanguage.HU
    "sl" -> ContactLanguage.SL
    "sk" -> ContactLanguage.SK
    "bg" -> ContactLanguage.BG
    else -> {
        // A code that is not listed, such as "FR" or "en-GB", maps to EN, so every input yields a
        // value.
        ContactLanguage.EN
    }
}
