/*
 * Lets the user pick a sex preference, shows the choice with animated icons, and saves it locally
 * and on the server. initView reads the origin extra, binds SexViewModel, and observes its
 * sexPreference LiveData to switch the two icon views between playing animations and static
 * images. Confirming posts the choice through NetManager with UpdateInfoApi, stores it in
 * AppConfig, signals HomeActivity through homeTabLiveData, and finishes. Origin 0 hides the
 * toolbar and opens HomeActivity on confirm, while other origins first load the stored preference.
 */
package com.jalrotro.richway.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.UpdateInfoApi
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import app.binding.ActivitySexBinding
import kotlinx.coroutines.launch
import util.NetworkUtil
import viewmodel.SexViewModel

class SexActivity : BaseActivity<ActivitySexBinding>() {

    companion object {
        fun createIntent(context: Context, origin: Int): Intent {
            return Intent(context, SexActivity::class.java).apply {
                putExtra("origin", origin)
            }
        }
    }

    private var origin = 0

    private val viewModel by lazy { ViewModelProvider(this).get(SexViewModel::class.java) }

    override fun initView() {
        // Falls back to the field's current value, 0, when the extra is absent.
        origin = intent.getIntExtra("origin", origin)
        val binding = binding
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Only non-zero origins prefill from AppConfig, so origin 0 starts from whatever value the
        // view model holds.
        if (origin != 0) {
            viewModel.sexPreference.value = AppConfig.getSexPreference()
        }

        binding.toolbar.visibility = if (origin == 0) View.INVISIBLE else View.VISIBLE

        binding.backButton.setOnClickListener(::onBackClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)

        // A value of 1 animates the male view and 2 animates the female view. Any other value,
        // including 0 or null, resets both views to plain icons.
        viewModel.sexPreference.observe(this) {
            when (it) {
                1 -> {
                    binding.maleView.run {
                        setAnimation(R.raw.check_male)
                        playAnimation()
                    }
                    binding.femaleView.run {
                        cancelAnimation()
                        setImageResource(2131231420)
                    }
                }
                2 -> {
                    binding.maleView.run {
                        cancelAnimation()
                        setImageResource(2131231418)
                    }
                    binding.femaleView.run {
                        setAnimation(R.raw.check_female)
                        playAnimation()
                    }
                }
                else -> {
                    binding.maleView.run {
                        cancelAnimation()
                        setImageResource(R.drawable.ic_male)
                    }
                    binding.femaleView.run {
                        cancelAnimation()
                        setImageResource(R.drawable.ic_female)
                    }
                }
            }
        }
    }

    /**
     * Only origin 1 lets the system back press close the screen. Every other origin swallows it.
     */
    override fun onBackPressed() {
        if (origin == 1) {
            super.onBackPressed()
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onConfirmClick(v: View) {
        // A value of 0 means nothing has been chosen. A null value still passes this check.
        if (viewModel.sexPreference.value == 0) return
        // Ignores the tap silently while NetworkUtil reports a restriction.
        if (NetworkUtil.isRestricted()) return

        uploadSexPreference()

        if (origin == 0) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }
        when (viewModel.sexPreference.value) {
            1 -> {
                MobclickAgent.onEvent(this, "xbxz.IM", "男")
                logUm("xbxz.IM")
            }
            2 -> {
                MobclickAgent.onEvent(this, "xbxz.IM", "女")
                logUm("xbxz.IM")
            }
        }
        // A null preference is stored as 0.
        AppConfig.setSexPreference(viewModel.sexPreference.value ?: 0)
        lifecycleScope.launch {
            HomeActivity.homeTabLiveData.postValue(true)
        }
        AppConfig.setSexPrompted(false)
        finish()
    }

    // 上传性别偏好
    private fun uploadSexPreference() {
        // The upload is fire-and-forget: local saving and finishing go ahead whatever the outcome.
        // The server gets 1 only for preference 1, so 2 is sent as 0.
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()),
            UpdateInfoApi(),
            mapOf("sexPreference" to if (viewModel.sexPreference.value == 1) 1 else 0)
        ).request(UpdateInfoCallback())
    }
}
