/*
 * Caches step cards for journey steps: scenario ids not yet in cardsByScenario are fetched
 * concurrently, and the successful cards are converted and merged into the map with a single
 * reassignment.
 */
package com.valnezo.pnp.ui.home

import com.natpryce.valueOrNull
import com.valnezo.pnp.data.journey.JourneyStepDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

private suspend fun HomeViewModel.loadStepCards(steps: List<JourneyStepDto>) = coroutineScope {
    // Id 0 is skipped and duplicates collapse, so each scenario is requested at most once per
    // call.
    val missingIds = steps.map { it.scenarioId }
        .filter { it != 0 && it !in cardsByScenario }
        .distinct()
    if (missingIds.isEmpty()) return@coroutineScope
    // Fetch the cards of all missing scenarios in parallel; failed fetches are dropped.
    val fetched = missingIds.map { id -> async { id to getScenarioCard(id).valueOrNull() } }.awaitAll()
    val newInfos = fetched
        .mapNotNull { (id, card) -> card?.let { id to it.toStepCardInfo() } }
        .toMap()
    if (newInfos.isNotEmpty()) cardsByScenario = cardsByScenario + newInfos
}
