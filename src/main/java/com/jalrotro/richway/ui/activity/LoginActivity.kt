/*
 * Runs a phone-number login screen: the user enters a phone number, asks for an SMS code, types
 * the code, accepts the agreement and logs in. A get-code tap passes a one-second throttle and an
 * 11-character check, then requestVerifyCode sends the request, and its onStart starts a 60-second
 * countdown kept in countdownJob. While that job is active, no new code can be requested; a failed
 * request cancels it. A login tap checks the inputs and the agreement toggle, then launches a
 * coroutine that suspends in requestLogin until the HTTP callback answers. On success it stores
 * the user fields in SettingStore, publishes them, reports the push token and finishes the screen.
 */
package com.jalrotro.richway.ui.activity

import android.app.Activity
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.binding.ActivityLoginBinding
import app.preload.PreloadManager
import app.preload.SettingStore
import app.push.UmengPushHelper
import app.ui.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.LoginApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.api.VerifyCodeApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.HomeData
import com.jalrotro.richway.ui.dialog.CommonDialog
import com.umeng.analytics.MobclickAgent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * True while the login coroutine runs; onLoginClick returns early while it is set, so repeated
     * taps cannot start overlapping logins.
     */
    private var requesting: Boolean = false
    /**
     * Active while the countdown runs; requestVerifyCode and startTiming both return early while
     * it is active, so a new code cannot be requested until it ends or is cancelled.
     */
    var countdownJob: Job? = null
    /**
     * Set from the "origin" intent extra in initView and kept at -1 when the extra is absent; only
     * the value 0 makes finishWithResult set RESULT_OK.
     */
    private var origin: Int = -1

    /**
     * Millisecond time of the last accepted get-code tap; the starting value 0 lets the first tap
     * through, and it is only updated after the phone check passes.
     */
    private var lastClickTime: Long = 0

    // 发起登录请求，失败时返回 null
    private suspend fun requestLogin() = suspendCoroutine<HttpResponse<UserInfoApi.UserInfo>?> {
        // 获取手机号码和验证码输入框内容
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        // The continuation resumes exactly once, from onFail with null or from onSucceed with the
        // response; the phone and code are read when the login coroutine starts.
        NetManager.buildRequest(
            EasyHttp.post(this),
            LoginApi(),
            mapOf(
                "phone" to phone,
                "code" to code,
                "channel" to DeviceCheck.getChannel()
            )
        ).request(object : HttpCallback<HttpResponse<UserInfoApi.UserInfo>>(null) {
                // Resuming with null makes onLoginClick skip storing user data, after a toast of
                // the exception message.
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    ToastUtils.showToast(this@LoginActivity, e.message.toString())
                    it.resume(null)
                }

                // The success toast appears here whether or not the response carries data;
                // onLoginClick decides what to store.
                override fun onSucceed(result: HttpResponse<UserInfoApi.UserInfo>) {
                    ToastUtils.showResToast(this@LoginActivity, R.string.sign_in_successful)
                    it.resume(result)
                }
            })
    }

    /**
     * Reads origin before anything else, builds the agreement text, wires the listeners, logs the
     * analytics event and plays the entry animation.
     */
    override fun initView() {
        // 获取Intent对象
        origin = intent.getIntExtra("origin", origin)

        // 设置用户协议和隐私协议的文本视图
        setupAgreementText()
        // 初始化事件监听器
        initListener()

        // 设置友盟事件
        MobclickAgent.onEvent(this, "sjhdl.CK")

        // 入场和退场动画
        overridePendingTransition(R.anim.dialog_enter, 0)
    }

    override fun finish() {
        // The exit animation is applied after super.finish, so every way of closing, whether the
        // back button or finishWithResult, uses it.
        super.finish()
        // 入场和退场动画
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    /**
     * 初始化事件监听器的方法
     */
    private fun initListener() {
        // 设置图标返回按钮的点击事件
        binding.ivBack.setOnClickListener { onBackClick(it) }
        // 设置复选框按钮的点击事件
        binding.cbAgree.setOnClickListener { onAgreeToggleClick(it) }
        // 设置获取验证码按钮的点击事件
        binding.tvGetCode.setOnClickListener { onGetCodeClick(it) }
        // 设置验证码输入框的文本变化监听器
        binding.etCode.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 空实现
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 空实现
            }

            // The clear button tracks the field length; for example, after onClearCodeClick
            // empties the field the length is 0 and the button becomes GONE.
            override fun afterTextChanged(s: Editable?) {
                // 更新验证码清空按钮的可见性
                binding.ivClearCode.visibility = if (binding.etCode.length() > 0) View.VISIBLE else View.GONE
            }
        })

        // 设置清除验证码按钮的点击事件
        binding.ivClearCode.setOnClickListener { onClearCodeClick(it) }
        // 设置登录按钮的点击事件
        binding.btnLogin.setOnClickListener { onLoginClick(it) }
    }

    //region 处理点击事件的方法

    /**
     * 返回按钮点击事件
     *
     * @param view 按钮视图
     */
    private fun onBackClick(view: View) {
        // 返回操作
        finish()
    }

    /**
     * 协议切换按钮点击事件
     *
     * @param view 按钮视图
     */
    private fun onAgreeToggleClick(view: View) {
        // 切换协议按钮的状态
        binding.cbAgree.isSelected = !binding.cbAgree.isSelected
    }

    /**
     * 获取验证码按钮点击事件
     *
     * @param view 按钮视图
     */
    private fun onGetCodeClick(view: View) {
        // 获取当前的时间戳
        val currentTimeMillis = System.currentTimeMillis()
        // 检查自上次点击后是否已经过去 1 秒钟，防止重复点击
        if (currentTimeMillis - lastClickTime < 1000) {
            // A tap within 1000 ms of the last accepted one is ignored.
            return
        }
        // 检查输入的手机号码是否小于 11 位
        if (binding.etPhone.length() < 11) {
            // 显示 Toast 提示信息
            ToastUtils.showResToast(this, R.string.please_enter_the_correct_phone_number)
            // Only the character count is checked, so the request is never sent for fewer than 11
            // characters.
            return
        }
        // 调用请求验证码的方法
        requestVerifyCode()
        // 更新最后点击时间
        lastClickTime = System.currentTimeMillis()
        // 设置验证码输入框的图标为验证码已发送的图标
        binding.ivGetCodeIcon.setImageResource(R.drawable.login_code)
    }

    /**
     * 清除验证码按钮点击事件
     *
     * @param view 按钮视图
     */
    private fun onClearCodeClick(view: View) {
        // 清空验证码输入框
        binding.etCode.setText(null)
    }

    /**
     * 登录按钮点击事件
     *
     * @param view 按钮视图
     */
    private fun onLoginClick(view: View) {
        // The analytics event is logged on every tap, before any validation.
        MobclickAgent.onEvent(this, "dl.CK")
        if (binding.etPhone.length() < 11) {
            ToastUtils.showResToast(this, R.string.please_enter_the_correct_phone_number)
            return
        }

        // The code must have at least 4 characters.
        if (binding.etCode.length() < 4) {
            ToastUtils.showResToast(this, R.string.please_enter_the_correct_verification_code)
            return
        }

        // Accepting in the dialog only selects the toggle; it does not continue the login, so the
        // user must tap login again.
        if (!binding.cbAgree.isSelected) {
            val dialog = CommonDialog(this)
            dialog.setContent(getString(R.string.login_error_tps3))
            val cancel = resources.getString(R.string.cancel)
            val agree = resources.getString(R.string.agree)
            dialog.setButtonTexts(cancel, agree)
            dialog.setListener {
                binding.cbAgree.isSelected = true
            }
            dialog.showPopupWindow()
            return
        }

        if (requesting) return

        // The coroutine runs in lifecycleScope, so it ends with the activity.
        lifecycleScope.launch {
            requesting = true
            // Suspends until the login callback resumes; a null result means the request failed.
            val resp = requestLogin()
            if (resp != null) {
                // 登录成功

                resp.data?.let {
                    // Level "1" counts as non-member; for example, a level of "2" sets isMember to
                    // true.
                    SettingStore.memberLevel = it.memberLevel ?: "1"
                    SettingStore.isMember = it.memberLevel != "1"
                    // A missing pass date is stored as 0 and a missing token as an empty string.
                    SettingStore.vipPassDate = it.vipPassDate ?: 0L
                    SettingStore.token = it.token ?: ""

                    SettingStore.userId = it.id

                    // Publishing the user here lets observers of userInfoData update.
                    PreloadManager.userInfoData.value = it

                    val data: HomeData = SettingStore.homeData
                    // The cached home data is copied with userInfo replaced, so it carries the
                    // logged-in user.
                    val newData = data.copy(userInfo = it)
                    SettingStore.homeData = newData

                    // Called only after the token and userId have been stored.
                    UmengPushHelper.reportRegistrationToken()

                    // The screen finishes only when the response has data; a response without data
                    // leaves it open.
                    finishWithResult()
                }
            }
            // Reset on every path, so a failed login allows a new attempt.
            requesting = false
        }
    }

    private fun finishWithResult(){
        // For any origin other than 0, the screen finishes without setting a result.
        if (origin == 0) {
            setResult(Activity.RESULT_OK)
        }
        finish()



    }

    /**
     * 初始化用户协议和隐私协议的文本视图。
     */
    private fun setupAgreementText() {
        // The link offsets below assume the layout of this string; changing its text means the
        // offsets must be changed too.
        val use = resources.getString(R.string.login_tps3)
        // 创建带样式的文本
        val sp = SpannableString(use)
        // 定义使用协议的起始和结束标记
        val userAgreementStart = 5 // 使用协议开始位置
        // The first link covers indices 5 to 10, because the end index 11 is exclusive.
        val userAgreementEnd = userAgreementStart + 6 // 使用协议结束位置
        // 定义隐私协议的起始和结束标记
        val privacyAgreementStart = use.length - 6 // 隐私协议开始位置
        // The second link covers the last six characters; for example, a text of length 20 gives
        // the range 14 to 20.
        val privacyAgreementEnd = use.length // 隐私协议结束位置
        // 添加使用协议的点击事件
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the first agreement page through AppUtil with this activity.
                AppUtil.openWebLink("http://www.appsite.example/use.html", this@LoginActivity)
            }

            // Only the underline is removed; the colour comes from the ForegroundColorSpan added
            // below.
            override fun updateDrawState(ds: TextPaint) {
                // 去除下划线
                ds.isUnderlineText = false
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 添加隐私协议的点击事件
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens the second agreement page the same way as the first link.
                AppUtil.openWebLink("http://www.appsite.example/privacy.html", this@LoginActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                // 去除下划线
                ds.isUnderlineText = false
            }
        }, privacyAgreementStart, privacyAgreementEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 设置使用协议的文字颜色
        sp.setSpan(ForegroundColorSpan(getColor(R.color.color_0091FF)),
            userAgreementStart,
            userAgreementEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 设置隐私协议的文字颜色
        sp.setSpan(ForegroundColorSpan(getColor(R.color.color_0091FF)),
            privacyAgreementStart,
            privacyAgreementEnd,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // 设置点击高亮颜色为透明色
        binding.tvAgreement.setHighlightColor(resources.getColor(android.R.color.transparent))
        // 设置点击链接时的行为
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // 将协议文本设置到文本视图中
        binding.tvAgreement.text = sp
    }

    /**
     * 请求发送验证码
     */
    fun requestVerifyCode() {
        // Returns while a countdown is running, so a second code cannot be sent during it.
        if (countdownJob?.isActive == true) return
        val phone = binding.etPhone.text.toString()
        // 发送获取验证码的请求
        NetManager.buildRequest(EasyHttp.post(this), VerifyCodeApi(), mapOf("phone" to phone))
            .request(object: HttpCallback<HttpResponse<String>>(null) {
                // Moves focus to the code field and restyles the login button once the SMS has
                // been sent.
                override fun onSucceed(result: HttpResponse<String>) {
                    ToastUtils.showResToast(this@LoginActivity, R.string.sms_sent_successfully)
                    binding.etCode.requestFocus()
                    binding.btnLogin.setBackgroundResource(R.drawable.login_check_code_bg)
                    binding.btnLogin.setTextColor(getColor(R.color.black))
                }

                // The countdown starts when the request begins, not when it succeeds.
                override fun onStart(call: Call?) {
                    super.onStart(call)
                    // 开始倒计时
                    startTiming()
                }

                // On failure the countdown is cancelled and the label restored here, because
                // cancelling skips the label reset at the end of startTiming.
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    ToastUtils.showToast(this@LoginActivity, e.message.toString())
                    // 关闭倒计时
                    countdownJob?.let {
                        if (it.isActive) {
                            it.cancel()
                            // Sets the label again because the cancelled job never reaches its
                            // last line.
                            lifecycleScope.launch { binding.tvGetCode.text = resources.getString(R.string.obtain_verification_code) }
                        }
                    }
                }
            })
    }

    /**
     * 开始倒计时的方法
     */
    private fun startTiming() {
        // Returns while a countdown is running, so two jobs never update the label at once.
        if (countdownJob?.isActive == true) return
        countdownJob = lifecycleScope.launch {
            // The loop runs 60 times and shows "60 S" down to "1 S", each for about a second.
            var time = 60
            repeat(time) {
                binding.tvGetCode.text = "$time S"
                time--
                delay(1000)
            }
            // This line runs only when all 60 steps finish without the job being cancelled.
            binding.tvGetCode.text = resources.getString(R.string.obtain_verification_code)
        }
    }

    //endregion
}
