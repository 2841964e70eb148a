/*
 * Holds one menu row: page number, icon text, label and selection flag.
 */
package com.valnezo.pnp.ui.forms

data class PersoMenuItem(val pageNumber:Int,val icon:String,val name:String,val selected:Boolean)
