/*
 * Builds the LoginUser that callers receive, backed by LoginUserImpl, by resolving six
 * collaborators from the calling scope. Each lookup is by class with no qualifier and no
 * parameters, so every one needs a plain definition in that scope.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.GetTokens
import com.valnezo.pnp.data.auth.LoginUser
import com.valnezo.pnp.data.auth.LoginUserImpl
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.notifications.RegisterPushToken

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginUserFactory : Function2<Scope, DefinitionParameters, LoginUser> {

  /**
   * The declared return type is the LoginUser interface, so callers cannot reach LoginUserImpl
   * members. Any missing definition makes Koin throw here.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): LoginUser = LoginUserImpl(
    getTokens = scope.get(clazz = GetTokens::class, qualifier = null, parameters = null),
    getProfile = scope.get(clazz = GetProfile::class, qualifier = null, parameters = null),
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null),
    registerPushToken = scope.get(clazz = RegisterPushToken::class, qualifier = null, parameters =
        null),
    deleteStoreProducts = scope.get(clazz = DeleteStoreProducts::class, qualifier = null, parameters
        = null),
    invalidateEcomData = scope.get(clazz = InvalidateEcomData::class, qualifier = null, parameters
        = null)
  )
}
