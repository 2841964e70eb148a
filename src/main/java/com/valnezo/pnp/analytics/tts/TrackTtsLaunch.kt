/*
 * Turns the two TTS launch outcomes, an attempt from an entry point and a failure with a reason,
 * into tracking events through one private path. Each public call hands track an event name and
 * one key/value detail. track then runs the send through nonCancellableTask.runNotObserving, waits
 * for the user id, and adds the perso id, language, country, platform, app version and taxonomy
 * version before calling trackEvent.
 */
package com.valnezo.pnp.analytics.tts

import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.analytics.TrackEvent
import com.valnezo.pnp.data.configuration.GetCountryCode
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.profile.AwaitUserId
import com.valnezo.pnp.network.ClientPlatform
import com.valnezo.pnp.network.ClientVersion
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.first

/**
 * Reports the TTS launch funnel as tracking events. Each event carries its entry point or failure
 * reason, the perso item, and the user's language, country, platform and app version.
 */
class TrackTtsLaunch(
    private val trackEvent: TrackEvent,
    private val awaitUserId: AwaitUserId,
    private val localeManager: LocaleManager,
    private val getCountryCode: GetCountryCode,
    private val clientPlatform: ClientPlatform,
    private val clientVersion: ClientVersion,
    private val nonCancellableTask: NonCancellableTask,
) {

    /**
     * The detail is the entry point's token string, under the entry-point key.
     */
    fun attempted(persoId: PersoId, entryPoint: TtsEntryPoint) =
        track(TtsLaunchEvent.ATTEMPTED, persoId, TtsLaunchEvent.KEY_ENTRY_POINT to entryPoint.token)

    /**
     * The reason is sent as error.name, so that string is exactly what the tracking data holds.
     */
    fun failed(persoId: PersoId, error: TtsErrorReason) =
        track(TtsLaunchEvent.FAILED, persoId, TtsLaunchEvent.KEY_REASON to error.name)

    /**
     * Sent once the user id is known; a failed send is not retried.
     */
    private fun track(eventName: String, persoId: PersoId, detail: Pair<String, String>) {
        // Named arguments are evaluated in call-site order, so the user id and the country are
        // awaited before date is read; the timestamp therefore marks the send, not the moment
        // attempted or failed was called.
        nonCancellableTask.runNotObserving {
            // The Long user id is narrowed with toInt, which keeps only the low 32 bits, so an id
            // above Int.MAX_VALUE would arrive altered; every call draws a fresh random UUID, and
            // an absent country goes in as null.
            trackEvent(
                userId = awaitUserId.invoke().value.toInt(),
                eventName = eventName,
                uuID = UUID.randomUUID().toString(),
                data = mapOf(
                    detail,
                    TtsLaunchEvent.KEY_PERSO_ITEM_ID to persoId.value.toString(),
                    TtsLaunchEvent.KEY_LANGUAGE to localeManager.getLanguage(),
                    TtsLaunchEvent.KEY_COUNTRY to getCountryCode().first()?.countryCode,
                    TtsLaunchEvent.KEY_PLATFORM to clientPlatform(),
                    TtsLaunchEvent.KEY_APP_VERSION to clientVersion(),
                    TtsLaunchEvent.KEY_TAXONOMY_VERSION to TtsLaunchEvent.TAXONOMY_VERSION,
                ),
                date = Instant.now(),
            )
        }
    }
}
