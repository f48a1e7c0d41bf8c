/*
 * Application subclass that publishes itself through a static context once the base context is
 * attached. On creation it initializes networking, registers activity lifecycle tracking, then
 * turns off Umeng logging and pre-initializes push.
 */
package com.jalrotro.richway

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.ads.ActivityTracker
import app.push.UmengPushHelper
import com.jalrotro.richway.net.NetManager
import com.umeng.commonsdk.UMConfigure

class App : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: App
    }


    override fun attachBaseContext(base: Context) {
        // Set before super so code reached during attach can already read App.context; the
        // Application lives as long as the process, hence the leak suppression.
        context = this
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        NetManager.initialize(this)
        ActivityTracker.registerLifecycleCallbacks(this) // 注册 ActivityTracker
        initSdks()
    }

    fun initSdks() {
        UMConfigure.setLogEnabled(false)
        UmengPushHelper.preInit(this)

    }
}
