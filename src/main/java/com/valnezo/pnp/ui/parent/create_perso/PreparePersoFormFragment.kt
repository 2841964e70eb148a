/*
 * Turns deep-link arguments into a navigation decision and then leaves this screen. onCreate calls
 * getArgs to fill the private fields, and onViewCreated reads them, so arguments are parsed before
 * any routing happens. Without a form id the user goes back to the parent corner. A create action
 * with a scenario id opens CreatePersoFragment for a new perso. An edit action with a perso id
 * opens it for that perso, but only when the user is logged in.
 */
package com.valnezo.pnp.ui.parent.create_perso

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.store.GetProductData
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.navigateSafe
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class PreparePersoFormFragment : BaseTrackableFragment(R.layout.fragment_prepare_new_perso) {
    /**
     * Set only when arguments exist; with no arguments formId stays null, so routing never reaches
     * the code that reads it.
     */
    private lateinit var productType: StoreProductType
    private var isCreateNewPerso: Boolean = true
    private var formId: FormId? = null
    private var scenarioId: ScenarioId? = null
    private var persoId: PersoId? = null


    /**
     * Any value other than "video" or "call" maps to VIDEO_CALL, e.g. "both" → VIDEO_CALL.
     */
    private fun getStoreProductType(persoQueryParam: String): StoreProductType {
        return when(persoQueryParam) {
            "video" -> StoreProductType.VIDEO
            "call" -> StoreProductType.CALL
            else -> StoreProductType.VIDEO_CALL
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArgs()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookups below suspend, so they run in the view's lifecycle scope and are cancelled
        // if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            if (formId == null) {
                findNavController().navigateSafe(R.id.go_to_parentCorner)
            } else {
                if (isCreateNewPerso && scenarioId != null) {
                    createNewPerso(scenarioId = scenarioId!!, formId = formId!!)
                } else if (!isCreateNewPerso && persoId != null) {
                    editPerso(formId = formId!!, persoId = persoId!!)
                }
            }
        }

    }


    suspend fun createNewPerso(scenarioId: ScenarioId, formId: FormId) {
        val getProductData = get<GetProductData>()
        // A null result from the product lookup counts as not audio-only.
        val canBeAudioOnly = getProductData(scenarioId) ?: false
        CreatePersoFragment.navigate(
            this,
            CreatePersoViewModel.Args.NewPerso(
                formId = formId,
                scenarioId = scenarioId,
                type = productType,
                canBeAudioOnly = canBeAudioOnly
            )
        )
    }

    suspend fun editPerso(formId: FormId, persoId: PersoId) {
        val isUserLoggedIn = get<IsUserLoggedIn>()
        // Logged-out users are sent back to the parent corner instead of the edit screen.
        if (isUserLoggedIn()) {
            CreatePersoFragment.navigate(this, formId = formId, persoId = persoId, type = productType)
        } else {
            findNavController().navigateSafe(R.id.go_to_parentCorner)
        }
    }


    companion object {
        private const val KEY_DEEP_LINK_FORM_ID = "formId"
        private const val KEY_DEEP_LINK_ACTION = "action"
        private const val KEY_DEEP_LINK_SCENARIO_ID = "scenarioId"
        private const val KEY_DEEP_LINK_PERSO_ID = "persoItemId"
        private const val KEY_DEEP_LINK_PERSO_TYPE = "persoType"

        /**
         * Defined inside the companion so it can write the fragment's private fields. Only the
         * action "c" means create; any other or missing action means edit. Example: action "e",
         * persoItemId "42" sets persoId to 42 and leaves scenarioId null.
         */
        fun PreparePersoFormFragment.getArgs() = arguments?.let { args ->
            (args.getString(KEY_DEEP_LINK_PERSO_TYPE) ?: "video").also {
                productType = getStoreProductType(it)
            }
            isCreateNewPerso = args.getString(KEY_DEEP_LINK_ACTION) == "c"
            // Ids arrive as strings; a non-numeric value is treated as missing.
            formId = args.getString(KEY_DEEP_LINK_FORM_ID)?.toIntOrNull()?.let {
                FormId(it)
            }
            if (isCreateNewPerso) {
                scenarioId = args.getString(KEY_DEEP_LINK_SCENARIO_ID)?.toIntOrNull()?.let {
                    ScenarioId(it)
                }
            } else {
                // Perso ids are parsed as Long, while form and scenario ids are parsed as Int.
                persoId = args.getString(KEY_DEEP_LINK_PERSO_ID)?.toLongOrNull()?.let {
                    PersoId(it)
                }
            }
        }
    }
}
