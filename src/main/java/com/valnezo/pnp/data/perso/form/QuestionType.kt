/*
 * Sealed, serializable base of the QT question variants, so a when over it can be exhaustive.
 */
package com.valnezo.pnp.data.perso.form

import java.io.Serializable

sealed class QuestionType : Serializable
