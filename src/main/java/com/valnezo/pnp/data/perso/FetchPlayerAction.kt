/*
 * Turns an optional deeplink into a navigation decision for a shared perso. invoke extracts a
 * player token, resolves it to an id and video, then checks login state and user mode. Only after
 * those checks are the user's creations fetched, stored and searched for the same id to choose
 * between details, reflattening or a player.
 */
package com.valnezo.pnp.data.perso

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.CurrentUserMode
import com.valnezo.pnp.Deeplink
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PlayerToken
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn

class FetchPlayerAction(
    private val getSharedPerso: GetSharedPerso,
    private val isUserLoggedIn: IsUserLoggedIn,
    private val fetchMyCreations: FetchMyCreations,
    private val storePersoList: StorePerso,
    private val readUserMode: ReadUserMode,
    private val currentUserMode: CurrentUserMode,
) {
    sealed class Action {
        object NoAction : Action()
        object ShowPersoNotFound : Action()
        data class OpenParentPlayer(val video: VideoUrl, val id: PersoId) : Action()
        data class OpenKidPlayer(val video: VideoUrl, val id: PersoId) : Action()
        data class OpenPersoListAndReflatten(val type: PersoProductType, val id: PersoId) : Action()
        data class OpenDetails(
            val id: PersoId,
            val scenarioId: ScenarioId,
            val type: PersoProductType
        ) : Action()
    }

    @Suppress("MagicNumber")
    suspend operator fun invoke(deeplink: Deeplink?): Action {
        // No deeplink, another last path segment or a token left blank after filtering all yield
        // NoAction.
        val token = tokenFrom(deeplink) ?: return Action.NoAction
        // Only a request error is shown as not found; any other failure ends with no action.
        val (id, video) = when (val sharedPerso = getSharedPerso(token)) {
            is Success -> sharedPerso.value
            is Failure -> return when (sharedPerso.reason) {
                is UserError.RequestError -> Action.ShowPersoNotFound
                else -> Action.NoAction
            }
        }

        // With an empty video a logged-out user skips this return and continues to the mode check.
        if (video.value.isNotEmpty() && !isUserLoggedIn()) {
            return Action.OpenParentPlayer(video, id)
        }

        // Kids mode read from storage opens the kid player unless the current mode value is
        // PARENT.
        if (readUserMode() == UserMode.KIDS && currentUserMode.value != UserMode.PARENT) {
            return Action.OpenKidPlayer(video, id)
        }
        val fetchMyCreations = fetchMyCreations()
        if (fetchMyCreations is Success) {
            // Storing happens before inspection, so the list is kept even when a player fallback
            // follows.
            storePersoList(fetchMyCreations.value.first)
        }
        return when (fetchMyCreations) {
            is Success -> {
                val perso = fetchMyCreations.value.first
                // singleOrNull gives null for zero or several matches, so duplicate ids fall
                // through to the next case.
                val flattened = perso.filter {
                    it.id == id && it.isFlatteningCompleted()
                }.singleOrNull()
                val reflatten = perso.filter {
                    it.id == id &&
                            !it.isFlatteningCompleted() &&
                            !it.isFlatteningStatusPending()
                }.singleOrNull()
                // The player fallback also covers an id missing from the list and flattening that
                // is still pending.
                when {
                    flattened != null -> Action.OpenDetails(
                        flattened.id,
                        flattened.scenarioId,
                        flattened.productType
                    )

                    reflatten != null -> Action.OpenPersoListAndReflatten(
                        reflatten.productType,
                        reflatten.id
                    )
                    else -> Action.OpenParentPlayer(video, id)
                }
            }
            is Failure -> Action.NoAction
        }
    }

    private fun tokenFrom(deeplink: Deeplink?): PlayerToken? {
        deeplink ?: return null
        // Each character is tested alone, so 'ab!c' becomes 'abc'; a token with no valid
        // characters becomes blank and is dropped.
        return when (deeplink.lastPathSegment) {
            "player", "player-recipient" -> {
                // Keep only word characters and dashes of the token
                deeplink.parameter("token")
                    ?.filter { "[\\w-]".toRegex().matches(it.toString()) }
                    ?.takeIf { it.isNotBlank() }
                    ?.let { PlayerToken(it) }
            }
            else -> null
        }
    }
}
