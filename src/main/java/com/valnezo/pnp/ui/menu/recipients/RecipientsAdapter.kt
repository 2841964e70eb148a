/*
 * Binds RecipientItem rows to recycled item views through a ListAdapter, whose diff callback
 * decides which rows rebind. Listeners are attached once per holder when it is created. At click
 * time they look up the current item by bindingAdapterPosition, so they stay correct after the
 * list shifts. Row, certificate and birthday-switch taps are forwarded to the three constructor
 * callbacks.
 */
package com.valnezo.pnp.ui.menu.recipients

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.RecipientId
import com.valnezo.pnp.databinding.RecipientItemBinding
import com.valnezo.pnp.ui.helpers.BindingViewHolder
import com.valnezo.pnp.ui.helpers.createBindingViewHolder
import com.valnezo.pnp.ui.setImageUrl
import com.valnezo.pnp.ui.store.itemList.setTextOrHide

class RecipientsAdapter(
    private val onClick: (RecipientItem) -> Unit,
    private val onCertificateClick: (ImageUrl.Full) -> Unit,
    private val onBirthdayToggle: (RecipientId, Boolean) -> Unit
) : ListAdapter<RecipientItem, BindingViewHolder<RecipientItemBinding>>(RecipientItemDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<RecipientItemBinding> {
        return parent.createBindingViewHolder(RecipientItemBinding::inflate).also {
            setListeners(it)
        }
    }

    /**
     * Each listener returns early when the holder has no adapter position, for example while its
     * row is being removed, because getItem would otherwise receive -1.
     */
    private fun setListeners(holder: BindingViewHolder<RecipientItemBinding>) {
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            // Loading rows never reach onClick.
            if (!item.isProgressValue) onClick(item)
        }
        holder.binding.certificate.setOnClickListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onCertificateClick(
                getItem(holder.bindingAdapterPosition).certificateUrl
            )
        }
        holder.binding.birthdaySwitch.setOnUserSwitchedListener {
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnUserSwitchedListener
            onBirthdayToggle(
                getItem(holder.bindingAdapterPosition).id,
                it
            )
        }
    }

    // Reacts to clicks only, so programmatic setChecked calls don't trigger the callback
    private fun SwitchMaterial.setOnUserSwitchedListener(onUserSwitch: (Boolean) -> Unit) {
        // A click on a switch toggles it before the click listener runs, so isChecked already
        // holds the state the user just chose.
        setOnClickListener {
            onUserSwitch(isChecked)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<RecipientItemBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val context = holder.binding.root.context
            val item = getItem(position)
            // Loading rows show only the spinner. Their content views are not rebound and keep
            // whatever the recycled holder showed last.
            if (item.isProgressValue) {
                progressLoading.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
            } else {
                progressLoading.visibility = View.GONE
                contentLayout.visibility = View.VISIBLE
                // A null avatar leaves the previous image in a recycled view.
                item.avatar?.let { avatar.setImageUrl(it) }
                name.text = item.name.value
                age.setTextOrHide(item.age.formatAge(context))
                date.setTextOrHide(item.date)
                certificate.isVisible = item.showCertificate
                certificate.text = holder.itemView.context.getString(R.string.item_dl_certificate_lbl)
                // The switch appears only when the description formats to a non-empty string, and
                // a null description counts as empty.
                birthdaySwitch.isVisible =
                    !item.birthdayDescription?.formatWith(context).isNullOrEmpty()
                birthdaySwitch.text = item.birthdayDescription?.formatWith(context)
                // Setting isChecked here does not call onBirthdayToggle, because that callback
                // fires only on clicks.
                birthdaySwitch.isChecked = item.birthdayVideoAllowed
            }
        }
    }

    /**
     * Null stays null, while 5 becomes "5 " followed by the years-old string.
     */
    private fun Int?.formatAge(context: Context) =
        this?.let { "$it ${context.getString(R.string.yearsold_general_lbl)}" }

    /**
     * Throws for a position outside the current list, as getItem does.
     */
    fun recipientId(position: Int) = getItem(position).id
}
