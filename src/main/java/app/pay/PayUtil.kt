/*
 * Runs an in-app payment by fetching a Base64-encoded order from the server, decoding it and
 * handing it to the payment plugin. The plugin's result code then becomes a boolean callback and a
 * toast. toPay drives the flow: it shows the plugin's loading dialog while requestPayInfo suspends
 * on the HTTP callback, then starts the payment on the main thread. initPlugin creates the plugin
 * and its dialog at construction and again if starting the payment throws. A payment reported as
 * successful also reloads user and marketing data in the background.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.util.Base64
import app.ads.DeviceCheck
import app.ads.DeviceInfo
import app.ads.applicationScope
import app.preload.PreloadManager
import app.preload.SettingStore
import app.ui.ToastUtils
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.PayApi
import com.jalrotro.richway.net.config.HttpResponse
import com.ipaynow.plugin.api.IpaynowPlugin
import com.ipaynow.plugin.manager.route.dto.ResponseParams
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult
import com.ipaynow.plugin.view.IpaynowLoading
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.OnHttpListener
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Construction binds the plugin and its loading dialog to the given activity, and onDestroy
 * forwards that activity's destruction to the plugin.
 */
class PayUtil(activity: Activity) {
    private var plugin: IpaynowPlugin? = null
    private var loadingDialog: IpaynowLoading? = null

    init {
        initPlugin(activity)
    }

    /**
     * Gets the plugin's result for a payment, and the callback receives true only when respCode is
     * "00".
     */
    class PayResultListening(val activity: Activity, private val result: (Boolean) -> Unit) : ReceivePayResult {
        override fun onIpaynowTransResult(resp: ResponseParams?) {

            // A null response leaves all three values empty, so it falls to the else branch and
            // shows "respCode=" and "respMsg=" with blank values.
            var respCode: String = resp?.respCode ?: ""
            var respMsg: String = resp?.respMsg ?: ""
            var errorCode: String = resp?.errorCode ?: ""

            val stringBuilder = StringBuilder()
            // The caller is told before the refresh starts and before the toast appears.
            result(respCode == "00")
            when (respCode) {
                "00" -> {
                    applicationScope.launch {
                        // supervisorScope keeps one failed load from cancelling the other, and
                        // both run on applicationScope rather than on this listener.
                        supervisorScope {
                            PreloadManager.run {
                                async { loadUserInfo() }
                                async { loadMarketing() }
                            }
                        }
                    }
                    stringBuilder.append(App.context.getString(R.string.speaktrans_paysucess))
                }
                "02" -> {
                    stringBuilder.append(App.context.getString(R.string.speaktrans_payscancel))
                }
                "01" -> {
                    // For PE007, a message containing the marker text gets one install hint, and
                    // any other PE007 message gets the other.
                    if (errorCode == "PE007") {
                        if (respMsg.contains("支付宝")) {
                            stringBuilder.append("需要先安装支付宝App哦")
                        } else {
                            //微信未安装
                            stringBuilder.append("需要先安装微信App哦")
                        }
                    } else {
                        // Other failures show a generic error line followed by the plugin's error
                        // code and message.
                        stringBuilder.append(App.context.getString(R.string.speaktrans_payerror))
                            .append("\n")
                            .append(App.context.getString(R.string.speaktrans_errorcode))
                            .append(errorCode).append(App.context.getString(R.string.speaktrans_errorMsg))
                            .append(respMsg)
                    }
                }
                "03" -> {
                    // Code "03" shows in-progress text followed by the plugin's message.
                    stringBuilder.append(App.context.getString(R.string.speaktrans_progress))
                        .append("\n").append(App.context.getString(R.string.speaktrans_errorMsg))
                        .append(respMsg)
                }
                else -> {
                    stringBuilder.append("respCode=").append(respCode).append("\n")
                        .append("respMsg=").append(respMsg)
                }
            }
            ToastUtils.showToast(activity, stringBuilder.toString())
        }

        /**
         * 插件使用过程中出现的错误，可截获异常快速排错
         *
         * @param throwable 异常
         */
        override fun onPluginError(throwable: Throwable?) {
        }
    }

