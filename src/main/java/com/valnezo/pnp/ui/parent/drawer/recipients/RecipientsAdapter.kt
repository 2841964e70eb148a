/*
 * Shows recipient rows in a RecyclerView list, with updates diffed by RecipientItemDiffCallback.
 * Each holder gets its listeners once, at creation. When clicked, a listener reads the holder's
 * current adapter position, so a recycled holder reports the item it now shows. Binding shows
 * either only the loading indicator or the filled content views. Row taps, certificate taps and
 * birthday switch toggles go to the three constructor callbacks.
 */
package com.valnezo.pnp.ui.parent.drawer.recipients

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.squareup.picasso.Picasso
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.RecipientItemBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.parent.store.item_list.setTextOrHide

class RecipientsAdapter(
    private val onClick: (RecipientItem) -> Unit,
    private val onCertificateClick: (ImageUrl.Full) -> Unit,
    private val onBirthdayToggle: (RecipientId, Boolean) -> Unit,
) : ListAdapter<RecipientItem, BindingViewHolder<RecipientItemBinding>>(RecipientItemDiffCallback()) {

    /**
     * A non-null age gets the localized label after it, so 7 becomes "7 " plus the label; a null
     * age returns null, and setTextOrHide gets null.
     */
    private fun formatAge(context: Context, age: Int?): String? {
        return age?.let { "${age} ${context.getString(R.string.yearsold_general_lbl)}" }
    }

    private fun setListeners(holder: BindingViewHolder<RecipientItemBinding>) {

        // Clicks that arrive while the holder has no position, such as during removal, are dropped
        // instead of reaching getItem.
        with(holder) {
            itemView.setOnClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(getItem(it)) }
            }

            binding.certificate.setOnClickListener {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onCertificateClick(getItem(it).certificateUrl) }
            }

            binding.birthdaySwitch.setOnUserSwitchedListener {
                // The value is kept in its own name because the inner lambda's it refers to the
                // position.
                val checked = it
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onBirthdayToggle(getItem(it).id, checked) }
            }
        }
    }

    // Reacts only to user clicks, not to programmatic setChecked calls
    private fun SwitchMaterial.setOnUserSwitchedListener(listener: (Boolean) -> Unit) {
        // The switch has already flipped when the click fires, so isChecked is the new state the
        // user chose.
        setOnClickListener { listener(isChecked) }
    }

    /**
     * The position is looked up in the list submitted now, so a position from an older list may
     * name another recipient.
     */
    fun recipientId(position: Int) = getItem(position).id

    override fun onBindViewHolder(holder: BindingViewHolder<RecipientItemBinding>, position: Int) = with(holder) {
        // Pairs the binding with its root view's context so both have short names below.
        val (binding, context) = binding.root.context.run { binding to this }

        getItem(position).let { item ->

            if (item.isProgressValue) {
                binding.progressLoading.isVisible = true
                binding.contentLayout.isVisible = false
            } else {
                binding.progressLoading.isGone = true
                binding.contentLayout.isVisible = true

                // Without an avatar, a load still pending for the holder's previous item is
                // cancelled, so it cannot land after the image is cleared.
                item.avatar.let {
                    if (it != null) binding.avatar.setImageUrl(it) else {
                        Picasso.get().cancelRequest(binding.avatar)
                        binding.avatar.setImageDrawable(null)
                    }
                }
                binding.name.text = item.name.value

                binding.age.setTextOrHide(formatAge(context, item.age))
                binding.date.setTextOrHide(item.date)

                binding.certificate.isVisible = item.showCertificate
                binding.certificate.text = itemView.context.getString(R.string.item_dl_certificate_lbl)
                // The switch is hidden when the description is null or formats to empty text.
                binding.birthdaySwitch.isVisible = !item.birthdayDescription?.formatWith(context).isNullOrEmpty()
                binding.birthdaySwitch.text = item.birthdayDescription?.formatWith(context)
                // This assignment sends nothing to onBirthdayToggle, because that callback hangs
                // on clicks, not on checked changes.
                binding.birthdaySwitch.isChecked = item.birthdayVideoAllowed
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createBindingViewHolder(parent, RecipientItemBinding::inflate).apply {
            setListeners(this)
        }
}
