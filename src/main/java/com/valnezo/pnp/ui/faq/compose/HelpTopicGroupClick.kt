/*
 * Click action that passes the captured group's code to the group handler.
 */
package com.valnezo.pnp.ui.faq.compose

import com.valnezo.pnp.data.faq.FaqTopicGroup

private class HelpTopicGroupClick(
    private val onGroupClick: (String) -> Unit,
    private val group: FaqTopicGroup
) : () -> Unit {
    override fun invoke() = onGroupClick(group.code)
}
