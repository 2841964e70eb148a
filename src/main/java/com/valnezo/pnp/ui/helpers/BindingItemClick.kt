/*
 * Wraps a position callback as a no-argument action that reads the holder's adapter position only
 * when invoked, not when built.
 */
package com.valnezo.pnp.ui.helpers

class BindingItemClick(
    private val onClick: (Int) -> Unit,
    private val holder: BindingViewHolder
) : () -> Unit {
    override fun invoke() {
        onClick(holder.bindingAdapterPosition)
    }
}
