package com.gardalix.module_admin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * 圆形勾选框：点击切换选中。Checked draws a filled circle with a white tick, unchecked a grey ring.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isChecked: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()

    init {
        isClickable = true
    }

    override fun performClick(): Boolean {
        isChecked = !isChecked
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        val cx = width / 2f
        val cy = height / 2f
        val stroke = size / 12f
        paint.strokeWidth = stroke
        if (isChecked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FF3F86D6")
            canvas.drawCircle(cx, cy, size / 2f, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = Color.WHITE
            tick.reset()
            tick.moveTo(cx - size * 0.25f, cy)
            tick.lineTo(cx - size * 0.06f, cy + size * 0.2f)
            tick.lineTo(cx + size * 0.27f, cy - size * 0.18f)
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = Color.parseColor("#FFBBBBBB")
            canvas.drawCircle(cx, cy, (size - stroke) / 2f, paint)
        }
    }
}
