/*
 * Shows one door per advent calendar day and lets a tap on a door play that day's content. Each
 * time a row is bound, today's date and the item's opened flag decide which door image it shows:
 * locked, opened or closed. The click handler checks the date again when the door is tapped. If
 * the day is unlocked, it shows the open door and passes the item to the caller's onClick;
 * otherwise it shows a long toast.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.advent_calendar

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter

import com.valnezo.pnp.R
import com.valnezo.pnp.data.kids_corner.AdventCalendarItem
import com.valnezo.pnp.databinding.ItemAdventCalendarBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

import java.time.LocalDate
import java.time.Month

class AdventCalendarAdapter(private val onClick: (AdventCalendarItem) -> Unit = {}) :
    ListAdapter<AdventCalendarItem, BindingViewHolder<ItemAdventCalendarBinding>>(
        AdventCalendarItemDiffCallBack()
    ) {

    // Every door is open in January; in December only the days up to today.
    private fun isUnlocked(calendarDay: Int, currentDate: LocalDate): Boolean {
        if (currentDate.month == Month.JANUARY)
            return true
        if (currentDate.month == Month.DECEMBER && calendarDay <= currentDate.dayOfMonth)
            return true
        // For example, on December 5 days 1 to 5 are unlocked and day 6 is locked; in any other
        // month, such as November, every day is locked.
        return false
    }

    // Gives the door-image helpers and the toast a Context from the row's root view.
    fun ItemAdventCalendarBinding.getContext(): Context {
        return root.context
    }

    private fun ItemAdventCalendarBinding.lockDoor() {
        door.setImageDrawable(
            ContextCompat.getDrawable(
                getContext(),
                R.drawable.advent_calendar_door_locked
            )
        )
    }

    private fun ItemAdventCalendarBinding.closeDoor() {
        door.setImageDrawable(
            ContextCompat.getDrawable(
                getContext(),
                R.drawable.advent_calendar_door
            )
        )
    }

    private fun ItemAdventCalendarBinding.openDoor() {
        door.setImageDrawable(
            ContextCompat.getDrawable(
                getContext(),
                R.drawable.advent_calendar_door_open_green
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemAdventCalendarBinding> {
        return parent.createBindingViewHolder(ItemAdventCalendarBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemAdventCalendarBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val item = getItem(position)
        val calendarDay = item.id
        // The date is read at bind time, so a row bound before midnight keeps its image until it
        // is bound again.
        val currentDate = LocalDate.now()
        // The lock check runs first, so a day already marked as opened still shows the locked door
        // outside the unlock window.
        when {
            !isUnlocked(calendarDay, currentDate) -> binding.lockDoor()
            item.wasOpened -> binding.openDoor()
            else -> binding.closeDoor()
        }
        binding.number.text = item.id.toString()

        binding.door.setOnClickListener {
            // Reading the date again here checks the unlock rule at tap time rather than at bind
            // time.
            val calendarDay = item.id
            val currentDate = LocalDate.now()
            if (isUnlocked(calendarDay, currentDate)) {
                // Only the image is changed here, not item.wasOpened; a rebind goes by the list
                // the caller submits next.
                binding.openDoor()
                onClick(item)
            } else {
                Toast.makeText(
                    binding.getContext(),
                    R.string.calendar_lockeddoor_lbl,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

}
