/*
 * Base for one question row in the create form: a vertical layout holding an optional label, a
 * hidden error line, and then the question's own content. The private constructor always runs
 * first and adds the label and error views, so content added later by either public constructor
 * sits below them. The binder's observers then show, hide, enable or disable the whole row.
 * setError switches the error line between hidden, shown at once and shown with a pop-in
 * animation.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.valnezo.pnp.R
import com.valnezo.pnp.create_perso.ErrorMessage
import com.valnezo.pnp.data.perso.form.Label
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.ui.colorFromAttribute
import com.valnezo.pnp.ui.mandatoryLabel
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder

abstract class BaseQuestionView<BINDING : Any> : LinearLayout {
    /**
     * exhaustive makes the when cover every ErrorMessage case, so adding a new case breaks
     * compilation here instead of silently doing nothing.
     */
    fun setError(errorMessage: ErrorMessage) {
        when (errorMessage) {
            ErrorMessage.NoError -> hideError()
            is ErrorMessage.HasError -> showError(errorMessage)
        }.exhaustive
    }

    constructor(
        context: Context,
        onInflateContent: LinearLayout.() -> Unit,
        label: Label?,
        binder: QuestionViewStateBinder<*>,
    ) : this(context, label, binder) {
        // Content is added after the private constructor, so it follows the label and error views.
        // binding stays uninitialized on this path, and reading it would throw.
        onInflateContent(this)
    }

    constructor(
        context: Context,
        createBinding: (LayoutInflater, ViewGroup) -> BINDING,
        label: Label?,
        binder: QuestionViewStateBinder<*>,
    ) : this(context, label, binder) {
        val inflater = LayoutInflater.from(context)
        binding = createBinding(inflater, this)
    }

    private constructor(
        ctx: Context,
        label: Label?,
        binder: QuestionViewStateBinder<*>,
    ) : super(ctx) {
        // A parent's saveHierarchyState and restoreHierarchyState skip this view and its children.
        isSaveFromParentEnabled = false
        orientation = VERTICAL

        // The dp values become pixels through the display density and are then truncated; at
        // density 2.0, 16dp gives 32px of side padding and 8dp gives 16px at the bottom. The
        // existing top padding is kept.
        val horizontalPadding =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.displayMetrics)).toInt()
        val bottomPadding =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, resources.displayMetrics)).toInt()
        setPadding(horizontalPadding, paddingTop, horizontalPadding, bottomPadding)
        // Lets children draw into the padding area rather than being clipped at its edge.
        clipToPadding = false

        label?.let {
            addLabel(it)
        }
        errorView = addError(ctx)

        // Hiding uses GONE, so a hidden question takes no space in the form.
        binder.observeVisibility {
            visibility = if (it) VISIBLE else GONE
        }
        binder.observeIsEnabled {
            // Enabled state is set on every descendant, because disabling a ViewGroup alone does
            // not disable the views inside it.
            setIsHierarchyEnabled(this, it)
        }
    }

    private fun setIsHierarchyEnabled(
        viewGroup: ViewGroup,
        enabled: Boolean,
    ) {
        // Nested groups are handled by the recursive call, so each one is also enabled or disabled
        // itself.
        viewGroup.isEnabled = enabled
        viewGroup.children.forEach { child ->
            if (child is ViewGroup) {
                setIsHierarchyEnabled(child, enabled)
            } else {
                child.isEnabled = enabled
            }
        }
    }

    private fun addError(ctx: Context): TextView {
        val errorView =
            TextView(ctx).apply {
                visibility = View.GONE
                // The text color comes from the theme's colorError attribute.
                setTextColor(ctx.colorFromAttribute(R.attr.colorError))
            }
        val defaultLayoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        val bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics).toInt()
        // Adds 4dp of bottom padding and keeps the other three sides as they were.
        errorView.setPadding(errorView.paddingLeft, errorView.paddingTop, errorView.paddingRight, bottomPadding)
        super.addView(errorView, defaultLayoutParams)
        return errorView
    }

    private val errorView: TextView

    private fun hideError() {
        errorView.visibility = View.GONE
    }

    private fun showError(errorMessage: ErrorMessage.HasError) {
        // The text is set on every call, even when the error line is already visible.
        errorView.text = errorMessage.message
        if (errorMessage.wasJustModified) {
            // Animates only when the error has just changed; otherwise it simply appears.
            errorView.showAnimating()
        } else {
            errorView.visibility = View.VISIBLE
        }
    }

    private fun addLabel(label: Label) {
        val view =
            TextView(context).apply {
                setTextAppearance(R.style.TextAppearance_NorthPole_SectionLabel)
                // The label text is built by mandatoryLabel rather than taken as it is.
                text = context.mandatoryLabel(label)
            }
        val defaultLayoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        val bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, resources.displayMetrics).toInt()
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
        super.addView(view, defaultLayoutParams)
    }

    private fun TextView.showAnimating() {
        // Only a hidden view fades in from alpha 0. An error that is already visible just gets the
        // scale pulse.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }

        // Starts at 90% size, and the overshoot interpolator goes briefly past 100% before
        // settling at full size.
        scaleX = 0.9f
        scaleY = 0.9f

        animate()
            .setInterpolator(OvershootInterpolator())
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1f)
            .start()
    }

    /**
     * Set only by the constructor that takes createBinding.
     */
    lateinit var binding: BINDING
}
