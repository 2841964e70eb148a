/*
 * Declares no queries of its own and offers only Transacter's transaction methods.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.Transacter

interface PersoSingleVideoQueries : Transacter {
}
