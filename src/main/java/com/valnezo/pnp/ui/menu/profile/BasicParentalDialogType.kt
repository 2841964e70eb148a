/*
 * Lists the three kinds of basic parental dialog: profile, parent-to-kids and kids-to-parent.
 */
package com.valnezo.pnp.ui.menu.profile

enum class BasicParentalDialogType {
    PROFILE,
    PARENT_TO_KIDS,
    KIDS_TO_PARENT;
}
