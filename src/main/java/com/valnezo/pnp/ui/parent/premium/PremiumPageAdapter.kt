/*
 * Renders the premium page list, turning each Product into one of four row layouts picked by its
 * type and the Christmas Eve flag. getItemViewType returns a layout id, and onCreateViewHolder
 * inflates the binding for that id. onBindViewHolder casts the holder's binding back to that same
 * type and fills it, so these three methods must stay in step. Multi-pass rows also inflate one
 * nested, expandable row per Detail, and every buy button reports the item's code through
 * onBuyClick. The Black Friday flag changes only how recommended multi-pass cards are styled.
 */
package com.valnezo.pnp.ui.parent.premium

import android.content.Context
import androidx.viewbinding.ViewBinding
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.TransitionManager
import com.valnezo.pnp.PnpProductId
import com.valnezo.pnp.R
import com.valnezo.pnp.databinding.ItemPremiumPageChristmasEveSignlePassBinding
import com.valnezo.pnp.databinding.ItemPremiumPageDetailsBinding
import com.valnezo.pnp.databinding.ItemPremiumPagePassBinding
import com.valnezo.pnp.databinding.ItemPremiumPageSinglePassBinding
import com.valnezo.pnp.databinding.ItemSinglePassVerticalBinding
import com.valnezo.pnp.ui.BindingViewHolder
import com.valnezo.pnp.ui.addStrikeThru
import com.valnezo.pnp.ui.colorFromAttribute
import com.valnezo.pnp.ui.createBindingViewHolder
import com.valnezo.pnp.ui.common.TextViewValue
import com.valnezo.pnp.ui.common.setText

/**
 * Shorthand used by the binders below to reach resources and the layout inflater from any binding
 * through its root view.
 */
internal val ViewBinding.context: Context
    get() = root.context

/**
 * The flags are constructor values, so they hold for the adapter's whole life. The DiffUtil
 * callback decides which rows rebind when a new list is submitted.
 */
