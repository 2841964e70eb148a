/*
 * Wraps a nullable ScheduledCallId into a SelectScheduledCallId row; a null id goes straight to
 * the row constructor.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.ScheduledCallId
import com.valnezo.pnp.persistence.perso.SelectScheduledCallId
import kotlin.jvm.functions.Function1

internal object ScheduledCallIdFactory : Function1<ScheduledCallId?, SelectScheduledCallId> {
    override fun invoke(p0: ScheduledCallId?): SelectScheduledCallId = SelectScheduledCallId(p0)
}
