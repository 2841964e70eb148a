/*
 * A banner that shows an icon, title, description and background color, and slides in and out by
 * animation. Both the dismiss button and a timer call onDismissListener, so the owner decides what
 * dismissing does. INFO messages hide the button and dismiss after 10 seconds. removeHandler
 * cancels that timer, and detaching the view calls it.
 */
package com.valnezo.pnp.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.Color
import com.valnezo.pnp.data.messages.InfoMessageType
import com.valnezo.pnp.databinding.ViewMessageBannerBinding
import com.valnezo.pnp.ui.helpers.getAsColorInt
import com.valnezo.pnp.ui.store.FontAwesomeIcon

class MessageBanner constructor(context: Context, attrs:AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = ViewMessageBannerBinding.inflate(LayoutInflater.from(context),this,true)
    var onDismissListener: (() -> Unit)? = null

    init {
        binding.dismiss.setOnClickListener {
            onDismissListener?.invoke()
        }
    }

    fun setIcon(icon: FontAwesomeIcon?) {
        with(FontAwesomeIcon) { binding.iconFontAwesome.setText(icon) }
    }
    fun setTitle(value: String) {
        binding.title.setText(value)
    }
    fun setDescription(value: String) {
        binding.description.setText(value)
    }
    fun setBackgroundColor(value: Color) {
        value.getAsColorInt()?.let {
            binding.root.setBackgroundColor(it)
        }
    }

    /**
     * WARNING shows the button and waits for a tap. INFO hides the button and starts the timer.
     * Other types change nothing.
     */
    fun shouldAutoDisappear(type: InfoMessageType) {
        when (type) {
            InfoMessageType.WARNING -> {
                binding.dismiss.visibility = VISIBLE

            }
            InfoMessageType.INFO -> {
                binding.dismiss.visibility = GONE
                autoDismiss()
            }
            else -> {
                // Do nothing
            }
        }
    }

    private val dismissRunnable: Runnable = Runnable {
        removeHandler()
        onDismissListener?.invoke()
    }

    private fun autoDismiss() {
        // handler is null while the view is detached, so no timer is posted then.
        handler?.postDelayed(dismissRunnable,10000)
    }

    override fun onDetachedFromWindow() {
        removeHandler()
        super.onDetachedFromWindow()
    }

    fun removeHandler() = handler?.removeCallbacks(dismissRunnable)

    /**
     * show slides the view down by its own height from translationY 0, and hide puts it back
     * there. For example, a 120 px banner moves to 120.
     */
    fun show(): ViewPropertyAnimator {
        return animate()
            .translationY(+height.toFloat())
            .withStartAction { visibility = VISIBLE }
    }

    fun hide(): ViewPropertyAnimator {
        return animate()
            .translationY(0f)
            .withEndAction { visibility = INVISIBLE }
    }

}
