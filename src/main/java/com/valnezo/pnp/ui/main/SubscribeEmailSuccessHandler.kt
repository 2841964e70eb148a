/*
 * Handles a successful email subscription. It shows a short toast, posts onSubscribed and stores
 * hasEmailSubscribed in the activity's private preferences.
 */
package com.valnezo.pnp.ui.main

import android.content.Context
import android.widget.Toast
import com.valnezo.pnp.R
import com.valnezo.pnp.state.postEvent

class SubscribeEmailSuccessHandler(private val fragment: MainParentFragment) : (Unit)->Unit{
    override fun invoke(it: Unit) {
        Toast.makeText(
            fragment.requireContext(), fragment.getString(R.string.subscribe_sucess_txt),
            Toast.LENGTH_SHORT
        ).apply {
            show()
        }
        fragment.mainModel.onSubscribed.postEvent()
        // The flag is skipped when activity is null, and apply writes it without blocking.
        fragment.activity?.getPreferences(Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean("hasEmailSubscribed", true)
            ?.apply()
    }
}
