/*
 * Opens a CreatePersoFragment in the activity container, passing it NewPerso arguments built from
 * fixed form and scenario ids, the video product type and a false flag.
 */
package com.valnezo.pnp.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnezo.pnp.FormId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoFragment
import com.valnezo.pnp.ui.parent.create_perso.CreatePersoViewModel

class FormActivity : BaseActivity(R.layout.activity_form) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh launch; after recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.container,
                    CreatePersoFragment().apply {
                        // bundleOf throws for values a Bundle cannot hold, so the NewPerso args
                        // must be a storable type such as Parcelable or Serializable.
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
                .commit()
        }
    }

}
