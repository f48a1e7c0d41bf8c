/*
 * Builds a home screen whose tabs (widget, icon, status bar) are chosen and ordered by DeviceCheck
 * flags, with a MagicIndicator tab strip and a ViewPager2 kept in step. initView calls setupTabs,
 * which fills titles, creates one fragment per title and subscribes to three shared LiveData flags
 * that jump to a tab by fixed index. loadData sets up the immersive status bar and a label that
 * opens the install guide for the current tab. onResume rebuilds the fragments and adapter when
 * the adapter reports a detached fragment. Tab views, pages and guide choice all look up by
 * position in titles.
 */
package com.jalrotro.richway.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.list.FragmentListAdapter
import app.base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.InstallStepBean
import com.jalrotro.richway.ui.dialog.InstructionDialog
import app.binding.TabPagerBinding4
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import app.fontlist.IconListFragment
import app.fontlist.StatusBarFragment
import app.fontlist.WidgetPickerFragment
import app.ads.AppUtil
import app.ads.DeviceCheck

class StatusBarHomeFragment : BaseFragment<TabPagerBinding4>() {

    /**
     * Display strings in tab order, so index i is both the tab and the pager page; setupTabs
     * appends without clearing.
     */
    val titles = mutableListOf<String>()
    /**
     * Built from titles in the same order, in setupTabs and again in onResume.
     */
    lateinit var fragments: List<Fragment>
    /**
     * Kept as a field so onResume can swap in a fresh one.
     */
    lateinit var adapter: FragmentListAdapter

    /**
     * Titles must be filled first, because the navigator count, the fragment mapping and the
     * observers' indexes all depend on them.
     */
    @SuppressLint("ResourceType")
    fun setupTabs() {


        // Layouts: status-bar-first gives [status bar, widget, icon], widget-only gives [widget],
        // without status bar gives [widget, icon], otherwise [widget, icon, status bar].
        if (DeviceCheck.isStatusBarTabFirst()) {
            titles.add(getString(R.string.widget_statusbar))
            titles.add(getString(R.string.widget))
            titles.add(getString(R.string.icon))
        } else if (DeviceCheck.isWidgetOnly() || DeviceCheck.isWidgetOnlyOther()) {
            titles.add(getString(R.string.widget))
        } else if (DeviceCheck.isWithoutStatusBar()) {
            titles.add(getString(R.string.widget))
            titles.add(getString(R.string.icon))
        } else {
            titles.add(getString(R.string.widget))
            titles.add(getString(R.string.icon))
            titles.add(getString(R.string.widget_statusbar))
        }


        // Tracks the indicator's selection when the page changes from a tab tap or a LiveData
        // jump, so each jump below calls handlePageSelected and also sets pager.currentItem.
        val fragmentContainerHelper = FragmentContainerHelper()

        val commonNavigator = CommonNavigator(requireContext())

        // getCount reads titles, and getIndicator returns null, so no indicator line is drawn; the
        // selected tab shows itself through StatusTabTitleView's background.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val view = StatusTabTitleView(context)
                view.text = titles[index]


                // Resources.getFont exists from API 26; older devices go through ResourcesCompat,
                // where context!! throws if the library passes a null context.
                val typeface = if (Build.VERSION.SDK_INT >= 26) {
                    commonNavigator.resources.getFont(R.font.ysh)
                } else {
                    ResourcesCompat.getFont(context!!, R.font.ysh)
                }

                view.typeface = typeface


                // Tapping a tab moves both helper and pager; the pager callback then also forwards
                // the selection to the indicator.
                view.setOnClickListener {
                    fragmentContainerHelper.handlePageSelected(index)
                    binding.pager.currentItem = index
                }


                return view
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

        }

        binding.indicator.navigator = commonNavigator

        fragmentContainerHelper.attachMagicIndicator(binding.indicator)


        // Titles are matched by string equality, and any title that is neither status bar nor
        // widget falls to IconListFragment, so the icon tab gets its page by the else branch.
        fragments = titles.map { item ->
            when (item) {
                getString(R.string.widget_statusbar) -> StatusBarFragment()
                getString(R.string.widget) -> WidgetPickerFragment()


                else -> IconListFragment()
            }

        }

        // At most three tabs exist, so a limit of 3 keeps every page alive while swiping instead
        // of recreating it.
        binding.pager.offscreenPageLimit = 3
        adapter = FragmentListAdapter(requireActivity(), fragments)

        binding.pager.adapter = adapter

