/*
 * Persists whether the age gate was passed, plus the failed-attempt count.
 */
package com.valnezo.pnp.repositories

interface KinderAgeGateStorage {
    fun hasPassed(): Boolean
    fun markPassed()
    fun failedAttempts(): Int
    fun saveFailedAttempts(attempts: Int)
}
