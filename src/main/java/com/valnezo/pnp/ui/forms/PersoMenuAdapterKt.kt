/*
 * Gives the no-argument, Unit-returning function type the name OnPersoMenuItemClick.
 */
package com.valnezo.pnp.ui.forms

typealias OnPersoMenuItemClick =()->Unit
