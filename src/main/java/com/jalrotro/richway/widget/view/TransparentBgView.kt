/*
 * Shows a SeekBar with a percentage label. Each progress change updates the label and reports the
 * new value to changeListener. setProcess converts a 0–1 fraction into the bar's integer progress.
 */
package com.jalrotro.richway.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.jalrotro.richway.R

@SuppressLint("SetTextI18n", "ViewConstructor")
class TransparentBgView(
    context: Context?,
    var changeListener: (Int) -> Unit
) :
    LinearLayout(context) {

    private val tvSettingTransparentTitle: TextView by lazy { findViewById(R.id.tv_setting_transparent_title) }
    private val tvProgress: TextView by lazy { findViewById(R.id.tv_progress) }
    private val progressBar: SeekBar by lazy { findViewById(R.id.progress_bar) }

    init {
        inflate(context, R.layout.layout_transparent_setting, this)
        // Shows the bar's initial progress before any change callback has fired.
        tvProgress.text = "${progressBar.progress}%"
        progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so changes made from code, such as those from setProcess, also
            // update the label and reach changeListener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tvProgress.text = "${progress}%"
                changeListener.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        tvSettingTransparentTitle.text =
            context?.resources?.getString(R.string.widget_set_center_def_transparent)
    }


    fun setProcess(percent: Float) {
        // The fraction is scaled and then truncated. For example, 0.35f gives 35, and 0.999f gives
        // 99.
        progressBar.progress = (percent * 100).toInt()
        tvProgress.text = "${progressBar.progress}%"
    }

}
