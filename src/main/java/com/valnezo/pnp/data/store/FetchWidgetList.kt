package com.valnezo.pnp.data.store

import com.natpryce.Result
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.data.UserError

interface FetchWidgetList {
    /**
     * widgetContext is passed as a plain string; failures arrive as UserError.
     */
    suspend operator fun invoke(
        widgetContext: String,
    ): Result<List<WidgetDto>, UserError>
}
