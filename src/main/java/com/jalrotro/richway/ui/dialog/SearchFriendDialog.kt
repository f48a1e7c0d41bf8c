/*
 * Shows a found user's avatar, nickname and phone in a popup and lets the caller act on
 * confirmation through a callback. The caller must call setListener before the confirm view is
 * tapped, because the lateinit listener is read on confirm. Cancel and confirm both end with
 * dismiss, and outside touches do not close it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.UserInfoApi
import app.binding.ShapeDetailBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class SearchFriendDialog(context: Context, private val userInfo: UserInfoApi.UserInfo) :
    BasePopupWindow(context) {

    lateinit var binding: ShapeDetailBinding
    /**
     * Set only through setListener; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit

    init {
        setContentView(R.layout.dialog_search_friend)
        setOutSideDismiss(false)
    }

    fun onConfirmClick(v: View) {
        listener()
        dismiss()
    }

    fun onCancelClick(v: View) {
        dismiss()
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeDetailBinding.bind(contentView)

        // shapeTextView confirms (callback, then dismiss) and avatarView cancels (dismiss only).
        binding.shapeTextView.setOnClickListener { onConfirmClick(it) }
        binding.avatarView.setOnClickListener { onCancelClick(it) }

        // The nickname goes into descriptionText and the phone into titleText, as the code binds
        // them.
        binding.descriptionText.text = userInfo.nickName
        binding.titleText.text = userInfo.phone

        // 29 dp is converted to pixels with the system display density and truncated to an Int, so
        // at density 3.0 the corner radius is 87 px.
        Glide.with(context).load(userInfo.headImg)
            .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29f, Resources.getSystem().displayMetrics).toInt())).into(binding.imageView)
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig()).toDismiss()
    }
}
