/*
 * Exposes the perso single-video queries over a SQL driver, taking transaction support from
 * TransacterImpl and adding no members.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.valnezo.pnp.persistence.perso.PersoSingleVideoQueries

internal class PersoSingleVideoQueriesImpl(
  val `database`: DatabaseImpl,
  val driver: SqlDriver
) : TransacterImpl(driver), PersoSingleVideoQueries
