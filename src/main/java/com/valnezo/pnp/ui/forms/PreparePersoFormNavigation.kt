/*
 * Holds the argument names that deep links use to carry the perso type, action, form, scenario and
 * perso item IDs.
 */
package com.valnezo.pnp.ui.forms

object PreparePersoFormNavigation {
  const val KEY_DEEP_LINK_PERSO_TYPE = "persoType"
  const val KEY_DEEP_LINK_ACTION = "action"
  const val KEY_DEEP_LINK_FORM_ID = "formId"
  const val KEY_DEEP_LINK_SCENARIO_ID = "scenarioId"
  const val KEY_DEEP_LINK_PERSO_ID = "persoItemId"
}
