/*
 * Builds a SelectScheduledCall row from three nullable strings and a nullable instant, passing
 * them to its constructor in the same order.
 */
package com.valnezo.pnp.domain

import com.valnezo.pnp.persistence.perso.SelectScheduledCall
import java.time.Instant
import kotlin.jvm.functions.Function4

internal object ScheduledCallFactory : Function4<String?, String?, String?, Instant?, SelectScheduledCall> {
    override fun invoke(p1: String?, p2: String?, p3: String?, p4: Instant?): SelectScheduledCall = SelectScheduledCall(p1, p2,
        p3, p4)
}
