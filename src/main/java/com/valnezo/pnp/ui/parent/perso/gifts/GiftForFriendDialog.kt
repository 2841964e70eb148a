/*
 * Shows a fixed-width dialog with a gift card image, a title and a close button, all filled from a
 * GiftForFriendModel stored in the fragment's arguments. onCreateView inflates the layout.
 * onViewCreated reads the model under GIFT_FOR_FRIEND and binds it. onStart sizes the window. If
 * the arguments are missing, or the key holds no GiftForFriendModel, the dialog throws instead of
 * opening.
 */
package com.valnezo.pnp.ui.parent.perso.gifts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.DialogGiftForFriendsBinding
import com.valnezo.pnp.ui.binding
import com.valnezo.pnp.ui.setImageUrl

class GiftForFriendDialog : DialogFragment() {

    private val binding by binding(DialogGiftForFriendsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gift_for_friends, container, false)
    }

    override fun onStart() {
        super.onStart()

        // The dimension resolves to pixels as a float, and toInt truncates it. The dialog's window
        // is sized in onStart because the window is in place by then. The height follows the
        // content.
        val width = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model =
            requireArguments().getSerializable(GIFT_FOR_FRIEND) as GiftForFriendModel
        binding.giftImg.setImageUrl(model.cardImage)

        // popupTitle is a string resource id, so setText resolves it to the localized text.
        binding.title.setText(model.popupTitle)
        binding.giftForFriendsCloseBtn.setOnClickListener { dismiss() }
    }

    companion object {
        const val GIFT_FOR_FRIEND: String = "giftForFriend"
    }
}