class PremiumPageAdapter(
    val onBuyClick: (PnpProductId) -> Unit = {},
    private val isBlackFridayEnabled: Boolean = false,
    private val isChristmasEve: Boolean = false
) : ListAdapter<PremiumItem, BindingViewHolder<*>>(PremiumItemDiffCallback()) {

    // Builds the title prefixed with the tag label and "! ". The prefix is tinted with the theme
    // accent color and made bold, while the title part keeps the view's own style. The span end is
    // preText.length, so a four-character label gives a six-character prefix and the spans cover
    // indices 0 to 5.
    private fun addNewToText(context: Context, title: Int): Spannable {
        val preText = context.getString(R.string.bookpage_tag_lbl) + "! "
        val text = preText + context.getString(title)
        if (text.isBlank()) {
            return SpannableString("")
        }
        val spannable = SpannableStringBuilder(text)

        spannable.setSpan(
            ForegroundColorSpan(colorFromAttribute(context, R.attr.colorAccent)),
            0,
            preText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            preText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun setDetailsView(
        binding: ItemPremiumPageDetailsBinding,
        detail: PremiumItem.Detail,
        passBinding: ItemPremiumPagePassBinding
    ) {

        // Only isNew == true adds the prefix; false and null both give the plain string for the
        // resource id.
        binding.detailTitle.text = if (detail.isNew == true) {
            addNewToText(binding.context, detail.title)
        } else {
            binding.context.getString(detail.title)
        }
        binding.message.setText(detail.message)

        addNewToText(binding.root.context, detail.title)

        if (detail.isBold) {
            binding.detailTitle.setTypeface(null, Typeface.BOLD)
        }

        // Tapping the row opens or closes the message. The delayed transition on the parent pass
        // content animates the size change of the whole card. The rotation reads the current
        // visibility before it is flipped below, so an open message turns the arrow back to 0
        // degrees and a hidden one turns it to 180.
        binding.root.setOnClickListener {
            TransitionManager.beginDelayedTransition(passBinding.passContent)
            binding.expandIcon.animate()
                .rotation(if (binding.message.isVisible) 0f else 180f)
                .start()
            binding.message.visibility = if (binding.message.isVisible) View.GONE else View.VISIBLE
        }

        // Available features show a check icon and the others show the not-check icon.
        if (detail.isAvailable) {
            binding.stateIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.context, R.drawable.ic_check)
            )
        } else {
            binding.stateIcon.setImageDrawable(
                ContextCompat.getDrawable(binding.context, R.drawable.ic_not_check)
            )
        }
    }

    private fun setPassDetails(
        binding: ItemPremiumPagePassBinding,
        details: List<PremiumItem.Detail>
    ) {
        // A recycled holder still contains the rows of the pass it showed before, so the container
        // is emptied first. One row per Detail is then added in list order, and an empty list
        // leaves the container empty.
        binding.productDetails.removeAllViews()
        details.forEach { currentDetail ->
            val detailBinding = ItemPremiumPageDetailsBinding.inflate(
                LayoutInflater.from(binding.context), binding.root, false
            )
            setDetailsView(detailBinding, currentDetail, binding)
            // The row was inflated against the pass root only to get layout params, without
            // attaching, so it is added to the details container here.
            binding.productDetails.addView(detailBinding.root)
        }
    }

    // Binds one multi-pass card: title, price, recommended styling, struck-through old price and
    // detail rows. It then wires both buy buttons to the same product code. The enabled state is
    // set from passEnabled on every bind, so a recycled card never keeps an old state.
    private fun setPassView(binding: ItemPremiumPagePassBinding, position: Int, item: PremiumItem.Product) {

        binding.name.setText(item.title)
        // Adapter positions 0 and 1 get an asterisk after the title, whatever their content;
        // positions from 2 onward do not.
        if(position<2){
            binding.name.append("*")
        }
        setPrice(binding,item)
        setRecommendedView(binding, item.isRecommended, isBlackFridayEnabled)
        setPriceBeforeDiscount(binding.priceBeforeDiscount, item)
        setPassDetails(binding, item.productDetails)

        binding.buy.isEnabled = item.passEnabled
        binding.buyBottom.isEnabled = item.passEnabled

        binding.buy.setOnClickListener {
            onBuyClick(item.code)
        }
        binding.buyBottom.setOnClickListener {
            onBuyClick(item.code)
        }
    }

    // A yearly product with a non-empty String price shows that text followed by "/" and the year
    // label. Any other price value, including Hidden, goes through the shared setText helper.
    private fun setPrice(binding: ItemPremiumPagePassBinding, item: PremiumItem.Product) {

    if (item.price is TextViewValue.String && item.price.value?.isNotEmpty() == true && item.isYearly) {
        binding.price.text=item.price.value.toString() +"/"+ binding.context.getString(R.string.sub_year_lbl)
    }

     else  if (item.price is TextViewValue.String && item.price.value?.isNotEmpty() == true && item.isYearly){
        binding.price.text = item.price.value.toString()
    } else
{
    binding.price.setText(item.price)
}

}

// Strikes the old price through and hides it when there is none or the pass cannot be bought. For
// example, a "12.99" old price on a disabled pass stays hidden.
private fun setPriceBeforeDiscount(view: TextView, item: PremiumItem.Product) {
    view.addStrikeThru()
    view.setText(item.priceBeforeDiscount)
    view.isGone = item.priceBeforeDiscount.isNullOrEmpty() || !item.passEnabled
}

// Picks one of three card styles. A recommended card without Black Friday gets a gold stroke, a
// light gold background, no elevation and the recommended badge. With Black Friday it gets a black
// stroke, no elevation and the Black Friday badge. Every other card gets no stroke, a white
// background and 5dp elevation. Each branch sets both badge visibilities, so recycled cards lose
// their old badges.
private fun setRecommendedView(
    binding: ItemPremiumPagePassBinding,
    isRecommended: Boolean,
    isBlackFriday: Boolean
) {
    val card = binding.cardView
    when {
        isRecommended && !isBlackFriday -> {
            card.setStrokeColor(ContextCompat.getColor(card.context, R.color.pnpGold))
            card.setCardBackgroundColor(
                ContextCompat.getColor(
                    card.context,
                    R.color.pnpLightGold
                )
            )
            // applyDimension converts dp to pixels with the screen density. 0 dp is 0 px on any
            // screen, while the 5 dp below becomes 10 px at density 2.
            card.cardElevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, card.context.resources.displayMetrics
            )
            binding.recommended.isVisible = true
            binding.blackFriday.isVisible = false
        }

        isRecommended && isBlackFriday -> {
            card.setStrokeColor(ContextCompat.getColor(card.context, R.color.pnpblack))
            card.cardElevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f, card.context.resources.displayMetrics
            )
            binding.recommended.isVisible = false
            binding.blackFriday.isVisible = true
        }

        else -> {
            card.setStrokeColor(Color.TRANSPARENT)
            card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.white))
            card.cardElevation = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, card.context.resources.displayMetrics
            )
            binding.recommended.isVisible = false
            binding.blackFriday.isVisible = false
        }
    }
}

private var isFirstSinglePass = true

