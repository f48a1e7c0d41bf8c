package com.jalrotro.richway.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The "nothing here" view that screens add over an empty list: a message and, when given, an
 * action text that runs the screen's click handler.
 */
class CommonEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val messageView = TextView(context).apply {
        setTextColor(Color.parseColor("#666666"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
    }

    private val actionView = TextView(context).apply {
        setTextColor(Color.parseColor("#3F7CF4"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        visibility = View.GONE
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(messageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [message]; with an [action] text, a tap on it calls [onClick]. */
    fun setup(@StringRes message: Int, @StringRes action: Int?, onClick: (View) -> Unit) {
        messageView.setText(message)
        if (action != null) {
            actionView.setText(action)
            actionView.visibility = View.VISIBLE
            actionView.setOnClickListener(onClick)
        } else {
            actionView.visibility = View.GONE
            actionView.setOnClickListener(null)
        }
    }
}
