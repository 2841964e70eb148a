/*
 * Predicate over a form loading state that returns true only for Loaded and false for every other
 * Loadable variant.
 */
package com.valnezo.pnp.ui.forms

import com.valnezo.pnp.Loadable
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.data.perso.form.FormDto

object IsLoadedRepeatPage {
    suspend operator fun invoke(loadable: Loadable<FormDto>): Boolean {
        return loadable is Loaded
    }
}