        // ViewPager2也需要添加页面变化的回调
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Forwarding selection, scroll state and scroll offsets keeps the tab strip in step
            // with swipes.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

        })

        // 切换到图标页
        iconLiveData.observe(this) {
            // Only true acts; false is ignored. LiveData delivers its latest value when this
            // observer becomes active, so a true posted earlier switches tabs as soon as the
            // screen starts. Icon is index 2 in the status-bar-first layout, otherwise index 1.
            if (it) {
                if (DeviceCheck.isStatusBarTabFirst()) {
                    fragmentContainerHelper.handlePageSelected(2)
                    binding.pager.currentItem = 2

                } else {
                    fragmentContainerHelper.handlePageSelected(1)
                    binding.pager.currentItem = 1

                }
            }
        }


        // 切换到小组件页
        widgetLiveData.observe(this) {
            // Widget sits at index 1 when the status bar tab comes first, otherwise at index 0.
            if (it) {
                if (DeviceCheck.isStatusBarTabFirst()) {
                    fragmentContainerHelper.handlePageSelected(1)
                    binding.pager.currentItem = 1

                } else {
                    fragmentContainerHelper.handlePageSelected(0)
                    binding.pager.currentItem = 0

                }
            }
        }


        // 切换到状态栏页
        statusBarLiveData.observe(this) {
            // Status bar is index 0 when it comes first, otherwise the third tab at index 2.
            if (it) {
                if (DeviceCheck.isStatusBarTabFirst()) {
                    fragmentContainerHelper.handlePageSelected(0)
                    binding.pager.currentItem = 0


                } else {
                    fragmentContainerHelper.handlePageSelected(2)
                    binding.pager.currentItem = 2
                }
            }
        }


    }

    /**
     * Six steps are chosen by isWithoutStatusBar; the dialog's listener opens the theme store
     * through AppUtil.
     */
    fun showIconGuide() {
        val installSteps = arrayListOf<InstallStepBean>()

        if (DeviceCheck.isWithoutStatusBar()) {
            installSteps.add(InstallStepBean(R.drawable.s3_l1, R.string.s3_l1))
            installSteps.add(InstallStepBean(R.drawable.s3_l2, R.string.s3_l2))
            installSteps.add(InstallStepBean(R.drawable.s3_l3, R.string.s3_l3))
            installSteps.add(InstallStepBean(R.drawable.s3_l4, R.string.s3_l4))
            installSteps.add(InstallStepBean(R.drawable.s3_l5, R.string.s3_l5))
            installSteps.add(InstallStepBean(R.drawable.s3_l6, R.string.s3_l6))

        } else {
            installSteps.add(InstallStepBean(R.drawable.i1, R.string.i1))
            installSteps.add(InstallStepBean(R.drawable.i2, R.string.i2))
            installSteps.add(InstallStepBean(R.drawable.i3, R.string.i3))
            installSteps.add(InstallStepBean(R.drawable.ic_i4, R.string.i4))
            installSteps.add(InstallStepBean(R.drawable.ic_i5, R.string.i5))
            installSteps.add(InstallStepBean(R.drawable.ic_i6, R.string.i6))
        }



        // The message inserts the icon tab's name into guide_tips_content, and the dialog receives
        // the fragment's lifecycle.
        InstructionDialog(
            requireContext(),
            lifecycle,
            getString(R.string.guide_tips),
            getString(R.string.guide_tips_content, getString(R.string.icon)),
            installSteps
        ).apply {
            setListener {
                AppUtil.openThemeStore(requireActivity())
            }
        }.showPopupWindow()
    }


    /**
     * Uses the same six status bar steps on every device.
     */
    fun showStatusBarGuide() {
        val installSteps = listOf(
            InstallStepBean(R.drawable.s1_l1, R.string.s1_l1),
            InstallStepBean(R.drawable.s1_l2, R.string.s1_l2),
            InstallStepBean(R.drawable.s1_l3, R.string.s1_l3),
            InstallStepBean(R.drawable.s1_l4, R.string.s1_l4),
            InstallStepBean(R.drawable.s1_l5, R.string.s1_l5),
            InstallStepBean(R.drawable.s1_l6, R.string.s1_l6),
        )


        InstructionDialog(
            requireContext(),
            lifecycle,
            getString(R.string.guide_tips),
            getString(R.string.guide_tips_content, getString(R.string.widget_statusbar)),
            installSteps
        ).apply {
            setListener {
                AppUtil.openThemeStore(requireActivity())
            }
        }.showPopupWindow()
    }


    /**
     * Checks run in this order, so a device matching several flags gets the first match: without
     * status bar (5 steps), widget-only other (4), widget-only (4), else default (5).
     */
    fun showWidgetGuide() {
        val installSteps = arrayListOf<InstallStepBean>()

        if (DeviceCheck.isWithoutStatusBar()) {
            installSteps.add(InstallStepBean(R.drawable.w5_l1, R.string.w5_l1))
            installSteps.add(InstallStepBean(R.drawable.w5_l2, R.string.w5_l2))
            installSteps.add(InstallStepBean(R.drawable.w5_l3, R.string.w5_l3))
            installSteps.add(InstallStepBean(R.drawable.w5_l4, R.string.w5_l4))
            installSteps.add(InstallStepBean(R.drawable.w5_l5, R.string.w5_l5))
        } else if (DeviceCheck.isWidgetOnlyOther()) {

            installSteps.add(InstallStepBean(R.drawable.w1_h_l1, R.string.w1_h_l1))
            installSteps.add(InstallStepBean(R.drawable.w1_h_l2, R.string.w1_h_l2))
            installSteps.add(InstallStepBean(R.drawable.w1_h_l3, R.string.w1_h_l3))
            installSteps.add(InstallStepBean(R.drawable.w1_h_l4, R.string.w1_h_l4))
        } else if (DeviceCheck.isWidgetOnly()) {
            installSteps.add(InstallStepBean(R.drawable.w2_l1, R.string.w2_l1))
            installSteps.add(InstallStepBean(R.drawable.w2_l2, R.string.w2_l2))
            installSteps.add(InstallStepBean(R.drawable.w2_l3, R.string.w2_l3))
            installSteps.add(InstallStepBean(R.drawable.w2_l4, R.string.w2_l4))
        } else {
            installSteps.add(InstallStepBean(R.drawable.w1_l1, R.string.w1_l1))
            installSteps.add(InstallStepBean(R.drawable.w1_l2, R.string.w1_l2))
            installSteps.add(InstallStepBean(R.drawable.w1_l3, R.string.w1_l3))
            installSteps.add(InstallStepBean(R.drawable.w1_l4, R.string.w1_l4))
            installSteps.add(InstallStepBean(R.drawable.w1_l5, R.string.w1_l5))
        }

        // Passes an extra add_widget button label, and its listener calls AppUtil.goHome rather
        // than the theme store.
        InstructionDialog(
            requireContext(),
            lifecycle,
            getString(R.string.guide_tips),
            getString(R.string.guide_tips_widget, getString(R.string.widget)),
            installSteps, getString(R.string.add_widget)
        ).apply {
            setListener {
                AppUtil.goHome()
            }
        }.showPopupWindow()
    }

    /**
     * Tab title: deselected shows text_select colour with no fake bold and no background; selected
     * shows black text on the strip_status drawable.
     */
    inner class StatusTabTitleView(context: Context?) : SimplePagerTitleView(context) {

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(resources.getColor(R.color.text_select))
            paint.isFakeBoldText = false
            // Resource id 0 clears the background that onSelected set.
            setBackgroundResource(0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextColor(resources.getColor(R.color.black))

            // Glide receives a Drawable already loaded by ContextCompat, and the CustomTarget sets
            // it as the background when ready; onLoadCleared is empty, so the background stays
            // until onDeselected clears it.
            Glide.with(context)
                .load(ContextCompat.getDrawable(context, R.drawable.strip_status))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }

        /**
         * Centred 24sp text for every tab.
         */
        init {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        }
    }


    @SuppressLint("ResourceType")
    override fun initView() {
        setupTabs()
    }

    override fun loadData() {
        // ImmersionBar pads binding.content under the status bar and uses dark status bar icons.
        ImmersionBar.with(this).titleBar(binding.content).statusBarDarkFont(true).fitsSystemWindows(true).init()

        binding.label.setOnClickListener {

            // The guide is picked by the current page's title text; any title that is neither icon
            // nor widget opens the status bar guide.
            val title = titles[binding.pager.currentItem]

            if (title == getString(R.string.icon)) {
                showIconGuide()
            } else if (title == getString(R.string.widget)) {
                showWidgetGuide()
            } else {
                showStatusBarGuide()
            }

        }


    }


    override fun onResume() {
        super.onResume()
        // The cast expects the FragmentListAdapter set in setupTabs. When it reports a detached
        // fragment, the pages are rebuilt with the same title mapping and a new adapter.
        if ((binding.pager.adapter as FragmentListAdapter).hasDetachedFragment()) {
            Log.d("isFragmentsDetachedOrDestroyed", "")
            fragments = titles.map { item ->
                when (item) {
                    getString(R.string.widget_statusbar) -> StatusBarFragment()
                    getString(R.string.widget) -> WidgetPickerFragment()
                    else -> IconListFragment()
                }
            }
            adapter = FragmentListAdapter(requireActivity(), fragments)
            // If setting the adapter throws, the error is only printed, and the adapter field
            // already refers to the new instance.
            try {
                binding.pager.adapter = adapter
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared by every instance of this screen; any code can post true to switch tabs, and the
     * value is never reset here.
     */
    companion object {
        val iconLiveData = MutableLiveData<Boolean>()

        val widgetLiveData = MutableLiveData<Boolean>()

        val statusBarLiveData = MutableLiveData<Boolean>()
    }


}
