/*
 * Shows a form question that holds one photo and lets the user pick, replace or clear it from a
 * bottom-sheet list. Binder values drive both the preview image and the hasPhoto flag, and binder
 * errors go to setError. Tapping the photo area builds the dialog from the current hasPhoto. The
 * album and camera actions pass the question's inputName to ChooseImageFlow, and the clear action
 * writes null back through the binder.
 */
package com.valnezo.pnp.ui.forms.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.valnezo.pnp.ImageLocation
import com.valnezo.pnp.R
import com.valnezo.pnp.data.perso.form.QuestionDto
import com.valnezo.pnp.databinding.FormPhotoPreviewBinding
import com.valnezo.pnp.exhaustive
import com.valnezo.pnp.ui.forms.ChooseImageFlow
import com.valnezo.pnp.ui.forms.QuestionViewStateBinder
import com.valnezo.pnp.ui.helpers.FixedDialogBehavior
import com.valnezo.pnp.ui.helpers.colorFromAttribute
import com.valnezo.pnp.ui.helpers.getUri
import com.valnezo.pnp.ui.setImageUrl

@SuppressLint("ViewConstructor")
class PhotoPickerQuestionView(
    context: Context,
    private val fragment: Fragment,
    question: QuestionDto,
    private val chooseImageFlow: ChooseImageFlow,
    private val binder : QuestionViewStateBinder<ImageLocation?>,
    private val actionScroll: ((View) -> Unit)? = null
) : BaseQuestionView<FormPhotoPreviewBinding>(
    context,
    FormPhotoPreviewBinding::inflate,
    question.label,
    binder,
) {

    init {
        binder.doOnError(::setError)
        // Each value sets hasPhoto before the preview changes, so the next dialog offers the clear
        // action only while an image is bound.
        binder.doOnValue {
            hasPhoto = it != null
            when (it) {
                null -> binding.childPhoto.setImageDrawable(null)
                is ImageLocation.Local -> binding.childPhoto.setImageURI(it.getUri())
                is ImageLocation.Remote -> binding.childPhoto.setImageUrl(it.url)
            }.exhaustive
        }
        binding.photo.setOnClickListener {
                val dialog = MaterialDialog(
                    context,
                    FixedDialogBehavior(BottomSheet(LayoutMode.WRAP_CONTENT), fragment)
                )
                // The list is rebuilt on each tap so it matches the state at that moment. With a
                // photo it is album, camera, clear; without one it is album and camera.
                val addItems =
                    if (hasPhoto) {
                        addOptions(dialog, question) + clearOption(dialog)
                    } else {
                        addOptions(dialog, question)
                    }
                val titles = addItems.map { it.first }
                // idx indexes the same list that titles was mapped from, so the tapped row runs
                // its paired action.
                dialog.listItems(items = titles) { _, idx, _ ->
                    addItems[idx].second.invoke()
                }
                dialog.show()
            }

    }

    private var hasPhoto = false

    override val scrollToFirstError: ((View) -> Unit)?
        get() = actionScroll

    /**
     * Colors the whole string with the theme's error color. startPos is 0 because the builder
     * starts empty.
     */
    private fun colored(dialog: MaterialDialog, @StringRes string: Int): SpannedString {
        val ssb = SpannableStringBuilder()
        val color =
            ForegroundColorSpan(dialog.context.colorFromAttribute(R.attr.colorError))
        val startPos = ssb.length
        ssb.append(dialog.context.getString(string))
        ssb.setSpan(color, startPos, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(ssb)
    }

    private fun addOptions(
        dialog: MaterialDialog,
        dto: QuestionDto,
    ) = listOf(
        R.string.generic_photo_album_tle to {
            chooseImageFlow.startWithFilePicker(dto.inputName)
        },
        R.string.generic_camera_lbl to {
            chooseImageFlow.startWithCamera(dto.inputName)
        }
    ).map { (ss, f) -> dialog.context.getString(ss) to f }

    private fun clearOption(
        dialog: MaterialDialog,
    ) = colored(dialog, R.string.generic_clear_lbl) to {
        // Clearing goes through the binder, not the image view, so the doOnValue handler empties
        // the preview and resets hasPhoto.
        binder.onValueChanged(null)
    }
}
