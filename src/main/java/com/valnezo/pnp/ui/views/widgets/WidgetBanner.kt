/*
 * Builds a banner-style widget from a WidgetDto: it orders four sections vertically, sets the
 * title, image and background colour, and adds generated description texts and buttons. setBanner
 * and setPlayerWidget follow the same steps and differ only in whether descriptions are added and
 * which callbacks the buttons receive. Descriptions and buttons are appended to TextsLayout and
 * ctaLayout without clearing them first, so populating the same instance twice duplicates them.
 * When a button is clicked, it either dispatches its action to a callback or navigates through a
 * deep link in the fragment's navigation graph.
 */
package com.valnezo.pnp.ui.views.widgets

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.valnezo.pnp.Position
import com.valnezo.pnp.R
import com.valnezo.pnp.VideoUrl
import com.valnezo.pnp.WidgetAssetType
import com.valnezo.pnp.WidgetButton
import com.valnezo.pnp.WidgetButtonAction
import com.valnezo.pnp.WidgetButtonStyle
import com.valnezo.pnp.WidgetDto
import com.valnezo.pnp.databinding.WidgetLayoutBinding
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.common.VideoPlayerDialog

class WidgetBanner @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context, attributeSet) {

    private val binding = WidgetLayoutBinding.inflate(LayoutInflater.from(context),this, true)

    /**
     * Only language-change callbacks are wired here, so buttons whose action is GET_MAGIC_PASS or
     * OPEN_EMBEDDED_PLAYER do nothing when clicked.
     */
    fun setBanner(widgetDto: WidgetDto, onChangeLanguage: ((String)->Unit)? = null, fragment: Fragment) {
        // TOP puts the image/video container first and BOTTOM puts it last; any other position
        // keeps the order defined in the layout XML.
        when(widgetDto.assetPosition) {
            Position.TOP -> {
                setOrderLayouts(binding.imageVideoContainer, binding.widgetTitle, binding.TextsLayout, binding.ctaLayout)
            }
            Position.BOTTOM -> setOrderLayouts(binding.widgetTitle, binding.TextsLayout, binding.ctaLayout, binding.imageVideoContainer)
            else -> {}
        }
        setTitle(widgetDto.title)
        widgetDto.assetName?.let {
            binding.widgetImg.setImageUrl(it)
        }
        when(widgetDto.assetType) {
            // Images hide the play icon, while videos keep it and make the container open the
            // player; a null assetVideoName becomes an empty URL.
            WidgetAssetType.IMAGE -> binding.widgetPlay.isGone = true
            WidgetAssetType.VIDEO -> {
                binding.imageVideoContainer.setOnClickListener {
                    VideoPlayerDialog.navigate(fragment, VideoUrl(widgetDto.assetVideoName?: ""), null, null, null)
                }
            }
            else -> {}
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, such as an
        // empty string, so the colour must be in a form like "#RRGGBB".
        setBackgroundColour(widgetDto.bannerBackgroundColor)
        addDescriptions(widgetDto.descriptionList)
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation graph.
        addButtons(widgetDto.buttonList, onChangeLanguage, null, null, fragment.findNavController())
    }

    /**
     * Descriptions are not shown and language buttons do nothing here; instead,
     * OPEN_EMBEDDED_PLAYER is routed to the lambda below.
     */
    fun setPlayerWidget(widgetDto: WidgetDto, fragment: Fragment, onMagicPass: (()->Unit)?) {
        when(widgetDto.assetPosition) {
            Position.TOP -> {
                setOrderLayouts(binding.imageVideoContainer, binding.widgetTitle, binding.TextsLayout, binding.ctaLayout)
            }
            Position.BOTTOM -> setOrderLayouts(binding.widgetTitle, binding.TextsLayout, binding.ctaLayout, binding.imageVideoContainer)
            else -> {}
        }
        setTitle(widgetDto.title)
        widgetDto.assetName?.let {
            binding.widgetImg.setImageUrl(it)
        }
        when(widgetDto.assetType) {
            WidgetAssetType.IMAGE -> binding.widgetPlay.isGone = true
            WidgetAssetType.VIDEO -> {
                binding.imageVideoContainer.setOnClickListener {
                    VideoPlayerDialog.navigate(fragment, VideoUrl(widgetDto.assetVideoName?: ""), null, null, null)
                }
            }
            else -> {}
        }
        setBackgroundColour(widgetDto.bannerBackgroundColor)
        addButtons(widgetDto.buttonList, null, onMagicPass, {
            // Picks the first image tagged "widget_discover_mp_EN"; if none is found, the click
            // does nothing.
            val discoverMpVideo = widgetDto.images.firstOrNull() {
                it.useFor == "widget_discover_mp_EN"
            }
            discoverMpVideo?.let {
                VideoPlayerDialog.navigate(fragment, VideoUrl(it.url), null, null, null)
            }
        }, fragment.findNavController())
    }

    private fun setTitle(s: String) {
        binding.widgetTitle.text = s
    }

    private fun setBackgroundColour(s: String) {
        binding.widgetContainer.setBackgroundColor(Color.parseColor(s))
    }

    /**
     * Each string becomes a full-width TextView with a bottom margin, stacked in list order inside
     * TextsLayout.
     */
    private fun addDescriptions(list: List<String>) {
        list.forEach { s ->
            val textView = TextView(binding.root.context)
            textView.text = s
            val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, resources.getDimension(R.dimen.margin_vertical_form_mid).toInt())
            textView.layoutParams = params
            binding.TextsLayout.addView(textView)
        }
    }

