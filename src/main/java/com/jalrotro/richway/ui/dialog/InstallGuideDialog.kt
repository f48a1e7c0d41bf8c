/*
 * Shows a popup that pages through a list of widget install steps in a banner view pager with an
 * indicator. The caller passes the steps and a lifecycle at construction. The caller must also
 * register a confirm callback through setListener before the confirm button is tapped. When the
 * content view is created, onViewCreated binds the views, wires the close and confirm buttons, and
 * hands the lifecycle and steps to the pager.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.Lifecycle
import animation.AnimationConfig
import animation.AnimationFactory
import banner.PageTransformer
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WidgetInstallStepApi
import com.zhpan.bannerview.BannerViewPager
import databinding.InstallGuideBinding
import razerdp.basepopup.BasePopupWindow

class InstallGuideDialog(
    context: Context,
    private val lifecycleRegistry: Lifecycle,
    private val infoList: List<WidgetInstallStepApi.Step>,
) : BasePopupWindow(context) {

    lateinit var binding: InstallGuideBinding

    /**
     * Unset until setListener is called; the confirm handler reads it, so tapping confirm before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit

    private lateinit var mViewpager: BannerViewPager<WidgetInstallStepApi.Step>

    init {
        setContentView(R.layout.install_guide)
        // Outside taps do not dismiss the popup, so it closes only through btnClose or an explicit
        // dismiss call.
        isOutSideDismiss = false
    }

    override fun onViewCreated(contentView: View) {
        binding = InstallGuideBinding.bind(contentView)

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Confirm only runs the callback and leaves the popup open; closing it is up to the
        // callback.
        binding.btnConfirm.setOnClickListener {
            listener()
        }

        initViewPager()
    }

    private fun initViewPager() {
        mViewpager = findViewById(R.id.viewPager)
        val indicatorView = binding.indicator

        // Sizes are given in dp and converted to pixels with the system display density, then
        // truncated; for example, 10dp at density 2.75 gives 27.5, so 27 px.
        indicatorView.h(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10F,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        indicatorView.g(
            R.drawable.shape_indicator_normal,
            R.drawable.shape_indicator_checked
        )
        indicatorView.i(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6F,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6F,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6F,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                6F,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        mViewpager.E(PageTransformer())
        mViewpager.F(false)
        mViewpager.C(lifecycleRegistry)
        mViewpager.I(8)
        mViewpager.H(binding.indicator)
        mViewpager.f()
        // The step list is passed in last, after the pager has had its other calls and the
        // lifecycle.
        mViewpager.A(infoList)
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateShowAnimation(): Animation = AnimationFactory.builder()
        .withConfig(AnimationConfig()).toShow()

    override fun onCreateDismissAnimation(): Animation = AnimationFactory.builder()
        .withConfig(AnimationConfig()).toDismiss()
}
