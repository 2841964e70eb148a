/*
 * Picks the adapter row layout: group header or product row.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

enum class PreSeasonItemType {
    GROUP,
    PRODUCT,
}
