/*
 * Runs a page built around one perso item. On init it reacts to the login state: when logged out
 * it registers an anonymous user, and in every case it loads the profile and tags, adds user tags
 * and reports each outcome through an EventBus field. fetchPerso(PersoId) loads the item and a
 * widget list into the StateStore, then observePersoStatus reads that state to emit a ready video
 * URL, start flattening, or attach to a flattening already in progress. At most one progress
 * observer is meant to be live, held in observingFlattening. The UI reads state through
 * observeState and reacts to the buses.
 */
package com.valnezo.pnp.ui.partnership.kinder

import com.natpryce.Failure
import com.natpryce.Success
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.PersoId
import com.valnezo.pnp.UrlMapper
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.data.UserError
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.auth.ObserveIsUserLoggedIn
import com.valnezo.pnp.data.auth.RegisterUser
import com.valnezo.pnp.data.configuration.GetKinderDisableConfig
import com.valnezo.pnp.data.configuration.ObservePromptMarketingEmail
import com.valnezo.pnp.data.configuration.language.LocaleManager
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.data.gammification.SetUserTags
import com.valnezo.pnp.data.perso.GetAndUpdatePersoItem
import com.valnezo.pnp.data.perso.GetPersoItem
import com.valnezo.pnp.data.perso.PersoDto
import com.valnezo.pnp.data.perso.video
import com.valnezo.pnp.data.profile.ChangedProperty
import com.valnezo.pnp.data.profile.GetProfile
import com.valnezo.pnp.data.profile.ProfileDto
import com.valnezo.pnp.data.profile.UpdateAndSaveProfile
import com.valnezo.pnp.data.profile.UserRole
import com.valnezo.pnp.data.store.FetchWidgetList
import com.valnezo.pnp.network.flattening.FlattenPersoItem
import com.valnezo.pnp.persistence.SelectKinderDisabledConfig
import com.valnezo.pnp.pusher.ObserveFlatteningCompleted
import com.valnezo.pnp.state.EventBus
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.state.postEvent
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

