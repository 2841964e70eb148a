/*
 * Immutable screen state holding an optional perso and a widget list, both empty by default.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.perso.PersoDto

data class KinderDetailsViewState(
    val perso: PersoDto? = null,
    val widgetList: List<WidgetDto> = emptyList(),
)