    /**
     * Any exception from dismiss is swallowed, so toPay's main-thread block carries on after it.
     */
    fun dismissLoading() {
        try {
            loadingDialog?.dismiss()
        } catch (e: Exception) {

        }
    }

    fun onDestroy() {
        plugin?.onActivityDestroy()
    }

    /**
     * Turns the callback-based HTTP post into a suspending call that resumes with the decoded
     * order string on success or with null on failure.
     */
    private suspend fun requestPayInfo(activity: Activity, orderAmt: Long, orderName: Int, payChannel: String): String? {
        return suspendCoroutine { continuation ->
            NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), PayApi(),
                mapOf(
                    Pair("channel", DeviceCheck.getChannel()),
                    Pair("consumerCreateIp", "${DeviceInfo.getIp(activity)}"),
                    Pair("consumerId", SettingStore.userId),
                    Pair("memberLevel", orderName),
                    Pair("mhtOrderDetail", "test"),
                    Pair("orderAmt", orderAmt),
                    Pair("payChannelType", payChannel)
                )).request(object : OnHttpListener<HttpResponse<String>> {
                    override fun onFail(e: Exception) {
                        ToastUtils.showToast(activity, activity.getString(R.string.pay_order_fail))
                        // A null result makes toPay show its start-failure toast as well, so a
                        // failed request produces two toasts.
                        continuation.resume(null) // 处理错误情况为 null
                    }

                    override fun onSucceed(result: HttpResponse<String>) {
                        // The server's data is Base64 and is decoded with NO_WRAP, then read as
                        // UTF-8; for example, "YWJj" becomes "abc".
                        val decode = Base64.decode(result.data.toString(), Base64.NO_WRAP)
                        val decodeString = decode.decodeToString()
                        continuation.resume(decodeString)
                    }
                })
        }
    }

    /**
     * Gets the plugin bound to the activity, calls unCkeckEnvironment on it and keeps its default
     * loading dialog, which showLoading reuses and pay gets as its custom loading.
     */
    fun initPlugin(activity: Activity) {
        plugin = IpaynowPlugin.getInstance().init(activity)
        plugin?.unCkeckEnvironment()
        loadingDialog = plugin!!.defaultLoading
    }

    fun showLoading(context: Context) {
        loadingDialog?.setLoadingMsg(context.getString(R.string.spealktrans_getpayinfos))
        loadingDialog?.show()
    }

    suspend fun toPay(activity: Activity, money: Long, memberLevel: Int, payChannel: String,resultCallback: (Boolean) -> Unit) {
        // Because withContext waits for its children, toPay returns only after both launched
        // main-thread blocks finish.
        withContext(coroutineContext) {
            launch(Dispatchers.Main) {
                showLoading(activity)
            }
            // Suspends until the HTTP listener resumes the continuation.
            val payInfo = requestPayInfo(activity, money, memberLevel, payChannel)
            launch(Dispatchers.Main) {
                dismissLoading()
                // If pay throws, the plugin is re-created from the activity and the start is tried
                // once more, and a second failure only shows the start-failure toast.
                try {
                    payInfo?.let {
                        plugin?.let {
                            it.setCustomLoading(loadingDialog)
                                .setCallResultReceiver(PayResultListening(activity, resultCallback))
                                ?.pay(payInfo)
                            // Set only after pay returns without throwing; a null plugin skips
                            // both the payment and the toast.
                            setPayStarted(true)
                        }
                    } ?: ToastUtils.showResToast(activity, R.string.pay_start_fail)
                } catch (e: Exception) {
                    e.printStackTrace()
                    initPlugin(activity)
                    try {
                        payInfo?.let {
                            plugin?.let {
                                it.setCustomLoading(loadingDialog)
                                    .setCallResultReceiver(PayResultListening(activity, resultCallback))
                                    ?.pay(payInfo)
                                setPayStarted(true)
                            }
                        } ?: ToastUtils.showResToast(activity, R.string.pay_start_fail)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.showResToast(activity, R.string.pay_start_fail)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Kept in the companion, so every PayUtil instance shares this one flag.
         */
        private var payStarted: Boolean = false
        fun setPayStarted(startPay: Boolean) {
            payStarted = startPay
        }
    }
}
