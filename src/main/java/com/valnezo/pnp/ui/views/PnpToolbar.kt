/*
 * Wraps a toolbar that can become the activity's support action bar, wired to navigation. Title
 * and title color go through function fields. Before setup, the title is written straight to the
 * inner toolbar. After setup, it goes through the activity's setTitle, so setup must run first if
 * the action bar should own the title. A non-null top-level destination id makes that destination
 * show no Up arrow.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.valnezo.pnp.databinding.ViewToolbarBinding

class PnpToolbar(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this)
    private var titleSetter: (title: String) -> Unit
    private var titleTextColor: (colorRes: Int) -> Unit

    init {
        fitsSystemWindows = true
        titleSetter = { title -> binding.toolbarView.title = title }
        titleTextColor =
            { colorRes -> binding.toolbarView.setTitleTextColor(ContextCompat.getColor(context, colorRes)) }
    }

    fun setup(fragment: Fragment, @IdRes topLevelDestinationId: Int? = null){
        (fragment.requireActivity() as AppCompatActivity).run {
            setSupportActionBar(binding.toolbarView)
            setupActionBarWithNavController(fragment, topLevelDestinationId)
            titleSetter = { title -> setTitle(title) }
        }
    }

    /**
     * With an id, only that destination is top level, no drawer is used, and an Up press the
     * navigation controller cannot handle falls back to false. Without an id, the nav graph's
     * start destination is top level.
     */
    private fun AppCompatActivity.setupActionBarWithNavController(fragment: Fragment, @IdRes topLevelDestinationId: Int?) = if (topLevelDestinationId != null) {

        val appBarConfiguration = AppBarConfiguration.Builder(setOf(topLevelDestinationId))
            .setOpenableLayout(null).setFallbackOnNavigateUpListener { false }
            .build()
            setupActionBarWithNavController(
                fragment.findNavController(),
                appBarConfiguration
            )
    } else {
        setupActionBarWithNavController(fragment.findNavController())
    }

    fun setTitle(text: String) = titleSetter(text)

    /**
     * The last title given; setting it is [setTitle].
     */
    var title: String = ""
        /**
         * The JvmName renames keep the Java accessors of this property from clashing with the
         * setTitle(String) method.
         */
        @JvmName("titleText") get
        @JvmName("titleText") set(value) {
            field = value
            setTitle(value)
        }

    fun setTitleTextColor(@ColorRes colorRes: Int) = titleTextColor(colorRes)

    fun setOnUpClickListener(listener: () -> Unit) {
        binding.toolbarView.setNavigationOnClickListener { listener() }
    }

}
