/*
 * Feeds a ViewPager2 with one PassFragment per product, giving each its product as Gson JSON.
 */
package com.valnezo.pnp.ui.parent.store.ecom_details

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.valnezo.pnp.persistence.EcomProduct
import java.lang.ref.WeakReference

class PassModalAdapter(fragment: Fragment, val products: List<EcomProduct>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = products.size
    /**
     * Weak references keyed by page position do not keep fragments alive. A re-created page
     * replaces its entry.
     */
    val fragmentMap = mutableMapOf<Int, WeakReference<PassFragment>>()

    override fun createFragment(position: Int): PassFragment {
        val ecomProductJson = Gson().toJson(products[position])
        return PassFragment.newInstance(ecomProductJson).also {
            fragmentMap[position] = WeakReference(it)
        }
    }
}