    private fun addButtons(list: List<WidgetButton>, onChangeLanguage: ((String)-> Unit)?, onMagicPass: (()->Unit)?, onVideoPlay: (()->Unit)?, controller: NavController) {
        list.forEach { btn ->
            val style = when(btn.style) {
                WidgetButtonStyle.WHITE -> R.style.Widget_NorthPole_Button_BannerWhite
                WidgetButtonStyle.RED -> R.style.Widget_NorthPole_Button
            }
            val color = when(btn.style) {
                WidgetButtonStyle.WHITE -> R.color.pnpRed
                WidgetButtonStyle.RED -> R.color.white
            }
            // Wrapping the context with the style resource makes the button pick up that style's
            // attributes when it is constructed.
            val materialButton = MaterialButton(ContextThemeWrapper(context, style))
            materialButton.text = btn.title
            materialButton.setTextColor(resources.getColor(color))
            materialButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            if (btn.style == WidgetButtonStyle.WHITE) {
                materialButton.setBackgroundColor(resources.getColor(R.color.white))
            }
            materialButton.setOnClickListener {
                // A set action takes precedence over the url, and unmatched actions or null
                // callbacks make the click a no-op.
                if (btn.action != null) {
                    when(btn.action) {
                        WidgetButtonAction.CHANGE_LANGUAGE_FR -> onChangeLanguage?.invoke("fr")
                        WidgetButtonAction.CHANGE_LANGUAGE_ES -> onChangeLanguage?.invoke("es")
                        WidgetButtonAction.CHANGE_LANGUAGE_IT -> onChangeLanguage?.invoke("it")
                        WidgetButtonAction.CHANGE_LANGUAGE_EN -> onChangeLanguage?.invoke("en")
                        WidgetButtonAction.GET_MAGIC_PASS -> onMagicPass?.invoke()
                        WidgetButtonAction.OPEN_EMBEDDED_PLAYER -> onVideoPlay?.invoke()
                        else -> {}
                    }
                } else {
                    val uri = Uri.parse(btn.url)
                    // Navigation happens only when the graph declares a matching deep link;
                    // otherwise the click is silently ignored.
                    if (controller.graph.hasDeepLink(uri)) {
                        controller.navigate(uri)
                    }
                }
            }
            // The off-screen ImageView serves only as a load target, and its drawable is copied
            // into the button icon once loading finishes, so the icon appears after the text.
            val img = ImageView(context)
            btn.icon?.let {
                img.setImageUrl(it, onImageLoaded = {
                    materialButton.setIcon(img.drawable)
                })
            }
            // Buttons are added in list order.
            binding.ctaLayout.addView(materialButton)
        }
    }

    /**
     * Rebuilds the constraints of the container's parent as a spread vertical chain running from
     * the parent's top to its bottom in argument order. For example, BOTTOM yields title, texts,
     * CTA, then image. All four views must be siblings with ids inside that parent.
     */
    private fun setOrderLayouts(top: View, middle: View, bottom1: View, bottom2: View) {
        val parentConLayout = binding.imageVideoContainer.parent as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.apply {
            clone(parentConLayout)
            createVerticalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                intArrayOf(top.id, middle.id, bottom1.id, bottom2.id),
                null,
                ConstraintSet.CHAIN_SPREAD
            )
            applyTo(parentConLayout)
        }
    }

}
