/*
 * Shows a bottom-sliding popup that pages through installation steps in a banner with an
 * indicator, along with a title, a subtitle and an action button. Everything is bound in
 * onViewCreated: the banner is configured, then filled with the steps passed to the constructor.
 * The action button calls the callback given to setListener, and tapping the overlay image
 * dismisses the popup. Taps outside the popup do not close it.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.list.InstallStepAdapter
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.InstallStepBean
import com.zhpan.bannerview.BannerViewPager
import app.binding.BannerIndicatorBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * lifecycle is handed to the banner so its paging follows that owner's state; toTitle, when
 * non-null, replaces the action button's label.
 */
class InstructionDialog constructor(
    context: Context,
    private var lifecycle: Lifecycle,
    private val title: String,
    private val subtitle: String,
    private var data: List<InstallStepBean>,
    private val toTitle: String? = null
) : BasePopupWindow(context) {
    lateinit var binding: BannerIndicatorBinding
    private lateinit var listener: () -> Unit
    private lateinit var banner: BannerViewPager<InstallStepBean>

    init {
        setContentView(R.layout.dialog_instruction)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = BannerIndicatorBinding.bind(contentView)
        binding.actionButton.setOnClickListener {
            // listener is lateinit, so setListener must be called before the button is tapped, or
            // this throws; the popup itself stays open.
            listener.invoke()
        }
        binding.overlayImage.setOnClickListener {
            dismiss()
        }
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        toTitle?.let {
            binding.actionButton.text = it
        }
        banner = findViewById(R.id.bannerView)

        // 创建Adapter
        val adapter = InstallStepAdapter()

        // 设置适配器、指示器
        banner.apply {
            setAdapter(adapter)
            setIndicatorView(binding.indicatorView)
            setRevealWidth(0, 0)
            setLifecycleRegistry(lifecycle)
            // create() has to run after the adapter and indicator are set and before refreshData
            // supplies the pages.
            create()
            refreshData(data)
        }

        // 给ViewPager2内部的RecyclerView设置固定id
        banner.children.forEach {
            if (it is ViewPager2) {
                val rv = (it as ViewGroup).children.find { child ->
                    child is RecyclerView
                }
                rv?.id = 99999999
            }
        }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }
}
