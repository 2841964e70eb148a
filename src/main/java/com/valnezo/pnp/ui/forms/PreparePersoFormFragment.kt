/*
 * Reads deep-link arguments in onCreate, then in onViewCreated picks between starting a new perso
 * from a scenario and editing an existing one, and in both cases moves on to CreatePersoFragment.
 * The create path asks the view model for product data and navigates once the token-consumption
 * event arrives. The edit path waits for the login event, which onViewCreated requests first on
 * every view creation, and goes back to the parent corner when the user is logged out. A missing
 * or unparsable form id also sends the user to the parent corner.
 */
package com.valnezo.pnp.ui.forms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.FormId
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreparePersoFormFragment : Fragment(R.layout.fragment_prepare_new_perso) {

    private val viewModel: PreparePersoFormViewModel by viewModel()
    private val mainViewModel: MainActivityViewModel by sharedViewModel()


    /**
     * getArgs fills these fields. Which of scenarioId or persoId gets set depends on
     * isCreateNewPerso, and the other one stays null.
     */
    private var formId: FormId? = null
    private var persoId: PersoId? = null
    private lateinit var productType: StoreProductType
    private var scenarioId: ScenarioId? = null
    private var isCreateNewPerso:Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing here, before the view exists, means the fields are ready when onViewCreated
        // reads them.
        getArgs()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is requested on every view creation, but only editPerso listens for the resulting
        // isLoggedIn event.
        viewModel.isUserLoggedIn()

        val currentFormId = formId
        if (currentFormId == null) {
            findNavController().navigateSafe(R.id.go_to_parentCorner)
        } else {
            // If neither branch matches, for example action "c" with no valid scenarioId, the
            // screen stays put and navigates nowhere.
            if (isCreateNewPerso && scenarioId != null) {
                createNewPerso(scenarioId = scenarioId!!, formId = currentFormId)
            } else if (persoId != null && !isCreateNewPerso) {
                editPerso(formId = currentFormId, persoId = persoId!!)
            }
        }
    }


    private fun createNewPerso(scenarioId: ScenarioId,formId: FormId) {
        viewModel.getProductData(scenarioId)
        viewModel.willCreatePersoConsumeToken.onEachEvent(this) { willCreatePersoConsumeToken ->
            CreatePersoFragment.navigate(
                this,
                CreatePersoViewModel.Args.NewPerso(
                    form = formId,
                    scenario = scenarioId,
                    productType = productType,
                    creatingPersoWillConsumeToken = willCreatePersoConsumeToken,
                )
            )
        }
    }


    private fun editPerso(formId: FormId, persoId: PersoId) {
        viewModel.isLoggedIn.onEachEvent(this) { isLoggedIn ->
            if (isLoggedIn) {
                CreatePersoFragment.navigate(
                    source = this,
                    formId = formId,
                    scenarioId = persoId,
                    productType = productType,
                    persoLocale = "en"
                )
            } else {
                findNavController().navigateSafe(R.id.go_to_parentCorner)
            }
        }
    }


    /**
     * For example, "call" gives CALL, and any unrecognized value such as "audio" falls through to
     * VIDEO_CALL.
     */
    private fun getStoreProductType(type: String): StoreProductType {
        return when (type) {
            "video" -> StoreProductType.VIDEO
            "call" -> StoreProductType.CALL
            else -> StoreProductType.VIDEO_CALL
        }
    }

    companion object {
        private const val KEY_DEEP_LINK_FORM_ID = "formId"
        private const val KEY_DEEP_LINK_ACTION = "action"
        private const val KEY_DEEP_LINK_SCENARIO_ID = "scenarioId"

        private const val KEY_DEEP_LINK_PERSO_TYPE = "persoType"
        private const val KEY_DEEP_LINK_PERSO_ID = "persoItemId"

        /**
         * When the fragment has no arguments, this returns null and leaves every field unchanged.
         */
        fun PreparePersoFormFragment.getArgs(): Unit? = arguments?.let { args ->
            productType = getStoreProductType(args.getString(KEY_DEEP_LINK_PERSO_TYPE, "video"))

            // Only the exact value "c" selects creation; a missing action or any other value means
            // edit.
            isCreateNewPerso = args.getString(KEY_DEEP_LINK_ACTION) == "c"
            // A non-numeric id is treated as missing.
            formId = args.getString(KEY_DEEP_LINK_FORM_ID)?.toIntOrNull()?.let { FormId(it) }

            if (isCreateNewPerso) {
                scenarioId = args.getString(KEY_DEEP_LINK_SCENARIO_ID)?.toIntOrNull()?.let { ScenarioId(it) }
            } else {
                // Perso ids are parsed as Long, while form and scenario ids are parsed as Int.
                persoId = args.getString(KEY_DEEP_LINK_PERSO_ID)?.toLongOrNull()?.let { PersoId(it) }
            }
        }
    }
}
