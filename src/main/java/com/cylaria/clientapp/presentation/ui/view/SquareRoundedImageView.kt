/*
 * Measures as the parent asks, then forces the height to the measured width; each size change
 * rebuilds a rounded-rectangle path, and the image is drawn clipped to it.
 */
package com.cylaria.clientapp.presentation.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image kept square (its height follows its width) and drawn with rounded corners, for patient
 * avatars.
 */
class SquareRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val clip = Path()
    /**
     * The corner radius in pixels, e.g. 8 dp gives 24 px at density 3.
     */
    private val cornerRadius = CORNER_RADIUS_DP * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is replaced by the width, e.g. a view measured 120 px wide becomes 120 by
        // 120, whatever height the spec allowed.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Reset first, or each resize would add another rectangle to the old path.
        clip.reset()
        clip.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }

    companion object {
        private const val CORNER_RADIUS_DP = 8f
    }
}
