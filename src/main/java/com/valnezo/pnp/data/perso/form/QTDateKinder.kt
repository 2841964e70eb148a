/*
 * QuestionType variant carrying a from and to LocalDateTime pair.
 */
package com.valnezo.pnp.data.perso.form

import java.time.LocalDateTime

data class QTDateKinder(
    val from: LocalDateTime,
    val to: LocalDateTime,
) : QuestionType()
