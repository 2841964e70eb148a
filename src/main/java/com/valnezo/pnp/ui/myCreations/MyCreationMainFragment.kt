/*
 * Shows the user's creations in three tabs (videos, calls, video calls) with a pending-upload
 * indicator. After a details screen reports that a video was played, it runs a chain of up-sell
 * and app-rating dialogs. The chain reads stored up-sell state from the view model and switches
 * between an up-sell turn and a rating turn by writing isRateTurn. Each prompt also records
 * "yyyy-MM-dd" dates, a version string and a count through updateMyCreationsUpSell. Date rules on
 * those stored values decide whether a rating prompt appears.
 */
package com.valnezo.pnp.ui.myCreations

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.natpryce.Success
import com.onesignal.OneSignal
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.gammification.GetUserTags
import com.valnezo.pnp.databinding.FragmentPersoBinding
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.services.createRequestAppReview
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.helpers.AndroidString
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.showDialog
import com.valnezo.pnp.ui.showHelpCenter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyCreationMainFragment : Fragment(R.layout.fragment_perso) {
    private val binding by binding(FragmentPersoBinding::bind)
    private val viewModel by viewModel<MyCreationMainViewModel>()
    /**
     * Created only on first use in openInAppReview; LazyThreadSafetyMode.NONE skips locking around
     * that creation.
     */
    private val requestAppReview by lazy(LazyThreadSafetyMode.NONE) { createRequestAppReview(this) }
    /**
     * Prompt dates are both written and parsed with this one pattern, so changing it would break
     * parsing of dates already stored.
     */
    private val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupTabsAndPages()
        startObservingUploadsCount()
        startObservingDetails()
        // Asks for notification permission only on API 33 and up, and only once OneSignal reports
        // it is initialized; otherwise nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lifecycleScope.launchWhenStarted {
                if (OneSignal.isInitialized) {
                    val notifications = OneSignal.Notifications
                    notifications.requestPermission(true)
                }
            }
        }
    }

    private fun setupTabsAndPages() {
        val allTabs = listOf(
            StoreProductType.VIDEO to (R.string.item_my_videos_tle),
            StoreProductType.CALL to (R.string.item_my_calls_tle),
            StoreProductType.VIDEO_CALL to (R.string.item_my_videocalls_tle),
        )
        val adapter = MyCreationsFragmentStateAdapter(this, allTabs)
        with(binding) {
            pager.adapter = adapter

            // Swiping is off, so pages change only through the tab strip.
            pager.isUserInputEnabled = false

            // Titles come from the same allTabs list the adapter was built with, so tab positions
            // and pages line up.
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.text = getString(allTabs[position].second)
            }.attach()
        }
        // Runs after the adapter is attached so setCurrentItem has pages to select.
        initFirstTab()
        registerOnPageChange(adapter)
    }

    private fun startObservingUploadsCount() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Starts the upload-state observation in the view model before its pendingUploadsCount
            // events are collected into the indicator.
            viewModel.observePendingUploadsState()
            viewModel.pendingUploadsCount.onEachEvent(this@MyCreationMainFragment) { state ->
                binding.uploadState.setState(state)
            }
        }
    }

    //Runs the dialogs flow when the details screen reports that a video was played
    private fun startObservingDetails() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.let { savedStateHandle ->
                savedStateHandle.getLiveData<Boolean>("OPEN_VIDEO_DETAILS_FOR_RESULTS")
                    .observe(viewLifecycleOwner) { wasVideoPlayed ->
                        if (wasVideoPlayed) runDialogsFlow()
                    }
                // Removing the key right after observing clears the stored flag, so it is consumed
                // once and is not read again when the view is later recreated.
                savedStateHandle.remove<Boolean>("OPEN_VIDEO_DETAILS_FOR_RESULTS")
            }
    }

    private fun runDialogsFlow() {
        // Asks the view model to load the up-sell state, then handles the resulting upSell event.
        viewModel.getMyCreationsUpSell()
        viewModel.upSell.onEachEvent(this) {
            val (isAllUpSellShown, upSellData) = it
            // The first matching branch wins. All up-sell shown on an up-sell turn shows the
            // up-sell. A rating turn without a rating starts the rating rules. An up-sell turn
            // without a rating, with up-sell not all shown, switches to a rating turn. A rating
            // turn after a rating switches back. An up-sell turn after a rating matches no branch
            // and does nothing.
            when {
                isAllUpSellShown && !upSellData.isRateTurn -> {
                    showUpSellDialog()
                }

                upSellData.isRateTurn && !upSellData.wasRateAdded -> {
                    enterRatingBehaviour(
                        upSellData.firstPrompt,
                        upSellData.lastPrompt,
                        upSellData.lastVersionPrompt,
                        upSellData.promptCount
                    )
                }

                !upSellData.isRateTurn && !upSellData.wasRateAdded -> {
                    setRateTurn()
                }

                upSellData.wasRateAdded && upSellData.isRateTurn -> {
                    setUpSellTurn()
                }
            }
        }
    }

    private fun showUpSellDialog() {
        // Flips to the rating turn before showing anything, so the next run takes the rating
        // branch.
        setRateTurn()
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow emits only when fetching tags succeeds, so on failure nothing is collected
            // and no dialog opens.
            isKinderUser().collect {
                if (!it)
                    findNavController().navigateSafe(R.id.premiumVideoUpSellDialog)
            }
        }
    }


    private suspend fun isKinderUser(): Flow<Boolean> = flow {
        val getUserTags: GetUserTags by inject()
        val result = getUserTags()
        if (result is Success) {
            val list = result.value
            // Holding any one of these four tags counts as true and suppresses the up-sell dialog.
            val isKinder: Boolean =
                list.contains("2022Kinder_vid1") || list.contains("2022Kinder_vid2")
                        || list.contains("2022Kinder_vid3") || list.contains("2022Kinder_vid4")
            emit(isKinder)
        }
    }

    private fun enterRatingBehaviour(
        firstPromptData: String,
        lastPromptData: String,
        lastVersionPrompt: String,
        promptCount: Int
    ) {
        //No prompt if already asked on this version or three times in total
        when {
            // Stops once this literal version string is stored or the count has reached 3.
            lastVersionPrompt == "10.6.1" || promptCount == 3 -> return
            // First prompt ever. Each setter below sends its own update with a single named
            // argument.
            firstPromptData.isEmpty() -> {
                showEnjoyDialog()
                val date = LocalDate.now().format(pattern)
                setFirstPrompt(date)
                setLastPromptVersion("10.6.1")
                setPromptCount(promptCount + 1)
            }
            // Second prompt. Needs the first prompt to be more than one month old, for example
            // stored 40 days ago.
            firstPromptData.isNotEmpty() && lastPromptData.isEmpty() && isOneMonthOlder(firstPromptData) -> {
                showEnjoyDialog()
                val date = LocalDate.now().format(pattern)
                setLastPrompt(date)
                setLastPromptVersion("10.6.1")
                setPromptCount(promptCount + 1)
            }
            // Later prompts need both dates older than one month, and either of them in December.
            firstPromptData.isNotEmpty() && lastPromptData.isNotEmpty() &&
                    askedInDecember(firstPromptData, lastPromptData) && isOneMonthOlder(firstPromptData) &&
                    isOneMonthOlder(lastPromptData) -> {
                showEnjoyDialog()
                val date = LocalDate.now().format(pattern)
                setLastPrompt(date)
                setLastPromptVersion("10.6.1")
                setPromptCount(promptCount + 1)
            }
            // Only reached with a non-empty first date, since the empty case matched earlier.
            // Prompts are reset once that date is over a year old.
            isOneYearOlder(firstPromptData) -> clearAllPrompts()
        }
    }

    private fun isOneMonthOlder(promptData: String): Boolean {
        val date = LocalDate.parse(promptData, pattern)
        // isAfter is strict. If the date plus one month equals today, this is false; it becomes
        // true the next day.
        return LocalDate.now().isAfter(date.plusMonths(1))
    }

    private fun isOneYearOlder(promptData: String): Boolean {
        val date = LocalDate.parse(promptData, pattern)
        return LocalDate.now().isAfter(date.plusYears(1))
    }
    private fun askedInDecember(firstPromptData: String, lastPromptData: String): Boolean {
        val firstDate = LocalDate.parse(firstPromptData, pattern)
        val firstDateMonth = firstDate.monthValue
        val lastDate = LocalDate.parse(lastPromptData, pattern)
        val lastDateMonth = lastDate.monthValue
        // True when either stored prompt fell in month 12.
        return firstDateMonth == 12 || lastDateMonth == 12
    }

    private fun showEnjoyDialog() {
        // Sets the up-sell turn first, so the next run alternates back whichever answer the user
        // gives.
        setUpSellTurn()
        // Yes leads to the rating request and No leads to the support offer. Outside taps cannot
        // dismiss it.
        showDialog(
            positiveButtonName = R.string.general_yes_lbl,
            negativeButtonName = R.string.general_no_lbl,
            message = AndroidString(R.string.rating_prompt_tle),
            onPositiveClick = { showBeforeRatingDialog() },
            onNegativeClick = { showSupportDialog() },
            cancelOnTouchOutside = false,
        )
    }

    /**
     * Reached when the user says they do not enjoy the app. Cancel just closes it.
     */
    private fun showSupportDialog() {
        showDialog(
            positiveButtonName = R.string.support_contact_tle,
            negativeButtonName = R.string.general_cancel_lbl,
            message = AndroidString(R.string.error_sorry_txt),
            onPositiveClick = { showHelpCenter() },
            onNegativeClick = { },
            cancelOnTouchOutside = false,
        )
    }

    private fun showBeforeRatingDialog() {
        showDialog(
            positiveButtonName = R.string.info_rate_app_btn,
            negativeButtonName = R.string.general_no_lbl,
            message = AndroidString(R.string.rating_prompt_txt),
            onPositiveClick = { openInAppReview() },
            onNegativeClick = { showRemindMeDialog() },
            cancelOnTouchOutside = false,
        )
    }

    /**
     * Decline marks the rating as added, which ends rating prompts because the rating branch needs
     * wasRateAdded false. Agree changes nothing, so the date rules still apply next time.
     */
    private fun showRemindMeDialog() {
        showDialog(
            positiveButtonName = R.string.rating_prompt_agree,
            negativeButtonName = R.string.rating_prompt_decline,
            message = AndroidString(R.string.rating_prompt_remind),
            onPositiveClick = { },
            onNegativeClick = { setRateAdded() },
            cancelOnTouchOutside = false,
        )
    }

    private fun setRateTurn() {
        viewModel.updateMyCreationsUpSell(
            isRateTurn = true
        )
    }

    private fun setUpSellTurn() {
        viewModel.updateMyCreationsUpSell(
            isRateTurn = false
        )
    }

    private fun setRateAdded() {
        viewModel.updateMyCreationsUpSell(
            wasRateAdded = true
        )
    }

    private fun setFirstPrompt(date: String) {
        viewModel.updateMyCreationsUpSell(
            firstPrompt = date
        )
    }

    private fun setLastPrompt(date: String) {
        viewModel.updateMyCreationsUpSell(
            lastPrompt = date
        )
    }

    private fun setLastPromptVersion(version: String) {
        viewModel.updateMyCreationsUpSell(
            lastVersionPrompt = version
        )
    }

    private fun setPromptCount(count: Int) {
        viewModel.updateMyCreationsUpSell(
            promptCount = count
        )
    }

    private fun clearAllPrompts() {
        viewModel.updateMyCreationsUpSell()
    }
    private fun openInAppReview() {
        // Only a REQUESTED result marks the rating as added and thanks the user. The context check
        // avoids a toast when the fragment is detached after the suspension.
        lifecycleScope.launch {
            val result = requestAppReview()
            if (result == RequestAppReview.Result.REQUESTED) {
                setRateAdded()
                context?.let {
                    Toast.makeText(it, R.string.general_thank_you_lbl, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Selects the tab matching the requested product type
     */
    private fun initFirstTab() {
        // VIDEO and the multi types map to tab 0, CALL to 1 and VIDEO_CALL to 2. STORY,
        // CONVERSATION and DRAFT have no tab of their own and fall back to 0. The page is set
        // without animation.
        when (getProductType()) {
            PersoProductType.VIDEO,
            PersoProductType.MULTI_VIDEO,
            PersoProductType.MULTI_DEVICE -> 0
            PersoProductType.CALL -> 1
            PersoProductType.VIDEO_CALL -> 2
            PersoProductType.STORY,
            PersoProductType.CONVERSATION,
            PersoProductType.DRAFT -> 0
        }.also { binding.pager.setCurrentItem(it, false) }
    }

    private fun registerOnPageChange(adapter: MyCreationsFragmentStateAdapter) {
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab passes a null position to getItem, and the safe call skips onTabClick
                // when no item comes back.
                adapter.getItem(tab?.position)?.onTabClick()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting a tab triggers the same onTabClick as selecting it.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                adapter.getItem(tab?.position)?.onTabClick()
            }
        })
    }

    companion object {
        private const val PRODUCT_TYPE = "PRODUCT_TYPE"

        /**
         * Stores the product type as a Serializable argument, which getProductType reads back when
         * the tabs are set up.
         */
        fun CreateMyCreationFragment(productType: PersoProductType): MyCreationMainFragment {
            val myCreationMainFragment = MyCreationMainFragment()
            myCreationMainFragment.arguments = bundleOf(PRODUCT_TYPE to productType)
            return myCreationMainFragment
        }

        fun MyCreationMainFragment.getProductType(): PersoProductType {
            val type: PersoProductType? = arguments?.let { arguments ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and up the typed overload is used. Older versions use the untyped
                    // call with a safe cast, so a value of another type yields null.
                    arguments.getSerializable(
                        PRODUCT_TYPE,
                        PersoProductType::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    arguments.getSerializable(PRODUCT_TYPE) as? PersoProductType
                }
            }
            // Missing arguments or a missing or mistyped value fall back to VIDEO, which opens the
            // first tab.
            return type ?: PersoProductType.VIDEO
        }
    }

}
