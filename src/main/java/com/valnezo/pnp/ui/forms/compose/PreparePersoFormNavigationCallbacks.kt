/*
 * Bundles the three navigation actions given to the prepare-perso screen: back to the parent
 * corner, into a new perso form, or into editing one by form, perso, product type and locale
 * string.
 */
package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.forms.CreatePersoViewModel

data class PreparePersoFormNavigationCallbacks(
    val onNavigateToParentCorner: () -> Unit,
    val onNavigateToCreatePerso: (CreatePersoViewModel.Args) -> Unit,
    val onNavigateToEditPerso: (FormId, PersoId, StoreProductType, String) -> Unit,
)
