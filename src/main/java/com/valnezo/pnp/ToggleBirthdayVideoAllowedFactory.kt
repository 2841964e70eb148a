/*
 * Koin definition that wires ToggleBirthdayVideoAllowed with a database and a
 * SendToggleBirthdayVideoRequest, both resolved from the scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.recipient.SendToggleBirthdayVideoRequest
import com.valnezo.pnp.data.recipient.ToggleBirthdayVideoAllowed
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ToggleBirthdayVideoAllowedFactory : Function2<Scope, DefinitionParameters, ToggleBirthdayVideoAllowed> {
    /**
     * Both dependencies are looked up on every call, typed by the constructor parameters they
     * fill.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ToggleBirthdayVideoAllowed = ToggleBirthdayVideoAllowed(
        database = p1.get(),
        sendToggleBirthdayVideoRequest = p1.get()
    )
}
