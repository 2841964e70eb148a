/*
 * Shows one page of a multi-page personalization form inside a CreatePersoFragment parent, reading
 * every setting from its arguments bundle. Once the view exists, a coroutine waits on the parent's
 * CreatePersoViewModel for this page's question blocks, the repeat page and the languages, builds
 * question views through QuestionViewFactory, then keeps the current perso image and title in step
 * with the model's state. Consent, marketing, disclaimer and fake-question sections are shown or
 * hidden from the same flags, and checkbox changes are pushed back into the model. The companion's
 * PageFragment factory writes the bundle that the companion's getters read.
 */
package com.valnezo.pnp.ui.forms

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.LocaleInfoDto
import com.valnezo.pnp.PersoProductType
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.ScenarioId
import com.valnezo.pnp.billing.BillingRepository
import com.valnezo.pnp.data.assets.CachingGetAssetUrls
import com.valnezo.pnp.data.perso.form.QuestionBlock
import com.valnezo.pnp.data.perso.form.RecipientPageDto
import com.valnezo.pnp.databinding.ViewConsentsCheckboxBinding
import com.valnezo.pnp.databinding.ViewCreatePersoPageBinding
import com.valnezo.pnp.ui.base.BaseTrackableFragment
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.chooseRecipient.ChooseRecipientView
import com.valnezo.pnp.ui.forms.CreatePersoFragment.Companion.fromWalkup
import com.valnezo.pnp.ui.forms.view.DateQuestionView
import com.valnezo.pnp.ui.helpers.consentLabelText
import com.valnezo.pnp.ui.helpers.navigateSafe
import com.valnezo.pnp.ui.helpers.onEachEvent
import com.valnezo.pnp.ui.helpers.openWebPage
import com.valnezo.pnp.ui.main.MainActivityViewModel
import com.valnezo.pnp.ui.setImageUrl
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import kotlin.LazyThreadSafetyMode

class CreatePersoPageFragment : BaseTrackableFragment(R.layout.view_create_perso_page) {
    private val binding by binding(ViewCreatePersoPageBinding::bind)
    private val mainModel: MainActivityViewModel by sharedViewModel()
    private val consentBinding by binding { ViewConsentsCheckboxBinding.bind(binding.consentTermsLayout.root) }
    private val billingRep: BillingRepository = get()
    /**
     * Holds the top offset of each question view that reported an error, so scrolling can target
     * the highest one; with tops 400 and 120 recorded it scrolls to 120.
     */
    internal val viewErrorList = mutableListOf<Int>()
    /**
     * Built on first use, and only on the main thread, hence no locking; it needs the view to
     * exist and the parent to be a CreatePersoFragment, otherwise the cast throws.
     */
    private val questionFactory by lazy(LazyThreadSafetyMode.NONE) {
        QuestionViewFactory(
            requireView().context,
            this,
            chooseImageFlow,
            savedStateRegistry,
            getShowRecipientsLink,
            (parentFragment as CreatePersoFragment).fromWalkup,
            { view ->
                // Scrolls to the topmost question that reported an error
                requireParentFragment().getStateViewModel<CreatePersoViewModel>().resetErrorScroll.onEachEvent(this) {
                    viewErrorList.add(view.top)
                    binding.container.scrollTo(0, viewErrorList.min())
                }
            }
        )
    }

    /**
     * Read through the parent each time, so the factory and this page share the parent's
     * image-picking flow.
     */
    private val chooseImageFlow get() = requireParentFragment().let { it as CreatePersoFragment }.chooseImageFlow

