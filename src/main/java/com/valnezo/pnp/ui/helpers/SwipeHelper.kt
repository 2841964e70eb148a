/*
 * Item touch callback that allows only left swipes and no dragging. A swipe maps the row's adapter
 * position to an ID through getItemId and passes both the ID and the position to onSwipe. While a
 * row moves, it paints a delete background behind it, with the theme's primary color, a trash icon
 * and a label.
 */
package com.valnezo.pnp.ui.helpers

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

class SwipeHelper<ID>(
    private val getItemId: (Int) -> ID,
    private val onSwipe: (ID, position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(
    0, ItemTouchHelper.LEFT
) {

    /**
     * Returning false means a drag never reorders rows; no drag directions are enabled anyway.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwipe(getItemId(viewHolder.bindingAdapterPosition), viewHolder.bindingAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val context = viewHolder.itemView.context
        // Runs on every frame with the current dX, so the decoration follows the swipe; super then
        // applies the row's default translation.
        RecyclerViewSwipeDecorator.Builder(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
            .addBackgroundColor(context.colorFromAttribute(R.attr.colorPrimary))
            .addActionIcon(R.drawable.ic_trash)
            .addSwipeLeftLabel(context.getString(R.string.item_delete_lbl))
            .setSwipeLeftLabelColor(context.colorFromAttribute(R.attr.colorOnPrimary))
            .create()
            .decorate()
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
