/*
 * Evaluates a Condition against the states of all inputs by name.
 */
package com.valnezo.pnp.createPerso

import com.valnezo.pnp.data.perso.form.InputName

/**
 * Throws IllegalStateException naming the missing input and the whole map.
 */
private fun Map<InputName, InputState<*>>.requireState(name: InputName) =
    checkNotNull(get(name)) { "$name not present in $this" }

fun Condition.isMet(others: Map<InputName, InputState<*>>) = when (this) {
    is Condition.Always -> true
    is Condition.IfEmpty -> !others.requireState(other).hasValue
    is Condition.IfNotEmpty -> others.requireState(other).hasValue
    is Condition.IfHasValue -> values.any { others.requireState(other).hasRawValue(it) }
}
