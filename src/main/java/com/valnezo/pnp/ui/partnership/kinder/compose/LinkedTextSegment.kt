/*
 * Models text as a sequence of plain strings and links identified by index.
 */
package com.valnezo.pnp.ui.partnership.kinder.compose

sealed interface LinkedTextSegment {
    data class Text(val text: String) : LinkedTextSegment
    data class Link(val index: Int) : LinkedTextSegment
}
