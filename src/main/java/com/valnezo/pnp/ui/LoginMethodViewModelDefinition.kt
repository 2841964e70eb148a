/*
 * Registers a Koin view-model factory for LoginMethodViewModel, resolving its account-check and
 * social-login dependencies from the container for each new instance.
 */
package com.valnezo.pnp.ui

import com.valnezo.pnp.data.auth.CheckAccountExist
import com.valnezo.pnp.data.auth.LoginWithSocial
import com.valnezo.pnp.ui.auth.login_method.LoginMethodViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val LoginMethodViewModelDefinition: Module.() -> Unit = {
    viewModel {
        LoginMethodViewModel(get<CheckAccountExist>(), get<LoginWithSocial>())
    }
}
