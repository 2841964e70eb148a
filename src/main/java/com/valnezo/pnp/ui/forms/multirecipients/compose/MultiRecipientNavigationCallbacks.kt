/*
 * Holds the callbacks that MultiRecipientDestination builds for the multi-recipient screen: three
 * dismissals that return results, a pronunciation navigation that takes a name, language and
 * callback identifier, and a plain navigate-up.
 */
package com.valnezo.pnp.ui.forms.multirecipients.compose

import com.valnezo.pnp.MergingDto
import com.valnezo.pnp.ui.helpers.CallbackManager

data class MultiRecipientNavigationCallbacks(
    val onDismissWithEmptyResult: () -> Unit,
    val onDismissWithResult: (List<MergingDto>) -> Unit,
    val onDismissWithEditResult: (MergingDto, Int) -> Unit,
    val onNavigateToPronunciation: (
        pronunciationName: String,
        formLanguage: String,
        callbackManagerIdentifier: CallbackManager.Identifier,
    ) -> Unit,
    val onNavigateUp: () -> Unit,
)
