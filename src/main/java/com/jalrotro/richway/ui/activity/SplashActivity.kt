/*
 * Runs the launch screen: when privacy consent is stored in SettingStore, or once the user accepts
 * the PrivacyDialog, it starts preloading, initializes Umeng, Bugly and the ad SDK, and then loads
 * ads; a refusal finishes the activity. loadAd plays the intro animation and starts adJob, which
 * races a fixed timer against a 500 ms poll. The first of the two to fire calls showSplashAd,
 * which cancels adJob and shows the open ad in binding.frame. When the ad ends, the callback opens
 * HomeActivity unless jump_last_page was passed, then finishes. adShown gates the back key.
 */
package com.jalrotro.richway.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.anythink.core.api.ATSDK
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.service.LockScreenService
import com.jalrotro.richway.ui.dialog.PrivacyDialog
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import ads.AdManager
import ads.AdSpace
import app.binding.LottieFrameBinding
import app.preload.PreloadManager
import app.preload.SettingStore
import app.push.UmengPushHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 开屏页活动
 *
 * 负责应用启动时的开屏广告展示和初始化流程
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<LottieFrameBinding>() {

    /** 开屏广告是否已展示，展示后才响应返回键 */
    private var adShown: Boolean = false

    /** 控制开屏广告展示时机的协程任务 */
    private var adJob: Job? = null

    /**
     * 是否跳转最后浏览的页面
     */
    private val jumpLastPage: Boolean by lazy { intent.getBooleanExtra("jump_last_page", false) }

    /**
     * 隐私协议弹窗延迟初始化
     * 处理用户对隐私政策的同意/拒绝操作
     */
    private val privacyDialog: PrivacyDialog by lazy {
        PrivacyDialog(this).apply {
            // The callback gets true for agreement and false for refusal, so the dialog alone
            // decides between continuing setup and closing the splash.
            listener = { yes ->
                if (yes) {
                    // 用户同意隐私政策，继续初始化流程
                    initSdksAndStart()
                } else {
                    // 用户不同意隐私政策，关闭应用
                    finish()
                }
            }
        }
    }

    /**
     * 初始化视图
     * 展示开屏和协议
     */
    override fun initView() {
        // 检查隐私协议状态并开始初始化
        checkPrivacyAndStart()
    }

    /**
     * 检查隐私政策状态并启动初始化流程
     * 如果用户已同意，则进行以下操作：
     * 1. 预加载数据
     * 2. 初始化第三方SDK（友盟、Bugly、广告等）
     * 3. 加载开屏广告
     */
    private fun checkPrivacyAndStart() {
        // Both branches lead to initSdksAndStart only after consent, so no SDK is started before
        // agreement.
        if (SettingStore.privacyAgreed) {
            // 用户已同意隐私政策，继续执行初始化流程
            initSdksAndStart()
        } else {
            // 用户未同意隐私政策，显示隐私协议弹窗
            privacyDialog.showPopupWindow()
        }
    }

    /**
     * 处理返回键按下事件
     *
     * 当开屏广告已显示时，启动主页并结束当前页
     */
    override fun onBackPressed() {
        // Before showSplashAd has run, back presses are swallowed, so the user cannot leave during
        // setup.
        if (adShown) {
            // 如果没有设置跳转到最后一页，则跳转到主页
            if (!jumpLastPage) {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
    }

    /**
     * 处理动画进度更新
     */
    private fun onAnimationProgress(animation: LottieAnimationView, animator: ValueAnimator) {
        // Only the first pass through frames 0–75 reaches fraction 1 without looping. At that
        // point the range switches to 76–135 and loops, giving an intro followed by a repeating
        // segment.
        if (animator.animatedFraction == 1f) {
            animation.cancelAnimation()
            animation.setMinAndMaxFrame(76, 135)
            animation.loop(true)
            animation.playAnimation()
        }
    }


    /**
     * 初始化广告SDK
     *
     * 配置并初始化广告平台SDK
     */
    private fun initAdSdk() {
        ATSDK.setNetworkLogDebug(false)
        ATSDK.init(
            applicationContext,
            getString(R.string.top_on_ad_id),
            getString(R.string.top_on_ad_key)
        )
    }

    /**
     * 初始化崩溃报告SDK
     *
     * 配置并初始化Bugly崩溃报告工具
     */
    private fun initBugly() {
        CrashReport.initCrashReport(
            applicationContext,
            getString(R.string.bugly_app_id),
            false
        )
        CrashReport.enableBugly(true)
        Log.d("enableBugly", "initBugly: false")
    }

    /**
     * 初始化友盟统计
     */
    private fun initUmeng() {
        // Submits the consent result as granted before push setup, which is only reached once
        // consent exists.
        UMConfigure.submitPolicyGrantResult(applicationContext, true)
        UmengPushHelper.init(applicationContext)
    }

    /**
     * 加载并显示广告
     * 1. 加载所有广告数据
     * 2. 设置动画
     * 3. 启动协程管理广告展示时机：
     *    - 定时器：在配置的时间后显示广告
     *    - 轮询：每500毫秒检查一次，广告就绪或用户是会员时立即显示
     */
    private fun loadAd() {
        AdManager.loadAllAds()

        // 开屏动画
        val animation: LottieAnimationView = binding.animation
        animation.setMinAndMaxFrame(0, 75)
        animation.loop(false)
        animation.addAnimatorUpdateListener { onAnimationProgress(animation, it) }
        animation.playAnimation()

        // 启动协程管理广告展示
        adJob = lifecycleScope.launch {
            // 任务1：定时器 - 在配置的时间后显示广告
            launch {
                // StartPage_Time is in seconds, so a value of 3 waits 3000 ms. This is the upper
                // bound on waiting when no ad becomes ready.
                delay(SettingStore.config.StartPage_Time * 1000L)
                showSplashAd()
            }
            launch {
                while (isActive) {
                    delay(500)
                    // Members skip the wait on the next 500 ms tick, as does an open-slot ad that
                    // is already loaded. Once showSplashAd cancels adJob, the next delay throws a
                    // cancellation, so the loop does not call it again.
                    if (AdManager.hasAd(AdSpace.open) || SettingStore.isMember) {
                        showSplashAd()
                    }
                }
            }
        }
    }


    /**
     * 初始化各类SDK并启动广告
     * 包括友盟统计、Bugly崩溃报告、广告SDK等
     */
    private fun initSdksAndStart() {
        // 1. 预加载数据
        PreloadManager.startConfigRefresh()
        PreloadManager.preloadData()

        // 2. 初始化各类SDK
        initUmeng()
        initBugly()
        initAdSdk()

        // 加载广告并播放开屏动画
        loadAd()

        // 3. 如果用户开启了相关功能，启动锁屏服务
        if (SettingStore.needCharge || SettingStore.needCall || SettingStore.needSkin) {
            // The lock screen service starts when any one of the charge, call or skin options is
            // enabled.
            LockScreenService.start()
        }

        // 4. 处理用户注册
        if (TextUtils.isEmpty(SettingStore.token) || SettingStore.userId == 0) {
            // 用户未注册，则注册（首次注册用户，id为0，token为空）
            PreloadManager.register()
        }
    }

    /**
     * 显示开屏广告
     *
     * 取消广告加载超时任务并展示开屏广告
     * 广告结束后，若不需要跳转到最后一页则启动主页，并结束当前页
     */
    private fun showSplashAd() {
        // 取消广告加载超时任务
        adJob?.cancel()
        // The lambda runs when the ad finishes. It is also the only place besides the back key
        // that leaves the splash.
        AdManager.showSplashAd(binding.frame) {
            // 广告结束后，如果没有设置跳转到最后一页，则跳转到主页
            if (!jumpLastPage) {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
        // This is set right after the show request, not when the ad ends, so the back key works
        // while the ad is on screen.
        adShown = true
    }
}
