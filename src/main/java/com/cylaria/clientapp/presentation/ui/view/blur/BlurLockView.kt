package com.cylaria.clientapp.presentation.ui.view.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylaria.clientapp.R
import com.nightonke.blurlockview.Password

/**
 * PIN pad drawn over a blurred copy of another view: a title, one dot per expected digit, the
 * digits 0-9, delete and fingerprint buttons, and a left and a right text button.
 *
 * A complete entry is checked against the correct password when one is set (passwordCorrect or
 * passwordIncorrect); without one it is handed on as typed (onOkClick). The entry is cleared
 * either way, ready for the next attempt.
 */
class BlurLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ButtonBlurImageView.OnPressListener {

    val leftButton: TextView
    val rightButton: TextView

    private val title: TextView
    private val titleIcon: ImageView
    private val indicator: LinearLayout
    private val keypad: LinearLayout

    private var listener: BlurLockViewListener? = null
    private var correctPassword: String? = null
    private var passwordLength = 4
    private val typed = StringBuilder()

    private var blurredView: View? = null
    private var downSampleFactor = 1
    private var blurBitmap: Bitmap? = null
    private val blurPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    init {
        LayoutInflater.from(context).inflate(R.layout.view_blur_lock, this, true)
        title = findViewById(R.id.title)
        titleIcon = findViewById(R.id.title_icon)
        indicator = findViewById(R.id.indicator)
        keypad = findViewById(R.id.keypad)
        leftButton = findViewById(R.id.left_button)
        rightButton = findViewById(R.id.right_button)
        leftButton.setOnClickListener { listener?.onLeftClick() }
        rightButton.setOnClickListener { listener?.onRightClick() }
        KEYS.forEach { row ->
            val line = LinearLayout(context)
            row.forEach { key -> line.addView(createKey(key)) }
            keypad.addView(line)
        }
        setPasswordLength(passwordLength)
    }

