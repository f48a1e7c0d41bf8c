/*
 * Edits the signed-in user's nickname, signature and avatar. Fields are filled from the cached
 * home data in SettingStore; saving sends the current text through ProfileViewModel, and picking
 * an image runs a square crop before the cropped file is shown and uploaded with the current name
 * and signature. Both save paths report back through the view model's message LiveData, whose
 * observer closes the loading dialog and refreshes user info.
 */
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle

class UserSettingActivity : BaseActivity<EditProfileBinding>() {
    private lateinit var viewModel: ProfileViewModel

    override fun initView() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        //全面屏适配
        ImmersionBar.with(this).titleBar(binding.toolBar)
            .init()
        // Every message dismisses the loading dialog. User info is reloaded only when the message
        // equals the modify-success text that a successful save posts.
        viewModel.message.observe(this) {
            dismissLoadDialog()
            it?.let { msg -> ToastUtils.showToast(this, msg) }
            val text = resources.getString(R.string.modify_success)
            if (text == it) PreloadManager.loadUserInfo()
        }
        loadUserInfo()
        bindClickListeners()

    }

    private fun bindClickListeners() {
        // Despite its name, nickIcon acts as the back control and just closes the screen.
        binding.nickIcon.setOnClickListener { finish() }
        binding.sureView.setOnClickListener {

            var nickName = binding.contentView.text.toString()
            // Empty fields fall back to their hint, so clearing the nickname box submits the hint
            // text rather than an empty name.
            if (nickName.isEmpty()) {
                nickName = binding.contentView.hint.toString()
            }
            var signature = binding.nameView.text.toString()
            if (signature.isEmpty()) {
                signature = binding.nameView.hint.toString()
            }
            viewModel.updateUserInfo(this, nickName, signature)

        }

        binding.avatar.setOnClickListener {
            // Opens the gallery for a single image with an in-picker camera option, cropped at a
            // 1:1 ratio by UCropEngine. The request code must match the one checked in
            // onActivityResult.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.fetchInstance())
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
        if (requestCode == 100001 && data != null) {
            val selectedImages: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            // cutPath is the cropped file; with no selection or no crop result, nothing is shown
            // or uploaded.
            selectedImages.firstOrNull()?.cutPath?.let {
                // 101 dp is converted to pixels with the system display metrics; at a density of 3
                // this gives a corner radius of 303 px.
                val circlePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    101f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                Glide.with(this)
                    .load(it)
                    .transform(RoundedCorners(circlePadding))
                    .into(binding.avatar)

                var nickName = binding.contentView.text.toString()
                if (nickName.isEmpty()) {
                    nickName = binding.contentView.hint.toString()
                }
                var signature = binding.nameView.text.toString()
                if (signature.isEmpty()) {
                    signature = binding.nameView.hint.toString()
                }
                // The loading dialog is dismissed by the message observer once uploadAvatar posts
                // its result.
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
        // With no cached user info the fields keep their layout defaults and no avatar is loaded.
        SettingStore.homeData.userInfo?.let { info ->
            binding.contentView.setText(info.nickName)
            // A null or empty signature is replaced by the tips string, which is set as real text
            // rather than as a hint.
            binding.nameView.setText(info.signature.orEmpty()
                .ifEmpty { resources.getString(R.string.modify_signature_tips) })
            // Keeps the current avatar URL on the view model alongside the displayed fields.
            viewModel.headImg = info.headImg
            var circlePadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                101f,
                Resources.getSystem().displayMetrics
            ).toInt()
            Glide.with(this)
                .load(info.headImg)
                .placeholder(R.drawable.head_default)
                .transform(RoundedCorners(circlePadding))
                .into(binding.avatar)
        }

    }
}
