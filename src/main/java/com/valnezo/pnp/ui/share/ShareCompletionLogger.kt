/*
 * Records a completed share. Every call logs it to analytics with shareCompleted set to true. Only
 * completions that carry a scenario id also notify ApplyShareTag and run the tagging function.
 */
package com.valnezo.pnp.ui.share

import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.data.gammification.ApplyShareTag
import com.valnezo.pnp.ui.helpers.setOneSignalTags

class ShareCompletionLogger(
    private val analytics: AnalyticsFacade,
    private val applyShareTag: ApplyShareTag,
    private val tagPersoShared: (ScenarioId) -> Unit = { scenarioId ->
        setOneSignalTags("perso_shared", scenarioId.value.toString())
    },
) {
    fun onShareCompleted(
        completion: ShareCompletion,
        method: String,
    ) {
        analytics.logPersoShared(
            scenarioId = completion.scenarioId,
            contentType = completion.contentType,
            method = method,
            audience = completion.audience,
            shareSurface = completion.surface,
            shareCompleted = true,
        )
        completion.scenarioId?.let { scenarioId ->
            applyShareTag.onItemShared()
            tagPersoShared(scenarioId)
        }
    }
}
