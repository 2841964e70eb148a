/*
 * Each call to invoke asks the Koin container reachable from the given component callbacks for a
 * GetUserTags instance, passing the stored qualifier and parameters through unchanged.
 */
package com.valnezo.pnp.ui.parent

import android.content.ComponentCallbacks
import com.valnezo.pnp.data.gammification.GetUserTags
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetUserTagsLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> GetUserTags {
    override fun invoke(): GetUserTags {
        return callbacks.getKoin().get<GetUserTags>(qualifier, parameters)
    }
}
