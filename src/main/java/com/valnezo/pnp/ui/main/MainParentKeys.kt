/*
 * String keys for the made-in-Canada number view and show flag.
 */
package com.valnezo.pnp.ui.main

const val NUMBER_VIEW_MADE_IN_CANADA = "numberViewMadeInCanada"
const val SHOW_MADE_IN_CANADA = "showMadeInCanada"
