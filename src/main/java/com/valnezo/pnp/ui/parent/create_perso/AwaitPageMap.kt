/*
 * Maps each view-state emission to its form Loadable, re-emitting even when the form is unchanged.
 */
package com.valnezo.pnp.ui.parent.create_perso

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.data.perso.form.FormDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<CreatePersoViewState>.forms(): Flow<Loadable<FormDto>> 
    = map { it.form }
