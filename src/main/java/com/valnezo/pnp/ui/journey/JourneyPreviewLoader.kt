package com.valnezo.pnp.ui.journey

import com.natpryce.valueOrNull
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.journey.JourneyRecipientType
import com.valnezo.pnp.data.journey.JourneyStepDto
import com.valnezo.pnp.data.store.GetScenarioCard
import com.valnezo.pnp.repositories.JourneyRepository
import com.valnezo.pnp.repositories.RecipientRepository
import com.valnezo.pnp.ui.home.StepCardInfo
import com.valnezo.pnp.ui.home.toStepKind
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Loads a [JourneyPreview]: the first [DEFAULT_LIMIT] steps of the user's SINGLE journey,
 * enriched with each step's scenario-card title and image from [GetScenarioCard].
 *
 * Uses the first registered recipient of the journey state, falling back to the first
 * non-group recipient from [RecipientRepository]. Returns `null` when there is no journey
 * state, no SINGLE journey, no recipient, or the journey has no steps.
 */
class JourneyPreviewLoader(
    private val journeyRepository: JourneyRepository,
    private val recipientRepository: RecipientRepository,
    private val localeManager: LocaleManager,
    private val getScenarioCard: GetScenarioCard,
    // Used to decide whether a step's date is already reached.
    private val clock: Clock = Clock.systemUTC(),
) {
    suspend operator fun invoke(limit: Int = DEFAULT_LIMIT): JourneyPreview? {
        val journeyState = journeyRepository.getOrFetchState() ?: return null
        val singleInfo = journeyState.journeys
            .firstOrNull { it.info.type == JourneyRecipientType.SINGLE }
            ?: return null
        val recipientId = journeyState.registeredRecipientIds.firstOrNull() ?: firstAccountRecipientId()
            ?: return null
        val journey = journeyRepository.getOrFetchJourney(recipientId, singleInfo.info.journeyId)
            .valueOrNull()
        val steps = journey?.steps.orEmpty()
        // A journey without steps gives no preview at all, not an empty one.
        if (steps.isEmpty()) return null

        // take() returns every step when limit exceeds the list and throws on a negative limit.
        // totalSteps still counts the full journey, so remainingCount covers the cut-off steps.
        val upcoming = steps.take(limit)
        val cards = loadStepCards(upcoming)
        return JourneyPreview(
            steps = upcoming.map { it.toPreviewStep(cards[it.scenarioId]) },
            totalSteps = steps.size,
        )
    }

    /**
     * Only recipients listed under the current language are considered.
     */
    private fun firstAccountRecipientId(): RecipientId? =
        recipientRepository.getRecipients().value[localeManager.language]
            ?.firstOrNull { !it.isGroup }?.id

    /**
     * Card lookups run concurrently, and coroutineScope returns only once all have finished.
     */
    private suspend fun loadStepCards(steps: List<JourneyStepDto>): Map<Int, StepCardInfo> =
        coroutineScope {
            // Dedupe: several journey steps can share one scenario card.
            steps.map { it.scenarioId }.filter { it != 0 }.distinct().map { scenarioId ->
                // A failed card lookup resolves to null and is dropped from the map.
                async {
                    getScenarioCard(scenarioId).valueOrNull()?.let { card ->
                        scenarioId to StepCardInfo(
                            title = card.title.takeIf { !it.isNullOrBlank() },
                            imageUrl = (card.video?.image_url ?: card.call?.image_url)
                                ?.takeIf { it.isNotBlank() },
                        )
                    }
                }
            }.awaitAll().filterNotNull().toMap()
        }

    /**
     * With no recommendedDate, month and day are empty strings and isPast is false.
     */
    private fun JourneyStepDto.toPreviewStep(card: StepCardInfo?): JourneyPreviewStep {
        // Render the calendar day in the device zone rather than UTC.
        val zoned = recommendedDate?.atZone(ZoneId.systemDefault())
        val locale = Locale.getDefault()
        return JourneyPreviewStep(
            title = card?.title ?: title,
            imageUrl = card?.imageUrl,
            kind = mediaType.toStepKind(),
            month = zoned?.format(DateTimeFormatter.ofPattern(MONTH_PATTERN, locale))
                ?.uppercase(locale).orEmpty(),
            day = zoned?.format(DateTimeFormatter.ofPattern(DAY_PATTERN, locale)).orEmpty(),
            isPast = zoned?.toLocalDate()?.let { it.isAfter(LocalDate.now(clock.withZone(zoned.zone))).not() } ?: false,
        )
    }

    companion object {
        const val DEFAULT_LIMIT = 3
        private const val MONTH_PATTERN = "MMM"
        private const val DAY_PATTERN = "d"
    }
}
