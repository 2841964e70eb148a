/*
 * Logs the user out by running every clean-up step in one block handed to a NonCancellableTask.
 * The secondary constructor builds the database-backed steps from a single Database and coroutine
 * context, and gives that same context to the task's scope. Callers supply only the Firebase, FCM
 * and de-authentication steps. The primary constructor takes every step directly, so each one can
 * be replaced on its own.
 */
package com.valnezo.pnp.data.auth

import com.valnezo.pnp.Database
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.NonCancellableTaskImpl
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.perso.ClearMyCreationsUpSell
import com.valnezo.pnp.data.store.DeleteStoreProducts
import com.valnezo.pnp.notifications.CancelFcmTokenRegistration

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LogoutImpl(
	private val clearProfile: ClearProfile,
	private val clearMyCreationsUpSell: ClearMyCreationsUpSell,
	private val clearRecipients: ClearRecipients,
	private val nonCancellableTask: NonCancellableTask,
	private val logoutFromFirebase: LogoutFromFirebase,
	private val deleteStoreProducts: DeleteStoreProducts,
	private val cancelFcmTokenRegistration: CancelFcmTokenRegistration,
	private val deAuthenticateUser: DeAuthenticateUser,
    private val invalidateEcomData:InvalidateEcomData,
) : Logout {
	constructor(
		database: Database,
		logoutFromFirebase: LogoutFromFirebase,
		cancelFcmTokenRegistration: CancelFcmTokenRegistration,
		deAuthenticateUser: DeAuthenticateUser,
		context: CoroutineContext = Dispatchers.IO,
	) : this(
		clearProfile = ClearProfile(database, context),
		clearMyCreationsUpSell = ClearMyCreationsUpSell(database, context),
		clearRecipients = ClearRecipients(database, context),
		nonCancellableTask = NonCancellableTaskImpl(CoroutineScope(context)),
		logoutFromFirebase = logoutFromFirebase,
		deleteStoreProducts = DeleteStoreProducts(database, context),
		cancelFcmTokenRegistration = cancelFcmTokenRegistration,
		deAuthenticateUser = deAuthenticateUser,
        invalidateEcomData = InvalidateEcomData(database, null),
	)

	override suspend operator fun invoke() {
		// The steps run one after another in the order written, as a single block passed to
		// nonCancellableTask.run. Firebase sign-out comes first and ecommerce invalidation comes
		// last.
		nonCancellableTask.run {
			logoutFromFirebase()
			clearRecipients()
			deleteStoreProducts()
			deAuthenticateUser()
			clearMyCreationsUpSell()
			clearProfile()
			cancelFcmTokenRegistration()
            invalidateEcomData()
		}
	}
}
