/*
 * Supplies the Android side of shared factory declarations, so common code can get analytics,
 * crash reporting, forced updates, push, app review, billing, login and logout services without
 * knowing the platform. Most functions construct a Google- or Firebase-backed implementation,
 * handing it the context or activity they receive. The billing factory instead resolves its
 * dependencies from the Koin scope it is called on, so those definitions must already be
 * registered there. Apart from those Koin lookups, the functions share no state held in this code.
 */
package com.valnezo.pnp.services

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.valnezo.pnp.GetServiceType
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.analytics.AnalyticsConsent
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.AnalyticsFacadeImpl
import com.valnezo.pnp.analytics.newFacebookEventsLogger
import com.valnezo.pnp.billing.BillingAnalyticsDelegate
import com.valnezo.pnp.billing.BillingRepositoryImpl
import com.valnezo.pnp.billing.FindAccount
import com.valnezo.pnp.billing.RestorePurchases
import com.valnezo.pnp.data.auth.GoogleConfirmWithAuthService
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.auth.LogoutFromFirebase
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.PurchaseOrder
import com.valnezo.pnp.data.profile.AwaitUserId
import com.valnezo.pnp.notifications.GoogleGetInstallId
import com.valnezo.pnp.notifications.GoogleGetPushToken
import com.valnezo.pnp.notifications.GooglePushRegisterService
import com.valnezo.pnp.repositories.ProductsRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.repositories.StoreFolderRepository
import com.valnezo.pnp.ui.auth.loginMethod.FacebookLoginDelegate
import com.valnezo.pnp.ui.auth.loginMethod.GoogleLoginDelegate
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodFragment
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodViewModel
import com.valnezo.pnp.ui.auth.loginMethod.LogoutFromFirebaseImpl
import com.valnezo.pnp.ui.auth.loginMethod.SocialLoginDelegate
import com.valnezo.pnp.ui.main.MainActivityViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

actual fun initializeAppCheck(context: Context) {
    initializeFirebaseAppCheck(context)
}

/**
 * Builds the analytics facade that combines Firebase Analytics, a deferred Facebook events logger
 * and the caller's consent.
 */
actual fun createAnalyticsFacade(context: Context, consent: AnalyticsConsent): AnalyticsFacade {
    // FirebaseAnalytics.getInstance returns the process-wide instance, so repeated calls reuse the
    // same underlying analytics object.
    val instance = FirebaseAnalytics.getInstance(context)
    // The Facebook logger is created only when first needed
    val facebookLogger = lazy {
        newFacebookEventsLogger(context)
    }

    // The facade receives the Lazy wrapper itself, not its value, so the Facebook logger is only
    // built when the facade reads it.
    return AnalyticsFacadeImpl(
        instance,
        facebookLogger,
        context,
        consent
    )
}

actual fun createCrashlyticsFacade(): CrashlyticsFacade {
    return GoogleCrashlyticsFacade()
}

actual fun createForceUpdateDelegate(activity: AppCompatActivity): ForceUpdateDelegate {
    return GoogleForceUpdateDelegate(activity)
}

actual fun createGetPushToken(context: Context): GoogleGetPushToken {
    return GoogleGetPushToken()
}

actual fun createRegisterService(): GooglePushRegisterService {
    return GooglePushRegisterService()
}

actual fun createGetInstallId(context: Context): GoogleGetInstallId {
    return GoogleGetInstallId()
}

actual fun createRequestAppReview(activity: Activity): RequestAppReview {
    return GoogleRequestAppReview(activity)
}

/**
 * Every dependency comes from this Koin scope through get, so a missing definition makes Koin
 * throw when this runs rather than at startup. ObserveIsUserLoggedIn is resolved twice, once for
 * the analytics delegate and once for the repository.
 */
actual fun Scope.createBillingRepository(): BillingRepositoryImpl {
    return BillingRepositoryImpl(
        BillingAnalyticsDelegate(
            get<AnalyticsFacade>(),
            get<AwaitUserId>(),
            get<NonCancellableTask>(),
            get<ObserveIsUserLoggedIn>(),
        ),
        androidApplication(),
        get<PurchaseOrder>(),
        get<ObserveIsUserLoggedIn>(),
        get<IsUserLoggedIn>(),
        get<InvalidateEcomData>(),
        get<ListEcomProducts>(),
        get<FindAccount>(),
        get<RestorePurchases>(),
        get<ProductsRepository>(),
        get<ProfileRepository>(),
        get<StoreFolderRepository>(),
    )
}

actual fun Scope.createIapManager(){
    //do nothing on android
}

actual fun createConfirmWithAuthService(): GoogleConfirmWithAuthService {
    return GoogleConfirmWithAuthService()
}

/**
 * The Facebook and Google delegates are built from the same fragment and view models, so both
 * drive the same login screen state.
 */
actual fun createSocialLoginDelegates(
    fragment: LoginMethodFragment,
        model: LoginMethodViewModel,
    mainActivityViewModel: MainActivityViewModel
): Set<SocialLoginDelegate> {
    return setOf(
        FacebookLoginDelegate(fragment,model, mainActivityViewModel),
        GoogleLoginDelegate(fragment,model, mainActivityViewModel)
    )
}
actual fun createLogoutFromFirebase(context: Context): LogoutFromFirebase {
    return LogoutFromFirebaseImpl(context)
}

/**
 * On this platform the service type is always GOOGLE; each call creates a new anonymous
 * GetServiceType object.
 */
actual fun getServiceType(): GetServiceType {
    return object : GetServiceType{
        override fun invoke(): ServiceType {
            return ServiceType.GOOGLE
        }
    }
}
