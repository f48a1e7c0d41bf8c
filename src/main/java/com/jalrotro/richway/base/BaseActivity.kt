/*
 * Base activity that binds its view through a delegate, calls initView, sets a transparent status
 * bar with dark icons, and prepares a PayUtil except for LoginActivity. It also owns a reusable
 * loading dialog and toast helpers, and reports pause and resume to Umeng analytics. Payment
 * starts at dialogToPay, which saves the block in payCallback and either pays at once or, with no
 * token, launches login for a result. A RESULT_OK return resumes createPayInfo with the saved
 * block, and PayResultHandler runs it only after a successful payment.
 */
package com.jalrotro.richway.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.pay.PayUtil
import app.preload.SettingStore
import app.ui.ToastUtils
import c3.ViewBindingDelegate
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.view.CommonEmptyView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    private var mLoadingDialog: Dialog? = null
    private val viewBindingDelegate = ViewBindingDelegate<VB>()

    private var payUtil: PayUtil? = null
    val emptyView by lazy {
        CommonEmptyView(this)
    }
    var payCallback: () -> Unit = EmptyPayCallback
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; it reads the payCallback field rather than a parameter, so the block saved by
     * dialogToPay survives the login round trip.
     */
    val loginActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                createPayInfo(payCallback)
            }
        }

    abstract fun initView()

    open fun setContentViewWithBinding(activity: Activity) {
        viewBindingDelegate.set(activity)
    }

    open val binding: VB
        get() = viewBindingDelegate.get()

    fun logUm(s: String) {
        Log.d("ekv", "自定义日志-$s")
    }

    fun logd(s: String) {
        Log.d(javaClass.name, s)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initView so binding is set when initView uses it.
        setContentViewWithBinding(this)
        initView()
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        //判断是否是登录页面，
        if (javaClass.isAssignableFrom(LoginActivity::class.java)) return
        // isAssignableFrom is true when this class is LoginActivity or a superclass of it; then
        // payUtil stays null, so toPay does nothing and onDestroy skips cleanup.
        payUtil = PayUtil(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        //判断是否是登录页面，
        if (javaClass.isAssignableFrom(LoginActivity::class.java)) return
        payUtil?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }


    open fun showLoadDialog(message: String?, isCancelable: Boolean) {
        if (mLoadingDialog != null && mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.dismiss()
        }
        // The dialog is built once and reused; only cancelability and the message change per call.
        if (mLoadingDialog == null) {
            mLoadingDialog = Dialog(this)
            val dialog =
                LayoutInflater.from(this).inflate(R.layout.layout_loading_dialog, null)
            mLoadingDialog?.setContentView(dialog)
            mLoadingDialog?.setCanceledOnTouchOutside(false)
            mLoadingDialog?.setOnCancelListener { }
            mLoadingDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        }
        mLoadingDialog?.setCancelable(isCancelable)
        val llMsg = mLoadingDialog?.findViewById<View>(R.id.tipTextView) as TextView
        // A null or empty message hides the text, leaving just the loading layout.
        if (!TextUtils.isEmpty(message)) {
            llMsg.text = message
            llMsg.visibility = View.VISIBLE
        } else {
            llMsg.visibility = View.GONE
        }
        mLoadingDialog?.show()
    }

    open fun dismissLoadDialog() {
        if (mLoadingDialog != null && mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.dismiss()
        }
    }

    fun showToast(msgId: Int, iconId: Int?) {
        ToastUtils.showResToast(this, msgId, iconId)
    }

    fun showToast(msgId: Int, iconId: Int?, time: Long) {
        ToastUtils.showResToast(this, msgId, iconId, time.toInt())
    }


    private fun createPayInfo(payCallback: () -> Unit) {
        // Converts the configured price to a whole number of hundredths, for example "9.99" gives
        // 999; a missing product or price yields 0, which is rejected with a toast.
        val price =
            SettingStore.config.productOne?.price?.toDouble()
                ?.let { Math.round(it * 100) } ?: 0L
        if (price == 0L) {
            ToastUtils.showResToast(this, R.string.price_error)
            return
        }
        toPay(price, 5, "13", PayResultHandler(payCallback))
    }

    open fun dialogToPay(block: () -> Unit) {
        payCallback = block
        // Status "2" pays without checking for a login token.
        if (SettingStore.marketingInfo.status == "2") {
            createPayInfo(block)
            return
        }
        if (TextUtils.isEmpty(SettingStore.token)) {
            loginActivity.launch(Intent(this, LoginActivity::class.java)
                .apply {
                    putExtra("origin", 0)
                })
            return
        }

        createPayInfo(block)
    }

    open fun toPay(price: Long, type: Int, payChannel: String = "13", result: (Boolean) -> Unit) {
        // Launched in lifecycleScope, so the pay coroutine is cancelled when the activity is
        // destroyed; a null payUtil makes this a no-op.
        lifecycleScope.launch { payUtil?.toPay(this@BaseActivity, price, type, payChannel, result) }
    }
}
