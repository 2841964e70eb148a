/*
 * Converts the gRPC journey responses into the app's journey DTOs. The two public extension
 * functions, one for the journeys state and one for a single journey, are the entry points.
 * GetJourneyImpl and GetJourneysStateImpl import them and pass them to WireGrpcExecutor as the
 * response mapper. The private overloads convert the nested info, step and enum values. The object
 * holds no state, so calls need no order.
 */
package com.valnezo.pnp.network.journey

import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.data.journey.JourneyDto
import com.valnezo.pnp.data.journey.JourneyEntry
import com.valnezo.pnp.data.journey.JourneyInfoDto
import com.valnezo.pnp.data.journey.JourneyMediaType
import com.valnezo.pnp.data.journey.JourneyRecipientType
import com.valnezo.pnp.data.journey.JourneyStateDto
import com.valnezo.pnp.data.journey.JourneyStepDto
import com.valnezo.pnp.data.journey.RecipientStepInfoDto
import com.valnezo.pnp.network.toJavaInstant
import ugm.sdk.pnp.journey.v1.GetJourneyResponse
import ugm.sdk.pnp.journey.v1.GetJourneyStateResponse
import ugm.sdk.pnp.journey.v1.JourneyInfo
import ugm.sdk.pnp.journey.v1.JourneyStep
import ugm.sdk.pnp.perso_item.v1.PersoItem
import ugm.sdk.pnp.recipient.v1.Recipient

object JourneyHelper {
    /**
     * Builds the overall state: the flags and counts are copied unchanged. Each journey's Int
     * recipient ids widen to Long-backed RecipientId values, which loses nothing.
     */
    fun GetJourneyStateResponse.toDto(): JourneyStateDto {
        return JourneyStateDto(
            hasAccess = has_access,
            hasRecipient = has_recipient,
            hasVideo = has_video,
            journeyRecipientCount = journey_recipient_count,
            maxJourneyRecipients = max_journey_recipients,
            // Journeys without info are skipped
            journeys = journeys.mapNotNull { journey ->
                journey.journey_info?.let { info ->
                    JourneyEntry(
                        info = info.toDto(),
                        recipientIds = journey.recipient_ids.map { RecipientId(it.toLong()) },
                    )
                }
            },
        )
    }

    /**
     * Unlike the state mapping, a response without journey_info is not dropped; it yields a
     * JourneyDto whose journeyInfo is null. Steps keep their server order.
     */
    fun GetJourneyResponse.toDto(): JourneyDto {
        return JourneyDto(
            journeyInfo = journey_info?.toDto(),
            recipientId = RecipientId(recipient_id.toLong()),
            steps = steps.map { it.toDto() },
            completionPercentage = completion_percentage,
            updating = updating,
            pusherChannel = pusher_channel,
            data = data_,
        )
    }

    private fun JourneyInfo.toDto(): JourneyInfoDto {
        return JourneyInfoDto(
            journeyId = journey_id,
            type = type.toDto(),
            formId = FormId(form_id),
        )
    }

    /**
     * Each optional field maps to null when it is absent: recommended_date, recipient_info, and
     * generated_at inside it. The remaining fields are copied as they are.
     */
    private fun JourneyStep.toDto(): JourneyStepDto {
        return JourneyStepDto(
            id = id,
            recommendedDate = recommended_date?.toJavaInstant(),
            scenarioId = scenario_id,
            title = title,
            description = description,
            requiredInfo = required_info,
            recipientInfo = recipient_info?.run {
                RecipientStepInfoDto(
                    missingInfo = missing_info,
                    personalizableItemId = personalizable_item_id,
                    generatedAt = generated_at?.toJavaInstant(),
                )
            },
            mediaType = media_type.toDto(),
        )
    }

    /**
     * An unset media type reads as VIDEO (the enum's zero value). The when has no else branch, so
     * a new PersoItem.Type value fails compilation until it is mapped here.
     */
    private fun PersoItem.Type.toDto(): JourneyMediaType =
        when (this) {
            PersoItem.Type.VIDEO -> JourneyMediaType.VIDEO
            PersoItem.Type.MULTI_DEVICE -> JourneyMediaType.MULTI_DEVICE
            PersoItem.Type.AUDIO_CALL -> JourneyMediaType.AUDIO_CALL
            PersoItem.Type.VIDEO_CALL -> JourneyMediaType.VIDEO_CALL
            PersoItem.Type.MULTI_VIDEO -> JourneyMediaType.MULTI_VIDEO
            PersoItem.Type.STORY -> JourneyMediaType.STORY
            PersoItem.Type.CONVERSATION -> JourneyMediaType.CONVERSATION
        }

    /**
     * Maps JourneyInfo.type. Only GROUP becomes GROUP; every other value, including the unset zero
     * value, falls to SINGLE. So, unlike the media type mapping, new enum values still compile and
     * silently read as SINGLE.
     */
    private fun Recipient.Type.toDto(): JourneyRecipientType =
        when (this) {
            Recipient.Type.GROUP -> JourneyRecipientType.GROUP
            else -> JourneyRecipientType.SINGLE
        }
}
