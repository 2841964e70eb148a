/*
 * Base fragment that logs a screen view to the injected analytics facade on every resume, skipped
 * when it is constructed with isParent true.
 */
package com.valnezo.pnp.ui

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.valnezo.pnp.analytics.AnalyticsFacade
import org.koin.android.ext.android.inject

abstract class BaseTrackableFragment(
    @LayoutRes layoutId: Int,
    private val isParent: Boolean = false,
) : Fragment(layoutId) {

    private val analyticsFacade: AnalyticsFacade by inject()
    /**
     * Override to change the reported name; defaults to the runtime subclass's simple name.
     */
    open fun getOverrideTrackingName(): String = javaClass.simpleName

    override fun onResume() {
        super.onResume()

        if (isParent.not())
        //Log a screen view with the tracking name of this fragment
            analyticsFacade.logScreenView(getOverrideTrackingName(), this)
    }

}
