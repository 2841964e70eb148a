/*
 * Keeps a bottom navigation bar, a ViewPager2 of tabs and the toolbar title in step. Tapping a
 * menu item moves the pager to that item's index. The pager's page callback pushes the new
 * position into a state flow, and a collector tied to the view lifecycle writes that position back
 * into the selected item and the title. onViewCreated must run before anything that touches the
 * adapter. Menu order must match TabsAdapter.items, because one index is used for both.
 */
package com.valnezo.pnp.ui.main

import android.view.MenuItem
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.databinding.FragmentParentMainBinding
import com.valnezo.pnp.ui.helpers.showError
import com.valnezo.pnp.ui.kidsCorner.KidsCornerNavigator
import com.valnezo.pnp.ui.main.MainParentFragment.Companion.StartDestination
import com.valnezo.pnp.ui.main.TabsAdapter.Page
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.store.AbstractStoreFolderFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.getKoin

/**
 * startDestination is passed to TabsAdapter when the view is created and is cleared once it has
 * been applied, so a later onViewCreated builds the adapter without it.
 */
class PagesDelegate(
    private val fragment: MainParentFragment,
    private var startDestination: StartDestination?,
    private val kidsCornerNavigator: KidsCornerNavigator,
    private val drawerDelegate: MainParentDrawerDelegate
) {
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TabsAdapter
    /**
     * Holds the pager position last reported by onPageSelected and starts at 0; as a StateFlow it
     * drops repeats of the same value, so collectors run only on a real change.
     */
    private val currentPagePosition = MutableStateFlow(0)

    /**
     * Uses the pager position as a menu index, so position 2 selects the third menu item and
     * copies its title to the toolbar.
     */
    private fun updateSelectedMenuItem(binding: FragmentParentMainBinding, index: Int) {
        val (title, id) = with(binding.bottomNavigation.menu.getItem(index)) {
            Pair(this.title, this.itemId)
        }
        binding.toolbar.title = title
        binding.bottomNavigation.selectedItemId = id
    }

    /**
     * The code is cleared before buy is called, so each deep-link code triggers at most one
     * purchase attempt; Failure shows an error and Success does nothing further.
     */
    private fun checkForDirectBuy() {
        adapter.deepLinkDirectBuyCode?.let {
            adapter.deepLinkDirectBuyCode = null
            val billingRepository = fragment.getKoin().get<BillingRepository>()
            when (billingRepository.buy(this.fragment.requireActivity(), it, "deeplink_direct_buy")) {
                is Success -> {
                }
                is Failure -> fragment.showError()
            }
        }
    }

    /**
     * Maps each position to its TabsAdapter.items entry, so a new collector first gets items[0] or
     * the latest selected page.
     */
    fun observeCurrentPage(): Flow<Page> {
        return currentPagePosition.map { TabsAdapter.items[it] }
    }

    fun onViewCreated(binding: FragmentParentMainBinding) {
        adapter =
            TabsAdapter(
                this.fragment,
                startDestination
            )
        val premiumItemColorSetter = PremiumItemColorSetter(binding.bottomNavigation)
        // Each transform call hides the page and then fades it to full opacity over the platform's
        // medium animation time; the position argument is ignored.
        binding.pager.setPageTransformer { page, _ ->
            page.alpha = 0f
            page.visibility = View.VISIBLE
            val animDuration =
                page.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            page.animate()
                .alpha(1f)
                .setDuration(animDuration)
        }
        // Returning true for every item, kids corner included, lets the bar show the tapped item
        // as selected; kids corner only navigates and leaves the pager where it is.
        binding.bottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            premiumItemColorSetter.onItemSelected(menuItem)
            when (menuItem.itemId) {
                R.id.menu_item_calls -> {
                    drawerDelegate.itemSelected(R.id.call_store_item_menu)
                    setCurrentMenuItem(binding, menuItem)
                }
                R.id.menu_item_kids_corner -> {
                    kidsCornerNavigator.navigate()
                }
                R.id.menu_item_videos -> {
                    drawerDelegate.itemSelected(R.id.video_item_menu)
                    setCurrentMenuItem(binding, menuItem)
                }
                R.id.menu_item_creations -> {
                    drawerDelegate.itemSelected(R.id.my_creations_item_menu)
                    setCurrentMenuItem(binding, menuItem)
                }
                else -> {
                    setCurrentMenuItem(binding, menuItem)
                }
            }
            true
        }
        // Collection pauses while the view is below STARTED, so the menu and title catch up with
        // the latest position when it starts again.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            currentPagePosition.collect { position ->
                updateSelectedMenuItem(binding, position)
            }
        }
        // With swiping off, the pager moves only through the setCurrentItem calls made in this
        // class.
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPagePosition.tryEmit(position)
            }
        })
        binding.pager.adapter = adapter
        applyStartDestination(binding, startDestination)
    }

    /**
     * The position is the item's index among the menu's children, so this relies on menu order
     * matching page order; the jump is made without smooth scrolling.
     */
    private fun setCurrentMenuItem(binding: FragmentParentMainBinding, menuItem: MenuItem) {
        val index = binding.bottomNavigation.menu.children.indexOf(menuItem)
        binding.pager.setCurrentItem(index, false)
    }

    private fun applyStartDestination(
        binding: FragmentParentMainBinding,
        startDestination: StartDestination?
    ) {
        // CallStore and VideoStore also record purchase analytics with the destination's
        // direct-buy code, MyPersoList only picks the creations page, and null leaves the pager
        // alone.
        val page = when (startDestination) {
            is StartDestination.CallStore -> {
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    "CallStore",
                    productId = startDestination.directBuyCodeArg
                )
                Page.CallStore
            }
            is StartDestination.MyPersoList -> {
                Page.MyCreations
            }
            is StartDestination.VideoStore -> {
                MainActivity.onPurchaseFinishedAnalytics.setPurchaseFinishedAnalyticsData(
                    "VideoStore",
                    productId = startDestination.directBuyCodeArg
                )
                Page.VideoStore
            }
            null -> null
        }
        // The page is found by its index in TabsAdapter.items, which must line up with pager
        // positions.
        page?.let { binding.pager.setCurrentItem(TabsAdapter.items.indexOf(it), false) }
        // Cleared after every call, so a rebuilt view does not replay this destination.
        this.startDestination = null
    }

    /**
     * Public entry for a destination that arrives after the view exists; its argument order
     * differs from the private overload it calls.
     */
    fun applyStartDestination(
        destination: StartDestination,
        binding: FragmentParentMainBinding
    ) {
        applyStartDestination(binding, destination)
    }

    /**
     * Stores the code on the adapter and consumes it at once through checkForDirectBuy.
     */
    private fun setDirectBuyCode(directBuyCode: PnpProductId) {
        adapter.deepLinkDirectBuyCode = directBuyCode
        checkForDirectBuy()
    }

    /**
     * Each call replaces the reselect listener. Reselecting a tab calls onTabClick on every
     * fragment in the given list that is a store folder or a creations page, and skips the rest.
     */
    fun onReselectItem(
        binding: FragmentParentMainBinding,
        listOfFragment: List<Fragment>
    ) {

        binding.bottomNavigation.setOnNavigationItemReselectedListener {
            listOfFragment.forEach {
                if (it is AbstractStoreFolderFragment) it.onTabClick()
                else if (it is MyCreationsPageFragment) it.onTabClick()
            }
        }

    }

}
