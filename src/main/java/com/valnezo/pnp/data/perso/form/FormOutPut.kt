/*
 * Pairs a form's page list with the languages available for it.
 */
package com.valnezo.pnp.data.perso.form

class FormOutPut(
    val form: List<PageDto>,
    val availableLanguages: List<String>
)
