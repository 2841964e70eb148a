/*
 * Binds a prepared statement's parameters: each id, encoded by the id adapter, as a long, then
 * each type, encoded by the type adapter, as a string.
 */
package com.valnezo.pnp.domain

import com.squareup.sqldelight.db.SqlPreparedStatement
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.PersoProductType

public class DeletePersoExceptExecute(
  private val ids: Collection<PersoId>,
  private val types: Collection<PersoProductType>,
  private val impl: PersoQueriesImpl,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Slots are 1-based: three ids fill slots 1 to 3, and two types then fill slots 4 and 5.
    ids.forEachIndexed { index, id ->
      statement.bindLong(index + 1, impl.database.persoAdapter.idAdapter.encode(id))
    }
    // Type parameters are bound after all id parameters.
    types.forEachIndexed { index, type_ ->
      statement.bindString(index + ids.size + 1, impl.database.persoAdapter.typeAdapter.encode(type_))
    }
  }
}
