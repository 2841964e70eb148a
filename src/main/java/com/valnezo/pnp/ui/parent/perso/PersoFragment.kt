/*
 * Hosts a tabbed screen of the user's video, call and video-call creations and, after a video has
 * been watched, decides between opening an upsell dialog and a chain of rating dialogs.
 * onViewCreated builds the tabs, starts observing pending uploads and watches a navigation result,
 * and that result triggers runDialogsFlow. That flow reads stored upsell state through
 * GetMyCreationsUpSell and writes it back one field at a time through UpdateMyCreationsUpSell. An
 * isRateTurn flag alternates the two prompts, and wasRateAdded stops the rating prompts once a
 * review was requested or declined.
 */
package com.valnezo.pnp.ui.parent.perso

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.R
import com.valnezo.pnp.StoreProductType
import com.valnezo.pnp.data.ecommerce.context_upsell.GetContextUpsell
import com.valnezo.pnp.data.myCreationsUpsell.GetMyCreationsUpSell
import com.valnezo.pnp.data.myCreationsUpsell.UpdateMyCreationsUpSell
import com.valnezo.pnp.databinding.FragmentPersoBinding
import com.valnezo.pnp.services.RequestAppReview
import com.valnezo.pnp.services.createRequestAppReview
import com.valnezo.pnp.ui.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.common.AndroidString
import com.valnezo.pnp.ui.navigateSafe
import com.valnezo.pnp.ui.showDialog
import com.valnezo.pnp.ui.showHelpCenter
import com.valnezo.pnp.upload.ObservePendingUploadsState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class PersoFragment : BaseTrackableFragment(R.layout.fragment_perso) {
    private val binding by binding(FragmentPersoBinding::bind)

    companion object {
        private const val PRODUCT_TYPE = "PRODUCT_TYPE"
        // Builds the fragment with the product type in its arguments bundle; productType reads it
        // back from there.
        fun PersoFragment(productType: PersoProductType): PersoFragment {
            val fragment = PersoFragment()
            fragment.arguments = bundleOf(
                PRODUCT_TYPE to productType
            )
            return fragment
        }

        // Falls back to VIDEO when the fragment has no arguments bundle.
        val PersoFragment.productType: PersoProductType
            get() = arguments?.let { it.getSerializable(PRODUCT_TYPE) as PersoProductType } ?: PersoProductType.VIDEO
    }

    private fun setupTabsAndPages() {
        val pages = listOf(
            StoreProductType.VIDEO to R.string.item_my_videos_tle,
            StoreProductType.CALL to R.string.item_my_calls_tle,
            StoreProductType.VIDEO_CALL to R.string.item_my_videocalls_tle,
        )

        binding.pager.adapter = object: FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pages.size
            }

            override fun createFragment(position: Int): MyCreationsPageFragment {
                return MyCreationsPageFragment.MyCreationsPageFragment(pages[position].first)
            }
        }

        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.pager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = getString(pages[position].second)
        }.attach()


        initFirstTab()
    }

    private fun initFirstTab() {
        // The when must cover every PersoProductType value; MULTI_DEVICE and MULTI_VIDEO have no
        // tab of their own and open the first one, and passing false skips the scroll animation.
        binding.pager.setCurrentItem(when(productType) {
            PersoProductType.VIDEO -> 0
            PersoProductType.CALL -> 1
            PersoProductType.VIDEO_CALL -> 2
            PersoProductType.MULTI_DEVICE -> 0
            PersoProductType.MULTI_VIDEO -> 0
        }, false)
    }

    /**
     * Dates are stored with this same pattern and parsed back with it, so stored prompt dates must
     * stay in yyyy-MM-dd form or LocalDate.parse throws.
     */
    private val pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())

    /**
     * True when either of the two stored dates falls in December.
     */
    private fun askedInDecember(firstDate: String, secondDate: String): Boolean {
        val oldDate = LocalDate.parse(firstDate, pattern)
        return oldDate.monthValue == 12 || LocalDate.parse(secondDate, pattern).monthValue == 12
    }

    private fun isOneMonthOlder(date: String): Boolean {
        val oldDate = LocalDate.parse(date, pattern)
        val now = LocalDate.now()

        // The check is strictly after, so it is false on the exact day one month later and first
        // true the next day; plusMonths clamps to shorter months, so a date on the 31st is
        // compared against the 30th or an earlier day.
        return now.isAfter(oldDate.plusMonths(1))
    }

    private fun isOneYearOlder(date: String): Boolean {
        val oldDate = LocalDate.parse(date, pattern)
        val now = LocalDate.now()

        return now.isAfter(oldDate.plusYears(1))
    }

    // Shows the rating prompt at most three times and never twice for the same app version
    private fun enterRatingBehaviour(firstPrompt: String, mxDate: String, appVersion: String, promptCount: Int) {
        // Only the first branch records firstPrompt, so later branches always have a non-empty
        // value and the final isOneYearOlder never parses an empty string.
        if (appVersion != "8.0.28" && promptCount != 3) {
            if (firstPrompt.isEmpty()) {
                showEnjoyDialog()
                val now = LocalDate.now().format(pattern)

                setFirstPrompt(now)
                setLastPromptVersion("8.0.28")
                setPromptCount(promptCount + 1)
            } else if (firstPrompt.isNotEmpty() && mxDate.isEmpty() && isOneMonthOlder(firstPrompt)) {
                showEnjoyDialog()

                val now = LocalDate.now().format(pattern)
                setLastPrompt(now)
                setLastPromptVersion("8.0.28")
                setPromptCount(promptCount + 1)
            } else if (firstPrompt.isNotEmpty() && mxDate.isNotEmpty() && askedInDecember(firstPrompt, mxDate) && isOneMonthOlder(firstPrompt) && isOneMonthOlder(mxDate)) {
                showEnjoyDialog()

                val now = LocalDate.now().format(pattern)
                setLastPrompt(now)
                setLastPromptVersion("8.0.28")
                setPromptCount(promptCount + 1)
            } else if (isOneYearOlder(firstPrompt)) {
                clearAllPrompts()
            }
        }
    }

    private fun clearAllPrompts() {
        // Each of these helpers resolves the updater from Koin and passes exactly one named field,
        // so a prompt writes its date, version and count in separate calls.
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell()
    }

    private fun setFirstPrompt(prompt: String) {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell(firstPrompt = prompt)
    }

    private fun setLastPrompt(prompt: String) {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell(lastPrompt = prompt)
    }

    private fun setLastPromptVersion(version: String) {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell(lastVersionPrompt = version)
    }

    private fun setPromptCount(count: Int) {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell(promptCount = count)
    }

    private fun setRateTurn() {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell(rateTurn = true)
    }

    private fun setUpSellTurn() {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        // Same call as setRateTurn with false, handing the next turn back to the upsell.
        myCreationsUpSell(rateTurn = false)
    }

    private fun setRateAdded() {
        val myCreationsUpSell = get<UpdateMyCreationsUpSell>()
        myCreationsUpSell(wasRateAdded = true)
    }

    internal fun showSupportDialog() {
        showDialog(
            R.string.support_contact_tle,
            R.string.general_cancel_lbl,
            message = AndroidString(R.string.error_sorry_txt),
            isCancelable = false,
            clickPositiveListener = {
                showHelpCenter()
            },
            clickNegativeListener = {}
        )
    }

    /**
     * Declining here sets wasRateAdded and ends further rating prompts; agreeing changes nothing,
     * so a later flow can prompt again.
     */
    internal fun showRemindMeDialog() {
        showDialog(
            R.string.rating_prompt_agree,
            R.string.rating_prompt_decline,
            message = AndroidString(R.string.rating_prompt_remind),
            isCancelable = false,
            clickPositiveListener = {},
            clickNegativeListener = { setRateAdded() }
        )
    }

    /**
     * Created on first use from the main thread, so no lazy synchronisation is needed.
     */
    private val requestAppReview by lazy(LazyThreadSafetyMode.NONE) { createRequestAppReview() }
    internal fun openInAppReview() {
        // Uses the fragment's scope rather than the view's, so a request started from a dialog is
        // not cancelled when the view goes away; context may be null by the time it returns.
        lifecycleScope.launch {
            // Only a REQUESTED result marks the rating as done; any other result leaves the
            // prompts active.
            if (requestAppReview() == RequestAppReview.Result.REQUESTED) {
                setRateAdded()
                context?.let { Toast.makeText(it, R.string.general_thank_you_lbl, Toast.LENGTH_LONG).show() }
            }
        }
    }

    internal fun showBeforeRatingDialog() {
        showDialog(
            R.string.info_rate_app_btn,
            R.string.general_no_lbl,
            message = AndroidString(R.string.rating_prompt_txt),
            isCancelable = false,
            clickPositiveListener = {
                openInAppReview()
            },
            clickNegativeListener = { showRemindMeDialog() })
    }

    /**
     * Chain: yes leads to the before-rating dialog and then the in-app review or the remind-me
     * dialog, while no leads to the support dialog.
     */
    private fun showEnjoyDialog() {
        if ("google" != "google") return

        // The turn passes to the upsell as soon as the enjoy dialog is shown, whatever the user
        // answers.
        setUpSellTurn()
        showDialog(
            R.string.general_yes_lbl,
            R.string.general_no_lbl,
            message = AndroidString(R.string.rating_prompt_tle),
            isCancelable = false,
            clickPositiveListener = {
                showBeforeRatingDialog()
            },
            clickNegativeListener = { showSupportDialog() })
    }

    private fun showUpSellDialog() {
        // Handing the turn to rating before navigating makes the next run of the flow go to the
        // rating branch.
        setRateTurn()
        findNavController().navigateSafe(R.id.premiumVideoUpSellDialog)
    }

    private fun runDialogsFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            val contextUpSell by inject<GetContextUpsell>()
            // A non-null context upsell counts as an upsell being available.
            val isAvailable = contextUpSell() != null

            val upSell = get<GetMyCreationsUpSell>()
            val myCreationUpSell = upSell()

            //keep priority to upsell
            //then showing rating popup

            if (isAvailable && !myCreationUpSell.isRateTurn) {
                showUpSellDialog()
            } else {
                //go to rating system
                if (myCreationUpSell.isRateTurn && !myCreationUpSell.wasRateAdded) {
                    //we can show rating now

                    enterRatingBehaviour(
                        myCreationUpSell.firstPrompt,
                        myCreationUpSell.lastPrompt,
                        myCreationUpSell.lastVersionPrompt,
                        myCreationUpSell.promptCount
                    )
                } else if (!myCreationUpSell.isRateTurn && !myCreationUpSell.wasRateAdded) {
                    // No upsell is available, so this run only hands the next turn to rating.
                    setRateTurn()
                } else if (myCreationUpSell.wasRateAdded && myCreationUpSell.isRateTurn) {
                    setUpSellTurn()
                }
            }
        }
    }

    private fun startObservingDetails() {
        // Without a current back stack entry nothing is observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
        savedStateHandle.getLiveData<Boolean>("OPEN_VIDEO_DETAILS_FOR_RESULTS").observe(viewLifecycleOwner) { wasVideoPlayed ->
            if (wasVideoPlayed) {
                runDialogsFlow()
            }
        }
        // Clears the stored result from the handle so a later getLiveData call for this key does
        // not read it again.
        savedStateHandle.remove<Boolean>("OPEN_VIDEO_DETAILS_FOR_RESULTS")
    }

    private fun startObservingUploadsCount() {
        val observePendingUploadsCount by inject<ObservePendingUploadsState>()

        // Collection pauses below STARTED and ends with the view lifecycle, so binding is only
        // touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observePendingUploadsCount().collect {
                binding.uploadState.setState(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tabs are set up first, since initFirstTab selects a page on the adapter created there.
        setupTabsAndPages()
        startObservingUploadsCount()
        startObservingDetails()
    }
}
