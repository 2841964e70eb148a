/*
 * Loads the advent calendar items for one day into a StateStore, which the UI watches through
 * observeState, and records opened items. The first load starts on construction. Each load and
 * save runs as a coroutine in the scope handed to BaseViewModel.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar

import com.valnezo.pnp.data.kidsCorner.GetOrCreateCalendarItems
import com.valnezo.pnp.data.kidsCorner.InsertOpenedCalendar
import com.valnezo.pnp.state.StateStore
import com.valnezo.pnp.ui.base.BaseViewModel
import com.valnezo.pnp.ui.helpers.StateEmitter
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AdventCalendarViewModel(
  private val getOrCreateCalendarItems: GetOrCreateCalendarItems,
  val insertOpenedCalendar: InsertOpenedCalendar,
  scope: CoroutineScope? = null,
) : BaseViewModel(scope),
  StateEmitter<AdventCalendarViewState> {
  val stateStore = StateStore(AdventCalendarViewState())
  /**
   * Read once at construction, so every load and save uses this same date for as long as the view
   * model lives.
   */
  private val userDate = LocalDate.now()

  init {
    getCalendars(userDate)
  }

  override fun observeState(): Flow<AdventCalendarViewState> = stateStore.observe()

  fun getCalendars(date: LocalDate) {
    scope.launch {
      val calendarItems = getOrCreateCalendarItems(date)

      // copy replaces only the item list and keeps any other state fields.
      stateStore.setState { copy(movies = calendarItems) }
    }
  }

  fun saveOpenedCalendar(id: Int) {
    scope.launch {
      insertOpenedCalendar(id, userDate)
      // reload the items so the newly opened one shows as opened
      getCalendars(userDate)
    }
  }
}
