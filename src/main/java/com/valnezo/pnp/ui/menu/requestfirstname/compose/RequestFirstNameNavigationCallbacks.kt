/*
 * Data class bundling the two navigation actions given to the first-name screen wrapper: going up
 * and opening pronunciation choice.
 */
package com.valnezo.pnp.ui.menu.requestfirstname.compose

import com.valnezo.pnp.RecipientName
import com.valnezo.pnp.ui.helpers.CallbackManager

data class RequestFirstNameNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToPronunciation: (
        RecipientName,
        CallbackManager.Identifier,
        Boolean,
        Boolean,
    ) -> Unit,
)
