/*
 * Tracks which activity is in the foreground. When the user moves from one particular screen back
 * to another, it draws a number from 1 to 100 and compares it with a percentage from
 * SettingStore.config to decide whether AdManager shows an interstitial. LifecycleCallbacks stores
 * a weak reference to each resumed activity and passes that activity's simple class name to
 * setFrontActivityName. The observable frontActivity then sees the previous and new names together
 * and picks the matching setting. The ad-enabled flag is only stored and returned and plays no
 * part in this check.
 */
package app.ads

import ads.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.fontlist.WallpaperHostFragment
import app.preload.SettingStore
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.FontDetailActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.IconDetailActivity
import com.jalrotro.richway.ui.activity.LoverWallpaperDetailActivity
import com.jalrotro.richway.ui.activity.StatusBarDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperLoverListActivity
import com.jalrotro.richway.ui.activity.WallpaperRankingActivity
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import java.lang.ref.WeakReference
import kotlin.properties.Delegates
import kotlin.random.Random

object ActivityTracker {

    private var adEnabled: Boolean = false

    /**
     * Weak, so a finished activity can still be garbage-collected. After the tracked activity
     * pauses and before another resumes, getResumedActivity returns null.
     */
    private var frontActivityRef: WeakReference<Activity>? = null

    class LifecycleCallbacks() : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        @SuppressLint("SuspiciousIndentation")
        override fun onActivityResumed(activity: Activity) {
            // Set before the name because the frontActivity observer runs synchronously inside
            // setFrontActivityName and needs getResumedActivity to return the screen being
            // returned to.
            frontActivityRef = WeakReference(activity)
            var activityName = activity.javaClass.simpleName
            setFrontActivityName(activityName)
        }

        override fun onActivityPaused(activity: Activity) {
            // Clears only when the paused activity is the one stored. The name is kept, so the
            // next resume still reports this screen as oldValue.
            if (frontActivityRef?.get() == activity) {
                frontActivityRef = null
            }
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

    }

    // On returning from certain screens, shows an interstitial with the configured probability
    private var frontActivity by
        Delegates.observable("") { property, oldValue, newValue ->
            Log.i("ActivityObserver","oldValue="+oldValue+"-----newValue="+newValue)
            // Each branch matches one pair of previous and new screens by simple class name, and
            // any other transition shows nothing. The observer fires on every assignment, even a
            // repeated name, but no branch pairs a name with itself.
            if (newValue == WallpaperRankingActivity::class.simpleName && oldValue == WallpaperDetailActivity::class.simpleName){
                // nextInt(1, 101) yields 1 to 100 inclusive, so each setting acts as a percentage.
                // With rankAdShow = 30, any n from 1 to 30 shows the ad, 0 never shows it, and 100
                // or more always does.
                val n = Random.nextInt(1, 101)
                if (n <= SettingStore.config.rankAdShow){
                    AdManager.showInterstitial(getResumedActivity()!!)
                }
            } else if (newValue == AppSkinListActivity::class.simpleName && oldValue == WallpaperDetailActivity::class.simpleName){
                val n = Random.nextInt(1, 101)
                (getResumedActivity() as? AppSkinListActivity)?.let {
                    when(it.skinType) {
                        AppSkinListActivity.SkinType.APP_SKIN.code -> {
                            if (n <= SettingStore.config.skinAdShow){
                                AdManager.showInterstitial(getResumedActivity()!!)
                            }
                        }
                        AppSkinListActivity.SkinType.CALL.code -> {
                            if (n <= SettingStore.config.callAdShow){
                                AdManager.showInterstitial(getResumedActivity()!!)
                            }
                        }
                        AppSkinListActivity.SkinType.CHARGE.code -> {
                            if (n <= SettingStore.config.chargingAdShow){
                                AdManager.showInterstitial(getResumedActivity()!!)
                            }
                        }
                        else -> {}
                    }
                }
            } else if (newValue == WallpaperLoverListActivity::class.simpleName && oldValue == LoverWallpaperDetailActivity::class.simpleName){
                val n = Random.nextInt(1, 101)
               if (n <= SettingStore.config.couple_ad_show){
                   AdManager.showInterstitial(getResumedActivity()!!)
               }
            } else if (newValue == HomeActivity::class.simpleName && oldValue == WallpaperDetailActivity::class.simpleName){
                // Tab 0 uses dynamic_ad_show, and any other tab uses static_ad_show.
                if(WallpaperHostFragment.currentTab == 0){
                    val n = Random.nextInt(1, 101)
                    if (n <= SettingStore.config.dynamic_ad_show){
                        AdManager.showInterstitial(getResumedActivity()!!)
                    }
                }else{
                    val n = Random.nextInt(1, 101)
                    if (n <= SettingStore.config.static_ad_show){
                        AdManager.showInterstitial(getResumedActivity()!!)
                    }
                }
            } else if (newValue == HomeActivity::class.simpleName && oldValue == FontDetailActivity::class.simpleName){
                val n = Random.nextInt(1, 101)
                if (n <= SettingStore.config.font_ad_show){
                    AdManager.showInterstitial(getResumedActivity()!!)
                }
            }  else if (newValue == HomeActivity::class.simpleName && oldValue == StatusBarDetailActivity::class.simpleName){
                val n = Random.nextInt(1, 101)
                if (n <= SettingStore.config.status_bar_ad_show){
                    AdManager.showInterstitial(getResumedActivity()!!)
                }
            } else if (newValue == HomeActivity::class.simpleName && oldValue == IconDetailActivity::class.simpleName){
                val n = Random.nextInt(1, 101)
                if (n <= SettingStore.config.icon_ad_show){
                    AdManager.showInterstitial(getResumedActivity()!!)
                }
            }else{
                // Nested in the last else, this acts as one more pair, from WidgetSettingActivity
                // back to HomeActivity.
                if (newValue == HomeActivity::class.simpleName && oldValue == WidgetSettingActivity::class.simpleName){
                    val n = Random.nextInt(1, 101)
                    if (n <= SettingStore.config.componentAdShow){
                        AdManager.showInterstitial(getResumedActivity()!!)
                    }
                }
            }



        }


    fun getResumedActivity(): Activity? = frontActivityRef?.get()

    fun isAdEnabled(): Boolean {
        return adEnabled
    }

    /**
     * Each call adds another callbacks instance, so every resume is then reported once per
     * registration.
     */
    fun registerLifecycleCallbacks(androidContext: Application) {
        androidContext.registerActivityLifecycleCallbacks(LifecycleCallbacks())
    }

    fun setFrontActivityName(activityName: String) {
        frontActivity = activityName
    }

    fun setAdEnabled(adEnabled: Boolean) {
        this.adEnabled = adEnabled
    }
}
