package com.valnezo.pnp.pnpapplication

/**
 * The exception that stands for one logged line: its message is "[tag] message" and the logged
 * throwable, if any, is its cause.
 */
fun createException(tag: String?, message: String?, t: Throwable?): Throwable =
    RuntimeException("[$tag] $message", t)
