/*
 * Lets the user pick one image or video from the gallery, type a text and upload both through
 * WallpaperUploadViewModel. A pick sets one of imagePath and videoPath and clears the other, and
 * the clear control nulls both. updateSubmitState both restyles the submit view and returns
 * whether submitting is allowed. It is therefore called after every change to the pick or the
 * text, and again as a guard on submit. Each result message from the view model closes the loading
 * dialog and shows a toast; when it equals the upload_success string, the screen finishes after
 * 500 ms.
 */
package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.GlideImageEngine
import app.ads.GridSelectAnim
import app.binding.SearchToolbarBinding
import app.viewmodel.WallpaperUploadViewModel
import app.ui.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.style.PictureSelectorStyle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostWallpaperActivity : BaseActivity<SearchToolbarBinding>() {


    /**
     * Assigned in initView before the listeners are bound, so any submit click finds it set.
     */
    private lateinit var viewModel: WallpaperUploadViewModel
    /**
     * Local path of the picked image; it is kept mutually exclusive with videoPath.
     */
    private var imagePath: String? = null
    private var videoPath: String? = null
    /**
     * The getter re-runs updateSubmitState on every read, so reading it restyles the submit view
     * as a side effect.
     */
    val isSubmitEnabledFromActivity: Boolean
        get() = updateSubmitState()

    fun onBackClick(view: View) {
        finish()
    }

    fun onPickMediaClick(view: View) {
        // Single selection of images or videos, with no camera tile. The result arrives in
        // onActivityResult under 100001, which must match the code checked there.
        PictureSelector.create(this@PostWallpaperActivity)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setImageEngine(GlideImageEngine.getInstance())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .setGridItemSelectAnimListener(GridSelectAnim())
            .forResult(100001)
    }

    /**
     * The two checks are independent. Type 1 is sent for an image path and type 2 for a video
     * path. Nothing is sent unless updateSubmitState reports the submit as enabled.
     */
    fun onSubmitClick(view: View) {
        if (!updateSubmitState()) return
        if (imagePath != null) {
            // The dialog is closed only by the message observer in initView, so it stays until the
            // view model posts a message.
            showLoadDialog("", true)
            viewModel.uploadImage(
                this@PostWallpaperActivity,
                binding.searchInput.text.toString(),
                imagePath!!,
                1
            )
        }
        if (videoPath != null) {
            showLoadDialog("", true)
            viewModel.uploadImage(
                this@PostWallpaperActivity,
                binding.searchInput.text.toString(),
                videoPath!!,
                2
            )
        }
    }

    /**
     * With both paths null, the updateSubmitState call below always disables the submit view, and
     * titleText shows again in place of the preview.
     */
    fun onClearMediaClick(view: View) {
        binding.backImage.visibility = View.GONE
        binding.avatarShape.setImageBitmap(null)
        binding.titleText.visibility = View.VISIBLE
        imagePath = null
        videoPath = null
        updateSubmitState()
    }

    override fun initView() {
        // ViewModelProvider hands this activity the same instance across configuration changes.
        viewModel = ViewModelProvider(this)[WallpaperUploadViewModel::class.java]
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        // Each posted message closes the loading dialog before the toast and the success check
        // run.
        viewModel.message.observe(this@PostWallpaperActivity) { message: String? ->
            dismissLoadDialog()
            // lifecycleScope cancels this coroutine if the activity is destroyed during the delay,
            // so finish is not reached then.
            lifecycleScope.launch {
                message?.let {
                    ToastUtils.showToast(this@PostWallpaperActivity, it)
                }
                withContext(Dispatchers.Main) {
                    // finish runs only after this 500 ms pause, so the toast is shown while the
                    // screen is still open.
                    delay(500)
                }
                // Success is detected by exact string comparison. Any other message, including
                // null, leaves the screen open with the pick intact.
                if (resources.getString(R.string.upload_success) == message) {
                    finish()
                }
            }
        }

        bindListeners()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; the branch runs whenever data is present for this request
        // code.
        if (requestCode == 100001 && data != null) {
            val selectList = PictureSelector.obtainSelectorList(data)
            // Only the first selection is used. With an empty list, mimeType is null and falls to
            // the else branch, where path is also null and nothing changes.
            val mimeType = selectList.firstOrNull()?.mimeType
            Log.d("mimeType", mimeType.toString())
            // Only these two types count as video. Any other type, for example video/3gpp, takes
            // the image branch and is stored in imagePath.
            when (mimeType) {
                "video/mp4", "video/quicktime" -> {
                    val path = selectList.firstOrNull()?.realPath
                    path?.let {
                        videoPath = it
                        imagePath = null
                        // Converts 10 dp to pixels with the system display metrics; at density 3.0
                        // this gives 30 px of corner radius.
                        val circleSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        // Glide previews the local video file through a file Uri. The second
                        // transform call replaces the first, so the result is CenterCrop followed
                        // by RoundedCorners.
                        Glide.with(this@PostWallpaperActivity).load(Uri.fromFile(File(it))).apply(
                            RequestOptions().transform(RoundedCorners(circleSize)).transform(
                                CenterCrop(),
                                RoundedCorners(circleSize)
                            )
                        ).into(binding.avatarShape)
                        binding.backImage.visibility = View.VISIBLE
                        binding.titleText.visibility = View.GONE
                        updateSubmitState()
                    }
                }

                else -> {
                    // When realPath is null, nothing happens and the previous pick and preview
                    // stay.
                    val path = selectList.firstOrNull()?.realPath
                    path?.let {
                        val circleSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        // The path string is passed straight to Glide, unlike the video branch,
                        // which wraps it in a file Uri.
                        Glide.with(this).load(path).apply(
                            RequestOptions().transform(RoundedCorners(circleSize)).transform(
                                CenterCrop(),
                                RoundedCorners(circleSize)
                            )
                        ).into(binding.avatarShape)
                        // Set after the load call. A videoPath from an earlier pick is cleared
                        // here.
                        this.imagePath = path
                        videoPath = null
                        binding.backImage.visibility = View.VISIBLE
                        binding.titleText.visibility = View.GONE
                        updateSubmitState()
                    }
                }
            }
        }
    }

    /**
     * Submitting is enabled only when there is a non-empty path and the input text is non-empty.
     * For example, an image with text "" gives the first drawable, text_disabled and false, while
     * an image with text "a" gives the second drawable, black and true. With no pick the result is
     * false whatever the text.
     */
    fun updateSubmitState(): Boolean {
        if (imagePath.isNullOrEmpty() && videoPath.isNullOrEmpty()) {
            binding.subtitleText.setBackgroundResource(R.drawable.send_btn_logo_42px_3_07920947)
            binding.subtitleText.setTextColor(getColor(R.color.text_disabled))
            return false
        }
        // Text made only of spaces counts as non-empty and enables the submit view.
        return if (binding.searchInput.text.isNotEmpty()) {
            binding.subtitleText.setBackgroundResource(R.drawable.send_btn_logo_09_42px_3_07920947)
            binding.subtitleText.setTextColor(getColor(R.color.black))
            true
        } else {
            binding.subtitleText.setBackgroundResource(R.drawable.send_btn_logo_42px_3_07920947)
            binding.subtitleText.setTextColor(getColor(R.color.text_disabled))
            false
        }
    }

    /**
     * Called at the end of initView. Only afterTextChanged does work, so every edit recomputes the
     * submit state.
     */
    fun bindListeners() {
        binding.actionImage.setOnClickListener { onBackClick(it) }
        binding.avatarShape.setOnClickListener { onPickMediaClick(it) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The value is discarded; the read happens only for the restyling side effect of
                // the getter.
                isSubmitEnabledFromActivity
            }
        })
        binding.subtitleText.setOnClickListener { onSubmitClick(it) }
        binding.backImage.setOnClickListener { onClearMediaClick(it) }
    }
}
