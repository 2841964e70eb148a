/*
 * Wraps an inflated toolbar layout in a FrameLayout and lets a fragment install it as its
 * activity's support action bar, driven by the fragment's NavController. Titles go straight to the
 * toolbar until setup runs, then through the activity title.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.valnezo.pnp.databinding.ViewToolbarBinding

class PnpToolbar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflating with this view as parent attaches the layout's views to this FrameLayout.
     */
    private val binding: ViewToolbarBinding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Makes the view apply system window insets as padding.
        fitsSystemWindows = true
    }

    // This will be reassigned so move it to a variable
    private var titleSetter: (String) -> Unit = {
        binding.toolbarView.title = it
    }

    /**
     * Replaces whatever navigation click listener the toolbar had.
     */
    fun setOnUpClickListener(listener: () -> Unit) {
        binding.toolbarView.setNavigationOnClickListener {
            listener()
        }
    }

    fun setTitle(text: String) = titleSetter(text)

    /**
     * Call only once the fragment is attached, since requireActivity throws otherwise; the cast
     * fails if that activity is not an AppCompatActivity.
     */
    fun setup(fragment: Fragment, @IdRes destinationId: Int? = null) {
        val activity = fragment.requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.toolbarView)
        setupActionBarWithNavController(activity, fragment, destinationId)
        titleSetter = {
            activity.title = it
        }
    }

    private fun setupActionBarWithNavController(
        activity: AppCompatActivity,
        fragment: Fragment,
        @IdRes destinationId: Int? = null
    ) {
        // The given destination becomes the only top-level one, so Up shows on every other screen;
        // no drawer is used and the fallback reports Up as unhandled.
        if (destinationId != null) {
            val navController = fragment.findNavController()
            val appBarConfiguration =
                AppBarConfiguration.Builder(setOf(destinationId)).setOpenableLayout(null)
                    .setFallbackOnNavigateUpListener { false }.build()

            activity.setupActionBarWithNavController(navController, appBarConfiguration)
        } else {
            // The default configuration treats the graph's start destination as top-level.
            activity.setupActionBarWithNavController(fragment.findNavController())
        }
    }
}
