package com.valnezo.pnp.data.flattening

// Prefix of the real-time cap argument in a render's argument list.
private const val REAL_TIME_PREFIX = "real_time="

/**
 * Rewrites every `real_time=` argument to `real_time=-<threads>`. A [threads] value below 1
 * leaves the arguments unchanged.
 */
fun withRenderThreads(arguments: List<String>, threads: Int): List<String> {
    if (threads < 1) return arguments
    // With threads 4, "real_time=1" becomes "real_time=-4"; arguments without the prefix pass
    // through unchanged.
    return arguments.map { arg -> if (arg.startsWith(REAL_TIME_PREFIX)) "$REAL_TIME_PREFIX-$threads" else arg }
}
