/*
 * Loads the calendar items for a date fixed at construction and publishes them through a
 * StateStore that observers read via observeState. Saving an opened day writes it with
 * insertOpenedCalendar and then reloads the full list into state.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar

import com.valnezo.pnp.data.kids_corner.GetOrCreateCalendarItems
import com.valnezo.pnp.data.kids_corner.InsertOpenedCalendar
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.BaseViewModel
import com.valnezo.pnp.ui.StateEmitter
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AdventCalendarViewModel(
    private val getOrCreateCalendarItems: GetOrCreateCalendarItems,
    val insertOpenedCalendar: InsertOpenedCalendar,
    scope: CoroutineScope? = null
) : BaseViewModel(scope),
    StateEmitter<AdventCalendarViewState> {
    val stateStore = StateStore(AdventCalendarViewState())
    /**
     * Read once, so loads and saves keep this date for the object's whole life, even past
     * midnight. It must stay declared above init, which reads it.
     */
    private val userDate = LocalDate.now()
    override fun observeState(): Flow<AdventCalendarViewState> = stateStore.observe()

    init {
        getCalendars(userDate)
    }

    fun getCalendars(date: LocalDate) {
        scope.launch {
            val calendars = getOrCreateCalendarItems.invoke(date)
            stateStore.setState { copy(movies = calendars) }
        }
    }

    /**
     * Waits for the insert, then starts a separate reload.
     */
    fun saveOpenedCalendar(day: Int) {
        scope.launch {
            insertOpenedCalendar.invoke(day, userDate)
            getCalendars(userDate)
        }
    }
}
