package com.valnezo.pnp.ui.sharedPlayer

import com.natpryce.Success
import com.valnezo.pnp.analytics.AnalyticsFacade
import com.valnezo.pnp.repositories.SharedPersoRepository
import com.valnezo.pnp.ui.base.BaseViewModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class SharedPlayerViewModel(
    private val link: SharedPlayerLink,
    private val sharedPersoRepository: SharedPersoRepository,
    private val analyticsFacade: AnalyticsFacade,
    coroutineScope: CoroutineScope? = null,
    private val loadTimeoutMillis: Long = LOAD_TIMEOUT_MILLIS,
    private val random: Random = Random.Default,
) : BaseViewModel(coroutineScope) {

    private var loading: Job? = null
    private var screenViewLogged = false

    private val _uiState = MutableStateFlow<SharedPlayerUiState>(SharedPlayerUiState.Loading)
    val uiState: StateFlow<SharedPlayerUiState> = _uiState.asStateFlow()

    private val _parentalQuestion = MutableStateFlow<ParentalQuestion?>(null)
    val parentalQuestion: StateFlow<ParentalQuestion?> = _parentalQuestion.asStateFlow()

    init {
        load()
    }

    fun retry() {
        // Retry does nothing unless the last load ended in Error.
        if (_uiState.value == SharedPlayerUiState.Error) {
            load()
        }
    }

    fun onPlaybackEnded() {
        _uiState.update { state ->
            if (state is SharedPlayerUiState.Playing) state.copy(ended = true) else state
        }
    }

    fun onCloseRequested(): Boolean {
        if (link.audience == SharedPlayerLink.Audience.GROWN_UP) return true
        // An open question is kept, so pressing close again does not change the numbers.
        if (_parentalQuestion.value == null) {
            // The upper bounds are exclusive: factors range 0 to 10 and the offset 0 to 20.
            _parentalQuestion.value = ParentalQuestion(
                factor1 = random.nextInt(0, 11),
                factor2 = random.nextInt(0, 11),
                offset = random.nextInt(0, 21),
            )
        }
        return false
    }

    fun onParentalAnswer(answer: String): Boolean {
        val pending = _parentalQuestion.value ?: return false
        val matches = answer.toIntOrNull() == pending.answer
        if (matches) {
            _parentalQuestion.value = null
        } else {
            // A wrong answer keeps the same numbers and only marks the question as failed.
            _parentalQuestion.value = pending.copy(hasFailed = true)
        }
        return matches
    }

    fun onParentalQuestionDismissed() {
        _parentalQuestion.value = null
    }

    fun onReplay() {
        _uiState.update { state ->
            if (state is SharedPlayerUiState.Playing) state.copy(ended = false) else state
        }
    }

    private fun load() {
        val current = loading
        // A load runs only when none is active, so repeated retries during a fetch start no second
        // request.
        if (current == null || !current.isActive) {
            _uiState.value = SharedPlayerUiState.Loading
            loading = scope.launch {
                // A timeout yields null, which falls into the else branch and shows Error like any
                // failed fetch.
                val result = withTimeoutOrNull(loadTimeoutMillis) {
                    sharedPersoRepository.fetch(link.token)
                }
                val state = when (result) {
                    is Success -> result.value.toUiState(link.audience)
                    else -> SharedPlayerUiState.Error
                }
                _uiState.value = state
                // Logged at most once per view model, even if a retry reaches Playing again.
                if (state is SharedPlayerUiState.Playing) logScreenView()
            }
        }
    }

    private fun logScreenView() {
        if (screenViewLogged) return
        screenViewLogged = true
        analyticsFacade.logScreenView(SCREEN_CLASS, SCREEN_CLASS)
    }

    companion object {
        const val SCREEN_CLASS = "shared_player"
        const val LOAD_TIMEOUT_MILLIS = 20_000L
    }
}
