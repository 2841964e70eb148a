/*
 * Shows how many reaction uploads are pending and their average progress, and stays hidden until
 * setState reports at least one.
 */
package com.valnezo.pnp.ui.myCreations.reactionRecorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewReactionVideoUploadStateBinding
import com.valnezo.pnp.upload.ObservePendingUploadsState

class ReactionVideoUploadStateView(context: Context, attrs: AttributeSet) : ConstraintLayout(context,attrs) {
    private val binding: ViewReactionVideoUploadStateBinding =
        ViewReactionVideoUploadStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        visibility = GONE
    }

    fun setState(state: ObservePendingUploadsState.UploadState) {
        // A count of zero or less hides the view, but the text is still updated.
        visibility = if (state.count > 0) VISIBLE else GONE
        // Progress is read as a fraction and truncated, for example 0.456 gives " 45%", with the
        // leading space part of the argument.
        val percent = " " + (state.averageProgress * 100).toInt() + "%"
        binding.message.text =
            context.getString(R.string.reaction_upload_txt, state.count.toString(), percent)
    }
}
