/*
 * Popup that shows widget install steps as a swipeable banner of pages. The constructor stores the
 * lifecycle and step list before it sets the layout. onViewCreated then binds the view, hooks up
 * the close and go buttons and builds the banner, which is fed the stored steps. The pages do not
 * auto-play, and the banner is tied to the passed lifecycle.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation

import androidx.lifecycle.Lifecycle

import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WidgetInstallStepApi
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.indicator.DrawableIndicator

import app.binding.DialogWidgetInstallGuideBinding

import adapters.BannerAdapter

import razerdp.basepopup.BasePopupWindow

import app.ads.AppUtil

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * @description: 组件安装引导弹窗
 *
 */
class WidgetInstallGuideDia(
    context: Context,
    lifecycleRegistry: Lifecycle,
    infoList: List<WidgetInstallStepApi.Step>
) : BasePopupWindow(context) {

    lateinit var binding: DialogWidgetInstallGuideBinding
    private lateinit var listener: () -> Unit
    /**
     * Handed to the banner through setLifecycleRegistry in initBanner.
     */
    private var lifecycle: Lifecycle
    /**
     * Shown as the banner pages; an empty list gives a banner with no pages.
     */
    private var infoList: List<WidgetInstallStepApi.Step>
    /**
     * Assigned in initBanner from the view found by id, which is cast to the step type without a
     * check.
     */
    private lateinit var mViewpager: BannerViewPager<WidgetInstallStepApi.Step>

    /**
     * Both fields are assigned before the layout call, so initBanner sees them whenever onViewCreated runs.
     */
    init {
        this.lifecycle = lifecycleRegistry
        this.infoList = infoList

        // 设置弹窗布局
        setContentView(R.layout.dialog_widget_install_guide)

        // 设置点击弹窗外是否可隐藏
        setOutSideDismiss(false)
    }

    /**
     * Go only calls AppUtil.goHome() and leaves the popup open; close just dismisses it.
     */
    override fun onViewCreated(contentView: View) {
        // 设置 ViewBinding
        val itemBinding = DialogWidgetInstallGuideBinding.bind(contentView)
        binding = itemBinding

        // 点击关闭按钮
        binding.btnClose.setOnClickListener { dismiss() }

        // 点击跳转按钮
        binding.btnGo.setOnClickListener { AppUtil.goHome() }

        // 初始化轮播图
        initBanner()
    }

    /**
     * Must run after binding is assigned, because it reads binding.indicator.
     */
    private fun initBanner() {
        // 查找轮播控件
        mViewpager = findViewById<View>(R.id.viewPager) as BannerViewPager<WidgetInstallStepApi.Step>
        val indicatorView: DrawableIndicator = binding.indicator
        // The dp values are converted with the system display metrics and truncated by toInt. At a
        // density of 2.0, the 10dp gap becomes 20px and each 8dp size becomes 16px.
        indicatorView.setIndicatorGap(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f, Resources.getSystem().displayMetrics
            ).toInt()
        )
        indicatorView.setIndicatorDrawable(
            R.drawable.ic_indicator_unselected,
            R.drawable.ic_indicator_selected
        )
        // All four size arguments are the same 8dp value.
        indicatorView.setIndicatorSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, Resources.getSystem().displayMetrics
            ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f, Resources.getSystem().displayMetrics
            ).toInt()
        )

        // create() is called after every setting so the banner is built with them; the data comes
        // afterwards through refreshData.
        mViewpager.apply {
            setAdapter(BannerAdapter())
            setAutoPlay(false)
            setLifecycleRegistry(lifecycle)
            setIndicatorVisibility(View.GONE)
            setIndicatorView(binding.indicator)
            create()
        }
        mViewpager.refreshData(infoList)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER)
            .toDismiss()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
