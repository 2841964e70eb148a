/*
 * Pairs string resource IDs for one FAQ question and its answer.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

import androidx.annotation.StringRes

internal data class KinderFaqItem(@param:StringRes val question: Int, @param:StringRes val answer: Int)
