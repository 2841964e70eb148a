/*
 * Forwards each emitted string pair to the fragment's drawer header, passing the first value then
 * the second to setHeaderData.
 */
package com.valnezo.pnp.ui.parent

import kotlinx.coroutines.flow.FlowCollector

class DrawerHeaderCollector(private val fragment: MainParentFragment) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        fragment.drawerDelegate.setHeaderData(value.component1(), value.component2())
    }
}