    /**
     * Suspends while collecting the model state, so anything after this call runs only once that
     * flow ends.
     */
    internal suspend fun maybeShowCurrentPersoImageAndTitle(model: CreatePersoViewModel) {
        val page = getPage
        // Computed once before collecting; true only on page 0 when the first built view is the
        // recipient chooser.
        val isRecipientView =
            if (page == 0 && binding.content.childCount != 0) binding.content[0] is ChooseRecipientView else false
        model.observeState().collect { state ->
            if (model.persoTitle != null && model.persoImage != null) {
                // Because getShowRecipientsLink is true inside this test, the last clause reduces
                // to page 0, so the card is hidden only on a non-last page 0 that starts with the
                // recipient chooser and shows the recipients link.
                if (!(getShowRecipientsLink && !state.isLastPage && isRecipientView &&
                        (!getShowRecipientsLink || getPage == 0))
                ) {
                    // Video products use the video card; any other type uses the call card,
                    // passing true to setImageUrl.
                    if (model.productType == PersoProductType.VIDEO) {
                        binding.videoPersoImage.setImageUrl(model.persoImage)
                        binding.videoImageCard.visibility = View.VISIBLE
                    } else {
                        binding.callPersoImage.setImageUrl(model.persoImage, true)
                        binding.callImageCard.visibility = View.VISIBLE
                    }

                    binding.persoTitle.text = model.persoTitle
                    binding.currentPersoLayout.visibility = View.VISIBLE
                    binding.dividerView.visibility = View.VISIBLE
                } else {
                    binding.currentPersoLayout.visibility = View.GONE
                    binding.dividerView.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Rebuilt views are repopulated from the saved bundle before the question views are
        // created below.
        onViewStateRestored(savedInstanceState)

        val model = requireParentFragment().getStateViewModel<CreatePersoViewModel>()
        // Lets the scroll container take focus ahead of its children, so the touch listener can
        // pull focus away from an input field.
        binding.container.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        binding.container.isFocusable = true
        binding.container.isFocusableInTouchMode = true
        binding.container.setOnTouchListener { v, _ ->
            v.requestFocus()
            // Returning false leaves the touch unconsumed, so scrolling and taps on children keep
            // working.
            false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Page and repeat-page data are awaited before any view is built; the image and title
            // step comes last because it keeps collecting.
            val page = model.awaitPage(getPage)
            val repeatPage = model.awaitRepeatPage()
            val availableLanguages = model.getAvailableLanguages()

            val getAssetUrls = get<CachingGetAssetUrls>().invoke()
            createBlockViews(page.blocks, model, repeatPage, getAssetUrls, availableLanguages)
            maybeShowCurrentPersoImageAndTitle(model)
        }

        // The redirect event pops the form back through the navigation graph action.
        mainModel.redirectToPremiumForm.onEachEvent(this) {
            val controller = findNavController()
            controller.navigateSafe(R.id.dynamicForm_popUpTo_parentCorner)
        }
    }

    override val analyticScreenName: String
        get() = when (getPage) {
            0 -> if (getIsFromEditRecipients) {
                getString(R.string.my_recipients_edit_screen)
            } else if (getHasRecipients) {
                getString(R.string.who_for_list_screen)
            } else {
                getString(R.string.form_screen)
            }

            1 -> if (getHasRecipients) getString(R.string.form_screen) else getString(R.string.form_pg2_screen)
            2 -> if (getHasRecipients) getString(R.string.form_pg2_screen) else getString(R.string.form_pg3_screen)
            // Page 3 without recipients and any page above 3 report an empty name.
            3 -> if (getHasRecipients) getString(R.string.form_pg3_screen) else ""
            else -> ""
        }

    /**
     * Adds the views to binding.content in block order, then sets up the consent, marketing,
     * disclaimer and fake-question sections from the bundle flags.
     */
    internal fun createBlockViews(
        blocks: List<QuestionBlock>,
        model: CreatePersoViewModel,
        repeatPage: RecipientPageDto?,
        getAssetUrls: AssetUrls,
        availableLanguages: List<LocaleInfoDto>,
    ) {
        blocks.forEach { block ->
            val views = block.questions.map {
                // getArgs!! throws if the bundle holds no Args; each block needs at least one
                // question, since last() throws on an empty list.
                questionFactory.createView(it, repeatPage, getAssetUrls, availableLanguages, getArgs!!)
            }
            // Only the last view of a block gets 16dp of bottom padding, converted to pixels with
            // the screen density.
            views.last().apply {
                val bottomPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, requireView().context.resources.displayMetrics
                ).toInt()
                updatePadding(bottom = bottomPadding)
            }
            views.forEach {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                binding.content.addView(it, ViewGroup.MarginLayoutParams(-1, -2).apply {
                    // Date questions get no bottom margin; every other question gets 28dp, which
                    // is about 77px at density 2.75.
                    val dp = if (it is DateQuestionView) 0 else 28
                    setMargins(
                        0, 0, 0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), requireView().context.resources.displayMetrics
                        ).toInt()
                    )
                })
            }
        }

        // The marketing checkbox needs both the consent flag and the marketing flag.
        binding.marketingCheckboxLayout.visibility = if (getShowConsents && getShowMarket) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.marketingCheckbox.setOnCheckedChangeListener { _, isChecked ->
            model.setMarketAccepted(isChecked)
        }

        binding.chpCallDisclaimer.visibility = if (getShowCallDisclaimer) View.VISIBLE else View.GONE

        consentBinding.consentTermsCheckLayout.visibility = if (getShowConsents) View.VISIBLE else View.GONE

        // The error text is set only when the model emits the event.
        model.showTermsError.onEachEvent(this) {
            consentBinding.termsError.setText(R.string.signup_terms_required_lbl)
        }
        // The label's links open web pages, and LinkMovementMethod is what makes those spans
        // clickable.
        if (getShowConsents) {
            consentBinding.consentsLabel.text =
                binding.content.context.consentLabelText(requireContext()::openWebPage)
            consentBinding.consentsLabel.movementMethod = LinkMovementMethod.getInstance()

            consentBinding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                model.setTermsAccepted(isChecked)
            }
        }

