/*
 * Declares an empty class with no members or behavior.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar

class AdventCalendarAdapterKt {
}
