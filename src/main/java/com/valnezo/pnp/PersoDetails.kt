package com.valnezo.pnp

import java.io.Serializable

/**
 * Serializable, so every property type must be serializable too; isKinderPerso defaults to false.
 * ulcfVersion, ffmpegCommand and flatteningId tell how the device renders the perso (StartUlcfRender);
 * they stay empty when nothing asks for an on-device render.
 */
data class PersoDetails(
    val persoId: PersoId,
    val scenarioId: ScenarioId,
    val persoProductType: PersoProductType,
    val isKinderPerso: Boolean = false,
    val ulcfVersion: Int? = null,
    val ffmpegCommand: List<String>? = null,
    val flatteningId: String = "",
) : Serializable
