/*
 * Groups navigation, dialog and form-opening actions into one value that holds only lambdas. The
 * code that builds it decides what each action does, and the code that receives it just invokes
 * them. onIsCurrentDestinationKinderLanding is the only member that returns a result.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import com.valnezo.pnp.PersoDetails
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.ui.helpers.CallbackManager
import java.util.HashMap

/**
 * As a data class, its equals, hashCode and copy work over these lambdas, so copy can replace one
 * callback and keep the rest. The two multi-recipient callbacks take limit and recipientPageDto in
 * opposite order.
 */
data class KinderLandingPageNavigationCallbacks(
    val onNavigateUp: () -> Unit,
    val onNavigateToAuth: () -> Unit,
    val onNavigateToMainParent: (PersoProductType) -> Unit,
    val onNavigateToKinderDetails: (PersoDetails) -> Unit,
    val onNavigateToCreatePerso: (scenarioId: ScenarioId, productType: StoreProductType) -> Unit,

    val onShowKinderCompleteDialog: () -> Unit,
    val onShowVideoPlayerDialog: (videoUrl: VideoUrl) -> Unit,

    val onNavigateToPronunciation: (
        targetTabName: String,
        recipientList: String,
        identifier: CallbackManager.Identifier,
    ) -> Unit,

    val onIsCurrentDestinationKinderLanding: () -> Boolean,


    val onOpenMultiRecipientForm: (
        limit: Int,
        recipientPageDto: RecipientPageDto,
        scenarioTitle: String
    ) -> Unit,

    val onEditMultiRecipient: (
        recipientPageDto: RecipientPageDto,
        limit: Int,
        audiosWithId: HashMap<String, String>,
        recipientId: RecipientId,
        scenarioTitle: String
    ) -> Unit,
)
