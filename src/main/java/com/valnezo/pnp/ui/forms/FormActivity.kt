/*
 * Hosts CreatePersoFragment in the activity's container and starts it as a new perso with a fixed
 * form, scenario and product type.
 */
package com.valnezo.pnp.ui.forms

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.base.BaseActivity

class FormActivity : BaseActivity(R.layout.activity_form) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.container,
                    CreatePersoFragment().apply {
                        // Arguments in the fragment's bundle are kept when the fragment is
                        // recreated.
                        arguments = bundleOf(
                            "KEY_ARGS" to CreatePersoViewModel.Args.NewPerso(
                                FormId(148),
                                ScenarioId(231),
                                StoreProductType.VIDEO,
                                false
                            )
                        )
                    }
                )
            }
        }
    }
}
