// Stands in for `asSuccess()`, a helper of later result4k releases that 2.0.0 (the served version) lacks; the
// project's code imports it as com.natpryce.asSuccess.
package com.natpryce

fun <T> T.asSuccess(): Success<T> = Success(this)
