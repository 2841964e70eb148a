/*
 * Koin qualifier whose value is always the CheckPronunciationViewModel class name. The input name
 * is kept as a data-class property, so it counts for equality, and toString returns it.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.ui.parent.recipents.CheckPronunciationViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

data class CheckPronunciationViewModelQualifier(val inputName: InputName) : Qualifier {
    override val value: QualifierValue = name

    companion object {
        val name = CheckPronunciationViewModel::class.simpleName!!
    }

    override fun toString(): String {
        return inputName.value
    }

}
