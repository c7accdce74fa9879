/*
 * A frame layout that inflates an image button layout and lays a click-effect view over it,
 * flashing that view on touch. A down event notifies the press listener with the stored tag and
 * shows the effect at full alpha. Up or cancel starts the shared animator, which fades the effect
 * from 1 to 0 over 500 ms. Touches are only observed here: every event is still passed on to the
 * superclass dispatch.
 */
package com.cylaria.clientapp.presentation.ui.view.blur

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.cylaria.clientapp.databinding.ViewButtonBlurImageBinding

class ButtonBlurImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewButtonBlurImageBinding =
        ViewButtonBlurImageBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    private val clickEffectAnimator: ObjectAnimator

    private var onPressListener: OnPressListener? = null

    /**
     * Passed to the press listener as is; it stays null until setTag is called, so onPress may
     * receive null.
     */
    private var tag: String? = null

    fun setImage(image: Int) {
        binding.btnBlurImage.setBackgroundResource(image)
    }


    init {
        // The effect starts hidden, so it appears only after the first touch.
        binding.clickEffect.alpha = 0f
        clickEffectAnimator =
            ObjectAnimator.ofFloat(binding.clickEffect, "alpha", 1f, 0f)
                .apply {
                    duration = CLICK_EFFECT_DURATION
                }

    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {

                // The listener fires on every down event, before the effect is shown, whether or
                // not the touch later becomes a click.
                onPressListener?.onPress(tag)

                // Cancelling first keeps a fade that is still running from overwriting the full
                // alpha set next.
                clickEffectAnimator.cancel()
                binding.clickEffect.alpha = 1f

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                clickEffectAnimator.start()

            }

        }


        return super.dispatchTouchEvent(event)
    }

    // Fades out the click effect if it is still fully shown
    override fun clearAnimation() {
        // The exact comparison skips the restart once a fade has begun, because the alpha is then
        // already below 1.
        if (binding.clickEffect.alpha == 1f) {
            clickEffectAnimator.cancel()
            clickEffectAnimator.start()
        }
    }

    fun setOnPressListener(listener: OnPressListener?) {
        onPressListener = listener
    }


    fun setTag(tag: String) {
        this.tag = tag
    }

    companion object {
        private const val CLICK_EFFECT_DURATION = 500L
    }

    interface OnPressListener {
        fun onPress(tag: String?)
    }
}
