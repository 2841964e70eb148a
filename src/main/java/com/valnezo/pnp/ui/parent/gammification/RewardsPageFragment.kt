/*
 * Shows one page of the rewards screen: a background, up to five achievement icons and a gift
 * image, each opening a details dialog when tapped. The page index comes from the fragment
 * arguments and is looked up in the shared RewardsViewModel once its page list is long enough.
 * User tags come from the shared MainActivityViewModel, and owned product ids come from the
 * rewards model's product flow. onViewCreated and onResume both start coroutines that call
 * populateView again whenever products or tags change, so each redraw rebinds every image and
 * replaces every click listener.
 */
package com.valnezo.pnp.ui.parent.gammification

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.valnezo.pnp.R
import com.valnezo.pnp.data.gammification.Achievement
import com.valnezo.pnp.data.gammification.GamificationPageDto
import com.valnezo.pnp.data.gammification.getAchievementIcon
import com.valnezo.pnp.data.gammification.isAchieved
import com.valnezo.pnp.databinding.FragmentRewardsPageBinding
import com.valnezo.pnp.persistence.EcomProduct
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.MainActivityViewModel
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ugm.sdk.pnp.catalog.v1.ProductDetails

class RewardsPageFragment : BaseTrackableFragment(R.layout.fragment_rewards_page) {
    companion object {
        private const val pageNumberTag = "pageNumber"

        /**
         * Builds the fragment with its page index stored in the arguments bundle, so the index is
         * restored if the system recreates the fragment.
         */
        fun RewardsPageFragment(page: Int) = RewardsPageFragment().apply {
            arguments = bundleOf(pageNumberTag to page)
        }

        /**
         * requireArguments throws if the fragment was created without the factory; getInt gives 0
         * when the key is absent.
         */
        private val RewardsPageFragment.pageNumber get() = requireArguments().getInt(pageNumberTag)
    }

    private val binding by binding(FragmentRewardsPageBinding::bind)

    internal val mainModel: MainActivityViewModel by sharedViewModel()
    internal val model: RewardsViewModel by sharedViewModel()

    private var tagsJob: Job? = null

    /**
     * Ignores owned products; all returns true for an empty list, so a page with no achievements
     * counts as fully achieved.
     */
    private fun allAchieved(achievements: List<Achievement>, userTags: List<String>): Boolean {
        return achievements.all { achievement -> achievement.isAchieved(userTags) }
    }

    /**
     * Keeps only products whose status is OWNED and reduces them to their id strings, which are
     * passed to the icon lookup and the dialogs.
     */
    private val List<EcomProduct>.ownedProducts
        get() = this
            .filter { it.status == ProductDetails.Status.OWNED }
            .map { it.id.value }

    private fun populateView(
        page: GamificationPageDto,
        userTags: List<String>,
        reveal: Boolean = false,
        products: List<String>

    ) {
        if (reveal) {
            // Short delay before swapping the progress bar for the content.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                binding.progressPage.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
        }
        binding.backgroundImg.setImageUrl(page.background)
        // Slots are filled by position. Three achievements fill slots 1 to 3 and leave slots 4 and
        // 5 untouched. Sizes of 0 or above 5 fill no slot.
        when (page.achievementsList.size) {
            5 -> {
                setAchievementView(binding.achievement1of5, page.achievementsList[0], userTags, products)
                setAchievementView(binding.achievement2of5, page.achievementsList[1], userTags, products)
                setAchievementView(binding.achievement3of5, page.achievementsList[2], userTags, products)
                setAchievementView(binding.achievement4of5, page.achievementsList[3], userTags, products)
                setAchievementView(binding.achievement5of5, page.achievementsList[4], userTags, products)
            }
            4 -> {
                setAchievementView(binding.achievement1of5, page.achievementsList[0], userTags, products)
                setAchievementView(binding.achievement2of5, page.achievementsList[1], userTags, products)
                setAchievementView(binding.achievement3of5, page.achievementsList[2], userTags, products)
                setAchievementView(binding.achievement4of5, page.achievementsList[3], userTags, products)
            }
            3 -> {
                setAchievementView(binding.achievement1of5, page.achievementsList[0], userTags, products)
                setAchievementView(binding.achievement2of5, page.achievementsList[1], userTags, products)
                setAchievementView(binding.achievement3of5, page.achievementsList[2], userTags, products)
            }
            2 -> {
                setAchievementView(binding.achievement1of5, page.achievementsList[0], userTags, products)
                setAchievementView(binding.achievement2of5, page.achievementsList[1], userTags, products)
            }
            1 -> {
                setAchievementView(binding.achievement1of5, page.achievementsList[0], userTags, products)
            }
        }

        // The gift shows gift_achieved only when every achievement on the page passes isAchieved
        // for the current tags, otherwise gift_achievable.
        binding.giftImg.setImageUrl(
            if (allAchieved(page.achievementsList, userTags)) page.gift_achieved else page.gift_achievable
        )
        binding.giftImg.setOnClickListener {
            GiftDetailsDialog.navigate(this, page, products)
        }
    }

    private fun setAchievementListener(
        view: ImageView,
        achievement: Achievement,
        userTags: List<String>,
        products: List<String>
    ) {
        view.setOnClickListener {
            // The tags are handed over as a fresh ArrayList copy.
            AchievementDetailsDialog.navigate(this, achievement, products, ArrayList(userTags))
        }
    }

    private fun setAchievementView(
        view: ImageView,
        achievement: Achievement,
        userTags: List<String>,
        products: List<String>
    ) {
        // The view is set to null first, and only then to the icon that getAchievementIcon picks
        // from the tags and owned products.
        view.setImageUrl(null)
        view.setImageUrl(achievement.getAchievementIcon(userTags, products))
        setAchievementListener(view, achievement, userTags, products)
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // Cancels the job from the previous resume, so resuming again never leaves two tag
            // collectors running.
            tagsJob?.cancel()
            tagsJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Suspends until the list holds this index; for example, pageNumber 2 needs at
                // least 3 pages.
                model.observeState().first { it.pageList.size > pageNumber }
                val pageDto = model.getPage(pageNumber)
                val userTags = mainModel.userTagsSet.observeNotConsuming().first()
                // This first draw passes reveal as false, so it does not hide the progress bar.
                // Only the later tag-driven redraws schedule the reveal.
                populateView(
                    pageDto, userTags,
                    false, model.products
                )
                // Each new tag set redraws the page with the products last cached in the model.
                mainModel.userTagsSet.observeNotConsuming().collect {
                    populateView(model.getPage(pageNumber), it, true, model.products)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The pages load asynchronously: nothing is populated until they include this page.
            model.observeState().first { it.pageList.size > pageNumber }
            model.observeProduct().collect {
                // The owned ids are cached in the shared model, where the tag-driven redraws read
                // them.
                model.products = it.ownedProducts

                populateView(
                    model.getPage(pageNumber),
                    if (mainModel.userTagsSet.hasValue) mainModel.userTagsSet.lastValue
                    else emptyList(),
                    true, it.ownedProducts
                )
            }
            mainModel.userTagsSet.observeNotConsuming().collect {
                populateView(
                    model.getPage(pageNumber), it,
                    true, model.products
                )
            }
        }
    }
}
