/*
 * Drives the parent screen's tabs by tying a non-swipeable ViewPager2 to a bottom navigation menu,
 * so that a menu item's index is the page position, and publishes each selected position through a
 * conflated channel. Pager page changes feed that channel, and a collector scoped to the view
 * lifecycle writes each position back into the toolbar title and the selected menu item.
 * onViewCreated must run first, because it creates the adapter that the start-destination and
 * direct-buy code use. A start destination can open a store, creations or premium page, and for
 * stores it can also start buying a deep-linked product.
 */
package com.valnezo.pnp.ui.parent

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
import com.valnezo.pnp.ui.parent.MainParentFragment.Companion.StartDestination
import com.valnezo.pnp.ui.parent.perso.MyCreationsPageFragment
import com.valnezo.pnp.ui.parent.premium.PremiumPageFragment
import com.valnezo.pnp.ui.parent.store.AbstractStoreFolderFragment
import com.valnezo.pnp.ui.showError
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.getKoin

class PagesDelegate(
    private val fragment: MainParentFragment,
    private var startDestination: StartDestination?,
    private val kidsCornerNavigator: KidsCornerNavigator,
) {

    /**
     * Assigned only in onViewCreated, so calling either applyStartDestination overload or
     * setDirectBuyCode earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TabsAdapter

    /**
     * Keeps only the latest page position, so each new collector starts from the current page
     * rather than replaying every past change.
     */
    internal val currentPagePosition = ConflatedBroadcastChannel<Int>()

    private fun applyStartDestination(
        binding: FragmentParentMainBinding,
        startDestination: StartDestination?,
    ) {
        // Store destinations pass their buy code to the adapter before the page switch, so the
        // purchase starts as part of applying the destination.
        val page = when (startDestination) {
            is StartDestination.VideoStore -> {
                setDirectBuyCode(startDestination.directBuyCodeArg)
                TabsAdapter.Page.VideoStore
            }
            is StartDestination.CallStore -> {
                setDirectBuyCode(startDestination.directBuyCodeArg)
                TabsAdapter.Page.CallStore
            }
            is StartDestination.MyPersoList -> TabsAdapter.Page.MyCreations
            null -> null
            StartDestination.PremiumProducts -> TabsAdapter.Page.PremiumProducts
        }
        if (page != null) {
            // The page's index in TabsAdapter.items is used as the pager position, so that list
            // must be in the same order as the pages.
            val index = TabsAdapter.items.indexOf(page)
            binding.pager.setCurrentItem(index, false)
        }
        // Clearing the stored destination stops a later onViewCreated from building the adapter
        // with it or applying it again.
        this.startDestination = null
    }

    private fun setDirectBuyCode(directBuy: PnpProductId?) {
        adapter.deepLinkDirectBuyCode = directBuy
        checkForDirectBuy()
    }

    private fun checkForDirectBuy() {
        if (adapter.deepLinkDirectBuyCode != null) {
            // The code is read and then cleared before the purchase starts, so one deep link
            // starts at most one purchase attempt.
            val sku: PnpProductId = adapter.deepLinkDirectBuyCode!!
            adapter.deepLinkDirectBuyCode = null
            val billingRepository: BillingRepository = fragment.getKoin().get()
            val buyRes = billingRepository.buy(fragment.requireActivity(), sku)
            when (buyRes) {
                is Success -> Unit
                is Failure -> showError(fragment)
            }
        }
    }

    private fun setCurrentMenuItem(binding: FragmentParentMainBinding, item: MenuItem) {
        // The pager position is the item's index among the menu children, so the menu order must
        // match the page order.
        binding.pager.setCurrentItem(
            binding.bottomNavigation.menu.children.indexOf(item),
            false
        )
    }

    internal fun updateSelectedMenuItem(
        binding: FragmentParentMainBinding,
        position: Int
    ) {
        // Runs in the reverse direction from setCurrentMenuItem, using the page position as a menu
        // index.
        val item = binding.bottomNavigation.menu.getItem(position)
        binding.toolbar.title = item.title
        binding.bottomNavigation.selectedItemId = item.itemId
    }

    fun observeCurrentPage(): Flow<TabsAdapter.Page> {
        return currentPagePosition.asFlow()
            .map {
                TabsAdapter.items.get(it)
            }
    }

    fun onReselectItem(binding: FragmentParentMainBinding, listOfFragment: List<Fragment>) {
        // Reselecting a tab calls onTabClick on every listed fragment of a matching type, not only
        // on the visible page.
        binding.bottomNavigation.setOnNavigationItemReselectedListener {
            listOfFragment.forEach {
                when (it) {
                    is AbstractStoreFolderFragment -> it.onTabClick()
                    is MyCreationsPageFragment -> it.onTabClick()
                    is PremiumPageFragment -> it.onTabClick()
                }
            }
        }
    }

    fun onViewCreated(binding: FragmentParentMainBinding) {
        this.adapter = TabsAdapter(fragment, startDestination)
        val premiumItemColorSetter = PremiumItemColorSetter(binding.bottomNavigation)
        // Fade each page in when it is shown
        binding.pager.setPageTransformer { page, _ ->
            page.alpha = 0f
            page.visibility = View.VISIBLE

            page.animate()
                .alpha(1f)
                .setDuration(page.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
        }

        // The premium item switches icon tinting to the premium palette and every other item
        // restores the original one. The kids corner item opens the navigator instead of changing
        // page, and returning true marks the tapped item as selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            val colorList = if (it.itemId == R.id.menu_item_premium_products) {
                premiumItemColorSetter.premium
            } else {
                premiumItemColorSetter.original
            }
            premiumItemColorSetter.navigation.itemIconTintList = colorList

            if (it.itemId != R.id.menu_item_kids_corner) {
                setCurrentMenuItem(binding, it)
            } else {
                kidsCornerNavigator.navigate()
            }
            true
        }

        // Collection is suspended while the view is below STARTED, so the toolbar and menu are
        // updated only while the view is started.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            currentPagePosition.asFlow().collect {
                updateSelectedMenuItem(binding, it)
            }
        }
        // With swiping off, the page changes only through the menu or a start destination.
        binding.pager.isUserInputEnabled = false
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPagePosition.offer(position)
            }
        })
        binding.pager.adapter = adapter

        applyStartDestination(binding, startDestination)
    }

    /**
     * Public entry for applying a destination after the view exists; it calls the private version
     * with the arguments swapped.
     */
    fun applyStartDestination(
        destination: StartDestination,
        binding: FragmentParentMainBinding,
    ) {
        applyStartDestination(binding, destination)
    }
}
