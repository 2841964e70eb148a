/*
 * A ConstraintLayout that inflates its binding when it is built and, in populate, fills a title
 * block, three top info cells, four featured-in logos and a horizontal list of two comments. An
 * icon string is loaded as an image URL only when it is non-empty, so an empty string keeps
 * whatever image the view already shows. Text is always assigned. Each populate call builds a new
 * comment adapter and a new layout manager.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.PremiumAboutPnpWidgetLayoutBinding
import com.valnezo.pnp.ui.premium.preseason.PreseasonCommentItem
import com.valnezo.pnp.ui.premium.preseason.PreseasonCommentListAdapter
import com.valnezo.pnp.ui.setImageUrl

class PremiumAboutPnpWidget(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs
) {

    private val binding: PremiumAboutPnpWidgetLayoutBinding

    init {
        binding = PremiumAboutPnpWidgetLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun populate(
        title: String,
        subtitle: String,

        topLeftIcon: String,
        topLeftTitle: String,
        topLeftSubtitle: String,

        topMiddleIcon: String,
        topMiddleTitle: String,
        topMiddleSubtitle: String,

        topRightIcon: String,
        topRightTitle: String,
        topRightSubtitle: String,

        featuredIn1Icon: String,
        featuredIn2Icon: String,
        featuredIn3Icon: String,
        featuredIn4Icon: String,

        comment1Name: String,
        comment2Name: String,

        comment1Content: String,
        comment2Content: String
    ) {
        binding.apply {
            aboutPnpTitle.text = title
            aboutPnpSubtitle.text = subtitle

            // Inside apply, the binding. prefix is needed because parameters such as topLeftIcon
            // and topLeftTitle shadow the binding properties of the same names.
            if (topLeftIcon.isNotEmpty()) {
                binding.topLeftIcon.setImageUrl(topLeftIcon)
            }
            binding.topLeftTitle.text = topLeftTitle
            binding.topLeftSubtitle.text = topLeftSubtitle

            if (topMiddleIcon.isNotEmpty()) {
                binding.topMiddleIcon.setImageUrl(topMiddleIcon)
            }
            binding.topMiddleTitle.text = topMiddleTitle
            binding.topMiddleSubtitle.text = topMiddleSubtitle

            if (topRightIcon.isNotEmpty()) {
                binding.topRightIcon.setImageUrl(topRightIcon)
            }
            binding.topRightTitle.text = topRightTitle
            binding.topRightSubtitle.text = topRightSubtitle

            if (featuredIn1Icon.isNotEmpty()) {
                featuredIn1.setImageUrl(featuredIn1Icon)
            }
            if (featuredIn2Icon.isNotEmpty()) {
                featuredIn2.setImageUrl(featuredIn2Icon)
            }
            if (featuredIn3Icon.isNotEmpty()) {
                featuredIn3.setImageUrl(featuredIn3Icon)
            }
            if (featuredIn4Icon.isNotEmpty()) {
                featuredIn4.setImageUrl(featuredIn4Icon)
            }

            // A new adapter is attached on every populate call and replaces the old one rather
            // than updating it.
            val adapter = PreseasonCommentListAdapter()
            aboutPnpCommentList.adapter = adapter
            aboutPnpCommentList.layoutManager = object : LinearLayoutManager(context) {
                // This ignores the requested orientation and forces HORIZONTAL, including the call
                // the LinearLayoutManager constructor makes, so the list always scrolls sideways.
                override fun setOrientation(orientation: Int) {
                    super.setOrientation(HORIZONTAL)
                }

                // RecyclerView calls this to validate each child's layout params. Here it rewrites
                // the width and always accepts the params. The ratio is read as a float resource
                // on every call, so a ratio of 0.8 on a 1000 px wide list gives items 800 px wide.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // item width as a fraction of the list width
                    val marginPercentage = TypedValue().also {
                        root.context.resources.getValue(R.dimen.store_group_margin_ratio, it, true)
                    }.float
                    lp.width = (width * marginPercentage).toInt()
                    return true
                }
            }

            // The list always has two items in this fixed order, even when the comment strings are
            // empty.
            adapter.submitList(
                mutableListOf(

                    PreseasonCommentItem(
                        content = comment1Content,
                        userName = comment1Name,
                    ),
                    PreseasonCommentItem(
                        content = comment2Content,
                        userName = comment2Name,
                    ),
                )
            )
        }
    }
}
