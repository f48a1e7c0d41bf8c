/*
 * Runs a polling loop that shows or releases a video skin overlay, depending on which app
 * UsageStatsManager last reported as moved to the foreground. checkoutPackageName keeps looping
 * only while the volatile running flag is true. A caller therefore sets running to true before
 * calling it and clears the flag from elsewhere to stop it. Each pass calls getForegroundPackage,
 * reads the skin settings from SettingStore, and sends a show, releaseSkin or removeSkin call to
 * NorlaLioManager on the main thread.
 */
package app.ads

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import app.norlalio.NorlaLioManager
import app.preload.SettingStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import java.util.Calendar

class AppSkinHelper {

    val wxPackage = "com.tencent.mm"
    val qqPackage = "com.tencent.mobileqq"
    val skinTag = "APP_SKIN"

    @Volatile
    var running = false

    // Polls the foreground app every 300 ms and shows or releases the skin overlay for WeChat and QQ.
    suspend fun checkoutPackageName(context: Context) {
        // The whole loop runs on its own thread named skinTag. Overlay calls hop to Main, because
        // the window work in NorlaLioManager is done there.
        newSingleThreadContext(skinTag).use { skinContext -> withContext(skinContext) {
            while (running) {
                // Null when no foreground event lies in the last two hours; null matches neither
                // package, so the pass ends in removeSkin.
                val foregroundPackageName = getForegroundPackage(context)
                Log.d("foregroundPackageName", foregroundPackageName.toString())
                if (foregroundPackageName == wxPackage || foregroundPackageName == qqPackage) {
                    // Read on every pass, so the same settings object drives both the wxPackage
                    // and qqPackage branches below.
                    val skinData = SettingStore.APPSkinData
                    if (foregroundPackageName == wxPackage) {
                        // A skin is shown only when it is enabled for this app, the video path is
                        // non-empty and needSkin is set. Otherwise nothing is shown, but nothing
                        // is released either.
                        if (skinData.isWXSkin && !skinData.videoPath.isNullOrEmpty() && SettingStore.needSkin) {
                            withContext(Dispatchers.Main) {
                                NorlaLioManager.show(
                                    NorlaLioManager.WindowType.APP_SKIN_WX, skinData.videoPath, skinData.alpha
                                )
                            }
                        }
                    } else {
                        // Here qqPackage is in front, so any WX skin window is released before the
                        // QQ branch below may show its own.
                        withContext(Dispatchers.Main) { NorlaLioManager.releaseSkin(NorlaLioManager.WindowType.APP_SKIN_WX) }
                    }

                    if (foregroundPackageName == qqPackage) {
                        if (skinData.isQQSkin && !skinData.videoPath.isNullOrEmpty() && SettingStore.needSkin) {
                            withContext(Dispatchers.Main) {
                                NorlaLioManager.show(
                                    NorlaLioManager.WindowType.APP_SKIN_QQ, skinData.videoPath, skinData.alpha
                                )
                            }
                        }
                    } else {
                        // Here wxPackage is in front, so any QQ skin window is released, mirroring
                        // the WX release above.
                        withContext(Dispatchers.Main) { NorlaLioManager.releaseSkin(NorlaLioManager.WindowType.APP_SKIN_QQ) }
                    }
                } else {
                    // Neither app is in front, so removeSkin is called instead of the two per-type
                    // releases.
                    withContext(Dispatchers.Main) { NorlaLioManager.removeSkin() }
                }
                // delay suspends without blocking the skin thread, and it throws if the caller's
                // job is cancelled, which also ends the loop.
                delay(300)
            }
        } }
    }


    /**
     * Scans all usage events of the last two hours in time order and keeps the package of the last
     * MOVE_TO_FOREGROUND event. For example, if A moved to the foreground and then B did, the
     * result is B. The result is null when there is no such event in the window.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    fun getForegroundPackage(context: Context): String? {
        val endTime = Calendar.getInstance()
        val currentTime = endTime.timeInMillis
        // The query window runs from two hours ago up to currentTime.
        endTime.add(Calendar.HOUR, -2)
        val beginTime = endTime.timeInMillis
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // One Event object is reused, because getNextEvent overwrites its fields on each call.
        val event = UsageEvents.Event()
        var foregroundAppPackageName: String? = null
        val usageEvents = usageStatsManager.queryEvents(beginTime, currentTime)
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event)
            Log.d("usageEvents", event.packageName + "-" + event.eventType)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foregroundAppPackageName = event.packageName
            }
        }
        return foregroundAppPackageName
    }

}
