/*
 * Shows advent calendar doors in a RecyclerView and picks each door's image from today's date and
 * the item's opened flag. On bind, isUnlocked chooses the locked, open or closed image, each
 * loaded by a fixed key from assetUrls. A tap on an unlocked door shows the open image and passes
 * the item to onClick; a tap on a locked door shows a toast.
 */
package com.valnezo.pnp.ui.kidsCorner.adventCalendar

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.R
import com.valnezo.pnp.data.kidsCorner.AdventCalendarItem
import com.valnezo.pnp.databinding.ItemAdventCalendarBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import java.time.LocalDate
import java.time.Month

class AdventCalendarAdapter(private val assetUrls: AssetUrls, private val onClick:(item: AdventCalendarItem)-> Unit = {}) :
    ListAdapter<AdventCalendarItem, BindingViewHolder<ItemAdventCalendarBinding>>(
        AdventCalendarItemDiffCallBack()
    ) {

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
        // The lock check comes first, so an item marked opened still shows the locked image on any
        // date that isUnlocked rejects.
        if (!isUnlocked(item.id, LocalDate.now())) {
            lockDoor(binding)
        } else if (item.wasOpened) {
            openDoor(binding)
        } else {
            closeDoor(binding)
        }

        binding.number.text = item.id.toString()
        // The date is checked again when the door is tapped. A door 4 bound on 3 December that
        // stays on screen past midnight opens when tapped on 4 December.
        binding.door.setOnClickListener {
            if (isUnlocked(item.id, LocalDate.now())) {
                // Only the image changes here; saving the opened state is left to the onClick
                // callback.
                openDoor(binding)
                onClick(item)
            } else {
                Toast.makeText(binding.context, R.string.calendar_lockeddoor_lbl, Toast.LENGTH_LONG).show()
            }
        }
    }

    // Doors unlock day by day in December and all stay unlocked in January
    private fun isUnlocked(id: Int, date: LocalDate): Boolean {
        // On 5 December, ids 1 to 5 are unlocked and id 6 is not. In any month other than December
        // or January, every door is locked.
        return (date.month == Month.DECEMBER && id <= date.dayOfMonth) || date.month == Month.JANUARY
    }

    private fun lockDoor(binding: ItemAdventCalendarBinding) {
        binding.door.setImageUrl(assetUrls["advent_calendar_door_locked"])
    }

    private fun closeDoor(binding: ItemAdventCalendarBinding) {
        binding.door.setImageUrl(assetUrls["advent_calendar_door_unlocked"])
    }

    private fun openDoor(binding: ItemAdventCalendarBinding) {
        binding.door.setImageUrl(assetUrls["advent_calendar_door_open"])
    }

    // Gives the toast in the click listener a Context from the row's root view.
    val ItemAdventCalendarBinding.context: Context
        get() = root.context
}
