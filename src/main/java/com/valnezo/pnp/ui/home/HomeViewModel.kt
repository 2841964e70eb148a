package com.valnezo.pnp.ui.home

import com.natpryce.Failure
import com.natpryce.valueOrNull
import com.valnezo.pnp.FormId
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.UserId
import com.valnezo.pnp.createPerso.CreatePersoFormState
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.journey.JourneyDto
import com.valnezo.pnp.data.journey.JourneyInfoDto
import com.valnezo.pnp.data.journey.JourneyRecipientType
import com.valnezo.pnp.data.journey.JourneyStateDto
import com.valnezo.pnp.data.journey.JourneyStepDto
import com.valnezo.pnp.data.perso.form.GetFilteredForm
import com.valnezo.pnp.data.perso.form.InputName
import com.valnezo.pnp.data.recipient.GetRecipientData
import com.valnezo.pnp.data.recipient.ReadCreateRecipientFormId
import com.valnezo.pnp.data.recipient.RecipientDto
import com.valnezo.pnp.data.store.GetScenarioCard
import com.valnezo.pnp.repositories.ConfigRepository
import com.valnezo.pnp.repositories.JourneyRepository
import com.valnezo.pnp.repositories.LocaleRepository
import com.valnezo.pnp.repositories.ProfileRepository
import com.valnezo.pnp.repositories.RecipientRepository
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.ui.base.BaseViewModel
import java.time.Clock
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ugm.sdk.pnp.catalog.v1.Card

