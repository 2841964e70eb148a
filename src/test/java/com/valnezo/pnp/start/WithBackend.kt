package com.valnezo.pnp.start

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.protobuf.Empty
import com.natpryce.Success
import com.valnezo.pnp.Email
import com.valnezo.pnp.Password
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.Token
import com.valnezo.pnp.UserName
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.UpdateConfig
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.form.CreatePerso
import com.valnezo.pnp.data.profile.UpdateProfile
import com.valnezo.pnp.data.recipient.CreateRecipient
import com.valnezo.pnp.network.GrpcAuthorizationInterceptor
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.start.AppStart.koin
import com.valnezo.pnp.stubserver.StubBackend
import com.valnezo.pnp.ui.myCreations.MyCreationsPageFragment
import com.valnezo.pnp.ui.persoItem.PersoItemVideoAdapter
import io.grpc.Channel
import io.grpc.ClientInterceptors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ugm.sdk.pnp.user.v1.AuthProto.AuthRequest
import ugm.sdk.pnp.user.v1.AuthServiceGrpc
import ugm.sdk.pnp.user.v1.UserProto
import ugm.sdk.pnp.user.v1.UserServiceGrpc

/**
 * Base of the tests that run the program against the backend stand-in, under Robolectric on the tests' screen:
 * ONE stand-in per test class (JUnit runs this companion's @BeforeClass and @AfterClass for each subclass; a class
 * that needs other stand-in settings declares its own @BeforeClass `startBackend()`, which hides this one) and
 * the activities closed and Koin stopped after each test. Also the steps that make accounts and creations, as a user
 * or another client would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
abstract class WithBackend {

    companion object {
        /** The test class's stand-in. */
        lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppStart.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.close()

        private val accounts = AtomicInteger()
    }

    @After
    fun stopApp() {
        AppStart.closeAll()
        stopKoin()
    }

    /**
     * Signs a new parent ("Ann", password "secret-pass-1") up with the app's own use cases, as its e-mail sign-up
     * screen does, then accepts the terms as the terms gate's Continue does (the backend's data asks every account
     * for them) and loads the config; returns the e-mail.
     */
    fun signUp(email: String = "parent${accounts.incrementAndGet()}@example.com"): String {
        AppStart.onWorker {
            val result = koin<RegisterUser>()(Email(email), UserName("Ann"), Password("secret-pass-1"), emptyList())
            assertTrue("sign-up refused: $result", result is Success)
            val context = ApplicationProvider.getApplicationContext<Context>()
            val terms = context.getString(
                R.string.form_validation_lbl, context.getString(R.string.generic_terms_of_use_tle),
                context.getString(R.string.generic_terms_of_sale_tle), context.getString(R.string.generic_privacy_tle),
            )
            assertTrue(koin<UpdateProfile>()(terms) is Success)
            koin<UpdateConfig>()()
        }
        return email
    }

    /** Opens the app, signs a new parent up and waits until the side menu shows the signed-in rows; returns the e-mail. */
    fun startSignedIn(): Pair<FragmentActivity, String> {
        val activity = AppStart.open()
        val email = signUp()
        AppStart.openDrawer(activity)
        AppStart.awaitText(activity, "Profile")
        return activity to email
    }

    /** Opens My creations' videos and taps the newest creation's row (what the tap runs), once the list shows it. */
    fun openNewestCreation(activity: FragmentActivity) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_item_creations
        fun page() = AppStart.fragments(activity).filterIsInstance<MyCreationsPageFragment>().firstOrNull { it.isResumed && it.view != null }
        fun rows() = page()?.let { AppStart.views(it.requireView()) }.orEmpty().mapNotNull { (it as? RecyclerView)?.adapter as? PersoItemVideoAdapter }
            .flatMap { it.currentList }.filterNot { it.isLoadingMore }
        AppStart.await("a creation in My creations") { rows().isNotEmpty() }
        page()!!.onCLickItem(rows().first())
    }

    /** Makes, on a worker, a new recipient [name] and a creation of [scenario] for them (with a gift); returns its id. */
    suspend fun createFor(name: String, scenario: Int = 101): PersoId {
        val recipient = (koin<CreateRecipient>()(mapOf("name" to name, "birthday" to "2019-03-04")) as Success).value
        val answers = mapOf("recipient" to recipient.id.value.toString(), "firstname" to name, "gift" to "bike")
        val created = (koin<CreatePerso.Factory>().create(ScenarioId(scenario))(answers) as Success).value
        return (created as CreatePerso.Result.Created).details.persoId
    }

    /** Renders the creation [id], on a worker, and waits until its stream is ready; returns it as the backend then has it. */
    suspend fun flatten(id: PersoId): PersoDto {
        koin<FlattenPersoItem>()(id)
        while (true) {
            val perso = (koin<GetPersoItem>()(id) as Success).value
            val stream = when (val type = perso.type) {
                is PersoDto.Type.Video -> type.streamingFlattening
                is PersoDto.Type.Call -> type.streamingFlattening
                else -> null
            }
            if (stream is PersoDto.FlatteningStatus.Ready) return perso
            delay(200)
        }
    }

    /** Runs [buy] and waits for the cart it opens on the stand-in; returns the product the cart is for (its pnp code). */
    fun cartOpenedBy(buy: () -> Unit): String {
        val carts = backend.cartProducts().size
        buy()
        AppStart.await("a cart") { backend.cartProducts().size > carts }
        return backend.cartProducts().last()
    }

    /** Creates an e-mail account on the stand-in, as the web site or another device would; returns its session's refresh token. */
    fun createAccount(email: String, password: String, firstName: String): String = AppStart.onBackend(backend) {
        UserServiceGrpc.newBlockingStub(it).createUser(
            UserProto.CreateUserRequest.newBuilder().setEmail(email).setPassword(password).setFirstName(firstName).build(),
        ).authResponse.refreshToken
    }

    /** Signs in with a sign-in provider's identity [subject] (an account with no e-mail and no name); returns the refresh token. */
    fun providerAccount(subject: String): String = AppStart.onBackend(backend) {
        AuthServiceGrpc.newBlockingStub(it).authenticate(
            AuthRequest.newBuilder().setType(AuthRequest.Type.PROVIDER)
                .setProviderAuth(AuthRequest.ProviderAuth.newBuilder().setIdentityToken(subject)).build(),
        ).refreshToken
    }

    /** Accepts the terms for the session [refreshToken]'s account, as a returning user did on the web site or another device. */
    fun acceptTerms(refreshToken: String) = asUser(refreshToken) {
        UserServiceGrpc.newBlockingStub(it).updateUser(UserProto.UpdateUserRequest.newBuilder().setTermsOfUseAcceptancePhrase("I accept").build())
    }

    /** The account of the session [refreshToken], as the stand-in holds it. */
    fun backendUser(refreshToken: String): UserProto.User =
        asUser(refreshToken) { UserServiceGrpc.newBlockingStub(it).getUser(Empty.getDefaultInstance()) }

    /** Runs [call] on a channel to the stand-in signed in as the session [refreshToken]. */
    fun <T> asUser(refreshToken: String, call: (Channel) -> T): T = AppStart.onBackend(backend) { channel ->
        val bearer = AuthServiceGrpc.newBlockingStub(channel).authenticate(
            AuthRequest.newBuilder().setType(AuthRequest.Type.REFRESH_TOKEN).setRefreshToken(refreshToken).build(),
        ).bearerToken
        call(ClientInterceptors.intercept(channel, GrpcAuthorizationInterceptor(tokenProvider = { Token(bearer) })))
    }
}
