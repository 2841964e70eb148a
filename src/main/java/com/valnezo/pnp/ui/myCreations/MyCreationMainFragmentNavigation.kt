/*
 * Defines one shared string key constant, PRODUCT_TYPE, for the creations main screen.
 */
package com.valnezo.pnp.ui.myCreations

object MyCreationMainFragmentNavigation {
    const val KEY_PRODUCT_TYPE = "PRODUCT_TYPE"

}
