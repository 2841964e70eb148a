/*
 * Immutable holder for an appointment URL, four scenario ids split along two axes (santavisit
 * versus santavisit2, single versus plural) and two form ids chosen by single or group recipient.
 * Every field is non-null, and only the custom toString differs from the default data class
 * behaviour.
 */
package com.valnezo.pnp.persistence

import com.valnezo.pnp.FormId
import com.valnezo.pnp.ScenarioId

public data class SelectChpConfig(
  public val chpAppointmentUrl: String,
  public val chpSantavisit2PluralScenarioId: ScenarioId,
  public val chpSantavisit2SingleScenarioId: ScenarioId,
  public val chpSantavisitSingleScenarioId: ScenarioId,
  public val chpSantavisitPluralScenarioId: ScenarioId,
  public val chpSingleRecipientFormId: FormId,
  public val chpGroupRecipientFormId: FormId,
) {
  /**
   * trimMargin removes the leading whitespace and the '|' on each line, so the result is a
   * bracketed block with one field per line instead of the default one-line data class form.
   */
  override fun toString(): String = """
  |SelectChpConfig [
  |  chpAppointmentUrl: $chpAppointmentUrl
  |  chpSantavisit2PluralScenarioId: $chpSantavisit2PluralScenarioId
  |  chpSantavisit2SingleScenarioId: $chpSantavisit2SingleScenarioId
  |  chpSantavisitSingleScenarioId: $chpSantavisitSingleScenarioId
  |  chpSantavisitPluralScenarioId: $chpSantavisitPluralScenarioId
  |  chpSingleRecipientFormId: $chpSingleRecipientFormId
  |  chpGroupRecipientFormId: $chpGroupRecipientFormId
  |]
  """.trimMargin()
}
