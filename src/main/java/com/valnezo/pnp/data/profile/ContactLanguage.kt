/*
 * Lists the four languages that ChangedProperty.Language can take.
 */
package com.valnezo.pnp.data.profile

enum class ContactLanguage {
    EN, ES, FR, IT
}
