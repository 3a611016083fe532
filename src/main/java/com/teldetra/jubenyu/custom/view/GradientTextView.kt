/*
 * Paints its text with a horizontal linear gradient from startColor at the left edge to endColor
 * at the right. Both colors come from the GradientTextView styleable attributes and default to
 * black. The shader is rebuilt on the text paint whenever a layout pass reports changed bounds, so
 * it follows the view's width. setStartEndColor rebuilds it at once with the current size and
 * redraws.
 */
package com.teldetra.jubenyu.custom.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldetra.jubenyu.R

class GradientTextView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    private var startColor = Color.BLACK
    private var endColor = Color.BLACK

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GradientTextView)
        startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, Color.BLACK)
        endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, Color.BLACK)
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Without a change in bounds, the shader already spans the current width, so it is kept.
        if (changed) {
            val mTextPaint: Paint = paint
            // The gradient runs along the vertical middle from x 0 to x width. At width 300 the
            // colors blend across 0 to 300, and REPEAT tiles the blend past those ends.
            val linearGradient = LinearGradient(
                0f, getHeight() / 2f, 1f * getWidth(),
                getHeight() / 2f, startColor, endColor, Shader.TileMode.REPEAT
            )
            mTextPaint.setShader(linearGradient)
        }
    }

    /**
     * Before the first layout, width and height are 0, so the gradient built here has zero length.
     * The next layout with changed bounds replaces it.
     */
    fun setStartEndColor(mStartColor: Int, mEndColor: Int) {
        startColor = mStartColor
        endColor = mEndColor
        // rebuild the shader so the new colors are drawn
        paint.setShader(
            LinearGradient(
                0f, getHeight() / 2f, 1f * getWidth(),
                getHeight() / 2f, startColor, endColor, Shader.TileMode.REPEAT
            )
        )
        invalidate()
    }
}
