/*
 * Adapts ItemTouchHelper so that RecyclerView rows can be swiped left, with dragging disabled, and
 * draws the swipe feedback. When a row is swiped away, its adapter position is mapped to an item
 * id through getItemId, and both are handed to onSwipe. While a row is moving, onChildDraw paints
 * a colorPrimary background, a trash icon and a delete label behind it before the default drawing.
 */
package com.valnezo.pnp.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator

/**
 * Passes zero drag directions and LEFT as the only swipe direction to SimpleCallback.
 */
class SwipeHelper<ID>(
        private val getItemId: (position: Int) -> ID,
        private val onSwipe: (itemId: ID, position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ) = false // not used

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The same adapterPosition is passed both to getItemId and to onSwipe.
        onSwipe(getItemId(viewHolder.adapterPosition), viewHolder.adapterPosition)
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
        // Right-swipe colour and icon are configured too, but only LEFT swipes are enabled, so the
        // left settings are the ones normally seen.
        RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                .addSwipeRightBackgroundColor(context.colorFromAttribute(R.attr.colorPrimary))
                .addSwipeLeftBackgroundColor(context.colorFromAttribute(R.attr.colorPrimary))
                .addSwipeLeftActionIcon(R.drawable.ic_trash)
                .addSwipeRightActionIcon(R.drawable.ic_trash)
                .addSwipeLeftLabel(context.getString(R.string.item_delete_lbl))
                .setSwipeLeftLabelColor(context.colorFromAttribute(R.attr.colorOnPrimary))
                .create()
                .decorate()
        // The decoration is drawn first, so the superclass then moves the row view by dX on top of
        // it.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
