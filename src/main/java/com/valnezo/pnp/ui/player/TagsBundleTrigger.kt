/*
 * Reports a watched perso to OneSignal. It first adds the in-app message trigger
 * event=perso_watched, then sets tags using the scenario id's value as text.
 */
package com.valnezo.pnp.ui.player

import com.onesignal.OneSignal
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.ui.helpers.setOneSignalTags

internal class TagsBundleTrigger(private val scenarioId: ScenarioId) {
    fun trigger() {
        OneSignal.InAppMessages.addTrigger("event", "perso_watched")
        setOneSignalTags("perso_watched", scenarioId.value.toString())

    }
}
