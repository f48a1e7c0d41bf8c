package com.jalrotro.richway.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jalrotro.richway.R

/**
 * A ring that fills from startAngle towards endAngle as the progress goes from 0 to 100. The
 * track between the two angles is drawn in backgroundColor2, the filled part in progressColor.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcRect = RectF()
    private val startAngle: Float
    private val sweepAngle: Float
    private val animateByDefault: Boolean
    private val animDuration: Long
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyle, 0)
        startAngle = a.getFloat(R.styleable.CircleProgressView_startAngle, -90f)
        sweepAngle = a.getFloat(R.styleable.CircleProgressView_endAngle, 270f) - startAngle
        animateByDefault = a.getBoolean(R.styleable.CircleProgressView_animation, false)
        animDuration = a.getInt(R.styleable.CircleProgressView_duration, 500).toLong()
        trackPaint.color = a.getColor(R.styleable.CircleProgressView_backgroundColor2, Color.parseColor("#33FFFFFF"))
        progressPaint.color = a.getColor(R.styleable.CircleProgressView_progressColor, Color.WHITE)
        val strokeWidth = a.getDimension(
            R.styleable.CircleProgressView_progressWidth, 3 * resources.displayMetrics.density
        )
        a.recycle()
        for (paint in arrayOf(trackPaint, progressPaint)) {
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = strokeWidth
        }
    }

    /**
     * Sets the progress, 0 to 100. With [animate] the ring moves there from its current value over
     * the duration attribute; the animation attribute gives the default.
     */
    fun setProgress(progress: Float, animate: Boolean = animateByDefault) {
        animator?.cancel()
        val target = progress.coerceIn(0f, 100f)
        if (!animate) {
            this.progress = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(this.progress, target).apply {
            setDuration(animDuration)
            addUpdateListener {
                this@CircleProgressView.progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // The ring is a circle centred in the content area, with the stroke kept inside it.
        val radius = (minOf(contentWidth, contentHeight) - progressPaint.strokeWidth) / 2f
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint)
        if (progress > 0f) {
            canvas.drawArc(arcRect, startAngle, sweepAngle * progress / 100f, false, progressPaint)
        }
    }
}
