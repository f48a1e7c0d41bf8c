package com.jalrotro.richway.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jalrotro.richway.R

/**
 * Covers a content area while a request is loading, has failed or returned nothing, and hides
 * itself once the content is shown. A tap on the error or empty state calls the reload listener.
 * Until a state is set it shows the loading state, if the layout leaves it visible.
 */
class RequestStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val progressBar = ProgressBar(context)
    private val messageText = TextView(context)
    private var reloadListener: (() -> Unit)? = null

    init {
        messageText.gravity = Gravity.CENTER
        messageText.textSize = 14f
        messageText.setTextColor(Color.parseColor("#999999"))
        messageText.visibility = View.GONE
        addView(progressBar, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        addView(messageText, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        // The listener also makes this view clickable, so touches do not reach the views it covers.
        setOnClickListener {
            if (messageText.visibility == View.VISIBLE) reloadListener?.invoke()
        }
    }

    fun setReloadClickListener(listener: () -> Unit) {
        reloadListener = listener
    }

    fun showLoading() {
        progressBar.visibility = View.VISIBLE
        messageText.visibility = View.GONE
        visibility = View.VISIBLE
    }

    fun showLoadingStatus() = showLoading()

    fun setLoadingStatus() = showLoading()

    fun showContent() {
        visibility = View.GONE
    }

    fun showSuccessStatus() = showContent()

    fun setSuccessStatus() = showContent()

    fun showComplete() = showContent()

    fun hideStatus() = showContent()

    fun showError() = showMessage(R.string.request_status_error)

    fun showEmpty() = showMessage(R.string.request_status_empty)

    /**
     * A failure with data already on screen keeps that data visible; without data it shows the
     * error state.
     */
    fun setFailStatus(hasData: Boolean) {
        if (hasData) showContent() else showError()
    }

    private fun showMessage(textRes: Int) {
        progressBar.visibility = View.GONE
        messageText.setText(textRes)
        messageText.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }
}