class HomeViewModel(
    private val journeyRepository: JourneyRepository,
    private val recipientRepository: RecipientRepository,
    private val localeManager: LocaleManager,
    private val localeRepository: LocaleRepository,
    private val readCreateRecipientFormId: ReadCreateRecipientFormId,
    internal val getScenarioCard: GetScenarioCard,
    internal val selectionBus: JourneyRecipientSelectionBus,
    internal val creationBus: JourneyRecipientCreationBus,
    private val profileRepository: ProfileRepository,
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val getFilteredForm: GetFilteredForm,
    private val getRecipientData: GetRecipientData,
    private val configRepository: ConfigRepository,
    private val recipientHistory: JourneyRecipientHistory,
    private val clock: Clock = Clock.systemUTC(),
    coroutineScope: CoroutineScope? = null,
) : BaseViewModel(coroutineScope) {

    private val _uiState = MutableStateFlow<HomeViewState>(HomeViewState.Loading)
    val uiState: StateFlow<HomeViewState> = _uiState.asStateFlow()
    val errorEvent = EventBus<UserError>()
    private val _isBusy = MutableStateFlow(false)
    val isBusy = _isBusy.asStateFlow()
    private var recipients = emptyList<RecipientDto>()

    /** Registered recipients missing from the recipient lists, fetched by id. Kept
     *  so they survive later list refreshes. */
    private var enrolledOutsideLists: List<RecipientDto> = emptyList()
    // Flag image URL per lowercase language code. Empty until loaded.
    private var flagUrlByLocale: Map<String, String> = emptyMap()
    private var journeyState: JourneyStateDto? = null
    private var selectedRecipientId: RecipientId? = null
    private var userId: UserId? = null
    private var hasAccess = false
    private var justUpgraded = false
    private var lastKnownAccess: Boolean? = null
    /**
     * Replaced by the server's cap in [applyState].
     */
    private var maxRecipients = MAX_JOURNEY_RECIPIENTS
    /** Registration job started by the automatic free-video enrollment. */
    private var autoSelectJob: Job? = null
    /** Hero image URL, resolved once from the asset map and re-applied on every render. */
    private var heroImageUrl: String? = null
    /** Promo video URL for the current language (`video_{lang}_what_is_pnp`), with
     *  `video_en_what_is_pnp` as fallback, re-applied on every render. */
    private var findOutMoreVideoUrl: String? = null
    /** Observation of a journey while the server flags it as updating. */
    private var journeyUpdateJob: Job? = null
    /** The pusher channel [journeyUpdateJob] is currently bound to; a re-entry
     *  with the same channel leaves the running observation untouched. Reset
     *  to `null` when the observation ends. */
    private var observedPusherChannel: String? = null

    /** Form id of the selected recipient's journey, falling back to the recipient
     *  creation form. */
    fun masterRecipientFormId(): FormId {
        val selectedId = selectedRecipientId
        // Null when nothing is selected or the selected recipient has no journey in the current
        // state.
        val journey = selectedId?.let { id -> journeyState?.journeyFor(id) }
        return journey?.formId ?: readCreateRecipientFormId()
    }

    /** Form id of the single-recipient journey.
     *  Falls back to the recipient creation form. */
    fun journeyRecipientFormId(): FormId =
        singleRecipientJourney()?.formId ?: readCreateRecipientFormId()

    /** Journey id of the currently selected recipient, if any. */
    fun selectedJourneyId(): Int? = selectedRecipientId?.let { journeyIdFor(it) }

    /** The cached journey answers for the selected recipient. Not a network call;
     *  empty when not loaded. */
    fun selectedJourneyPrefill(): Map<String, String> =
        selectedRecipientId?.let { journeyRepository.getJourneys().value[it]?.data }
            .orEmpty()

    /**
     * Card info per scenario id, filled by [loadStepCards] and never cleared.
     */
    private var cardsByScenario: Map<Int, StepCardInfo> = emptyMap()

    init {
        load()
        // Only react to later profile / journey changes (`drop(1)`): the initial
        // emission is the current value, which [load] already handles.
        getScope().launch {
            profileRepository.getProfile()
                .map { it?.userId }
                .distinctUntilChanged()
                .drop(1)
                .collect { load() }
        }
        getScope().launch {
            // Emits only when the selected recipient's journey object changes; changes to other
            // recipients' journeys are ignored here.
            journeyRepository.getJourneys()
                .map { journeys -> selectedRecipientId?.let { journeys[it] } }
                .distinctUntilChanged()
                .drop(1)
                .collect { journey -> selectedRecipientId?.let { applyJourney(it, journey) } }
        }
        // Recipients picked elsewhere (the shared selection bus): register first,
        // then select that recipient.
        getScope().launch {
            selectionBus.selection.collect { recipientId ->
                addRecipientToJourney(recipientId)
                selectRecipient(recipientId)
            }
        }
        // Recipients created elsewhere are enrolled in the journey here so they
        // show up in the home selector.
        getScope().launch {
            creationBus.created.collect { addRecipientToJourney(it) }
        }
    }

    fun refresh() {
        load(forceRefresh = true)
    }

    private fun load(forceRefresh: Boolean = false) {
        getScope().launch {
            // A screen already showing content or the unavailable banner stays on screen during a
            // reload. Only other states switch to Loading. A not-connected screen is rendered as
            // Content, so it also counts here.
            val isRefreshing = uiState.value is HomeViewState.Content ||
                uiState.value == HomeViewState.JourneyUnavailable
            if (!isRefreshing) _uiState.value = HomeViewState.Loading

            // Hero image and promo video URLs come from one asset map fetch. Best-effort:
            // a failure must not block the journey from loading, so errors are ignored.
            if (heroImageUrl == null || findOutMoreVideoUrl == null) {
                // On any failure both URLs stay null, so the lookup is retried on the next load.
                runCatching {
                    val urls = cachingGetAssetUrls()
                    heroImageUrl = urls.get(ASSET_HOMEPAGE_HEADER)?.value
                    val language = localeManager.getLanguage().lowercase()
                    // Only the first two letters are used, so "fr-ca" looks up
                    // `video_fr_what_is_pnp`.
                    findOutMoreVideoUrl = (urls.get("video_${language.take(2)}_what_is_pnp")
                        ?: urls.get("video_en_what_is_pnp"))?.value
                }
            }

            // Without a profile the journey can't be fetched, so show the
            // "not connected" state.
            val profile = profileRepository.getOrFetchProfile()
            if (profile == null) {
                renderNotConnected()
                return@launch
            }
            userId = profile.userId
            // Failures are reported on the error bus; only a first load switches to
            // the fullscreen error.
            journeyRepository.refreshState()
                .also { if (it is Failure) errorEvent.postEvent(it.reason) }
                .valueOrNull()
                .let { state ->
                    if (state == null) {
                        // A failed refresh keeps the content already shown. The error was posted
                        // on the bus above.
                        if (!isRefreshing) _uiState.value = HomeViewState.Error
                        return@launch
                    }
                    // Without a single-recipient journey, show the dedicated banner.
                    applyState(state)
                    // No single journey: the selection and the upgrade flag are reset so a later
                    // load starts fresh.
                    if (singleRecipientJourney() == null) {
                        justUpgraded = false
                        selectedRecipientId = null
                        _uiState.value = HomeViewState.JourneyUnavailable
                        return@launch
                    }
                    loadFlagUrls()
                    recipientRepository.fetchSingleRecipients(recipientLanguages(), !forceRefresh)
                    recipients = singleRecipients()
                    // Must run after `recipients` is set, since it compares the registered ids
                    // against that list.
                    resolveEnrolledOutsideLists(state)

                    val registered = registeredIds()
                    // The current selection is kept while it is still registered. Otherwise the
                    // first registered recipient is picked, or null when nobody is.
                    selectedRecipientId =
                        registered.firstOrNull { it == selectedRecipientId } ?: registered.firstOrNull()
                    renderContent()

                    val selectedId = selectedRecipientId
                    if (selectedId == null) {
                        // Nobody registered yet: try the automatic free-video enrollment,
                        // otherwise preview the first single recipient's journey.
                        if (recipients.isNotEmpty() && !autoEnrollFreeVideoRecipient()) {
                            loadTeaserJourney(recipients.first().id, forceRefresh)
                        }
                    } else {
                        loadJourney(selectedId, forceRefresh = forceRefresh)
                    }
                    // Cleared after one load, so the automatic enrollment is tried at most once
                    // per detected upgrade.
                    justUpgraded = false
                    // Keep the recipient list live while Home is on screen, so fetches
                    // triggered elsewhere reflect here.
                    startObservingRecipientsOnce()
                }
        }
    }

    private fun renderNotConnected() {
        recipients = emptyList()
        enrolledOutsideLists = emptyList()
        journeyState = null
        selectedRecipientId = null
        hasAccess = false
        lastKnownAccess = null
        justUpgraded = false
        _uiState.value = HomeViewState.Content(
            false,
            false,
            emptyList(),
            false,
            false,
            maxRecipients,
            null,
            emptyList(),
            0,
            false,
            autoSelectOnSelection = false,
            heroImageUrl = heroImageUrl,
            findOutMoreVideoUrl = findOutMoreVideoUrl,
        )
    }

    /** Re-derive the home state from the latest registration + selection. */
    private suspend fun afterRegistrationChanged() {
        // Reads the repository's cached state without a fetch, and does not go through
        // [applyState], so access, cap and upgrade flags stay as they were.
        journeyState = journeyRepository.getState().value
        rememberIfJourneyHasRecipient()
        val registered = registeredIds()
        selectedRecipientId =
            registered.firstOrNull { it == selectedRecipientId } ?: registered.firstOrNull()
        renderContent()
        val selectedId = selectedRecipientId
        if (selectedId != null) {
            loadJourney(selectedId, forceRefresh = true)
        } else if (recipients.isNotEmpty()) {
            loadTeaserJourney(recipients.first().id, forceRefresh = true)
        }
    }

    /** Syncs the home screen after the recipient lists change: keeps the selection
     *  when it is still registered, re-renders and reloads the journey. */
    private suspend fun onRecipientsChanged(singles: List<RecipientDto>) {
        recipients = singles
        // No re-render while the journey state hasn't arrived yet.
        if (singleRecipientJourney() == null) return
        val registered = registeredIds()
        selectedRecipientId =
            registered.firstOrNull { it == selectedRecipientId } ?: registered.firstOrNull()
        renderContent()
        val selectedId = selectedRecipientId
        if (selectedId != null) {
            loadJourney(selectedId, forceRefresh = true)
        } else if (recipients.isNotEmpty()) {
            if (!autoEnrollFreeVideoRecipient()) {
                loadTeaserJourney(recipients.first().id, forceRefresh = true)
            }
        }
    }

    private fun renderContent() {
        // Registered recipients, in reverse registration order.
        val registeredRecipients = registeredIds()
            .reversed()
            .mapNotNull { id -> recipients.find { it.id == id } }
        _uiState.value = HomeViewState.Content(
            hasAccess = hasAccess,
            recipients = registeredRecipients.map { dto ->
                HomeRecipientItem(
                    id = dto.id,
                    name = dto.name.value,
                    photoUrl = dto.picture?.value,
                    age = getAge(dto.birthday),
                    isSelected = dto.id == selectedRecipientId,
                    formId = dto.formId,
                    locale = dto.locale,
                    flagUrl = flagUrlByLocale[dto.locale.lowercase()],
                )
            },
            canAdd = recipients.isNotEmpty(),
            canAddRecipient = enrolledCount() < maxRecipients,
            maxRecipients = maxRecipients,
            selectedRecipientId = selectedRecipientId,
            steps = emptyList(),
            completionPercentage = 0,
            hasMissingInfo = false,
            autoSelectOnSelection = selectedRecipientId != null ||
                (recipients.isNotEmpty() && registeredIds().isEmpty()),
            heroImageUrl = heroImageUrl,
            findOutMoreVideoUrl = findOutMoreVideoUrl,
            freeVideoScenarioId = resolveFreeVideoScenarioId(),
        )
    }

    /** The first [JourneyRecipientType.SINGLE] journey of the current state. */
    private fun singleRecipientJourney(): JourneyInfoDto? =
        journeyState?.journeys
            ?.firstOrNull { it.info.type == JourneyRecipientType.SINGLE }?.info

    private fun applyState(state: JourneyStateDto) {
        journeyState = state
        hasAccess = state.hasAccess
        // Only a known `false` followed by `true` counts as an upgrade; on a first load
        // (`lastKnownAccess` still null) access is never treated as newly gained.
        if (lastKnownAccess == false && state.hasAccess) justUpgraded = true
        lastKnownAccess = state.hasAccess
        // A cap of zero or below from the server falls back to MAX_JOURNEY_RECIPIENTS.
        maxRecipients = state.maxJourneyRecipients.takeIf { it > 0 } ?: MAX_JOURNEY_RECIPIENTS
        rememberIfJourneyHasRecipient()
    }

    /**
     * Record - per user, persistently - that this journey has (at least) a recipient,
     * based on the current journey state. No recipient yet leaves a possible flag
     * untouched.
     */
    private fun rememberIfJourneyHasRecipient() {
        if (journeyState?.registeredRecipientIds.orEmpty().isNotEmpty()) {
            recipientHistory.markHadRecipient(userId)
        }
    }

    /** Load the flag URL per language once; skipped when already loaded. */
    private suspend fun loadFlagUrls() {
        // An empty map means "not loaded", so an empty locale list from the server is fetched
        // again on every load.
        if (flagUrlByLocale.isNotEmpty()) return
        flagUrlByLocale = localeRepository.getOrRefreshLocales()
            .associate { it.languageCode.lowercase() to it.flagUrl }
    }

    /** Language codes of all known locales plus the current app language, deduplicated. */
    private suspend fun recipientLanguages(): List<String> =
        (localeRepository.getOrRefreshLocales().map { it.languageCode } + localeManager.getLanguage())
            .distinct()

    /** Single (non-group) recipients: current language first, then the other
     *  languages, then registered recipients resolved outside the lists; deduplicated
     *  by id. */
    private fun singleRecipients(
        byLanguage: Map<String, List<RecipientDto>> = recipientRepository.getRecipients().value,
    ): List<RecipientDto> {
        val registered = journeyState?.registeredRecipientIds.orEmpty()
        val active = localeManager.getLanguage()
        val activeRecipients = byLanguage[active].orEmpty()
        val contactRecipients = byLanguage.filterKeys { it != active }.values.flatten()
        // Recipients fetched by id are kept only while they are still registered.
        val enrolled = enrolledOutsideLists.filter { it.id in registered }
        // `distinctBy` keeps the first occurrence, so a recipient listed under the current
        // language wins over the same id in another list. Group recipients are always removed.
        return (activeRecipients + contactRecipients + enrolled)
            .filter { !it.isGroup }
            .distinctBy { it.id }
    }

    /** Fetch registered recipients missing from the recipient lists by id and merge
     *  them in. */
    private suspend fun resolveEnrolledOutsideLists(state: JourneyStateDto) {
        val visibleIds = recipients.map { it.id }.toSet()
        // Registered ids are deduplicated before the lookup so each missing id is fetched once.
        val missing = state.registeredRecipientIds.distinct().filter { it !in visibleIds }
        if (missing.isEmpty()) return
        val resolved = recipientRepository.fetchSingleRecipientsById(missing)
        if (resolved.isEmpty()) return
        // Earlier entries win on duplicate ids; an empty result leaves the list unchanged.
        enrolledOutsideLists = (enrolledOutsideLists + resolved).distinctBy { it.id }
        recipients = singleRecipients()
    }

    private fun enrolledCount(): Int = journeyState?.enrolledRecipientCount ?: 0

    /**
     * Registered recipients this user still has locally, in journey order.
     *
     * Ids without a local recipient are dropped so the UI never counts, selects
     * or opens a person that can't be displayed.
     */
    private fun registeredIds(): List<RecipientId> {
        val ids = journeyState?.registeredRecipientIds.orEmpty()
        // Keeps the journey's registration order; only ids with a local recipient remain.
        return ids.filter { id -> recipients.any { it.id == id } }
    }

    private fun journeyIdFor(recipientId: RecipientId?): Int? =
        recipientId?.let { journeyState?.journeyFor(it)?.journeyId }

    // ---------------------------------------------------------------------
    // Recipient lifecycle — registration, removal, and reflecting recipients
    // added from another surface.
    // ---------------------------------------------------------------------

    private var observingRecipients = false

    /** Observe the recipient lists so changes made elsewhere reflect here. */
    private fun startObservingRecipientsOnce() {
        // Set once and never reset: one recipient-list observer for the whole ViewModel lifetime.
        if (observingRecipients) return
        observingRecipients = true
        getScope().launch {
            // Skip the current value, already handled by [load].
            recipientRepository.getRecipients().drop(1).collect { onRecipientsChanged(singleRecipients(it)) }
        }
    }

    /**
     * Right after an upgrade, with nobody registered, no recipient ever registered
     * and exactly one single recipient: register it automatically. Returns `true`
     * when such a registration is running.
     */
    private fun autoEnrollFreeVideoRecipient(): Boolean {
        // An enrollment still in flight counts as running, so callers skip the teaser instead of
        // starting a second one.
        if (autoSelectJob?.isActive == true) return true
        if (!(justUpgraded && hasAccess)) return false
        if (registeredIds().isNotEmpty()) return false
        if (recipientHistory.hasHadRecipient(userId)) return false
        // `singleOrNull` enforces the "exactly one recipient" rule. Zero or several recipients
        // return false.
        val job = addJourneyRecipients(listOf(recipients.singleOrNull()?.id ?: return false)) ?: return false
        autoSelectJob = job
        return true
    }

    /**
     * Register [recipientIds] to the user's journey, capped to the remaining
     * quota. Already-registered ids are skipped and unknown local ids dropped;
     * afterwards the state is re-derived. Returns the Job driving the
     * registrations, or null when there was nothing to add (over the cap, empty
     * batch, no journey).
     */
    fun addJourneyRecipients(recipientIds: List<RecipientId>): Job? {
        val journey = singleRecipientJourney() ?: return null
        val alreadyRegistered = registeredIds()
        // Ids unknown to the local list are dropped first, then already-registered ones, before
        // deduplication and capping.
        val toAdd = recipientIds
            .filter { id -> recipients.any { it.id == id } }
            .filter { id -> !alreadyRegistered.contains(id) }
            .distinct()
            .take((maxRecipients - enrolledCount()).coerceAtLeast(0))
        if (toAdd.isEmpty()) return null

        return getScope().launch {
            _isBusy.value = true
            // Registrations run one after another; a failed one is reported and the loop continues
            // with the rest.
            try {
                toAdd.forEach { id ->
                    journeyRepository.register(id, journey.journeyId)
                        .also { if (it is Failure) errorEvent.postEvent(it.reason) }
                }
                // Submit the answers of journeys that are already fully filled in.
                toAdd.forEach { id -> autoCompleteJourneyIfReady(id, journey) }
                afterRegistrationChanged()
            } finally {
                // Runs in `finally` so the busy flag is cleared even when the job fails or is
                // cancelled.
                _isBusy.value = false
            }
        }
    }

    /** When [recipientId]'s journey is at 100%, send its form built from the
     *  recipient's stored data. */
    private suspend fun autoCompleteJourneyIfReady(recipientId: RecipientId, journeyInfo: JourneyInfoDto) {
        val journey = journeyRepository.getOrFetchJourney(recipientId, journeyInfo.journeyId)
            .valueOrNull() ?: return
        // Only a journey at exactly 100% is submitted.
        if (journey.completionPercentage != 100) return
        val language = localeManager.getLanguage()
        val form = getFilteredForm(journeyInfo.formId, false, true, language = language)
            .valueOrNull() ?: return
        val data = getRecipientData(recipientId).valueOrNull() ?: return
        val encoded = CreatePersoFormState.create(form, data.mapKeys { InputName(it.key) }, recipientId)
            .asFormStateEncoded
        journeyRepository.update(recipientId, journeyInfo.journeyId, encoded)
            .also { if (it is Failure) errorEvent.postEvent(it.reason) }
    }

    private suspend fun addRecipientToJourney(recipientId: RecipientId) {
        // Make sure the list knows a freshly added recipient before capping.
        if (recipients.none { it.id == recipientId }) recipients = singleRecipients()
        addJourneyRecipients(listOf(recipientId))
    }

    /** Unregister the currently selected recipient from its journey. */
    fun removeSelectedRecipient() {
        val recipientId = selectedRecipientId ?: return
        val journeyId = journeyIdFor(recipientId) ?: return
        getScope().launch {
            // The state is re-derived even when unregistering fails, which keeps the screen in
            // sync with the server.
            journeyRepository.unregister(recipientId, journeyId)
                .also { if (it is Failure) errorEvent.postEvent(it.reason) }
            afterRegistrationChanged()
        }
    }

    fun selectRecipient(recipientId: RecipientId) {
        // Re-selecting the current recipient neither clears the steps nor reloads.
        if (recipientId == selectedRecipientId) return
        selectedRecipientId = recipientId
        // Reflect the new selection right away with the steps cleared, so a stale
        // journey is never shown under the just-selected recipient, then reload.
        val current = _uiState.value as? HomeViewState.Content ?: return
        _uiState.value = current.copy(
            recipients = current.recipients.map { it.copy(isSelected = it.id == recipientId) },
            selectedRecipientId = recipientId,
            steps = emptyList(),
            autoSelectOnSelection = true,
        )
        getScope().launch { loadJourney(recipientId) }
    }

    /** Preview [recipientId]'s journey steps while no recipient is selected. */
    private suspend fun loadTeaserJourney(recipientId: RecipientId, forceRefresh: Boolean) {
        val journey = singleRecipientJourney()
        if (journey == null) {
            renderSteps(emptyList(), 0)
            return
        }
        val journeyId = journey.journeyId
        val dto = (if (forceRefresh) {
            journeyRepository.refreshJourney(recipientId, journeyId)
        } else {
            journeyRepository.getOrFetchJourney(recipientId, journeyId)
        }).valueOrNull()
        // A recipient got selected meanwhile: its journey wins.
        if (selectedRecipientId != null) return

        val steps = dto?.steps.orEmpty()
        // Steps are rendered first without card data, then again once the cards are loaded, unless
        // a recipient was selected meanwhile.
        renderSteps(steps, completionPercent = 0)
        if (steps.isEmpty()) return
        loadStepCards(steps)
        if (selectedRecipientId == null) renderSteps(steps, completionPercent = 0)
    }

    private suspend fun loadJourney(
        recipientId: RecipientId,
        forceRefresh: Boolean = false,
    ) {
        val journeyId = journeyIdFor(recipientId)
        if (journeyId == null) {
            renderSteps(emptyList(), completionPercent = 0)
            return
        }

        // A cache hit is served instantly unless a re-fetch is forced.
        val journey = (if (forceRefresh) {
            journeyRepository.refreshJourney(recipientId, journeyId)
        } else {
            journeyRepository.getOrFetchJourney(recipientId, journeyId)
        }).also { if (it is Failure) errorEvent.postEvent(it.reason) }.valueOrNull()
        // The user may have switched recipient while this was in flight — drop a
        // result that no longer matches the selection.
        if (recipientId != selectedRecipientId) return

        applyJourney(recipientId, journey)
    }

    /** Render a loaded journey for [recipientId], then keep observing it while the
     *  server flags it as updating. Shared by the journey loads and the live
     *  updates. */
    private suspend fun applyJourney(recipientId: RecipientId, journey: JourneyDto?) {
        val steps = journey?.steps.orEmpty()
        val completion = journey?.completionPercentage ?: 0
        val updating = journey?.updating == true
        renderSteps(steps, completion, updating)
        if (steps.isEmpty()) {
            // An empty journey may still be updating on the server, so observation starts anyway.
            observeJourneyUpdateIfNeeded(recipientId, journey)
            return
        }
        loadStepCards(steps)
        // Second render with card titles and thumbnails; skipped if the selection changed while
        // the cards were loading.
        if (recipientId == selectedRecipientId) renderSteps(steps, completion, updating)
        observeJourneyUpdateIfNeeded(recipientId, journey)
    }

    /**
     * Observe a journey the server flags as `updating`: live updates from its
     * pusher channel plus a refresh-polling fallback bounded by
     * [MAX_UPDATE_POLLS].
     *
     * No-op when the journey isn't updating, carries no pusher channel, or the
     * channel is already observed. The observation runs on the ViewModel's own
     * coroutine scope.
     */
    private fun observeJourneyUpdateIfNeeded(recipientId: RecipientId, journey: JourneyDto?) {
        val channel = journey?.pusherChannel.orEmpty()
        // Binding is skipped while this channel is already observed, so repeated renders of the
        // same updating journey never restart the pusher listener or reset the poll count.
        if (journey?.updating != true || channel.isEmpty() || channel == observedPusherChannel) return
        observedPusherChannel = channel
        // The marker is set before the previous observation is cancelled, so only one observation
        // is ever bound at a time and the new one owns the marker.
        journeyUpdateJob?.cancel()
        journeyUpdateJob = getScope().launch {
            val pusherJob = launch {
                journeyRepository.observeJourneyUpdates(channel).collect { refreshJourneyAndApply(recipientId) }
            }
            var polls = 0
            // Polling is bounded: at most 36 polls 10 seconds apart, about 6 minutes, after which
            // the observation ends even if the server still reports `updating`.
            while (isActive && polls < MAX_UPDATE_POLLS) {
                delay(UPDATE_POLL_INTERVAL_MS)
                polls++
                // Stop as soon as the server no longer reports the journey as updating.
                val still = refreshJourneyAndApply(recipientId)?.updating == true
                if (!still) break
            }
            // The pusher listener lives only as long as the polling loop; once polling stops, live
            // events for this channel are no longer applied.
            pusherJob.cancel()
            // Clear the channel marker so a later update can bind again.
            observedPusherChannel = null
        }
    }

    /**
     * Re-fetch the journey for [recipientId] (forced, so the server's fresh
     * `updating` flag wins over the repo cache) and re-apply it when it is still
     * the selected recipient. Used by both the pusher listener and the polling
     * fallback. Returns the fetched journey, or `null` when the recipient has no
     * journey or the fetch failed.
     */
    private suspend fun refreshJourneyAndApply(recipientId: RecipientId): JourneyDto? {
        val journeyId = journeyIdFor(recipientId) ?: return null
        val dto = journeyRepository.refreshJourney(recipientId, journeyId).valueOrNull()
        // The fetched journey is returned even when not applied, so polling can still read its
        // `updating` flag.
        if (recipientId == selectedRecipientId) applyJourney(recipientId, dto)
        return dto
    }

    private suspend fun loadStepCards(steps: List<JourneyStepDto>) {
        // One concurrent card lookup per scenario not resolved yet; a failed lookup
        // simply drops that scenario.
        coroutineScope {
            // Already cached scenarios are skipped. Failed lookups aren't cached, so they are
            // retried on the next load.
            val scenarioIds = steps.map { it.scenarioId }.distinct().filter { it !in cardsByScenario }
            val cards = scenarioIds
                .map { id -> async { getScenarioCard(id).valueOrNull()?.let { id to it.toStepCardInfo() } } }
                .awaitAll()
                .filterNotNull()
            cardsByScenario = cardsByScenario + cards
        }
    }

    private fun renderSteps(
        steps: List<JourneyStepDto>,
        completionPercent: Int,
        updating: Boolean = false,
    ) {
        val current = _uiState.value as? HomeViewState.Content ?: return
        // Number of distinct fields still missing across all steps.
        val missingFields = steps
            .flatMap { it.recipientInfo?.missingInfo.orEmpty() }
            .distinct()
            .size
        _uiState.value = current.copy(
            steps = steps.map { it.toItem() },
            completionPercentage = completionPercent,
            hasMissingInfo = steps.any { it.isMissingInfo },
            missingInfoCount = missingFields,
            autoSelectOnSelection = false,
            updating = updating,
        )
    }

    /** The free-video scenario id from the config (`JourneyFreeScenarioId`, else
     *  `freeVideoScenarioId`), or null when unset or not positive. */
    private fun resolveFreeVideoScenarioId(): Int? {
        // Only Double values are accepted; any other type counts as unset. `toInt` truncates, so
        // 12.0 becomes 12.
        val config = configRepository.getConfigValue("JourneyFreeScenarioId") as? Double
            ?: configRepository.getConfigValue("freeVideoScenarioId") as? Double
        val id = config?.toInt()
        return id?.takeIf { it > 0 }
    }

    private fun Card.toStepCardInfo() = StepCardInfo(
        title = title.takeIf { it.isNotBlank() },
        imageUrl = (video?.image_url ?: call?.image_url)?.takeIf { it.isNotBlank() },
    )

    private fun getAge(birthday: LocalDate?): Int? = birthday?.let {
        // Full years only: a birthday one day short of its 14th anniversary gives 13. A null
        // birthday gives a null age.
        Period.between(it, LocalDate.now(clock)).getYears()
    }

    private fun JourneyStepDto.toItem(): JourneyStepItem {
        // Labels use the device time zone and default locale; the month label is upper-cased in
        // that locale.
        val recommended = recommendedDate?.atZone(ZoneId.systemDefault())
        val card = cardsByScenario[scenarioId]
        val locale = Locale.getDefault()
        return JourneyStepItem(
            id = id,
            title = card?.title ?: title,
            description = description,
            thumbnailUrl = card?.imageUrl,
            mediaType = mediaType.toStepKind(),
            monthLabel = recommended
                ?.format(DateTimeFormatter.ofPattern(MONTH_PATTERN, locale))
                ?.uppercase(locale)
                .orEmpty(),
            dayLabel = recommended?.format(DateTimeFormatter.ofPattern(DAY_PATTERN, locale)).orEmpty(),
            sendsOnLabel = recommended
                ?.format(DateTimeFormatter.ofPattern(SENDS_ON_PATTERN, locale))
                .orEmpty(),
            isPast = recommended?.toLocalDate()
                ?.isAfter(LocalDate.now(clock.withZone(ZoneId.systemDefault()))) == false,
            isReady = isCompleted,
            isMissingInfo = isMissingInfo,
            isBlocked = recommendedDate?.isBefore(clock.instant()) == true,
            rawStep = this,
        )
    }

    companion object {
        const val MAX_JOURNEY_RECIPIENTS = 4
        private const val MONTH_PATTERN = "MMM"
        private const val DAY_PATTERN = "d"
        private const val SENDS_ON_PATTERN = "MMM d"

        /** Asset key of the home hero image. */
        private const val ASSET_HOMEPAGE_HEADER = "homepage_header"

        /** Interval between journey refresh polls while a recipient's journey is
         *  `updating`. Fallback for the pusher events — see [observeJourneyUpdateIfNeeded]. */
        private const val UPDATE_POLL_INTERVAL_MS = 10_000L

        /** Maximum number of refresh polls per observation, so polling never runs
         *  forever. */
        private const val MAX_UPDATE_POLLS = 36
    }
}
