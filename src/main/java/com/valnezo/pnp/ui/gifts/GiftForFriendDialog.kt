/*
 * Shows one gift card as a popup with its image and popup title and a close button that dismisses
 * it. The GiftForFriendModel arrives in the arguments under GIFT_FOR_FRIEND. The layout is
 * inflated in onCreateView, filled in onViewCreated, and sized in onStart.
 */
package com.valnezo.pnp.ui.gifts

import android.os.Build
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

    companion object {
        const val GIFT_FOR_FRIEND = "giftForFriend"
    }

    override fun onStart() {
        super.onStart()
        // This runs after the dialog window exists, so setLayout takes effect: a fixed width from
        // the dimension resource and a height that wraps the content.
        val dialogWidth = requireContext().resources.getDimension(R.dimen.width_dialog).toInt()
        dialog?.window?.setLayout(
            dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gift_for_friends, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getSerializable. Older versions cast the deprecated
        // result. The !! throws if the argument is missing or of another type.
        val giftForFriend = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(GIFT_FOR_FRIEND, GiftForFriendModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(GIFT_FOR_FRIEND) as? GiftForFriendModel
        }!!

        binding.giftImg.setImageUrl(giftForFriend.cardImage)
        binding.title.setText(giftForFriend.popupTitle)

        binding.giftForFriendsCloseBtn.setOnClickListener {
            dismiss()
        }
    }
}
