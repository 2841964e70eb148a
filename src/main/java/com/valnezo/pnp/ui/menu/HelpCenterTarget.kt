/*
 * Names the two places the help center entry can send the user.
 */
package com.valnezo.pnp.ui.menu

enum class HelpCenterTarget {
    FAQ,
    CHATBOT,
}