        // Hidden on the recipient-list page (page 0 with recipients) even when the flag is set.
        binding.fakeQuestionLayout.visibility =
            if (getShowFakeQuestion && !(getHasRecipients && getPage == 0)) View.VISIBLE else View.GONE
        if (binding.fakeQuestionLayout.visibility == View.VISIBLE) {
            setupFakeQuestionLayout()
        }
    }

    /**
     * Runs in the view lifecycle scope, so it stops if the view is destroyed before the asset URLs
     * load.
     */
    private fun setupFakeQuestionLayout() {
        viewLifecycleOwner.lifecycleScope.launch {
            val getAssetUrls = get<CachingGetAssetUrls>().invoke()
            // Each answer pairs a string resource with the asset URL looked up under its key.
            binding.nice.setup(
                getString(R.string.free_form_verdict_upsell_answer1_lbl),
                getAssetUrls["free_form_verdict_upsell_answer_1"]
            )
            binding.almostNice.setup(
                getString(R.string.free_form_verdict_upsell_answer2_lbl),
                getAssetUrls["free_form_verdict_upsell_answer_2"]
            )
            binding.naughty.setup(
                getString(R.string.free_form_verdict_upsell_answer3_lbl),
                getAssetUrls["free_form_verdict_upsell_answer_3"]
            )

            // Without a scenario in the bundle, the button gets no click listener.
            getScenarioToRedirect?.let {
                binding.redirectFromFreeBtn.setOnClickListener {
                    // The scenario is read again from the bundle on each click; the flag on the
                    // shared model is set once buy returns.
                    billingRep.buy(requireActivity(), PnpProductId("SUB03"), "upsell", getScenarioToRedirect)
                    mainModel.inFakeQuestionFlow = true
                }
            }
        }
    }

    companion object {
        private const val KEY_PAGE = "KEY_PAGE"
        private const val KEY_SHOW_CONSENTS = "KEY_SHOW_CONSENTS"
        private const val KEY_MARKET_EMAIL = "KEY_MARKET_EMAIL"
        private const val KEY_SCENARIO_TO_REDIRECT = "KEY_SCENARIO_TO_REDIRECT"
        private const val KEY_SHOW_FAKE_QUESTION = "KEY_SHOW_FAKE_QUESTION"
        private const val KEY_SHOW_RECIPIENTS_LINK = "KEY_SHOW_RECIPIENTS_LINK"
        private const val KEY_IS_FROM_EDIT_RECIPIENT = "KEY_IS_FROM_EDIT_RECIPIENT"
        private const val KEY_HAS_RECIPIENTS = "KEY_HAS_RECIPIENTS"
        private const val KEY_SHOW_CALL_DISCLAIMER = "KEY_SHOW_CALL_DISCLAIMER"
        private const val ARGS = "ARGS"
        /**
         * Builds the page and stores every setting in its arguments, which survive recreation, so
         * the getters below can read them back.
         */
        fun PageFragment(
            page: Int,
            showConsents: Boolean,
            showMarketEmail: Boolean,
            showFakeQuestion: Boolean,
            scenarioToRedirect: ScenarioId,
            showRecipientsLink: Boolean,
            isFromEdit: Boolean,
            hasRecipients: Boolean,
            showCallDisclaimer : Boolean,
            args: CreatePersoViewModel.Args?
        ): CreatePersoPageFragment {
            return CreatePersoPageFragment().apply {
                arguments = bundleOf(
                    KEY_PAGE to page,
                    KEY_SHOW_CONSENTS to showConsents,
                    KEY_MARKET_EMAIL to showMarketEmail,
                    KEY_SCENARIO_TO_REDIRECT to scenarioToRedirect,
                    KEY_SHOW_FAKE_QUESTION to showFakeQuestion,
                    KEY_SHOW_RECIPIENTS_LINK to showRecipientsLink,
                    KEY_IS_FROM_EDIT_RECIPIENT to isFromEdit,
                    KEY_HAS_RECIPIENTS to hasRecipients,
                    KEY_SHOW_CALL_DISCLAIMER to showCallDisclaimer,
                    ARGS to args
                )

            }
        }

        /**
         * A missing key reads as page 0.
         */
        private val CreatePersoPageFragment.getPage: Int
            get() = requireArguments().getInt(KEY_PAGE)
        private val CreatePersoPageFragment.getShowConsents: Boolean
            get() = requireArguments().getBoolean(KEY_SHOW_CONSENTS)
        private val CreatePersoPageFragment.getShowMarket: Boolean
            get() = requireArguments().getBoolean(KEY_MARKET_EMAIL)
        private val CreatePersoPageFragment.getScenarioToRedirect: ScenarioId?
            get() {
                val bundle = requireArguments()
                // API 33 and later use the typed getSerializable; older versions use the untyped
                // form with a safe cast, giving null when the value is missing or of another type.
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(KEY_SCENARIO_TO_REDIRECT, ScenarioId::class.java)
                } else {
                    bundle.getSerializable(KEY_SCENARIO_TO_REDIRECT) as? ScenarioId
                }
            }
        private val CreatePersoPageFragment.getShowFakeQuestion: Boolean
            get() = requireArguments().getBoolean(KEY_SHOW_FAKE_QUESTION)
        private val CreatePersoPageFragment.getShowCallDisclaimer: Boolean
            get() = requireArguments().getBoolean(KEY_SHOW_CALL_DISCLAIMER)
        /**
         * Like the other boolean getters, this reads false when its key is absent.
         */
        private val CreatePersoPageFragment.getShowRecipientsLink: Boolean
            get() = requireArguments().getBoolean(KEY_SHOW_RECIPIENTS_LINK)
        private val CreatePersoPageFragment.getIsFromEditRecipients: Boolean
            get() = requireArguments().getBoolean(KEY_IS_FROM_EDIT_RECIPIENT)
        private val CreatePersoPageFragment.getHasRecipients: Boolean
            get() = requireArguments().getBoolean(KEY_HAS_RECIPIENTS)
        /**
         * Resolved the same way as the scenario; null when no Args were passed to the factory.
         */
        private val CreatePersoPageFragment.getArgs: CreatePersoViewModel.Args?
            get() {
                val bundle = requireArguments()
                return if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable(ARGS, CreatePersoViewModel.Args::class.java)
                } else {
                    bundle.getSerializable(ARGS) as? CreatePersoViewModel.Args
                }
            }
    }
}
