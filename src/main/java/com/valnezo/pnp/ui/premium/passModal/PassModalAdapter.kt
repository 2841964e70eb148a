/*
 * Supplies ViewPager2 with one PassFragment per product, passing each product as Gson JSON through
 * newInstance. fragmentMap keeps weak references by position, so created pages can be looked up
 * without being kept alive.
 */
package com.valnezo.pnp.ui.premium.passModal

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.valnezo.pnp.persistence.EcomProduct
import java.lang.ref.WeakReference

class PassModalAdapter(fragment: Fragment, val products: List<EcomProduct>) : FragmentStateAdapter(fragment) {

    val fragmentMap = mutableMapOf<Int, WeakReference<PassFragment>>()

    override fun getItemCount(): Int {
        return products.size
    }

    override fun createFragment(position: Int): PassFragment {
        val gson = Gson()
        val productJson = gson.toJson(products[position])

        val newPassFragment = PassFragment.newInstance(productJson)
        // A recreated page overwrites the entry for its position.
        fragmentMap[position] = WeakReference(newPassFragment)
        return newPassFragment
    }


}
