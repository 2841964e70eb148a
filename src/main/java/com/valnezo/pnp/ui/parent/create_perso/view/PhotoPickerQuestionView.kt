/*
 * Photo question that shows the chosen image and, on tap, opens a bottom-sheet list whose entries
 * start the album or camera flow of ChooseImageFlow for this question's input name. Binder values
 * drive the preview: local images load by URI, remote ones load by URL, and null empties it. Each
 * value also records whether a photo is present. At tap time that flag decides whether a red clear
 * entry is added, and that entry sets the binder value to null.
 */
package com.valnezo.pnp.ui.parent.create_perso.view

import android.content.Context
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.core.text.buildSpannedString
import androidx.core.text.color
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
import com.valnezo.pnp.ui.FixedDialogBehavior
import com.valnezo.pnp.ui.colorFromAttribute
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.common.getUri
import com.valnezo.pnp.ui.parent.create_perso.ChooseImageFlow
import com.valnezo.pnp.ui.parent.create_perso.QuestionViewStateBinder

class PhotoPickerQuestionView(
    context: Context,
    private val fragment: Fragment,
    question: QuestionDto,
    private val chooseImageFlow: ChooseImageFlow,
    private val binder: QuestionViewStateBinder<ImageLocation>,
) : BaseQuestionView<FormPhotoPreviewBinding>(
    context,
    FormPhotoPreviewBinding::inflate,
    question.label,
    binder
) {

    /**
     * Mirrors whether the last value from the binder was non-null, and is read only when the
     * dialog options are built.
     */
    private var hasPhoto = false

    init {
        binder.doOnError(this::setError)

        binder.doOnValue { location ->
            hasPhoto = location != null
            when (location) {
                is ImageLocation.Local -> {
                    binding.childPhoto.setImageURI(location.getUri())
                }
                is ImageLocation.Remote -> {
                    binding.childPhoto.setImageUrl(location.url)
                }
                null -> {
                    binding.childPhoto.setImageDrawable(null)
                }
            }.exhaustive
        }

        binding.photo.setOnClickListener {
            // A new dialog is built on each tap, so the option list reflects the current hasPhoto
            // value.
            val dialog = MaterialDialog(context, FixedDialogBehavior(BottomSheet(LayoutMode.WRAP_CONTENT),fragment))

            val options = if(hasPhoto) {
                addOptions(dialog, question) + clearOption(dialog)
            } else {
                addOptions(dialog, question)
            }

            // Labels and actions share indices. With a photo the list is album, camera, clear, so
            // index 2 runs the clear action.
            dialog.listItems(items = options.map { it.first }) { _, index, _ ->
                options[index].second()
            }

            dialog.show()
        }
    }

    /**
     * String resources are resolved through the dialog's context, and each label is paired with
     * its action. Both actions pass the question's inputName to the flow.
     */
    private fun addOptions(
        dialog: MaterialDialog,
        dto: QuestionDto
    ) = listOf<Pair<Int, () -> Unit>>(
        R.string.generic_photo_album_tle to { chooseImageFlow.startWithFilePicker(dto.inputName) },
        R.string.generic_camera_lbl to { chooseImageFlow.startWithCamera(dto.inputName) }
    ).map {
        dialog.context.getString(it.first) to it.second
    }

    private fun clearOption(
        dialog: MaterialDialog,
    ): Pair<SpannedString, () -> Unit> {
        // Clearing only goes through the binder. The preview empties through the doOnValue
        // handler's null branch if the binder reports the new value.
        return colored(dialog, R.string.generic_clear_lbl) to { binder.onValueChanged(null) }
    }

    private fun colored(dialog: MaterialDialog, @StringRes stringRes: Int): SpannedString {
        return buildSpannedString {
            // Tints the label with the theme's colorError colour, making it the only tinted entry
            // in the list.
            color(colorFromAttribute(dialog.context, R.attr.colorError)) {
                append(dialog.context.getString(stringRes))
            }
        }
    }
}
