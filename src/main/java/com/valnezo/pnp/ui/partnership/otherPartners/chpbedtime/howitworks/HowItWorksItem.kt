/*
 * One row's title, optional content text, and image-selecting type.
 */
package com.valnezo.pnp.ui.partnership.otherPartners.chpbedtime.howitworks

data class HowItWorksItem(val title: String, val content: String?, val itemType: ItemType)
