package com.valnezo.pnp.persistence

/**
 * One opened advent-calendar day: id is the day, with the year and month it was opened in.
 */
data class AdventCalendar(
  val id: Int,
  val yearClicked: Int,
  val monthClicked: Int
) {
  override fun toString(): String = """
  |AdventCalendar [
  |  id: $id
  |  yearClicked: $yearClicked
  |  monthClicked: $monthClicked
  |]
  """.trimMargin()
}