class KinderPagesViewModel(
    private val cachingGetAssetUrls: CachingGetAssetUrls,
    private val localeManager: LocaleManager,
    private val urlMapper: UrlMapper,
    private val observeIsUserLoggedIn: ObserveIsUserLoggedIn,
    private val observeFlatteningCompleted: ObserveFlatteningCompleted,
    private val observePromptMarketingEmail: ObservePromptMarketingEmail,
    private val flattenPersoItem: FlattenPersoItem,
    private val getAndUpdatePersoItem: GetAndUpdatePersoItem,
    private val getPersoItem: GetPersoItem,
    private val registerUser: RegisterUser,
    private val setUserTags: SetUserTags,
    private val getUserTags: GetUserTags,
    private val getProfile: GetProfile,
    private val updateProfile: UpdateAndSaveProfile,
    private val getKinderDisableConfig: GetKinderDisableConfig,
    private val fetchWidgetList: FetchWidgetList,
    scope: CoroutineScope? = null

) : StateEmitter<KinderDetailsViewState>,
    BaseViewModel( scope) {

    /**
     * Set to true only by getModalCtaVisibility, and only after an asynchronous read, so a read
     * straight after that call can still see false. Nothing resets it.
     */
    var showModalCta : Boolean = false

    val errorEvent = EventBus<UserError>()
    val assets = EventBus<AssetUrls>()
    val videoUrl = EventBus<VideoUrl>()

    //TODO Fix naming convention
    val shouldGoBack = EventBus<Unit>()
    val onFlatteningFinished = EventBus<VideoUrl>()
    val onFlatteningStarted = EventBus<Unit>()
    val onConnectedAsAnonymous = EventBus<Unit>()
    val localUserRoleEvent = EventBus<ProfileDto>()
    val redirectToMyCreation = EventBus<Unit>()
    val showModaleRedirectionBtn = EventBus<Unit>()
    val onModelInitFinished = EventBus<Unit>()

    /**
     * Job of the current checkFlatteningProgress collector. It is checked with isActive before an
     * in-progress attach and cancelled before startDownloadingFlatten replaces it.
     */
    private var observingFlattening: Job? = null

    /**
     * Holds the perso and widgets. Only fetchPerso(PersoId) sets it, and observePersoStatus reads
     * currentState, so that read must follow the setState call.
     */
    private val stateStore = StateStore<KinderDetailsViewState>(initialState = KinderDetailsViewState())
    /**
     * Becomes true when the login flow reports logged out or the profile lists ANONYMOUS access.
     * Only initModel's collector updates it.
     */
    var isAnonymous = false

    override fun observeState(): Flow<KinderDetailsViewState> {
        return stateStore.observe()
    }

    fun initModel(){
        scope.launch {
            // The collector runs for as long as the scope lives, so every emission reruns the
            // matching branch, including registration and tagging.
            observeIsUserLoggedIn.invoke().collect {isUserLoggedIn ->
                if(!isUserLoggedIn){
                    isAnonymous = true
                    // If registration fails, nothing is posted, not even onModelInitFinished.
                    val isUserRegistered = registerUser()
                    if (isUserRegistered is Success){
                        val userId = isUserRegistered.value
                        val isPromptMarketingEmailEnabled = observePromptMarketingEmail()

                        // Comparing with true sends both null and false to the else branch. On
                        // this path the marketing-email flag is turned off before the profile is
                        // read. If that update fails, no event is posted.
                        if (isPromptMarketingEmailEnabled == true){
                            val changeUserEmailProperty = ChangedProperty.MarketingEmail(false)

                            val updateUser = updateProfile.invoke(changeUserEmailProperty)

                            if (updateUser is Success){
                                val updateUserId = updateUser.value

                                // A failed profile read skips only localUserRoleEvent, and the
                                // remaining events still fire.
                                val isProfile = getProfile.invoke()

                                if (isProfile is Success){
                                    localUserRoleEvent.postEvent(isProfile.value)
                                }

                                onConnectedAsAnonymous.postEvent()

                                // setUserTag launches its own coroutine, so these tags may be
                                // written after onModelInitFinished has already been posted.
                                setUserTag("2023Kinder_visitors")
                                setUserTag("2023Kinder_display")

                                onModelInitFinished.postEvent()

                            }

                        } else {

                            val isProfile = getProfile.invoke()

                            if (isProfile is Success){
                                localUserRoleEvent.postEvent(isProfile.value)
                            }

                            onConnectedAsAnonymous.postEvent()

                            setUserTag("2023Kinder_visitors")
                            setUserTag("2023Kinder_display")

                            onModelInitFinished.postEvent()

                        }
                    }
                } else {

                    // On the logged-in path, a failed profile read or tag read means
                    // onModelInitFinished is never posted.
                    val isProfile = getProfile.invoke()

                    if (isProfile is Success){

                        val profileDto = isProfile.value
                        localUserRoleEvent.postEvent(profileDto)

                        val isListOfTags = getUserTags.invoke()

                        if (isListOfTags is Success){
                            val listOfTagData = isListOfTags.value

                            // Check for the tag "2023Kinder_bundle" in the list
                            if (listOfTagData.contains("2023Kinder_bundle")) {
                                // The bundle tag wins. A user holding both tags is redirected and
                                // never sees the modal button.
                                redirectToMyCreation.postEvent()
                            } else if (listOfTagData.contains("2023Kinder_single")) {
                                showModaleRedirectionBtn.postEvent()
                            }
                            // If accesses is null, the result is null and the user is treated as
                            // not anonymous.
                            val isAnonymousValue = profileDto.accesses?.contains(UserRole.ANONYMOUS)

                            if (isAnonymousValue == true){
                                setUserTag("2023Kinder_visitors")
                                isAnonymous = true
                            } else {
                                isAnonymous = false
                            }

                            // Add "2023Kinder_display" for all users
                            setUserTag("2023Kinder_display")

                            onModelInitFinished.postEvent()
                        }
                    }

                }
            }

        }

    }

    val localLanguage: String
        get() = localeManager.getLanguage()

    /**
     * This is the overload called with a trailing lambda. The callback runs only when the
     * refreshed item's streaming flattening is Ready, and it receives that URL. Any other status
     * posts nothing.
     */
    private suspend fun fetchPerso(persoId: PersoId, onPersoFetched: (VideoUrl) -> Unit = {}) {
        val perso = getAndUpdatePersoItem(persoId)

        if (perso is Success){
            (perso.value.video?.streamingFlattening as? PersoDto.FlatteningStatus.Ready<VideoUrl>)?.let { onPersoFetched(it.url) }
        }

        if (perso is Failure){
            errorEvent.postEvent(perso.reason)
        }
    }

    /**
     * Reads the tags asynchronously and flips showModalCta only when the single tag is present. A
     * failed read leaves the flag unchanged.
     */
    fun getModalCtaVisibility() {
     scope.launch {
         val isListOfTags = getUserTags.invoke()

         if (isListOfTags is Success){
             val listOfTagData = isListOfTags.value

             if (listOfTagData.contains("2023Kinder_single")){
                 showModalCta = true
             }
         }
     }
    }

    fun getKinderDisabledConfig() : SelectKinderDisabledConfig?{
        return getKinderDisableConfig()
    }

    fun onBackPressed(){
        scope.launch {
            shouldGoBack.postEvent()
        }
    }

    /**
     * Reads all tags first and writes the tag only if it is missing. When the read fails, nothing
     * is written.
     */
    fun setUserTag(tag : String){
        scope.launch {

            val isListOfTags = getUserTags.invoke()

            if (isListOfTags is Success){
                val listOfTagData = isListOfTags.value

                if (!listOfTagData.contains(tag)){
                    setUserTags(tag)
                }
            }

        }

    }

    /**
     * The mapped URL is delivered through the videoUrl bus rather than returned.
     */
    fun getCmsAssetVideoUrl(url: ImageUrl.Full){

        scope.launch {
            val getUrl = urlMapper.cmsAssetVideoUrl(url)
            videoUrl.postEvent(getUrl)
        }
    }

    /**
     * Needs both the item and the "kinderWidgets" list. If either call fails, the state stays
     * unchanged and no status check runs.
     */
    fun fetchPerso(persoId: PersoId) {
        scope.launch {
            val persoItem = getPersoItem.invoke(persoId)

            if (persoItem is Success) {

                val persoDto = persoItem.value

                val fetchWidgetListResult = fetchWidgetList.invoke("kinderWidgets")

                if (fetchWidgetListResult is Success) {

                    val widgets = fetchWidgetListResult.value

                    // Replaces the whole state with a fresh view state built from the two results.
                    stateStore.setState {
                        KinderDetailsViewState(
                            persoDto,
                            widgets,
                        )
                    }

                    observePersoStatus(persoId)

                }
            }
        }
    }

    /**
     * Decides from the stored perso's flatteningStatus. A null perso, or any status not listed,
     * does nothing.
     */
    private fun observePersoStatus(persoId: PersoId) {
        scope.launch {
            val state = stateStore.currentState
            val perso = state.perso

            when (perso?.flatteningStatus) {
                is PersoDto.FlatteningStatus.Ready -> {
                    // The posted URL comes from video.streamingFlattening, not from
                    // flatteningStatus itself.
                    onFlatteningFinished.postEvent((state.perso.video?.streamingFlattening as PersoDto.FlatteningStatus.Ready<VideoUrl>).url)
                }
                is PersoDto.FlatteningStatus.ShouldFlatten -> {
                    startDownloadingFlatten(persoId)
                }

                is PersoDto.FlatteningStatus.FlattenInProgress -> {
                    // Attaches only when no observer is running, so repeated fetches while in
                    // progress do not start duplicate collectors.
                    if (observingFlattening?.isActive != true) {
                        observingFlattening = scope.launch {
                            checkFlatteningProgress(persoId)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The flatten request and the observer start run side by side, and the observer does not wait
     * for the request to finish.
     */
    private fun startDownloadingFlatten(persoId: PersoId) {
        scope.launch {
            val flatteningId = flattenPersoItem(persoId, true)
            if (flatteningId is Success) {
                // No default argument is needed here, so this resolves to the public overload. It
                // reloads the state and reruns observePersoStatus. If that finds the item in
                // progress, the observer launched below is already active, so no second collector
                // starts.
                fetchPerso(persoId)
            }
        }
        // Cancels any earlier collector so only the newest flattening is followed.
        observingFlattening?.cancel()
        observingFlattening = scope.launch {
            checkFlatteningProgress(persoId)
        }
    }

    /**
     * Posts the started event once, then reacts to every non-null completion signal from the flow.
     */
    private suspend fun checkFlatteningProgress(persoId: PersoId) {
        onFlatteningStarted.postEvent()

        observeFlatteningCompleted(scope, persoId).collect {
            if (it != null) {
                // This refetch uses the callback overload. Inside the lambda, it is the Ready URL
                // from the refreshed item, not the completion value, so nothing is posted until
                // the item itself reports Ready.
                fetchPerso(persoId) {
                    onFlatteningFinished.postEvent(it)
                }
            }
        }
    }

    /**
     * The cached URLs are delivered through the assets bus.
     */
    fun getCachingAssetsUrls() {
        scope.launch {
            val cachingUrls = cachingGetAssetUrls.invoke()

            assets.postEvent(cachingUrls)
        }
    }
}
