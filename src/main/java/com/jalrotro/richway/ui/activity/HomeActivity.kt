/*
 * Hosts four tab fragments in one container and switches between them on tab clicks or on
 * process-wide LiveData flags that other code sets through the companion object. Each switch calls
 * showFragment, which tracks the current tab, recolours the tab labels and plays that tab's
 * animation, then navigator.show with the tab's index. On first launch a three-step guide covers
 * the page until showMemberGuide sets SettingStore.showeHomeGuide. A member-marketing dialog,
 * driven by marketingLiveData, is held back until that flag is set.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.ui.dialog.MemberMarketingDialog
import com.jalrotro.richway.ui.fragment.FontFragment
import com.jalrotro.richway.ui.fragment.StatusBarHomeFragment
import com.umeng.analytics.MobclickAgent
import app.binding.LottieBinding
import app.fontlist.MineFragment
import app.fontlist.WallpaperHostFragment
import app.preload.SettingStore
import app.ads.AppUtil
import app.ads.DeviceCheck
import util.FragmentNavigator
import com.blankj.utilcode.util.BarUtils

class HomeActivity : BaseActivity<LottieBinding>() {


    /**
     * These LiveData live in the companion, so they outlive any one activity. A new HomeActivity's
     * observers receive the last value left in them, so a flag still true from earlier switches
     * tabs again once the observer becomes active.
     */
    companion object {

        var statusBarLiveData = MutableLiveData<Boolean>()
        var fontTabLiveData = MutableLiveData<Boolean>()
        var homeTabLiveData = MutableLiveData<Boolean>()
        var statusBarBusLiveData = MutableLiveData<Boolean>()
        var statusBarRefreshLiveData = MutableLiveData<Boolean>()
        /**
         * Set by showFragment before each switch: true when the requested tab is already current,
         * false otherwise.
         */
        val switchedLiveData = MutableLiveData<Boolean>()
        val marketingLiveData = MutableLiveData<Boolean>()

        /**
         * Uses postValue, so it can be called off the main thread. The marketingLiveData observer
         * in initView then decides whether the dialog shows.
         */
        fun requestTabRefresh() {
            marketingLiveData.postValue(true)
        }

    }

    private val navigator by lazy { FragmentNavigator(supportFragmentManager) }
    private val fontFragment by lazy { FontFragment() }
    private val homeFragment by lazy { WallpaperHostFragment() }
    private val statusBarFragment by lazy { StatusBarHomeFragment() }
    private val mineFragment by lazy { MineFragment() }
    /**
     * Starts as homeFragment, which creates that lazy instance at construction. Because of this
     * the first showFragment(homeFragment) counts as no change, so initView sets progress 0 and
     * plays the confetti animation itself.
     */
    private var currentFragment:Fragment? = homeFragment


    /**
     * Show indexes pair with fragments the same way throughout: 0 home, 1 font, 2 status bar, 3
     * mine, matching the add order below. A new tab must keep the add order, every show index and
     * the showFragment branches in step.
     */
    private fun bindTabs() {
        navigator.add(homeFragment, null)
        navigator.add(fontFragment, null)
        navigator.add(statusBarFragment, null)
        navigator.add(mineFragment, null)
        navigator.show(0, binding.containerFrame.id)

        // Each click logs its own analytics event, then updates the tab bar through showFragment
        // before the navigator swaps the fragment.
        binding.backgroundView.setOnClickListener {
            MobclickAgent.onEvent(this,"zttab.CK")
            showFragment(fontFragment)
            navigator.show(1, binding.containerFrame.id)
        }

        binding.topDivider.setOnClickListener {
            MobclickAgent.onEvent(this,"bztab.CK")
            showFragment(homeFragment)
            navigator.show(0, binding.containerFrame.id)
        }

        binding.bottomDivider.setOnClickListener {
            MobclickAgent.onEvent(this,"zjtab.CK")
            showFragment(statusBarFragment)
            navigator.show(2, binding.containerFrame.id)
        }

        binding.shadowView.setOnClickListener {
            MobclickAgent.onEvent(this,"wdtab.CK")
            showFragment(mineFragment)
            navigator.show(3, binding.containerFrame.id)
        }


        // Observers act only on true. A posted false is ignored and never switches back.
        statusBarLiveData.observe(this) {

            if (it) {
                showFragment(statusBarFragment)
                navigator.show(2, binding.containerFrame.id)
            }

        }

        fontTabLiveData.observe(this) {
            if (it) {
                showFragment(fontFragment)
                navigator.show(1, binding.containerFrame.id)
            }
        }

        homeTabLiveData.observe(this) {
            if (it) {
                showFragment(homeFragment)
                navigator.show(0, binding.containerFrame.id)
            }
        }

        statusBarBusLiveData.observe(this) {
            if (it) {
                showFragment(statusBarFragment)
                navigator.show(2, binding.containerFrame.id)
                // Differs from statusBarLiveData only by this extra post to the fragment's own
                // flag.
                StatusBarHomeFragment.statusBarLiveData.postValue(true)
            }
        }

        statusBarRefreshLiveData.observe(this) {
            if (it) {
                showFragment(statusBarFragment)
                navigator.show(2, binding.containerFrame.id)
            }
        }


        // Posted rather than set, so it is delivered after every observer above is registered and
        // the activity is active. With currentFragment already homeFragment, it only sets
        // switchedLiveData true and shows index 0.
        homeTabLiveData.postValue(true)

    }

    private fun showFragment(fragment: Fragment) {
        // Written with value, so this must run on the main thread. It also runs before
        // currentFragment changes, so it compares against the tab being left. Example: on home,
        // tapping home gives true and changes nothing else; tapping font gives false, greys all
        // four labels, then blackens timeText.
        switchedLiveData.value = fragment == currentFragment

        if (fragment != currentFragment) {
            currentFragment = fragment

            binding.timeText.setTextColor(getColor(R.color.color_BAC9D8))
            binding.firstText.setTextColor(getColor(R.color.color_BAC9D8))
            binding.secondText.setTextColor(getColor(R.color.color_BAC9D8))
            binding.monthText.setTextColor(getColor(R.color.color_BAC9D8))

            // Each branch pairs a tab with its progress index, its own animation view and its
            // label: font 1 timeText, home 0 firstText, status bar 2 secondText, mine 3 monthText.
            if (fragment == fontFragment) {
                binding.setProgress(1)
                binding.pulseAnimation.playAnimation()
                binding.timeText.setTextColor(getColor(R.color.black))
            } else if (fragment == homeFragment) {
                binding.setProgress(0)
                binding.confettiAnimation.playAnimation()
                binding.firstText.setTextColor(getColor(R.color.black))
            } else if (fragment == statusBarFragment) {
                binding.setProgress(2)
                // The animation is chosen each time this tab is shown, from the same check
                // initView uses for the tab icon and label.
                if (DeviceCheck.shouldShowAppIcon()) {
                    binding.sparkAnimation.setAnimation(R.raw.anim_appicon_tab3)
                } else {
                    binding.sparkAnimation.setAnimation(R.raw.anim_status_tab3)
                }
                binding.sparkAnimation.playAnimation()
                binding.secondText.setTextColor(getColor(R.color.black))
            } else if (fragment == mineFragment) {
                binding.setProgress(3)
                binding.rippleAnimation.playAnimation()
                binding.monthText.setTextColor(getColor(R.color.black))
            }
        }
    }


    private fun showMemberGuide() {

        // Only status "2" plays the member animation. Any other status skips it, hides the guide
        // overlay and marks the guide done at once.
        if (SettingStore.marketingInfo.status == "2") {
            binding.emptyAnimation.visibility = View.VISIBLE
            binding.emptyAnimation.repeatCount = ValueAnimator.INFINITE
            // With repeatCount INFINITE, this listener runs every frame and reaches fraction 1 at
            // the end of each loop. The hint, the button and their click listeners are set again
            // on each loop, and isDestroyed keeps views from being touched after the activity is
            // gone.
            binding.emptyAnimation.addAnimatorUpdateListener { animation ->

                if (animation.animatedFraction == 1f&&!isDestroyed) {

                    binding.hintText.visibility = View.VISIBLE

                    binding.actionButton.visibility = View.VISIBLE

                    // Both exits hide the animation, hint, button and spacerView overlay and set
                    // showeHomeGuide, which stops the guide from rerunning and lets the marketing
                    // dialog show. This one also opens MemberDetailActivity.
                    binding.actionButton.setOnClickListener {
                        startActivity(Intent(this, MemberDetailActivity::class.java))
                        binding.emptyAnimation.cancelAnimation()
                        binding.emptyAnimation.visibility = View.GONE
                        binding.actionButton.visibility = View.GONE
                        binding.hintText.visibility = View.GONE
                        binding.spacerView.visibility = View.GONE
                        SettingStore.showeHomeGuide = true

                    }
                    binding.hintText.setOnClickListener {
                        binding.emptyAnimation.cancelAnimation()
                        binding.emptyAnimation.visibility = View.GONE
                        binding.actionButton.visibility = View.GONE
                        binding.hintText.visibility = View.GONE
                        binding.spacerView.visibility = View.GONE
                        SettingStore.showeHomeGuide = true

                    }

                }
            }

            // A diagonal above 5.5 uses the first animation; exactly 5.5 or less uses the second.
            binding.emptyAnimation.setAnimation(
                if (AppUtil.getScreenDiagonal() > 5.5) {
                    R.raw.anim_home_button_1
                } else {
                    R.raw.anim_home_button_2
                }
            )

            binding.emptyAnimation.playAnimation()
        } else {

            binding.spacerView.visibility = View.GONE
            SettingStore.showeHomeGuide = true
        }
    }


    override fun initView() {

        // The event is logged only on the run that finds firstOpen false. The flag is then set, so
        // later launches skip it.
        if (!SettingStore.firstOpen) {
            MobclickAgent.onEvent(this,"xyhsyzx.IM")
            SettingStore.firstOpen = true
        }


        // showHomeTabGuide repeats this check for its own image and label, so the guide matches
        // the real tab.
        if (DeviceCheck.shouldShowAppIcon()) {
            binding.bottomImage.setImageResource(R.drawable.anim_home_tab_1)
            binding.secondText.text = resources.getString(R.string.appicon)
        } else {
            binding.bottomImage.setImageResource(R.drawable.anim_home_tab_2)
            binding.secondText.text = resources.getString(R.string.app_name_home_tab)
        }


        binding.setProgress(0)
        binding.confettiAnimation.playAnimation()
        bindTabs()
        marketingLiveData.observe(this) {
            Log.d("UMPushHelper", "initView: 收到会员推送")
            Log.d("UMPushHelper", "initView: $it  DataRepository.isVisibilityUmPushMarketing = ${SettingStore.isVisibilityUmPushMarketing}  DataRepository.showeHomeGuide = ${SettingStore.showeHomeGuide}")

            // All three must hold: a true signal, the offer still open and the guide finished. So
            // no dialog shows during the first-run guide.
            if (it && SettingStore.isVisibilityUmPushMarketing && SettingStore.showeHomeGuide) {


                // The first callback receives the dialog and a time. Under the limit, it closes
                // the offer for good by clearing isVisibilityUmPushMarketing. The second callback
                // runs dialogToPay and dismisses the dialog in its completion block.
                MemberMarketingDialog(this, { dialog, time ->

                    // 10800000 ms = 3 hours
                    if (time < 10800000L) {
                        dialog.dismiss()

                        SettingStore.isVisibilityUmPushMarketing = false
                    }

                }, { dialog ->
                    this.dialogToPay {
                        dialog.dismiss()
                    }
                }).apply {
                    // The time check above runs while the dialog is built; it shows only if that
                    // check left the offer open.
                    if (SettingStore.isVisibilityUmPushMarketing) showPopupWindow()
                }

            }
        }


        // The guide starts only while showeHomeGuide is false, and only showMemberGuide sets it.
        if (!SettingStore.showeHomeGuide) {
            showCheckInGuide()
        }

        binding.captionText.setOnClickListener(this::onCrashButtonClick)


    }

    /**
     * Guide order: this check-in step, then showHomeTabGuide on cancel, then showMemberGuide on confirm.
     * spacerView stays visible as the blocking overlay until the last step hides it.
     */
    private fun showCheckInGuide() {

        binding.spacerView.visibility = View.VISIBLE
        // Swallow clicks so the guide overlay blocks the page below
        binding.spacerView.setOnClickListener{}
        // The top margin equals the status bar height, so the animation starts just below the
        // status bar.
        val params = binding.loadingAnimation.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = BarUtils.getStatusBarHeight()
        binding.loadingAnimation.layoutParams = params
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.successAnimation.visibility = View.VISIBLE


        binding.loadingAnimation.playAnimation()
        // The second animation starts 300 ms after the first. The isDestroyed check skips it if
        // the activity closed in between.
        binding.successAnimation.postDelayed({
            if (!isDestroyed){
                binding.successAnimation.playAnimation()
            }
        }, 300L)

        binding.successAnimation.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            // The cancel button appears only after this animation ends, so the step cannot be
            // skipped early.
            override fun onAnimationEnd(p0: Animator) {
                binding.cancelButton.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })

        binding.cancelButton.setOnClickListener { showHomeTabGuide() }

        MobclickAgent.onEvent(this,"xsyd1.IM")
        logUm("xsyd1.IM")

    }

    private fun showHomeTabGuide() {

        binding.loadingAnimation.visibility = View.GONE
        binding.successAnimation.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        // contentGroup replaces the check-in views for this step.
        binding.contentGroup.visibility = View.VISIBLE

        if (DeviceCheck.shouldShowAppIcon()) {
            binding.topImage.setImageResource(R.drawable.anim_home_tab_1)
            binding.thirdText.text = resources.getString(R.string.appicon)
        } else {
            binding.topImage.setImageResource(R.drawable.anim_home_tab_2)
            binding.thirdText.text = resources.getString(R.string.app_name_home_tab)
        }

        binding.errorAnimation.visibility = View.VISIBLE
        binding.errorAnimation.playAnimation()
        binding.errorAnimation.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(p0: Animator) {

            }

            // As in the check-in step, the next button appears only after the animation finishes.
            override fun onAnimationEnd(p0: Animator) {
                binding.confirmButton.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        // Hides this step's views and hands over to showMemberGuide, which either adds a member
        // step or closes the overlay.
        binding.confirmButton.setOnClickListener {
            binding.contentGroup.visibility = View.GONE
            binding.errorAnimation.visibility = View.GONE
            binding.confirmButton.visibility = View.GONE
            showMemberGuide()
        }

        MobclickAgent.onEvent(this,"xsyd2.IM")



    }



    override fun onResume() {
        super.onResume()
        val hasStatusBar = AppUtil.hasStatusBar(this)
        Log.d("aaa", hasStatusBar.toString())


    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    // Reads index 1 of an empty list, so this always throws IndexOutOfBoundsException
    private fun onCrashButtonClick(view: View) {

        val noItems = arrayListOf<String>()
         Log.d("crash", noItems[1])

    }



}
