/*
 * Stores one parental code; get returns null when none.
 */
package com.valnezo.pnp.repositories

import com.valnezo.pnp.ParentalCode

interface ParentalCodeStorage {
    fun get(): ParentalCode?
    fun save(code: ParentalCode)
    fun clear()
}
