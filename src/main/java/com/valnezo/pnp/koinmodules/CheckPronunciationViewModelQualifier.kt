/*
 * Koin qualifier wrapping an InputName; data-class equality compares the wrapped input name, and
 * toString returns that name's value.
 */
package com.valnezo.pnp.koinmodules

import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.ui.pronunciation.CheckPronunciationViewModel

import org.koin.core.qualifier.Qualifier

data class CheckPronunciationViewModelQualifier(val inputName: InputName) : Qualifier {

    /**
     * Every instance gives this same value, whatever its inputName.
     */
    override val value: String = name

    override fun toString(): String {
        return inputName.value
    }

    companion object {
        val name: String = CheckPronunciationViewModel::class.simpleName!!
    }
}