    private fun createKey(key: String): View {
        val size = dp(KEY_SIZE_DP)
        val button = ButtonBlurImageView(context)
        button.layoutParams = LinearLayout.LayoutParams(size, size).apply {
            setMargins(dp(KEY_MARGIN_DP), dp(KEY_MARGIN_DP), dp(KEY_MARGIN_DP), dp(KEY_MARGIN_DP))
        }
        // Clickable, so the key takes the whole gesture and its click effect fades on release.
        button.isClickable = true
        button.setTag(key)
        button.setOnPressListener(this)
        when (key) {
            KEY_DELETE -> {
                button.setImage(R.drawable.ic_pin_backspace)
                button.contentDescription = context.getString(R.string.pin_delete)
            }
            KEY_FINGERPRINT -> {
                button.setImage(R.drawable.ic_pin_fingerprint)
                button.contentDescription = context.getString(R.string.pin_fingerprint)
            }
            else -> {
                button.setImage(R.drawable.bg_pin_button)
                button.addView(TextView(context).apply {
                    text = key
                    gravity = Gravity.CENTER
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_TEXT_SP)
                }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
        }
        return button
    }

    override fun onPress(tag: String?) {
        when (tag) {
            KEY_DELETE -> {
                if (typed.isNotEmpty()) {
                    typed.deleteCharAt(typed.length - 1)
                    showTyped()
                }
                listener?.onDeleteClick()
                listener?.input(typed.toString())
            }
            KEY_FINGERPRINT -> listener?.onFingerprintClick()
            null -> Unit
            else -> onDigit(tag)
        }
    }

    private fun onDigit(digit: String) {
        if (typed.length >= passwordLength) return
        typed.append(digit)
        showTyped()
        val password = typed.toString()
        listener?.input(password)
        if (password.length < passwordLength) return

        clearInput()
        val correct = correctPassword
        when {
            correct == null -> listener?.onOkClick(password)
            correct == password -> listener?.passwordCorrect(password)
            else -> listener?.passwordIncorrect(password)
        }
    }

    fun setBlurLockViewListener(listener: BlurLockViewListener?) {
        this.listener = listener
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setTitleIcon(icon: Int) {
        titleIcon.setImageResource(icon)
        titleIcon.visibility = View.VISIBLE
    }

    /**
     * Null means there is nothing to compare with: complete entries go to onOkClick.
     */
    fun setCorrectPassword(password: String?) {
        correctPassword = password
    }

    /**
     * As in the blur lock view this pad derives from, a new length starts over: the typed digits
     * and the correct password are dropped, so set the correct password after the length.
     */
    fun setPasswordLength(length: Int) {
        passwordLength = length
        correctPassword = null
        indicator.removeAllViews()
        repeat(length) {
            indicator.addView(View(context).apply {
                setBackgroundResource(R.drawable.bg_pin_dot)
                layoutParams = LinearLayout.LayoutParams(dp(DOT_SIZE_DP), dp(DOT_SIZE_DP)).apply {
                    setMargins(dp(DOT_MARGIN_DP), 0, dp(DOT_MARGIN_DP), 0)
                }
            })
        }
        clearInput()
    }

    /**
     * Switching clears the entry and, when smoothly, fades the pad in.
     */
    fun setType(type: Password, smoothly: Boolean) {
        clearInput()
        when (type) {
            Password.NUMBER -> keypad.visibility = View.VISIBLE
        }
        if (smoothly) {
            keypad.alpha = 0f
            keypad.animate().alpha(1f).setDuration(FADE_DURATION).start()
        }
    }

    fun setBlurredView(view: View) {
        blurredView = view
        invalidate()
    }

    /**
     * The blurred view is copied at 1/factor of its size before blurring; larger is faster and
     * softer.
     */
    fun setDownSampleFactor(factor: Int) {
        downSampleFactor = factor.coerceAtLeast(1)
        invalidate()
    }

    private fun clearInput() {
        typed.setLength(0)
        showTyped()
    }

    private fun showTyped() {
        for (i in 0 until indicator.childCount) {
            indicator.getChildAt(i).alpha = if (i < typed.length) 1f else DOT_EMPTY_ALPHA
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        blurredView?.let { drawBlurred(canvas, it) }
        super.dispatchDraw(canvas)
    }

    private fun drawBlurred(canvas: Canvas, source: View) {
        val width = source.width / downSampleFactor
        val height = source.height / downSampleFactor
        if (width == 0 || height == 0) return
        val bitmap = blurBitmap?.takeIf { it.width == width && it.height == height }
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { blurBitmap = it }
        bitmap.eraseColor(0)
        val copy = Canvas(bitmap)
        copy.scale(1f / downSampleFactor, 1f / downSampleFactor)
        source.draw(copy)
        blur(bitmap)

        canvas.save()
        canvas.translate(source.x - x, source.y - y)
        canvas.scale(downSampleFactor.toFloat(), downSampleFactor.toFloat())
        canvas.drawBitmap(bitmap, 0f, 0f, blurPaint)
        canvas.restore()
        canvas.drawColor(ContextCompat.getColor(context, R.color.overlay))
    }

    /**
     * Box blur of BLUR_RADIUS, rows then columns.
     */
    private fun blur(bitmap: Bitmap) {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        val buffer = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        boxPass(pixels, buffer, height, width, 1, width)
        boxPass(buffer, pixels, width, height, width, 1)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    /**
     * Averages each pixel with BLUR_RADIUS neighbours on either side along [lines] lines of
     * [length] pixels; neighbours are [step] apart and lines start [lineStride] apart. Edge pixels
     * stand in for those beyond the edge.
     */
    private fun boxPass(src: IntArray, dst: IntArray, lines: Int, length: Int, step: Int, lineStride: Int) {
        val size = 2 * BLUR_RADIUS + 1
        for (line in 0 until lines) {
            val start = line * lineStride
            fun at(i: Int) = src[start + i.coerceIn(0, length - 1) * step]
            val sums = IntArray(4)
            for (i in -BLUR_RADIUS..BLUR_RADIUS) addChannels(sums, at(i), 1)
            for (i in 0 until length) {
                dst[start + i * step] = ((sums[0] / size) shl 24) or ((sums[1] / size) shl 16) or
                    ((sums[2] / size) shl 8) or (sums[3] / size)
                addChannels(sums, at(i - BLUR_RADIUS), -1)
                addChannels(sums, at(i + BLUR_RADIUS + 1), 1)
            }
        }
    }

    private fun addChannels(sums: IntArray, pixel: Int, sign: Int) {
        sums[0] += sign * (pixel ushr 24)
        sums[1] += sign * ((pixel shr 16) and 0xFF)
        sums[2] += sign * ((pixel shr 8) and 0xFF)
        sums[3] += sign * (pixel and 0xFF)
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    interface BlurLockViewListener {
        fun onRightClick()
        fun onLeftClick()
        /** A complete entry while no correct password is set. */
        fun onOkClick(password: String)
        fun passwordCorrect(password: String)
        fun passwordIncorrect(password: String)
        fun onFingerprintClick()
        fun onDeleteClick()
        /** The digits typed so far, after each digit or delete. */
        fun input(password: String)
    }

    companion object {
        private const val KEY_DELETE = "delete"
        private const val KEY_FINGERPRINT = "fingerprint"
        private val KEYS = listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf(KEY_FINGERPRINT, "0", KEY_DELETE)
        )
        private const val KEY_SIZE_DP = 72
        private const val KEY_MARGIN_DP = 8
        private const val KEY_TEXT_SP = 28f
        private const val DOT_SIZE_DP = 12
        private const val DOT_MARGIN_DP = 8
        private const val DOT_EMPTY_ALPHA = 0.3f
        private const val FADE_DURATION = 300L
        private const val BLUR_RADIUS = 8
    }
}
