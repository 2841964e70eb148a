// Stands in for the Koin 2 names sharedViewModel / getSharedViewModel / stateViewModel / getStateViewModel, which the
// UI still imports beside koin-android 4.1.1 (which no longer has them): each forwards to the Koin 4 function that does
// the same work. The activity-scoped ones use the activity's store; the state ones take the SavedStateHandle from the
// fragment's creation extras (Koin 4 does this itself).
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = activityViewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.getSharedViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T = getActivityViewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.stateViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = viewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.getStateViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): T = getViewModel(qualifier, parameters = parameters)
