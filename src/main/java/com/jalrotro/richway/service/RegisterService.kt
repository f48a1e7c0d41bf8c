package com.jalrotro.richway.service

import android.content.Intent
import android.os.IBinder
import com.hjq.http.lifecycle.LifecycleService
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.RegisterApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.config.HttpResponse
import o6.ChannelUtils
import u5.ActivityHelper
import u5.UserStore
import z5.RefreshHelper
import m6.ToastHelper

/**
 * 注册用户id,并拿home页数据的服务
 */
class RegisterService : LifecycleService() {

    private var mRequesting = false

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        params()
        return super.onStartCommand(intent, flags, startId)
    }

    fun params() {
        // Guards against repeat start commands sending a second register request while one is
        // pending; both callbacks clear it.
        if (mRequesting) return
        mRequesting = true
        NetManager.post(
            c5.b_2.d(i5.a_2.a()),
            RegisterApi(),
            mapOf("channel" to ChannelUtils.getChannel())
        ).v(object : j5.a_2<HttpResponse<UserInfoApi.UserInfo>>(null) {
            override fun e(e: Exception) {
                super.e(e)
                mRequesting = false
                // On failure -1 marks the user id unknown; the service is not stopped, so a later
                // start retries.
                UserStore.userId = -1
                ToastHelper.show(this@RegisterService, "出了一点小问题，请再试一次")
            }

            override fun c(result: HttpResponse<UserInfoApi.UserInfo>) {
                mRequesting = false
                val userInfo = result.data
                if (userInfo != null) {
                    UserStore.memberLevel = userInfo.memberLevel
                    // Only level "1" counts as non-VIP; any other level sets vip.
                    UserStore.vip = userInfo.memberLevel != "1"
                    UserStore.vipPassDate = userInfo.vipPassDate ?: 0
                    UserStore.userId = userInfo.id

                    UserStore.activityFlag = userInfo.activityFlag
                    ActivityHelper.update(userInfo.activityFlag)
                }
                // A null data still gets written: showTitle becomes false and homeData loses its
                // userInfo.
                UserStore.showTitle = result.data?.isShowTitle == true
                ActivityHelper.userInfoLiveData.value = result.data
                UserStore.homeData = UserStore.homeData.copy(userInfo = result.data)
                RefreshHelper.refresh()
                // Only a successful response stops the service.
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
