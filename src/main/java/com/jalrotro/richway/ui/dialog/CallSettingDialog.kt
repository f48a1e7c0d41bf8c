/*
 * A popup with two choices that set CallSet.needVoice. enableVoice and disableVoice change the
 * flag only when it differs. refreshViews then redraws both options, writes the flag into setting,
 * stores setting in SettingStore and calls the listener. onViewCreated must run first, because it
 * binds the views and fills setting.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View

import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.CallDetailApi

import app.binding.ImageTextCardBinding

import app.preload.SettingStore

import razerdp.basepopup.BasePopupWindow

/**
 * Reads its initial value from SettingStore.callSetting and writes every change back to it.
 */
class CallSettingDialog(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: ImageTextCardBinding
    /**
     * This is null until the first bind, and a later bind keeps the same instance instead of
     * reloading it.
     */
    private var setting: CallDetailApi.CallSet? = null
    private var needVoice = false
    private var defaultVoice = true
    private var settingChangeListener: ((CallDetailApi.CallSet) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_call_setting)
        setOutSideDismiss(true)
    }

    fun dismissClick(view: View) {
        dismiss()
    }

    fun enableVoice(view: View) {
        // Clicking the option that is already active does nothing, so it neither rewrites
        // SettingStore nor calls the listener.
        if (!needVoice) {
            needVoice = true
            refreshViews()
        }
    }

    fun disableVoice(view: View) {
        if (needVoice) {
            needVoice = false
            refreshViews()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = ImageTextCardBinding.bind(contentView)
        if (setting == null) {
            setting = SettingStore.callSetting
        }
        binding.imageThree.setOnClickListener {
            dismissClick(it)
        }
        needVoice = setting!!.needVoice
        // This first refresh also stores and reports the value just loaded, so opening the popup
        // calls the listener, if one is set, even with no change.
        refreshViews()
        binding.textOne.setOnClickListener {
            enableVoice(it)
        }
        binding.textTwo.setOnClickListener {
            disableVoice(it)
        }
    }

    private fun refreshViews() {
        // imageOne and imageTwo mark the chosen option. When needVoice is true, imageOne shows and
        // textOne gets the highlight shape.
        binding.imageOne.visibility = if (needVoice) View.VISIBLE else View.GONE
        binding.imageTwo.visibility = if (needVoice) View.GONE else View.VISIBLE
        binding.textOne.setBackgroundResource(if (needVoice) R.drawable.shape_fcd24c_r20 else R.drawable.shape_ffffff_30_r20)
        binding.textTwo.setBackgroundResource(if (needVoice) R.drawable.shape_ffffff_30_r20 else R.drawable.shape_fcd24c_r20)

        setting!!.needVoice = needVoice

        SettingStore.callSetting = setting!!

        settingChangeListener?.invoke(setting!!)
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnSettingChangedListener(listener: (CallDetailApi.CallSet) -> Unit): CallSettingDialog {
        this.settingChangeListener = listener
        return this
    }
}
