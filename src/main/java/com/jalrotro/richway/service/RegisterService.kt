/*
 * Starting this service posts a registration request carrying the channel and copies the returned
 * user info into SettingStore and PreloadManager. It then asks HomeActivity to refresh its tab and
 * stops itself. A flag blocks a second request while one is in flight, so extra start commands
 * sent while waiting start nothing new. On failure the user id becomes -1, a toast is shown and
 * the service keeps running.
 */
package com.jalrotro.richway.service

import android.content.Intent
import android.os.IBinder
import app.ads.getChannel
import app.preload.PreloadManager
import app.preload.SettingStore
import app.ui.ToastUtils
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.lifecycle.LifecycleService
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.RegisterApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.ui.activity.HomeActivity

/**
 * 注册用户id,并拿home页数据的服务
 */
class RegisterService : LifecycleService() {

    /**
     * Set before the request and cleared in both onFail and onSucceed, so a later start command
     * can retry after a failure.
     */
    private var mRequesting = false

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        params()
        return super.onStartCommand(intent, flags, startId)
    }

    fun params() {
        if (mRequesting) return
        mRequesting = true
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()),
            RegisterApi(),
            mapOf("channel" to getChannel())
        ).request(object : HttpCallback<HttpResponse<UserInfoApi.UserInfo>>(null) {
            override fun onFail(e: Exception) {
                super.onFail(e)
                mRequesting = false
                SettingStore.userId = -1
                ToastUtils.showToast(this@RegisterService, "出了一点小问题，请再试一次")
            }

            override fun onSucceed(result: HttpResponse<UserInfoApi.UserInfo>) {
                mRequesting = false
                val userInfo = result.data
                if (userInfo != null) {
                    SettingStore.memberLevel = userInfo.memberLevel ?: "1"
                    // isMember compares the raw level, not the stored one, so a null level stores
                    // "1" yet sets isMember true.
                    SettingStore.isMember = userInfo.memberLevel != "1"
                    SettingStore.vipPassDate = userInfo.vipPassDate ?: 0
                    SettingStore.userId = userInfo.id

                    SettingStore.isKuaishouMarketing = userInfo.activityFlag
                    PreloadManager.loadMarketingTimeOf(userInfo.activityFlag)
                }
                // A null data still gets written: needShowTagsPage becomes false and homeData loses its
                // userInfo.
                SettingStore.needShowTagsPage = result.data?.isShowTitle == true
                PreloadManager.userInfoData.value = result.data
                SettingStore.homeData = SettingStore.homeData.copy(userInfo = result.data)
                HomeActivity.requestTabRefresh()
                // Reached only on success; after a failure the service stays started.
                stopSelf()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
