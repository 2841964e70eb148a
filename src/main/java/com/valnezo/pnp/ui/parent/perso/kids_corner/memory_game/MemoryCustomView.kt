/*
 * Shows one memory-game card with an image side and an ornament side, each in its own container.
 * Every constructor runs init, which inflates the layout and caches the views. It also builds a
 * 0-to-1 animator whose updates go to a FlipListener given both containers. flipImage drives that
 * animator, and setListener reports taps on either side.
 */
package com.valnezo.pnp.ui.parent.perso.kids_corner.memory_game

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.valnezo.pnp.R

class MemoryCustomView : FrameLayout{

    private var mImage: ImageView? = null
    private var mImageContainer: FrameLayout? = null
    private var mOrnamentContainer: FrameLayout? = null

    //Animation
    private var mFlipAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the returned view is this FrameLayout and the lookups below
        // search its inflated children.
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_memory_game,
            this,
            true
        )

        mImage = view.findViewById(R.id.image)
        mImageContainer = view.findViewById(R.id.imageLayout)
        mOrnamentContainer = view.findViewById(R.id.ornamentLayout)
        // Runs from 0 to 1; start plays it forward and reverse plays it back toward 0.
        mFlipAnimator = ValueAnimator.ofFloat(0f, 1f)
        mFlipAnimator?.addUpdateListener(
            FlipListener(
                mOrnamentContainer!!,
                mImageContainer!!
            )
        )
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class TYPE {}

    companion object {
        const val IMAGE_TYPE = 0
        const val ORNAMENT_TYPE = 1
    }
    //Flip
    fun flipImage(to: Int) {
        // Ending a running flip first jumps it to its final value, so the next flip starts from a
        // settled state rather than midway.
        if (mFlipAnimator!!.isRunning) {
            mFlipAnimator!!.end()
        }
        // Only ORNAMENT_TYPE plays forward; IMAGE_TYPE and any other value reverse the animator.
        if (to == ORNAMENT_TYPE) {
            mFlipAnimator!!.start()
        } else {
            mFlipAnimator!!.reverse()
        }
    }

    // Id of the custom view
    fun setCustomId(id: Int) {
        // This is the id reported to CustomListener, because the click lambdas read id at tap
        // time.
        setId(id)
    }

    //Listener
    interface CustomListener {
        fun onItemClicked(id: Int, type: Int)
    }

    //Value
    fun setImage(drawable: Int) {
        mImage!!.setImageResource(drawable)
    }

    //Listener
    fun setListener(listener: CustomListener) {
        // Each container reports the current view id plus its own type constant; calling again
        // replaces both click listeners.
        mImageContainer!!.setOnClickListener { listener.onItemClicked(id, IMAGE_TYPE) }
        mOrnamentContainer!!.setOnClickListener { listener.onItemClicked(id, ORNAMENT_TYPE) }
    }
}
