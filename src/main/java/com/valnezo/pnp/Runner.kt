package com.valnezo.pnp

/**
 * Helper class to make it easy to switch between execution modes.
 */
interface Runner<T> {
    /**
     * Every implementation must return the block's result unchanged.
     */
    suspend fun run(block: suspend () -> T): T
    companion object {
        /**
         * Runs the block directly in the caller's coroutine, without switching context or
         * delaying.
         */
        fun <T> instant() : Runner<T> = object :Runner<T>{
            override suspend fun run(block: suspend () -> T): T {
                return block()
            }
        }
    }
}
