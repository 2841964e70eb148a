/*
 * Builds the vertical block for one form question: an optional styled label, then an error line,
 * then the caller's content, all shown, hidden and enabled through a binder. The private
 * constructor sets padding, adds the label and the error TextView, and subscribes to the binder's
 * visibility and enabled state. The two public constructors run after it, so any child they append
 * comes after the error view. Content comes either from a binding factory, whose result is kept in
 * binding, or from a callback that fills this layout directly. setError shows or hides the error
 * text and calls the subclass's scrollToFirstError before showing one.
 */
package com.valnezo.pnp.ui.forms.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.valnezo.pnp.R
import com.valnezo.pnp.createPerso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.colorFromAttribute
import com.valnezo.pnp.ui.helpers.mandatoryLabel

abstract class BaseQuestionView<BINDING : Any> : LinearLayout {

    /**
     * Called with this view each time an error is shown; when it is null no scrolling happens.
     */
    abstract val scrollToFirstError: ((View) -> Unit)?
    private val errorView: TextView

    private constructor(
        context: Context,
        label: Label?,
        binder: QuestionViewStateBinder<*>
    ) : super(context) {
        // Keeps this view and its children out of the parent's instance-state save and restore.
        isSaveFromParentEnabled = false

        orientation = VERTICAL

        // Converts 16dp to pixels, so density 2.0 gives 32px.
        val padding = context.resources.displayMetrics.density.let { density ->
            (16f * density).toInt()
        }
        val paddingBottom = context.resources.displayMetrics.density.let { density ->
            (8f * density).toInt()
        }
        // Only left, right and bottom change; the existing top padding is kept.
        setPadding(padding, paddingTop, padding, paddingBottom)
        // Lets children draw into the padding, for example while the error text overshoots past
        // full scale.
        clipToPadding = false

        // Added before the error view so the label is the top child; a null label adds no title.
        if (label != null) addLabel(label)

        errorView = addError(context)

        // GONE rather than INVISIBLE, so a hidden question takes no space.
        binder.observeVisibility { isVisible ->
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binder.observeIsEnabled { isEnabled ->
            setIsHierarchyEnabled(this, isEnabled)
        }


    }

    constructor(
        context: Context,
        createBinding: (LayoutInflater, ViewGroup) -> BINDING,
        label: Label?,
        binder: QuestionViewStateBinder<*>
    ) : this(context, label, binder) {
        val inflater = LayoutInflater.from(context)

        // binding is set only by this constructor; with the callback constructor it stays
        // uninitialised and reading it throws.
        binding = createBinding(inflater, this)
    }

    constructor(
        context: Context,
        onInflateContent: (LinearLayout) -> Unit,
        label: Label?,
        binder: QuestionViewStateBinder<*>
    ) : this(context, label, binder) {
        onInflateContent.invoke(this)
    }

    /**
     * Walks the tree depth first so nested controls follow the question's enabled state, not just
     * this container.
     */
    private fun setIsHierarchyEnabled(group: ViewGroup, isEnabled: Boolean) {
        group.isEnabled = isEnabled
        group.children.forEach {
            if (it is ViewGroup) setIsHierarchyEnabled(it, isEnabled) else
                it.isEnabled = isEnabled
        }
    }

    lateinit var binding: BINDING

    /**
     * Starts GONE in the theme's error colour at full width with 4dp bottom padding, and is added
     * to this layout before being returned.
     */
    private fun addError(context: Context): TextView {
        return TextView(context).apply {
            visibility = GONE

            setTextColor(context.colorFromAttribute(R.attr.colorError))

            val height = LayoutParams.WRAP_CONTENT
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                height
            )

            val paddingBottom = context.resources.displayMetrics.density.let { density ->
                (4f * density).toInt()
            }

            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

            this@BaseQuestionView.addView(this, layoutParams)
        }
    }

    /**
     * Scrolling runs on every HasError, before the message is set.
     */
    fun setError(errorMessage: ErrorMessage) {

        when (errorMessage) {
            is ErrorMessage.HasError -> {
                scrollToFirstError?.invoke(this)
                showError(errorMessage)
            }
            ErrorMessage.NoError -> {
                hideError()
            }
        }.exhaustive

    }

    private fun showError(e: ErrorMessage.HasError) {
        val errorView = errorView
        errorView.text = e.message

        // Only a freshly modified error animates; otherwise the message just appears.
        if (e.wasJustModified) {
            showAnimating(errorView)
        } else {
            errorView.visibility = VISIBLE
        }
    }

    private fun showAnimating(view: TextView) {
        // Fades in from zero only when the view was hidden; an already visible error keeps its
        // alpha and only pulses from 0.9 scale.
        if (view.visibility != VISIBLE) {
            view.alpha = 0f
            view.visibility = VISIBLE
        }
        view.scaleY = 0.9f
        view.scaleX = 0.9f
        view.animate()
            .setInterpolator(OvershootInterpolator())
            .scaleY(1f)
            .scaleX(1f)
            .alpha(1f)
            .start()
    }

    private fun hideError() {
        errorView.visibility = GONE
    }

    /**
     * The text comes from mandatoryLabel with the form title style and 4dp bottom padding.
     */
    private fun addLabel(label: Label) {

        val textView = TextView(context).apply {
            setTextAppearance(R.style.TextAppearance_NorthPole_SectionLabel_formsTitle)
            text = context.mandatoryLabel(label)
        }

        val height = LayoutParams.WRAP_CONTENT
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            height
        )

        val paddingBottom = resources.displayMetrics.density.let { density ->
            (4f * density).toInt()
        }

        textView.setPadding(textView.paddingLeft, textView.paddingTop, textView.paddingRight, paddingBottom)

        addView(textView, layoutParams)
    }


}
