/*
 * Receives pairs of email and user name and writes each one into the drawer header.
 */
package com.valnezo.pnp.ui.main

import kotlinx.coroutines.flow.FlowCollector

class UserInfoHeaderCollector(private val fragment: MainParentFragment) : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
        // The pair is ordered email first, then user name; swapping them would show the wrong
        // fields.
        val (email, userName) = value
        fragment.drawerDelegate.setHeaderData(email, userName)
    }
}
