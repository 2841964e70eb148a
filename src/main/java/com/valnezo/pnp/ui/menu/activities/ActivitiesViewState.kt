/*
 * Immutable snapshot of the activities shown on screen, empty until loaded.
 */
package com.valnezo.pnp.ui.menu.activities

data class ActivitiesViewState(val list: List<ActivitiesItem> = ArrayList())
