/*
 * Popup where the user types a redeem code of at least four characters and exchanges it for a gift
 * through ExchangeViewModel. onShowing gets the view model from the store owner given to setOwners
 * and observes its two LiveData streams. The confirm button sets submitting and starts the
 * request; the results hide the progress, show a toast on failure, or hide the form and play the
 * gift animation. When that animation ends or is cancelled the dialog dismisses, and onDismiss
 * opens OpenGiftDialog after a successful exchange. A Handler loop run by CountdownStarter and
 * CountdownTick lowers a displayed remaining-gift count every two seconds and saves it to
 * SettingStore on dismiss; without setOwners before showing, no view model exists and confirm does
 * nothing.
 */
package com.jalrotro.richway.ui.dialog

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseViewModel
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ExchangeGiftApi
import com.jalrotro.richway.net.config.HttpResponse
import okhttp3.Call
import app.preload.PreloadManager
import app.preload.SettingStore
import razerdp.basepopup.BasePopupWindow
import app.ui.ToastUtils
import app.ads.GiftPool
import app.binding.LottieInputBinding
import com.jalrotro.richway.R

class GetGiftDialog(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: LottieInputBinding

    private var storeOwner: ViewModelStoreOwner? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var exchangeViewModel: ExchangeViewModel? = null
    /**
     * Set only after a code is accepted; onDismiss reads it to open OpenGiftDialog and then clears
     * it.
     */
    private var openGiftOnDismiss = false
    private var countdownHandler: Handler? = null
    /**
     * The next value the countdown will display, loaded from SettingStore.kuaishouGiftNum and
     * written back there on dismiss.
     */
    private var remainingCount = 0
    private var successCallback: SuccessCallback? = null
    /**
     * Gate for both observers: false until the confirm button starts a request, and reset each
     * time the view is created.
     */
    @Volatile
    private var submitting = false

    init {
        setContentView(R.layout.dialog_gift)
    }

    /** The exchange model is scoped to [store] and observed with [owner]; [callback] runs after a valid code. */
    fun setOwners(store: ViewModelStoreOwner, owner: LifecycleOwner, callback: SuccessCallback?): GetGiftDialog {
        storeOwner = store
        lifecycleOwner = owner
        successCallback = callback
        return this
    }

    override fun onShowing() {
        super.onShowing()
        // ViewModelProvider returns the same ExchangeViewModel for the same store owner, so its
        // LiveData values can outlast one showing of the dialog.
        exchangeViewModel = storeOwner?.let { owner ->
            ViewModelProvider(owner).get(ExchangeViewModel::class.java)
        }
        lifecycleOwner?.let { owner ->
            exchangeViewModel?.giftInfoLive?.observe(owner) { giftInfo ->
                if (!submitting) {
                    return@observe
                }
                binding.progress.visibility = View.GONE
                // Null is posted when the response has no data, which means the code was rejected;
                // the form stays visible for another try.
                if (giftInfo == null) {
                    ToastUtils.showToast(context, "请输入正确的兑换码", null, 2000)
                    return@observe
                }
                // The accepted code is saved before user info reloads and before the caller's
                // callback runs.
                SettingStore.kuaishouCode = binding.input.text.toString()
                PreloadManager.loadUserInfo()
                successCallback?.success()
                binding.leftIcon.visibility = View.GONE
                binding.submitButton.visibility = View.GONE
                binding.rightIcon.visibility = View.GONE
                binding.container.visibility = View.GONE
                binding.animation.visibility = View.VISIBLE
                // Set before the animation plays, because its end or cancel calls dismiss and
                // onDismiss reads this flag.
                openGiftOnDismiss = true
                binding.animation.playAnimation()
            }
        }
        lifecycleOwner?.let { owner ->
            exchangeViewModel?.loadingLive?.observe(owner) { loading ->
                if (!submitting) {
                    return@observe
                }
                // loadingLive is posted true on start and false only on failure; after a success,
                // the gift observer hides the progress instead.
                if (loading) {
                    binding.progress.visibility = View.VISIBLE
                } else {
                    binding.progress.visibility = View.GONE
                    ToastUtils.showToast(context, "出了一点小问题")
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        submitting = false
        binding = LottieInputBinding.bind(contentView)
        bindListeners()

        remainingCount = SettingStore.kuaishouGiftNum
        // Counts the remaining gifts down by one per tick, never below 1
        countdownHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                binding.cancelText.text = "还剩${remainingCount}份"
                // With a stored count of 3, ticks show 3, 2, 1, 1, and so on; a stored 0 or
                // negative value is shown as 1 from the first tick.
                if (remainingCount <= 1) {
                    remainingCount = 1
                    binding.cancelText.text = "还剩${remainingCount}份"
                } else {
                    remainingCount--
                }
            }
        }
        // Starts the loop: CountdownStarter sends one tick now and queues CountdownTick, which
        // calls back here after 2000 ms.
        scheduleCountdown()
        contentView.rootView
        contentView.viewTreeObserver.addOnGlobalLayoutListener(EmptyLayoutListener())
    }

    override fun onDismiss() {
        if (openGiftOnDismiss) {
            // The owners are read here before they are nulled below, and both are needed to build
            // the next dialog.
            val owner = lifecycleOwner
            val store = storeOwner
            if (owner != null && store != null) {
                OpenGiftDialog(context).setOwners(store, owner).showPopupWindow()
            }
            binding.animation.cancelAnimation()
            binding.animation.visibility = View.GONE
            openGiftOnDismiss = false
        }

        // Stops the loop; otherwise the queued CountdownTick would keep posting new ticks after
        // dismissal.
        countdownHandler?.removeCallbacksAndMessages(null)
        // remainingCount already holds the next value to show, so the next opening continues from
        // there; zero or less is saved as 1.
        SettingStore.kuaishouGiftNum = if (remainingCount <= 0) 1 else remainingCount
        // Observers are removed before the owner references are cleared, because removal needs the
        // owner.
        lifecycleOwner?.let { owner ->
            exchangeViewModel?.giftInfoLive?.removeObservers(owner)
            exchangeViewModel?.loadingLive?.removeObservers(owner)
        }
        // With these cleared, setOwners must be called again before the dialog is shown next time.
        lifecycleOwner = null
        storeOwner = null
        exchangeViewModel = null
        super.onDismiss()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    /**
     * Posts instead of running directly, so the step runs on the handler's looper; does nothing
     * until onViewCreated has created the handler.
     */
    fun scheduleCountdown() {
        countdownHandler?.let { handler ->
            handler.post(CountdownStarter(handler, this))
        }
    }

    private fun bindListeners() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateDigits(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
            // Both cancel and end dismiss, so onDismiss runs the open-gift step either way.
            override fun onAnimationCancel(animation: Animator) {
                dismiss()
            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                val store = SettingStore
                // A new random gift pick is stored in SettingStore as soon as the animation
                // starts.
                store.kuaishouRandomInfo = ExchangeGiftApi.RandomGiftInfo(GiftPool.pickRandomGifts())
                Log.d("GiftDialog", store.kuaishouRandomInfo.randomId.toString())
            }
        })

        binding.rightIcon.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // Codes shorter than four characters are ignored with no feedback.
            if (binding.input.text.length < 4) {
                return@setOnClickListener
            }
            // Set before the request so the observers accept the loading value posted from
            // onStart.
            submitting = true
            lifecycleOwner?.let { owner ->
                exchangeViewModel?.exchange(owner, binding.input.text.toString())
            }
        }
    }

    // Mirrors the first four typed characters into the single-character boxes
    private fun updateDigits(s: Editable?) {
        // A null Editable gives a null length and falls into else, as do lengths over four, which
        // leave the four boxes as they were.
        when (s?.length) {
            0 -> {
                binding.titleText.text = ""
                binding.subtitleText.text = ""
                binding.countText.text = ""
                binding.hintText.text = ""
            }

            1 -> {
                binding.titleText.text = s[0].toString()
                binding.subtitleText.text = ""
                binding.countText.text = ""
                binding.hintText.text = ""
            }

            2 -> {
                binding.titleText.text = s[0].toString()
                binding.subtitleText.text = s[1].toString()
                binding.countText.text = ""
                binding.hintText.text = ""
            }

            3 -> {
                binding.titleText.text = s[0].toString()
                binding.subtitleText.text = s[1].toString()
                binding.countText.text = s[2].toString()
                binding.hintText.text = ""
            }

            4 -> {
                binding.titleText.text = s[0].toString()
                binding.subtitleText.text = s[1].toString()
                binding.countText.text = s[2].toString()
                binding.hintText.text = s[3].toString()
            }
            else -> {}
        }
    }

    /**
     * Supplied through setOwners; success() runs after the server accepts a code, before the gift
     * animation starts.
     */
    interface SuccessCallback {
        fun success()
    }

    class ExchangeViewModel : BaseViewModel() {
        val giftInfoLive = MutableLiveData<ExchangeGiftApi.ExchangeGiftInfo?>()
        val loadingLive = MutableLiveData<Boolean>()

        fun exchange(lifecycleOwner: LifecycleOwner, code: String) {
            // Sends the code as redeemCode; each callback uses postValue, so results reach the
            // observers on the main thread whichever thread runs the callback.
            NetManager.buildRequest(EasyHttp.post(lifecycleOwner), ExchangeGiftApi(), mapOf("redeemCode" to code))
                .request(object : HttpCallback<HttpResponse<ExchangeGiftApi.ExchangeGiftInfo?>>(null) {
                    override fun onStart(call: Call) {
                        super.onStart(call)
                        loadingLive.postValue(true)
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                        loadingLive.postValue(false)
                    }

                    override fun onSucceed(result: HttpResponse<ExchangeGiftApi.ExchangeGiftInfo?>) {
                        val info = result.data
                        // Only non-null data is cached in SettingStore, and null is still posted
                        // so the dialog can report a wrong code.
                        if (info != null) {
                            SettingStore.kuaishouExchangeGiftInfo = info
                            giftInfoLive.postValue(info)
                            return
                        }
                        giftInfoLive.postValue(null)
                    }
                })
        }
    }
}
