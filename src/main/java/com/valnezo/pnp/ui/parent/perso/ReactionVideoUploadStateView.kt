/*
 * Shows how many reaction videos are still uploading, with their average progress, and stays
 * hidden until an upload is pending.
 */
package com.valnezo.pnp.ui.parent.perso

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ViewReactionVideoUploadStateBinding
import com.valnezo.pnp.upload.ObservePendingUploadsState

class ReactionVideoUploadStateView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding: ViewReactionVideoUploadStateBinding =
        ViewReactionVideoUploadStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.visibility = View.GONE
    }

    fun setState(state: ObservePendingUploadsState.UploadState) {
        // A count of zero hides the view, while its message text still updates.
        this.visibility = if (state.count > 0) View.VISIBLE else View.GONE
        // toInt truncates, so an averageProgress of 0.456 becomes " 45%", with a leading space.
        val percentageTxt = " " + (state.averageProgress * 100).toInt() + "%"
        binding.message.text =
            context.getString(R.string.reaction_upload_txt, state.count.toString(), percentageTxt)
    }
}
