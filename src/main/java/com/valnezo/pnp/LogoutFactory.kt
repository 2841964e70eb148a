/*
 * Builds the Logout that callers receive, backed by LogoutImpl, from nine collaborators resolved
 * in the calling scope. They cover clearing the profile, recipients and creation upsell, Firebase
 * sign-out, cancelling push token registration, deleting store products and invalidating ecommerce
 * data, plus a NonCancellableTask. All are looked up by class without qualifier or parameters.
 */
package com.valnezo.pnp

import com.valnezo.pnp.data.auth.ClearProfile
import com.valnezo.pnp.data.auth.ClearRecipients
import com.valnezo.pnp.data.auth.DeAuthenticateUser
import com.valnezo.pnp.data.auth.Logout
import com.valnezo.pnp.data.auth.LogoutFromFirebase
import com.valnezo.pnp.data.auth.LogoutImpl
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.perso.ClearMyCreationsUpSell
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.notifications.CancelFcmTokenRegistration

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LogoutFactory : Function2<Scope, DefinitionParameters, Logout> {

  /**
   * Only the Logout interface is exposed. The named arguments are resolved in the order written,
   * and if any one definition is missing Koin throws and no LogoutImpl is created.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): Logout = LogoutImpl(
    clearProfile = scope.get(clazz = ClearProfile::class, qualifier = null, parameters = null),
    clearMyCreationsUpSell = scope.get(clazz = ClearMyCreationsUpSell::class, qualifier = null,
        parameters = null),
    clearRecipients = scope.get(clazz = ClearRecipients::class, qualifier = null, parameters = null),
    nonCancellableTask = scope.get(clazz = NonCancellableTask::class, qualifier = null, parameters =
        null),
    logoutFromFirebase = scope.get(clazz = LogoutFromFirebase::class, qualifier = null, parameters =
        null),
    deleteStoreProducts = scope.get(clazz = DeleteStoreProducts::class, qualifier = null, parameters
        = null),
    cancelFcmTokenRegistration = scope.get(clazz = CancelFcmTokenRegistration::class, qualifier =
        null, parameters = null),
    deAuthenticateUser = scope.get(clazz = DeAuthenticateUser::class, qualifier = null,
        parameters = null),
    invalidateEcomData = scope.get(clazz = InvalidateEcomData::class, qualifier = null, parameters
        = null)
  )
}
