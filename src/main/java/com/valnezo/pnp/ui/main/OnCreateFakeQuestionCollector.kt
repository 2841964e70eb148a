/*
 * On each emission, checks the view model's fake question flag and does nothing when it is false.
 * When it is true, it clears the flag and steps the navigation host back one destination. It then
 * opens CreatePersoFragment from the fragment now shown, passing the scenario from the injected
 * upsell redirect, the video product type and false.
 */
package com.valnezo.pnp.ui.main

import androidx.navigation.fragment.NavHostFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.configuration.GetFreeFormVerdictUpsellScenarioRedirec
import com.valnezo.pnp.ui.forms.CreatePersoFragment
import com.valnezo.pnp.ui.forms.CreatePersoViewModel
import kotlinx.coroutines.flow.FlowCollector
import org.koin.android.ext.android.getKoin

class OnCreateFakeQuestionCollector(private val activity: MainActivity) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (activity.mainActivityViewModel.inFakeQuestionFlow) {
            // The flag is cleared before navigating, so a repeated emission does nothing until
            // something sets the flag again.
            activity.mainActivityViewModel.inFakeQuestionFlow = false
            val navHostFragment =
                activity.supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
            val navController = navHostFragment.navController
            navController.navigateUp()
            // This is read after navigateUp, so the origin is whichever fragment the host shows
            // once the back step is done.
            val currentFragment = navHostFragment.childFragmentManager.fragments.first()
            CreatePersoFragment.navigate(
                currentFragment,
                CreatePersoViewModel.Args.NewPersoFromScenario(
                    activity.getKoin().get<GetFreeFormVerdictUpsellScenarioRedirec>().invoke(),
                    StoreProductType.VIDEO,
                    false
                )
            )
        }
    }
}
