/*
 * Wraps a position callback as a no-argument action that reads the DefaultViewHolder's adapter
 * position at click time.
 */
package com.valnezo.pnp.ui.helpers

class DefaultItemClick(
    private val onClick: (Int) -> Unit,
    private val holder: DefaultViewHolder
) : () -> Unit {
    override fun invoke() {
        onClick(holder.bindingAdapterPosition)
    }
}
