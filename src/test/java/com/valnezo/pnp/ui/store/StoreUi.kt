package com.valnezo.pnp.ui.store

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valnezo.pnp.R
import com.valnezo.pnp.start.AppStart
import com.valnezo.pnp.ui.store.itemList.StoreItem
import com.valnezo.pnp.ui.store.itemList.StoreItemListAdapter

/** The store's cards, for the store, premium, partner and form tests. */
object StoreUi {

    /** The shown view of the store card [match] picks (scrolled to first), waiting for the store to load. */
    fun card(activity: Activity, match: (StoreItem) -> Boolean): View {
        var found: View? = null
        AppStart.await("a store card") {
            AppStart.views(activity, R.id.items).map { it as RecyclerView }.forEach { list ->
                val index = (list.adapter as? StoreItemListAdapter)?.currentList?.indexOfFirst(match) ?: -1
                if (index >= 0) {
                    list.scrollToPosition(index)
                    list.findViewHolderForAdapterPosition(index)?.itemView?.let { found = it }
                }
            }
            found != null
        }
        return found!!
    }

    fun videoCard(activity: Activity, title: String) = card(activity) { it is StoreItem.Video && it.title == title }

    /** Taps the store's marketing card whose link contains [link]. */
    fun openPromo(activity: Activity, link: String) =
        card(activity) { it is StoreItem.Marketing && it.url.contains(link) }.findViewById<View>(R.id.itemCard).performClick()
}
