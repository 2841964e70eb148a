/*
 * Declares reads, inserts and deletes for a perso's multi-video choices, all keyed by perso id. To
 * replace a perso's choices as one unit, callers can run the delete and then the inserts inside
 * Transacter's transaction.
 */
package com.valnezo.pnp.persistence.perso

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.X
import com.valnezo.pnp.Y

interface PersoMultiVideoChoiceQueries : Transacter {
    fun <T : Any> selectMultiVideoChoice(persoId: PersoId, mapper: (
        targetVideo: VideoUrl,
        left: X,
        top: Y,
        right: X,
        bottom: Y
    ) -> T): Query<T>

    fun selectMultiVideoChoice(persoId: PersoId): Query<SelectMultiVideoChoice>

    fun insertMultiVideoChoice(
        persoId: PersoId,
        targetVideo: VideoUrl,
        left: X,
        top: Y,
        right: X,
        bottom: Y
    )

    fun deleteMultiVideoChoiceForPerso(persoId: PersoId)
}
