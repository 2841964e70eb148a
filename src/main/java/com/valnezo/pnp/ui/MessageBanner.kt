/*
 * Inflates a banner layout into a ConstraintLayout and exposes setters for its title, description,
 * icon and background. show and hide slide it by its own height. shouldAutoDisappear picks between
 * a visible dismiss button for WARNING and a ten-second timer for INFO. Both paths only call
 * onDismissListener; hiding the banner is up to that listener. The pending timer is removed on
 * detach so it cannot fire later.
 */
package com.valnezo.pnp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.Color
import com.valnezo.pnp.data.messages.InfoMessageType
import com.valnezo.pnp.databinding.ViewMessageBannerBinding
import com.valnezo.pnp.ui.parent.store.FontAwesomeIcon

class MessageBanner(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewMessageBannerBinding.inflate(LayoutInflater.from(context), this, true)

    var onDismissListener: (() -> Unit)? = null

    /**
     * Removes its own pending callback before notifying, so one timer leads to one dismissal.
     */
    private val dismissRunnable = Runnable {
        removeHandler()
        onDismissListener?.invoke()
    }

    init {
        binding.dismiss.setOnClickListener { onDismissListener?.invoke() }
    }

    private fun autoDismiss() {
        // handler is null while the view is not attached, and then no timer is posted.
        handler?.postDelayed(
            dismissRunnable,
            10_000,
        )
    }

    fun hide(): ViewPropertyAnimator {
        // Returns to translationY 0 and only turns invisible at the end, so the banner stays
        // visible while it slides.
        return animate().translationY(0f).withEndAction {
            visibility = INVISIBLE
        }
    }

    // Ensure the timer is removed before view is detached
    override fun onDetachedFromWindow() {
        removeHandler()
        super.onDetachedFromWindow()
    }

    fun removeHandler(): Unit? = handler?.removeCallbacks(dismissRunnable)

    fun setBackgroundColor(value: Color) {
        // A null colour from getAsColorInt leaves the current background as it was.
        value.getAsColorInt()?.let { binding.root.setBackgroundColor(it.toInt()) }
    }

    fun setDescription(value: String) {
        binding.description.text = value
    }

    fun setIcon(icon: FontAwesomeIcon?) {
        FontAwesomeIcon.setText(binding.iconFontAwesome, icon)
    }

    fun setTitle(value: String) {
        binding.title.text = value
    }

    fun shouldAutoDisappear(type: InfoMessageType) = when (type) {
        InfoMessageType.WARNING -> {
            binding.dismiss.visibility = VISIBLE
        }

        InfoMessageType.INFO -> {
            binding.dismiss.visibility = GONE
            autoDismiss()
        }
    }

    fun show(): ViewPropertyAnimator {
        // Moves down by the measured height; if the view has not been laid out, height is 0 and it
        // does not move.
        return animate().translationY(height.toFloat()).withStartAction {
            visibility = VISIBLE
        }
    }
}
