/*
 * Declares an empty class with no members.
 */
package com.valnezo.pnp.ui.kidsCorner.mrsClausBedtimeStories

class MrsClausStoriesAdapterKt() {
}
