/*
 * Builds a VideoPlayerViewModel for one perso, taking the PersoId from the caller. Eight services
 * come from the Koin scope and cover perso observation, removal, flattening, item update,
 * kids-corner visibility, feature flags and birthday upsell codes.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.PersoId
import com.valnezo.pnp.data.ecommerce.features.IsFeatureEnabled
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetBirthdayUpsellCode
import com.valnezo.pnp.data.perso.ObserveVideoPerso
import com.valnezo.pnp.data.perso.RemovePerso
import com.valnezo.pnp.data.perso.SetShowInKidsCorner
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.ui.parent.perso.VideoPlayerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object VideoPlayerViewModelFactory : (Scope, DefinitionParameters) -> VideoPlayerViewModel {
    /**
     * The PersoId must be the first and only injection parameter. It sits seventh in the
     * constructor call, so any reordering of arguments must be checked against the constructor.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): VideoPlayerViewModel =
        VideoPlayerViewModel(
            scope.get<ObserveVideoPerso>(),
            scope.get<RemovePerso>(),
            scope.get<ObserveFlatteningCompleted>(),
            scope.get<FlattenPersoItem>(),
            scope.get<GetAndUpdatePersoItem>(),
            scope.get<SetShowInKidsCorner>(),
            definitionParameters.component1<PersoId>(),
            scope.get<IsFeatureEnabled>(),
            scope.get<GetBirthdayUpsellCode>(),
        )
}
