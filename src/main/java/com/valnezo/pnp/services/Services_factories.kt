/*
 * Builds the services this Google build of the app uses, such as analytics, crash reports, push,
 * billing, review, update and login helpers. Where Firebase or an SDK can't start, the factories
 * return NoOp variants. The plain functions take a Context, Activity or Fragment. The Scope
 * extensions pull their dependencies from the Koin scope with get, so every type they ask for must
 * be registered before they run.
 */
package com.valnezo.pnp.services

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.valnezo.pnp.Database
import com.valnezo.pnp.GetServiceType
import com.valnezo.pnp.NonCancellableTask
import com.valnezo.pnp.ServiceType
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.analytics.AnalyticsFacadeImpl
import com.valnezo.pnp.analytics.newFacebookEventsLogger
import com.valnezo.pnp.billing.BillingAnalyticsDelegate
import com.valnezo.pnp.billing.BillingRepositoryImpl
import com.valnezo.pnp.data.auth.GoogleConfirmWithAuthService
import com.valnezo.pnp.data.auth.LogoutFromFirebase
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.ecommerce.CreateCart
import com.valnezo.pnp.data.ecommerce.InvalidateEcomData
import com.valnezo.pnp.data.ecommerce.ListEcomProducts
import com.valnezo.pnp.data.ecommerce.ObserveEcomPayments
import com.valnezo.pnp.data.ecommerce.ObserveEcomProducts
import com.valnezo.pnp.data.ecommerce.PlaceOrder
import com.valnezo.pnp.data.profile.AwaitUserId
import com.valnezo.pnp.notifications.GetInstallId
import com.valnezo.pnp.notifications.GetPushToken
import com.valnezo.pnp.notifications.GoogleGetInstallId
import com.valnezo.pnp.notifications.GoogleGetPushToken
import com.valnezo.pnp.notifications.GooglePushRegisterService
import com.valnezo.pnp.ui.auth.loginMethod.FacebookLoginDelegate
import com.valnezo.pnp.ui.auth.loginMethod.GoogleLoginDelegate
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodFragment
import com.valnezo.pnp.ui.auth.loginMethod.LoginMethodViewModel
import com.valnezo.pnp.ui.auth.loginMethod.LogoutFromFirebaseImpl
import com.valnezo.pnp.ui.auth.loginMethod.SocialLoginDelegate
import com.valnezo.pnp.ui.main.MainActivityViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * The Firebase and Facebook loggers are both created from the given context, and the context is
 * also handed to the facade. The Facebook SDK is started with the stored consent applied first;
 * where it can't start (no Facebook app configured, as in this build) nothing is reported.
 */
fun createAnalyticsFacade(context: Context): AnalyticsFacade =
    runCatching<AnalyticsFacade> {
        // Any exception here makes the whole facade fall back to NoOp, including one from
        // FirebaseAnalytics.getInstance or from the facade's own constructor, so Firebase events
        // are lost too.
        AnalyticsFacadeImpl(
            FirebaseAnalytics.getInstance(context),
            newFacebookEventsLogger(context),
            context
        )
    }.getOrDefault(AnalyticsFacade.NoOp)

/**
 * Without a Firebase app (no google-services configuration in this build) Crashlytics can't be
 * had, and crash reports are dropped.
 */
fun createCrashlyticsFacade(): CrashlyticsFacade =
    runCatching<CrashlyticsFacade> { GoogleCrashlyticsFacade() }.getOrDefault(CrashlyticsFacade.NoOp)

/**
 * No Firebase check is made here, so the Google delegate is built even where Firebase isn't set
 * up.
 */
fun createForceUpdateDelegate(activity: AppCompatActivity): ForceUpdateDelegate =
    GoogleForceUpdateDelegate(activity)

/**
 * Push tokens and install ids come from Firebase, so without a Firebase app there are none.
 */
fun createGetPushToken(context: Context): GetPushToken =
    if (FirebaseApp.getApps(context).isEmpty()) GetPushToken.NoOp else GoogleGetPushToken()

fun createRegisterService(): GooglePushRegisterService = GooglePushRegisterService()

/**
 * The check runs on every call and isn't cached: a call made before Firebase is initialised gets
 * NoOp, and a later call gets the Google implementation.
 */
fun createGetInstallId(context: Context): GetInstallId =
    if (FirebaseApp.getApps(context).isEmpty()) GetInstallId.NoOp else GoogleGetInstallId()

fun createRequestAppReview(fragment: Fragment): RequestAppReview =
    GoogleRequestAppReview(fragment)

/**
 * Each get is resolved when this runs, and Koin throws if any definition is missing.
 * androidApplication() needs Koin to have been started with an Android context. The arguments are
 * positional, so their order must match BillingRepositoryImpl's constructor. ObserveIsUserLoggedIn
 * is requested for both the delegate and the repository.
 */
fun Scope.createBillingRepository(): BillingRepositoryImpl = BillingRepositoryImpl(
    BillingAnalyticsDelegate(
        get<AnalyticsFacade>(),
        get<AwaitUserId>(),
        get<NonCancellableTask>(),
        get<ObserveIsUserLoggedIn>()
    ),
    androidApplication(),
    get<Database>(),
    get<CreateCart>(),
    get<PlaceOrder>(),
    get<ObserveEcomPayments>(),
    get<ObserveEcomProducts>(),
    get<ObserveIsUserLoggedIn>(),
    get<InvalidateEcomData>(),
    get<ListEcomProducts>()
)

fun createConfirmWithAuthService(): GoogleConfirmWithAuthService = GoogleConfirmWithAuthService()

/**
 * Both delegates share the same fragment and model, and only the Google one also gets the main
 * activity's view model.
 */
internal fun createSocialLoginDelegates(

    fragment: LoginMethodFragment,
    model: LoginMethodViewModel,
    mainActivityViewModel: MainActivityViewModel

): Set<SocialLoginDelegate> {
    // setOf keeps insertion order, so anything iterating the result sees the Facebook delegate
    // before the Google one.
    return setOf(
        FacebookLoginDelegate(
            fragment = fragment,
            model = model
        ),
        GoogleLoginDelegate(
            fragment = fragment,
            model = model,
            mainActivityViewModel = mainActivityViewModel
        )
    )
}

fun createLogoutFromFirebase(): LogoutFromFirebase = LogoutFromFirebaseImpl()

/**
 * Each call returns a new object, and every instance reports ServiceType.GOOGLE.
 */
fun getServiceType(): GetServiceType = object : GetServiceType {
    override fun invoke() = ServiceType.GOOGLE
}

fun Scope.createIapManager() { }
