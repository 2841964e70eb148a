/*
 * Drives CreatePersoViewModel and its helpers directly under Robolectric. Koin's global context
 * supplies the dependencies the test does not replace, and hand-written objects answer form
 * fetching, order assignment, sending and locale lookup. Every model built by model() shares the
 * class's one Job, sent list and assignedOrders list, so a test's assertions see what every
 * earlier model in that same test recorded. Coroutines run on Dispatchers.Unconfined under that
 * Job, and awaitSending joins them before checking anything. The other tests cover restoring a
 * saved form state, the image-upload hook's error event, and the language kept when locales are
 * unavailable.
 */
package com.valnezo.pnp.ui.forms

import androidx.lifecycle.SavedStateHandle
import com.natpryce.Failure
import com.natpryce.Result
import com.natpryce.Success
import com.valnezo.pnp.FormId
import com.valnezo.pnp.FormType
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.Loaded
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.MediaFileType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.createPerso.Condition
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.createPerso.ImageCodec
import com.valnezo.pnp.createPerso.InputState
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.auth.IsUserLoggedIn
import com.valnezo.pnp.data.configuration.GetLocale
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.ecommerce.contextUpsell.FetchContextUpsell
import com.valnezo.pnp.data.ecommerce.contextUpsell.GetContextUpsell
import com.valnezo.pnp.data.perso.FetchInitialFormValues
import com.valnezo.pnp.data.perso.form.BlockPageDto
import com.valnezo.pnp.data.perso.form.FormDto
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.perso.form.QTText
import com.valnezo.pnp.data.perso.form.QuestionBlock
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.data.profile.AssignOrder
import com.valnezo.pnp.data.recipient.FetchRecipients
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.ui.forms.hook.BeforeSendHook
import com.valnezo.pnp.ui.forms.hook.UploadImageHook
import com.valnezo.pnp.ui.forms.multirecipients.MultiRecipientViewModel
import com.valnezo.pnp.upload.UploadFileHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * On the last page a perso form is sent only once the terms are accepted, and a CHP reservation
 * must be assigned before anything is sent. An image that cannot be uploaded is reported, and a
 * form whose languages cannot be fetched keeps its own.
 */
@RunWith(RobolectricTestRunner::class)
class CreatePersoSendRulesTest {

    /**
     * Each test reads Koin through GlobalContext.get(), and stopping it after every test keeps a
     * later test from reusing this container.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * A form with one always-shown text question on one page, so the first page is also the last,
     * and a single onNextClick reaches the terms check and the send path.
     */
    private val question = QuestionDto(null, InputName("childName"), "", QTText, emptyList(), Condition.Always)
    private val page = BlockPageDto("", "child", listOf(QuestionBlock(listOf(question))))
    private val form = FormDto(listOf(question), listOf(page), null, listOf("en"))

    /**
     * Parent of every model's scope; awaitSending joins its children, so work launched by
     * onNextClick has finished before any assertion.
     */
    private val job = Job()
    /**
     * These record the answers given to sendForm and the ids given to assignOrder across all
     * models built in one test. JUnit makes a new instance for each test method, so both lists
     * start empty in every test.
     */
    private val sent = mutableListOf<Map<String, String>>()
    private val assignedOrders = mutableListOf<String>()

    /**
     * Builds a model on the one-page form and blocks until its state reports the form as Loaded.
     * orderAssigned chooses whether assignOrder succeeds or fails with a request error; either way
     * the id is recorded first.
     */
    private fun model(orderAssigned: Boolean): CreatePersoViewModel {
        val koin = GlobalContext.get()
        // The same logged-out answer is used both by the form delegate factory and by the context
        // upsell below.
        val loggedOut = object : IsUserLoggedIn { override suspend fun invoke() = false }
        // The filtered-form fetch returns the form above for any id or preview flag, and the
        // context upsell always resolves to no product.
        val delegates = GetFormDelegate.Factory(
            object : GetFilteredForm {
                override suspend fun invoke(
                    formId: FormId, isPreview: Boolean, isForGifting: Boolean, previewScenarioId: ScenarioId?, previewLanguage: String?,
                ) = Success(form)
            },
            loggedOut, koin.get(), koin.get(), koin.get(), koin.get(),
            GetContextUpsell(koin.get(), object : FetchContextUpsell {
                override suspend fun invoke(): Result<PnpProductId?, UserError> = Success(null)
            }, loggedOut),
            koin.get(), koin.get(),
            FormId(1), true, false, FetchInitialFormValues.NoOp, R.string.video_store_tle, ScenarioId(5),
        )
        // sendForm records the answers and replies BackToMain, and no before-send or after-send
        // hooks are registered. Under Dispatchers.Unconfined, launched work runs on the calling
        // thread until it first suspends.
        return CreatePersoViewModel(
            savedStateHandle = SavedStateHandle(),
            upsellDelegate = UpsellDelegate.DontForce,
            getRecipientData = object : GetRecipientData {
                override suspend fun invoke(recipientId: RecipientId) = Success(emptyMap<String, String>())
            },
            sendForm = { answers -> sent += answers; Success(OnSentAction.BackToMain) },
            assignOrder = object : AssignOrder {
                override suspend fun invoke(orderId: String): Result<Unit, UserError> {
                    assignedOrders += orderId
                    return if (orderAssigned) Success(Unit) else Failure(UserError.RequestError("taken"))
                }
            },
            getLocale = object : GetLocale {
                override suspend fun invoke() = Success(emptyList<LocaleInfoDto>())
            },
            localeManager = LocaleManager(koin.get(), koin.get(), koin.get()),
            fetchRecipients = object : FetchRecipients {
                override suspend fun invoke(pageToken: String?, group: Boolean?, locale: String?) =
                    Success(emptyList<RecipientDto>())
            },
            recipientId = null,
            getFormDelegateFactory = delegates,
            beforeSendHooks = emptyList(),
            afterSendHooks = emptyList(),
            scope = CoroutineScope(job + Dispatchers.Unconfined),
            formType = FormType.PERSO,
            selectedLanguage = "en",
        ).also { model -> runBlocking { model.observeState().first { it.form is Loaded } } }
    }

