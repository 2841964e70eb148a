/*
 * Holds one partner row's image resource, title and description for the adapter.
 */
package com.valnezo.pnp.ui.parent.partner

import com.valnezo.pnp.ui.common.Text

data class PartnerModel(val cardImage: Int, val stepTitle: Text, val stepDescription: Int)
