package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.ViewModelProvider
import app.ads.GlideImageEngine
import app.ads.GridSelectAnim
import app.ads.UCropEngine
import app.binding.EditProfileBinding
import app.preload.PreloadManager
import app.preload.SettingStore
import app.ui.ToastUtils
import app.viewmodel.ProfileViewModel
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import image.CircleTransform

class UserSettingActivity : BaseActivity<EditProfileBinding>() {
    private lateinit var viewModel: ProfileViewModel

    override fun initView() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        //全面屏适配
        ImmersionBar.o0(this).h0(binding.toolbar)
            .E()
        // Every message dismisses the loading dialog. User info is reloaded only when the message
        // equals the save-success text.
        viewModel.getMessage().observe(this) {
            dismissLoadDialog()
            it?.let { msg -> ToastUtils.showToast(this, msg) }
            val text = resources.getString(R.string.save_success_text)
            if (text == it) PreloadManager.Instance.loadUserInfo()
        }
        loadUserInfo()
        bindClickListeners()

    }

    private fun bindClickListeners() {
        binding.imageView.setOnClickListener { finish() }
        binding.submitButton.setOnClickListener {

            var nickName = binding.nameEdit.text.toString()
            // An empty field sends its hint text rather than a blank value. The same fallback
            // applies to the signature below.
            if (nickName.isEmpty()) {
                nickName = binding.nameEdit.hint.toString()
            }
            var signature = binding.contentEdit.text.toString()
            if (signature.isEmpty()) {
                signature = binding.contentEdit.hint.toString()
            }
            viewModel.updateUserInfo(this, nickName, signature)

        }

        // Single image, cropped to a 1:1 ratio. The result comes back under request code 100001.
        binding.avatarView.setOnClickListener {
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.getLazyInstance())
                .setCropEngine(
                    UCropEngine(
                        1f,
                        1f
                    )
                )
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .isPreviewImage(true)
                .setGridItemSelectAnimListener(GridSelectAnim())
                .forResult(100001)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked. Any result with this request code and non-null data is
        // handled.
        if (requestCode == 100001 && data != null) {
            val selectedImages: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            // Only the cropped path is used. Without a crop, nothing is shown or uploaded.
            selectedImages.firstOrNull()?.cutPath?.let {
                // 101dp converted to pixels with the system display metrics, e.g. density 3.0
                // gives 303 px.
                val circlePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    101f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // Shows the local crop right away, before the upload finishes.
                Glide.with(this)
                    .load(it)
                    .e0(CircleTransform(circlePadding))
                    .into(binding.avatarView)

                var nickName = binding.nameEdit.text.toString()
                if (nickName.isEmpty()) {
                    nickName = binding.nameEdit.hint.toString()
                }
                var signature = binding.contentEdit.text.toString()
                if (signature.isEmpty()) {
                    signature = binding.contentEdit.hint.toString()
                }
                // The message observer dismisses this dialog when uploadAvatar reports back.
                showLoadDialog("", true)
                viewModel.uploadAvatar(this, nickName, signature, it)
            }
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        Log.d("UserSettingActivity--", "initUserInfo")
        // With no stored user info the fields stay empty, and submit falls back to the hints.
        SettingStore.instance.getHomeData2().getUserInfo()?.let { info ->
            binding.nameEdit.setText(info.getNickName())
            binding.contentEdit.setText(info.getSignature()
                .ifEmpty { resources.getString(R.string.modify_signature_tips) })
            // Stores the current head image in the view model before any new avatar is uploaded.
            viewModel.setHeadImg(info.getHeadImg())
            var circlePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                101f,
                Resources.getSystem().displayMetrics
            ).toInt()
            Glide.with(this)
                .load(info.getHeadImg())
                .i(R.drawable.head_default)
                .e0(CircleTransform(circlePadding))
                .into(binding.avatarView)
        }

    }
}
