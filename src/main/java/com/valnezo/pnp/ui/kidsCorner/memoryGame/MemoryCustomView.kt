/*
 * Builds a two-sided memory-game card: it inflates one layout holding a picture layer and an
 * ornament (back) layer, and one 0-to-1 ValueAnimator whose FlipListener gets both layers'
 * containers. flipImage plays that animator forward for ORNAMENT_TYPE and backward for any other
 * value. setListener tells the caller which layer was tapped, along with the view's id. A
 * constructor must run init before any other method, because every member below is reached with
 * !!.
 */
package com.valnezo.pnp.ui.kidsCorner.memoryGame

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valnezo.pnp.AssetUrls
import com.valnezo.pnp.ImageUrl
import com.valnezo.pnp.R
import com.valnezo.pnp.ui.setImageUrl

class MemoryCustomView : FrameLayout {
    /**
     * Set once by init from the inflated layout and never cleared afterwards.
     */
    private var mImageContainer: FrameLayout? = null
    private var mOrnamentContainer: FrameLayout? = null
    private var mImage: ImageView? = null
    private var mOrnamentImage: ImageView? = null

    /**
     * The constructors used for XML inflation pass no AssetUrls, so this class sets no back image
     * until setImageBackground is called.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
        assetUrls: AssetUrls
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, assetUrls)
    }

    constructor(context: Context, assetUrls: AssetUrls) : super(context) {
        init(context, assetUrls)
    }

    /**
     * This id is what setListener reports, so each card needs its own value to be told apart.
     */
    fun setCustomId(customId: Int) {
        id = customId
    }

    private var mFlipAnimator: ValueAnimator? = null

    @TYPE
    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE

    private fun init(context: Context, assetUrls: AssetUrls? = null) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_memory_game, this, true)
        mImage = view.findViewById(R.id.image)
        mOrnamentImage = view.findViewById(R.id.ornament)
        mImageContainer = view.findViewById(R.id.imageLayout)
        mOrnamentContainer = view.findViewById(R.id.ornamentLayout)
        // Created once per view and reused for every flip, in both directions.
        mFlipAnimator = ValueAnimator.ofFloat(0f, 1f)
        assetUrls?.let {
            mOrnamentImage!!.setImageUrl(it["memory_card_behind"])
        }
        mFlipAnimator?.addUpdateListener(
            FlipListener(
                mOrnamentContainer!!,
                mImageContainer!!
            )
        )
    }

    fun setImage(imageRes: Int) {
        mImage!!.setImageResource(imageRes)
    }

    fun setImageUrl(url: ImageUrl?) {
        mImage!!.setImageUrl(url)
    }

    fun setImageBackground(url: ImageUrl?) {
        mOrnamentImage!!.setImageUrl(url)
    }

    fun flipImage(showType: Int) {
        mFlipAnimator!!.run {
            if (isRunning) end()
            // start runs from 0 to 1 and reverse runs from 1 to 0, so a showType of 0 or 5 both
            // take the reverse path.
            if (showType == ORNAMENT_TYPE) start() else reverse()
        }
    }

    fun setListener(listener: CustomListener) {
        // id is read when the click happens, so a later setCustomId call still takes effect.
        mImageContainer!!.setOnClickListener {
            listener.onItemClicked(id, IMAGE_TYPE)
        }
        mOrnamentContainer!!.setOnClickListener {
            listener.onItemClicked(id, ORNAMENT_TYPE)
        }
    }

    companion object {
        const val IMAGE_TYPE = 0
        const val ORNAMENT_TYPE = 1
    }

    interface CustomListener {
        fun onItemClicked(id: Int, type: Int)
    }
}
