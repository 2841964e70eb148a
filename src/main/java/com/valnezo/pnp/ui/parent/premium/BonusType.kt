/*
 * Regular bonus kinds; a null bonus type shows the ACTIVITY icon.
 */
package com.valnezo.pnp.ui.parent.premium

enum class BonusType {
    FIRST_NAME,
    NICE_LIST,
    PRINTABLE,
    ACTIVITY
}
