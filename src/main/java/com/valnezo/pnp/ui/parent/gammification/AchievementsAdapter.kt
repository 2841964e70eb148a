/*
 * Lists achievements in a RecyclerView, binding each row's title, icon and action button. Rows are
 * diffed by AchievementDiffCallback. The user tags and owned products are fixed when the adapter
 * is built, so new values need a new adapter. Taps go back to the caller through onclick.
 */
package com.valnezo.pnp.ui.parent.gammification

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import com.valnezo.pnp.R
import com.valnezo.pnp.data.gammification.Achievement
import com.valnezo.pnp.data.gammification.getAchievementIcon
import com.valnezo.pnp.data.gammification.isAchieved
import com.valnezo.pnp.databinding.AchievementListItemLayoutBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl

class AchievementsAdapter(
    private val onclick: (deeplink: String, isPremium: Boolean) -> Unit,
    private val userTags: List<String>,
    private val productsOwned: List<String>
) : ListAdapter<Achievement, BindingViewHolder<AchievementListItemLayoutBinding>>(AchievementDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<AchievementListItemLayoutBinding> {
        return parent.createBindingViewHolder(AchievementListItemLayoutBinding::inflate)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<AchievementListItemLayoutBinding>,
        position: Int
    ) {

        val binding = holder.binding
        val data = getItem(position)

        binding.achievementTitle.text = data.title

        binding.achievementIcon.setImageUrl(data.getAchievementIcon(userTags, productsOwned))

        // Unlike the dialog, a row hides its button once achieved even when the achievement is
        // redoable.
        binding.achievementActionBtn.isGone = data.isAchieved(userTags)

        //data requires product not owned
        if(data.unlocked_by_product_codes.isNotEmpty()
            && !productsOwned.containsAll(data.unlocked_by_product_codes)){
            binding.achievementActionBtn.text =
                binding.root.context.getString(R.string.general_buy_btn)
        }

        binding.achievementActionBtn.setOnClickListener {
            // isPremium is true whenever unlock codes exist, even if the user owns all of them, so
            // the caller must check ownership itself.
            onclick(data.deeplink, data.unlocked_by_product_codes.isNotEmpty())
        }
    }
}
