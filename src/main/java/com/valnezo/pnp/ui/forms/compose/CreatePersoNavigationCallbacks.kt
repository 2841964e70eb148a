package com.valnezo.pnp.ui.forms.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.helpers.CallbackManager
import java.util.HashMap

/**
 * Navigation and analytics callbacks for the create-perso form, supplied by the host.
 */
data class CreatePersoNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToAuth: () -> Unit,
    val onNavigateToKidsCorner: () -> Unit,
    val onNavigateToMainParent: (PersoProductType) -> Unit,
    val onShowWalkupThankYou: (String) -> Unit,
    val onShowTrialUpsell: () -> Unit,
    val onWidgetUpsell: (String, Int) -> Unit,
    // Defaults to a no-op.
    val onJourneyUpsell: (PnpProductId, Int) -> Unit = { _, _ -> },
    val onOpenMultiRecipientForm: (Int, RecipientPageDto, String) -> Unit,
    val onEditMultiRecipient: (RecipientPageDto, Int, HashMap<String, String>, RecipientId, String) -> Unit,
    val onNavigateToPronunciation: (String, String, CallbackManager.Identifier) -> Unit,
    val onOpenWebPage: (String) -> Unit,
    val onDirectToPlayer: (PersoDetails) -> Unit,
    val onShowBundleDialog: () -> Unit,
    val onShowKinderCompleteModal: () -> Unit,
    val onSetUserTagWithoutDate: (String) -> Unit,
    // Defaults to a no-op so callers don't have to wire it.
    val onLogScreenView: (String) -> Unit = {},
)
