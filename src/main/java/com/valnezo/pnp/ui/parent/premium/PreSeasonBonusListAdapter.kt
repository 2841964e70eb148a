/*
 * Shows the pre-season bonus list in one of two modes fixed at construction: Black Friday or
 * regular, and diffs submitted lists with PreseasonBonusItemCallBack. Each bound row sets title
 * and content text, hides the content in Black Friday mode, and picks its icon from
 * blackFridayBonusType in that mode or from bonusType otherwise. An item therefore needs the type
 * field that matches the adapter's mode.
 */
package com.valnezo.pnp.ui.parent.premium

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPreseasonBonusesListBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder

/**
 * isBlackFriday is read-only, so every row of one adapter is shown in the same mode.
 */
class PreSeasonBonusListAdapter(
    private val isBlackFriday: Boolean
): ListAdapter<PreseasonBonusItem, BindingViewHolder<ItemPreseasonBonusesListBinding>>(PreseasonBonusItemCallBack()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemPreseasonBonusesListBinding> =
        parent.createBindingViewHolder(ItemPreseasonBonusesListBinding::inflate)

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemPreseasonBonusesListBinding>,
        position: Int
    ){
        val binding = holder.binding
        with(binding) {
            val item = getItem(position)
            bonusTitle.text = item.title
            bonusContent.text = item.content
            // In Black Friday mode rows show only the title and icon; in regular mode the content
            // text is shown too.
            bonusContent.isVisible = !isBlackFriday
            bonusImg.setImageResource(
                if (isBlackFriday) {
                    // Black Friday mode gives each bonus kind its own icon; for example,
                    // HD_DOWNLOAD gives ic_download_hd.
                    when (item.blackFridayBonusType) {
                        BlackFridayBonusType.UNLIMITED_ACCESS -> R.drawable.ic_new_video_call
                        BlackFridayBonusType.REACTION_RECORDER -> R.drawable.ic_reaction_recorder_bonus
                        BlackFridayBonusType.INTERACTIVE_GIFT_TAG -> R.drawable.ic_gift_tag
                        BlackFridayBonusType.HD_DOWNLOAD -> R.drawable.ic_download_hd
                        BlackFridayBonusType.INTERACTIVE_VIDEO -> R.drawable.ic_interactive_videos
                        BlackFridayBonusType.MULTI_RECIPIENT_VIDEO -> R.drawable.ic_multi_recipient
                        BlackFridayBonusType.WORLD_CUP_VIDEO -> R.drawable.ic_world_cup
                        BlackFridayBonusType.LIVE_CALL_VIDEO -> R.drawable.ic_live_call
                        null -> TODO()
                    }
                } else {
                    // In regular mode, a null bonusType falls back to the activities icon, the
                    // same as ACTIVITY.
                    when (item.bonusType) {
                        BonusType.PRINTABLE -> R.drawable.ic_printable
                        BonusType.NICE_LIST -> R.drawable.ic_nice_list_preseason
                        BonusType.FIRST_NAME -> R.drawable.ic_first_name_guarantee
                        BonusType.ACTIVITY, null -> R.drawable.ic_activities_preseason
                    }
                }
            )
        }
    }

}
