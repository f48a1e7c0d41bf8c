/*
 * A popup of three switches for a ChargeSet: charge voice, orSet and audio. Each toggle flips a
 * local flag, redraws its switch image through getVoiceDrawable and copies the flag into setting.
 * Turning charge voice off hides the audio switch and its label without changing audio. Charge
 * voice and audio changes call the listener, while orSet changes are stored without calling it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation

import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.ChargeDetailApi

import app.binding.ChargeSkinSettingBinding

import app.preload.SettingStore


import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * Values are reloaded from SettingStore.chargeSetting each time the content view is bound. Every
 * toggle writes through to SettingStore.chargeSetting at once.
 */
class ChargeSkinSettingDialog(context: Context) : BasePopupWindow(context) {
    lateinit var binding: ChargeSkinSettingBinding
    private var chargeVoice = false
    private var orSet = false
    private var audioEnabled = false
    /**
     * This is lateinit, so the toggles and save methods need onViewCreated to have loaded it
     * first.
     */
    private lateinit var setting: ChargeDetailApi.ChargeSet
    private var settingChangeListener: ((ChargeDetailApi.ChargeSet) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_charge_skin_setting)
        setOutSideDismiss(true)
    }

    fun dismissClick(view: View) {
        dismiss()
    }

    fun toggleChargeVoice(view: View) {
        // The flag is flipped locally first. saveChargeVoice then copies it into setting, stores
        // it and notifies the listener.
        chargeVoice = !chargeVoice
        binding.chargeVoiceToggle.setImageDrawable(getVoiceDrawable(chargeVoice))
        saveChargeVoice()

        // The audio switch and its label show only while charge voice is on. A hidden audio value
        // is kept and shows again when voice is turned back on.
        binding.audioToggle.visibility = if (chargeVoice) View.VISIBLE else View.GONE
        binding.voiceLabel.visibility = if (chargeVoice) View.VISIBLE else View.GONE
    }

    fun toggleOrSet(view: View) {
        orSet = !orSet
        binding.orSetToggle.setImageDrawable(getVoiceDrawable(orSet))
        saveOrSet()
    }

    fun toggleAudio(view: View) {
        audioEnabled = !audioEnabled
        binding.audioToggle.setImageDrawable(getVoiceDrawable(audioEnabled))
        // Audio is written directly rather than through a save method, then reported to the
        // listener.
        setting.audio = audioEnabled
        SettingStore.chargeSetting = setting

        settingChangeListener?.invoke(setting)
    }

    override fun onViewCreated(contentView: View) {
        // setting is loaded before binding and before the save calls below, which write into it.
        setting = SettingStore.chargeSetting
        chargeVoice = setting.chargeVoice
        orSet = setting.orSet
        audioEnabled = setting.audio

        binding = ChargeSkinSettingBinding.bind(contentView)

        // These write back the values just loaded, so the store is unchanged, but saveChargeVoice
        // also calls the listener if one is set.
        saveChargeVoice()
        saveOrSet()
        binding.chargeVoiceToggle.setImageDrawable(getVoiceDrawable(chargeVoice))
        binding.audioToggle.visibility = if (chargeVoice) View.VISIBLE else View.GONE
        binding.voiceLabel.visibility = if (chargeVoice) View.VISIBLE else View.GONE
        binding.audioToggle.setImageDrawable(getVoiceDrawable(audioEnabled))
        binding.orSetToggle.setImageDrawable(getVoiceDrawable(orSet))

        binding.closeButton.setOnClickListener {
            dismissClick(it)
        }
        binding.chargeVoiceToggle.setOnClickListener {
            toggleChargeVoice(it)
        }
        binding.orSetToggle.setOnClickListener {
            toggleOrSet(it)
        }
        binding.audioToggle.setOnClickListener {
            toggleAudio(it)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returns the checked image for true and the plain switch image for false.
     */
    private fun getVoiceDrawable(enabled: Boolean): Drawable =
        context.getDrawable(if (enabled) R.drawable.day_switch_checked else R.drawable.day_switch)!!


    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()

    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()

    /**
     * Stores orSet without calling the listener.
     */
    fun saveOrSet() {
        setting.orSet = orSet
        SettingStore.chargeSetting = setting
    }

    fun saveChargeVoice() {
        setting.chargeVoice = chargeVoice
        SettingStore.chargeSetting = setting

        settingChangeListener?.invoke(setting)
    }

    fun setOnSettingChangedListener(listener: (ChargeDetailApi.ChargeSet) -> Unit) {
        this.settingChangeListener = listener
    }
}
