package com.valnezo.pnp.ui.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Detect when we have scrolled at the bottom of a recyclerview to load more items.
 */
class EndlessScrollListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener()
{
    /**
     * Must be set through setOnLoadMoreListener before the first downward scroll, or onScrolled
     * throws.
     */
    private lateinit var mOnLoadMoreListener: OnLoadMoreListener

    // The minimum amount of items to have below your current scroll position before loading more.
    private var visibleThreshold = 1

    // The last visible position and the total number of items, updated on each scroll down
    private var lastVisibleItem = 0
    private var totalItemCount = 0

    // True if we're loading and don't have to download next page
    private var isLoading = false
    private var mLayoutManager: RecyclerView.LayoutManager

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Upward and horizontal-only scrolls never trigger loading.
        if(dy <= 0) return // check for scroll down

        totalItemCount = mLayoutManager.itemCount
        lastVisibleItem = (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()

        // Example: 20 items, last visible position 19, threshold 1: 20 <= 20, so load.
        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
            mOnLoadMoreListener.onLoadMore()

            // Blocks repeat calls until setLoaded is called; without it, no further page is
            // requested.
            isLoading = true
        }
    }

    fun setLoaded() {
        isLoading = false
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: OnLoadMoreListener)
    {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    interface OnLoadMoreListener
    {
        fun onLoadMore()
    }

    init {
        mLayoutManager = layoutManager
    }
}
