/*
 * Builds a ReactionRecorderPreparingViewModel whose only input is a ReactionRecorderType passed by
 * the caller. Nothing is resolved from the scope.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.ui.parent.perso.reaction_recorder.ReactionRecorderPreparingViewModel
import com.valnezo.pnp.video.ReactionRecorderType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReactionRecorderPreparingViewModelFactory : (Scope, DefinitionParameters) -> ReactionRecorderPreparingViewModel {
    /**
     * The ReactionRecorderType must be the first injection parameter, since component1 reads it by
     * position.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ReactionRecorderPreparingViewModel =
        ReactionRecorderPreparingViewModel(
            definitionParameters.component1<ReactionRecorderType>(),
        )
}
