/*
 * Base fragment for view-binding screens: onCreateView inflates through the binding delegate,
 * onViewCreated calls initView, and loadData runs on the first onResume after each view creation.
 * It also gates purchases: runAfterLogin keeps the action, opens login when needed, and the login
 * result resumes startPayment, which hands a price in cents to pay, routed to the host
 * BaseActivity when there is one.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.pay.PayUtil
import app.preload.SettingStore
import app.ui.ToastUtils
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.view.CommonEmptyView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access must
     * come after that.
     */
    val emptyView by lazy {
        CommonEmptyView(requireContext())
    }

    protected var loadingDialog: Dialog? = null

    /**
     * The action to run after payment; runAfterLogin replaces it on each call and a successful
     * login result replays the latest one.
     */
    private var pendingAction: () -> Unit = {}
    private var dataLoaded: Boolean = false

    // After a successful login, the pending purchase is resumed.
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLoginResult(result)
        }

    /**
     * Any result other than RESULT_OK, such as the user backing out of login, leaves the pending
     * action unrun.
     */
    private fun handleLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            startPayment(pendingAction)
        }
    }

    fun startPayment(block: () -> Unit) {
        val config = SettingStore.config
        // Price is converted to whole cents with rounding, e.g. 9.99 gives 998.9999… and rounds to
        // 999; a missing product or price yields 0, which is rejected below.
        val price = config.productOne?.price?.toDouble()?.let { Math.round(it * 100) } ?: 0L
        if (price == 0L) {
            ToastUtils.showResToast(requireActivity(), R.string.hpople_all_a_38)
            return
        }
        // block runs only when the payment callback reports true; on false nothing more happens
        // here.
        pay(price, 5, "13") {
            if (it) {
                block()
            }
        }
    }

    /**
     * Saves block first so the login result can resume it. Login opens only when
     * marketingInfo.status is not "2" and no token is stored; otherwise payment starts at once.
     * Either way block runs only after a successful payment.
     */
    open fun runAfterLogin(block: () -> Unit) {
        pendingAction = block
        val config = SettingStore
        if (config.marketingInfo.status != "2"
            && TextUtils.isEmpty(config.token)
        ) {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            intent.putExtra("origin", 0)
            loginLauncher.launch(intent)
        } else {
            startPayment(block)
        }
    }

    open val binding: VB
        get() = bindingDelegate.binding

    fun logDebug(message: String) {
        val tag = "ekv"
        Log.d(tag, "自定义日志-${message}")
    }

    abstract fun initView()

    abstract fun loadData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createBindingView(this, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets a recreated view, for example after returning from the back
        // stack, load its data again on the next onResume.
        dataLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Creates the dialog once and reuses it; a showing dialog is dismissed first, then re-shown
     * with the new cancelable flag and text. Touching outside never cancels it.
     */
    open fun showLoadingDialog(message: String? = "", cancelable: Boolean = true) {
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        if (loadingDialog == null) {
            loadingDialog = Dialog(requireContext()).apply {
                val contentView: View = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_loading_dialog, null)
                window?.setBackgroundDrawableResource(R.color.colorTransparent)
                setContentView(contentView)
                setCanceledOnTouchOutside(false)
                setOnCancelListener {
                }
            }
        }
        loadingDialog?.let { loading ->
            loading.setCancelable(cancelable)
            val tvLoading = loading.findViewById<TextView>(R.id.tipTextView)
            // A null or empty message hides the tip text, so the default shows only the loading
            // layout.
            if (!TextUtils.isEmpty(message)) {
                tvLoading.text = message
                tvLoading.visibility = View.VISIBLE
            } else {
                tvLoading.visibility = View.GONE
            }
            loading.show()
        }
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun showToast(@StringRes resId: Int, @DrawableRes drawId: Int?) {
        // Toasts are forwarded to the host BaseActivity; any other host shows nothing.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showToast(resId, drawId)
        }
    }

    fun showToastWithTime(@StringRes resId: Int, @DrawableRes drawId: Int?, time: Long) {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showToast(resId, drawId, time)
        }
    }

    /**
     * Prefers the host BaseActivity's toPay; otherwise runs PayUtil in the fragment's lifecycle
     * scope, and any exception is logged and turned into an error toast on the main thread.
     */
    open fun pay(price: Long, payType: Int, payChannel: String, result: (Boolean) -> Unit) {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).toPay(price, payType, payChannel, result)
        } else {
            lifecycleScope.launch {
                try {
                    PayUtil(requireActivity()).toPay(
                        requireActivity(),
                        price,
                        payType,
                        payChannel,
                        result
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        ToastUtils.showResToast(requireActivity(), R.string.hpople_all_a_36)
                    }
                }
            }
        }
    }

    open fun createBindingView(
        fragment: Fragment,
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return with(bindingDelegate) { fragment.createViewWithBinding(inflater, container) }

    }
}