    /**
     * toList snapshots the Job's current children, so a coroutine started while these are being
     * joined is not waited for.
     */
    private fun awaitSending() = runBlocking { job.children.toList().joinAll() }

    @Test
    fun `the last page sends only with the terms accepted, and a CHP order only once it is assigned`() {
        // Terms never accepted: onNextClick must raise showTermsError and send nothing.
        val refused = model(orderAssigned = true)
        refused.onNextClick()
        awaitSending()
        assertEquals(Unit, refused.showTermsError.lastValue)
        assertEquals(emptyList<Map<String, String>>(), sent)

        // Terms accepted, but assignOrder fails for R1. The id reaches assignOrder, yet sent stays
        // empty, so sending depends on the assignment succeeding.
        val notAssigned = model(orderAssigned = false)
        notAssigned.setTermsAccepted(true)
        notAssigned.onNextClick(chpReservationId = "R1")
        awaitSending()
        assertEquals(listOf("R1"), assignedOrders)
        assertEquals(emptyList<Map<String, String>>(), sent)

        // Both conditions are met: R2 is assigned and exactly one answer map is sent. By now
        // assignedOrders holds R1 and R2, but the test does not check it again.
        val accepted = model(orderAssigned = true)
        accepted.setTermsAccepted(true)
        accepted.onNextClick(chpReservationId = "R2")
        awaitSending()
        // This is a fresh model that was never refused, so it has no terms error.
        assertNull(accepted.showTermsError.lastValue)
        assertEquals(1, sent.size)
    }

    @Test
    fun `a form whose recipient count is not answered yet is restored`() {
        // The multiRecipientQuestion input is left unanswered. Saving the state and filling it
        // back must give an empty multiRecipients list rather than fail.
        val count = QuestionDto(null, InputName("multiRecipientQuestion"), "", QTText, emptyList(), Condition.Always)
        val group = FormDto(listOf(count), listOf(BlockPageDto("", "group", listOf(QuestionBlock(listOf(count))))), null, listOf("en"))
        val state = CreatePersoFormState.create(group, emptyMap())
        assertEquals(emptyList<Any>(), state.filledWith(state.asSavedState()).multiRecipients)
    }

    @Test
    fun `an image whose upload fails shows an error`() {
        val photo = InputName("photo")
        // The upload call returns null for every file; after onBeforeSend the hook's last event
        // must be ShowError.
        val upload = UploadImageHook(object : UploadFileHttp {
            override suspend fun invoke(localFile: File, type: MediaFileType): String? = null
        })
        // An image answer that points at a local file, so the hook has something to upload.
        val local = InputState<ImageLocation?>(ImageLocation.Local("file:///photo.jpg"), ImageCodec, Condition.Always, emptyList())
        val state = CreatePersoViewState(
            currentPage = 0,
            stateSelectedLanguage = "en",
            formState = CreatePersoFormState(mapOf(photo to local)),
            savedFormState = null,
        )
        // The hook gets a state owner over a fresh DynamicFormStateStore with an empty
        // SavedStateHandle. The view state passed alongside it holds the local image.
        runBlocking { upload.onBeforeSend(CreatePersoFormStateOwner(DynamicFormStateStore(SavedStateHandle())), state) }
        assertTrue("${upload.eventBus.lastValue}", upload.eventBus.lastValue is BeforeSendHook.Event.ShowError)
    }

    @Test
    fun `a form and a multi-recipient form keep their language when the languages cannot be fetched`() {
        // Here getLocale returns an empty list, and the selected language must stay "en".
        assertEquals("en", runBlocking { model(orderAssigned = true).getSelectedLanguage() }.languageCode)

        val koin = GlobalContext.get()
        // Here getLocale fails outright, and the multi-recipient model must still report "en".
        val model = MultiRecipientViewModel(
            SavedStateHandle(),
            object : GetRecipientData {
                override suspend fun invoke(recipientId: RecipientId) = Success(emptyMap<String, String>())
            },
            object : IsUserLoggedIn { override suspend fun invoke() = false },
            koin.get(),
            isEditRecipient = false,
            numberRecipient = 1,
            getLocale = object : GetLocale {
                override suspend fun invoke() = Failure(UserError.RequestError("offline"))
            },
            scope = CoroutineScope(job + Dispatchers.Unconfined),
        )
        assertEquals("en", runBlocking { model.getSelectedLanguage() }.languageCode)
    }
}
