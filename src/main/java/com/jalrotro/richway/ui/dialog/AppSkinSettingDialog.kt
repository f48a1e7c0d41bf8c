/*
 * A popup that edits an APPSkinSetting in place: two switches flip its QQ and WX flags, and a seek
 * bar sets its alpha. Each change mutates skinSetting and passes that same object to the listener,
 * if one is set. onViewCreated binds the views, copies both flags into local fields and draws them
 * through updateSkinViews. The toggle methods need that binding done first, since binding is
 * lateinit. The popup fades in and out with alpha animations.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.SeekBar

import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.APPSkinSetting

import app.binding.PlayerControlsBinding


import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class AppSkinSettingDialog(context: Context, var skinSetting: APPSkinSetting) :
    BasePopupWindow(context) {
    lateinit var binding: PlayerControlsBinding
    /**
     * These are local copies of skinSetting's flags. The toggles flip them and copy them back, so
     * the two stay equal.
     */
    private var wxSkinEnabled = false
    private var qqSkinEnabled = false
    private var skinChangeListener: ((APPSkinSetting) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_app_skin_setting)
        setOutSideDismiss(true)
    }

    fun dismissClick(view: View) {
        dismiss()
    }

    fun toggleQqSkin(view: View) {
        qqSkinEnabled = !qqSkinEnabled
        skinSetting.isQQSkin = qqSkinEnabled
        updateSkinViews()
        skinChangeListener?.invoke(skinSetting)
    }

    fun toggleWxSkin(view: View) {
        wxSkinEnabled = !wxSkinEnabled
        skinSetting.isWXSkin = wxSkinEnabled
        updateSkinViews()
        skinChangeListener?.invoke(skinSetting)
    }

    override fun onCreateShowAnimation(): Animation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()

    override fun onCreateDismissAnimation(): Animation = AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()

    override fun onViewCreated(contentView: View) {
        binding = PlayerControlsBinding.bind(contentView)

        setBackPressEnable(true)
        // 0 is a fully transparent colour.
        setBackgroundColor(0)

        // This fires before the flags are read, passing skinSetting unchanged, and only if a
        // listener is already set at this point.
        skinChangeListener?.invoke(skinSetting)

        qqSkinEnabled = skinSetting.isQQSkin
        wxSkinEnabled = skinSetting.isWXSkin
        updateSkinViews()

        binding.prev.setOnClickListener {
            dismissClick(it)
        }
        binding.songArtist.setOnClickListener {
            toggleQqSkin(it)
        }
        binding.songTotalDuration.setOnClickListener {
            toggleWxSkin(it)
        }

        // The bar starts at the stored alpha, and the title shows that number.
        binding.progressBar.progress = skinSetting.alpha
        binding.songTitle.text = context.resources.getString(R.string.title, binding.progressBar.progress)
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.songTitle.text = context.resources.getString(R.string.title, progress)
                // The stored alpha is kept within 15..85 while the title shows the raw progress.
                // Progress 90 shows 90 but stores 85, and progress 5 stores 15.
                skinSetting.alpha = if (progress > 85) {
                    85
                } else if (progress < 15) {
                    15
                } else {
                    progress
                }
                // This runs on every progress change, whether the user drags the bar or code sets
                // it.
                skinChangeListener?.invoke(skinSetting)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
    }

    /**
     * songArtist (the QQ switch) reflects the QQ flag and songTotalDuration (the WX switch) the
     * WX flag. Call this after changing either flag.
     */
    fun updateSkinViews() {
        if (qqSkinEnabled) {
            binding.songArtist.setBackgroundResource(R.drawable.shape_fcd24c_r20)
            // binding.next appears only while the QQ skin is on, and binding.play only while the
            // WX skin is on.
            binding.next.visibility = View.VISIBLE
        } else {
            binding.songArtist.setBackgroundResource(R.drawable.shape_ffffff_30_r20)
            binding.next.visibility = View.GONE
        }
        if (wxSkinEnabled) {
            binding.songTotalDuration.setBackgroundResource(R.drawable.shape_fcd24c_r20)
            binding.play.visibility = View.VISIBLE
        } else {
            binding.songTotalDuration.setBackgroundResource(R.drawable.shape_ffffff_30_r20)
            binding.play.visibility = View.GONE
        }
    }

    fun setOnSkinChangedListener(listener: (APPSkinSetting) -> Unit) {
        this.skinChangeListener = listener
    }
}
