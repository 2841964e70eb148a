/*
 * Bundles one journey step's data as a Serializable value; serializing it succeeds only if
 * PersoProductType is Serializable too, since prefill's HashMap already is.
 */
package com.valnezo.pnp.ui.store.videoDetails

import com.valnezo.pnp.PersoProductType

import java.io.Serializable
import java.util.HashMap

data class JourneyStepAction(
    val profileIncomplete: Boolean,
    val personalizableItemId: Int,
    val persoType: PersoProductType,
    val sendsOn: String,
    val recipientId: Long,
    val journeyId: Int,
    val formId: Int,
    val prefill: HashMap<String, String>
): Serializable
