/*
 * Builds the RegisterUser that callers receive, backed by RegisterUserImpl, from five
 * collaborators resolved by class in the calling scope. These are account creation, Database, push
 * token registration, store product deletion and ecommerce data invalidation.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.CreateAccount
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.auth.RegisterUserImpl
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.notifications.RegisterPushToken

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegisterUserFactory : Function2<Scope, DefinitionParameters, RegisterUser> {

  /**
   * No qualifier or parameters are passed to any lookup, so each collaborator needs a plain
   * definition. A missing one makes Koin throw before RegisterUserImpl is built.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): RegisterUser = RegisterUserImpl(
    createAccount = scope.get(clazz = CreateAccount::class, qualifier = null, parameters = null),
    database = scope.get(clazz = Database::class, qualifier = null, parameters = null),
    registerPushToken = scope.get(clazz = RegisterPushToken::class, qualifier = null, parameters =
        null),
    deleteStoreProducts = scope.get(clazz = DeleteStoreProducts::class, qualifier = null, parameters
        = null),
    invalidateEcomData = scope.get(clazz = InvalidateEcomData::class, qualifier = null, parameters
        = null)
  )
}