// Binds the standard single-pass layout: icon resource, texts, price, and a buy button tied to the
// product code.
private fun setSinglePassView(
    binding: ItemPremiumPageSinglePassBinding,
    item: PremiumItem.Product
) {
    isFirstSinglePass = false
    binding.singlePassImage.setImageResource(item.icon)
    binding.singlePassName.setText(item.title)
    binding.singlePassDescription.setText(item.message)
    binding.singlePassPrice.setText(item.price)
    binding.singlePassBuy.isEnabled = item.passEnabled
    binding.singlePassBuy.setOnClickListener {
        onBuyClick(item.code)
    }
}

// This Christmas Eve variant shows the product icon beside a fixed call-pass icon and puts message
// and subMessage in separate views. The !! throws a NullPointerException if subMessage is null.
private fun setSinglePassView(
    binding: ItemPremiumPageChristmasEveSignlePassBinding,
    item: PremiumItem.Product
) {
    isFirstSinglePass = false
    binding.singleVideoPassImage.setImageResource(item.icon)
    binding.singleCallPassImage.setImageResource(R.drawable.ic_call_pass)
    binding.singlePassName.setText(item.title)
    binding.subMessage.setText(item.message)
    binding.singlePassDescription.setText(item.subMessage!!)
    binding.singlePassPrice.setText(item.price)
    binding.singlePassBuy.isEnabled = item.passEnabled
    binding.singlePassBuy.setOnClickListener {
        onBuyClick(item.code)
    }
}

// Used for MORE_PASS items. Unlike the other single-pass views, it also shows the struck-through
// old price, hidden under the same rule as on the multi-pass card.
private fun setSinglePassView(
    binding: ItemSinglePassVerticalBinding,
    item: PremiumItem.Product
) {
    isFirstSinglePass = false
    binding.singlePassImage.setImageResource(item.icon)
    binding.singlePassName.setText(item.title)
    binding.singlePassDescription.setText(item.message)
    binding.singlePassPrice.setText(item.price)
    setPriceBeforeDiscount(binding.priceBeforeDiscount, item)
    binding.singlePassBuy.isEnabled = item.passEnabled
    binding.singlePassBuy.setOnClickListener {
        onBuyClick(item.code)
    }
}

// Uses the layout resource id itself as the view type, so onCreateViewHolder can switch on it
// directly. Every item must be a Product, because any other subtype fails the cast with a
// ClassCastException. SINGLE_PASS maps to the Christmas Eve layout only while isChristmasEve is
// set.
override fun getItemViewType(position: Int): Int {
    val elem = (getItem(position) as PremiumItem.Product)
    return when (elem.type) {
        PremiumItemType.MULTI_PASS -> R.layout.item_premium_page_pass
        PremiumItemType.SINGLE_PASS -> {
            if (isChristmasEve) {
                R.layout.item_premium_page_christmas_eve_signle_pass
            } else {
                R.layout.item_premium_page_single_pass
            }
        }
        PremiumItemType.MORE_PASS -> R.layout.item_single_pass_vertical
    }
}

// Chooses the binding type from the same type and flag as getItemViewType; if the two disagreed,
// the cast of holder.binding would throw. Items that are not a Product return without being bound.
override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
    val elem = getItem(position)
    if (elem !is PremiumItem.Product) return
    when (elem.type) {
        PremiumItemType.MULTI_PASS -> setPassView(holder.binding as ItemPremiumPagePassBinding, position, elem)
        PremiumItemType.SINGLE_PASS ->{
           if(isChristmasEve){
               setSinglePassView(holder.binding as ItemPremiumPageChristmasEveSignlePassBinding, elem)
           }else{
               setSinglePassView(holder.binding as ItemPremiumPageSinglePassBinding, elem)
           }
        }
        PremiumItemType.MORE_PASS -> setSinglePassView(holder.binding as ItemSinglePassVerticalBinding, elem)

    }
}

// Inflates the binding that matches the layout id from getItemViewType. Any id outside these four
// throws IllegalStateException.
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
    return when (viewType) {
        R.layout.item_premium_page_pass -> parent.createBindingViewHolder(
            ItemPremiumPagePassBinding::inflate
        )

        R.layout.item_premium_page_single_pass -> parent.createBindingViewHolder(
            ItemPremiumPageSinglePassBinding::inflate
        )
        R.layout.item_premium_page_christmas_eve_signle_pass -> parent.createBindingViewHolder(
            ItemPremiumPageChristmasEveSignlePassBinding::inflate
        )
        R.layout.item_single_pass_vertical -> parent.createBindingViewHolder(
            ItemSinglePassVerticalBinding::inflate
        )

        else -> throw IllegalStateException("Unknown view type $viewType")
    }
}
}
