/*
 * Loads ads for each AdSpace that has a matching entry in SettingStore.config.adConfigs. The
 * adSource JSON of each entry is parsed, and its type string picks the native, splash, reward or
 * interstitial loader. A successful load is kept in loadedAds with its load time, one per space;
 * the show methods remove it and at once request a replacement. Splash and reward ads report their
 * outcome through the AdModel callback, which the SDK listener runs on dismiss or close.
 * loadAllAds must run first, because without an adConfigs entry loadAd does nothing and each show
 * method gives up, with splash and reward still calling dismiss.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.ActivityTracker
import app.ads.AppUtil
import app.preload.SettingStore
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.jalrotro.richway.App
import com.jalrotro.richway.net.model.AdConfig
import com.jalrotro.richway.net.model.AdSource
import com.umeng.analytics.MobclickAgent
import com.google.gson.Gson

object AdManager {
    /**
     * Filled by loadAllAds with the config entry for each space; if several configs name the same
     * space, the last one in the list wins.
     */
    private val adConfigs = mutableMapOf<AdSpace,AdConfig>()
    /**
     * Holds at most one ready ad per space. Entries are written from SDK load callbacks and
     * removed when shown, so an entry means a successful load not yet used.
     */
    private val loadedAds = mutableMapOf<AdSpace, AdModel>()

    fun loadAllAds() {
        // Configs are matched to enum constants by exact name, so a config whose adSpace names no
        // AdSpace constant is ignored.
        AdSpace.values().forEach {
            SettingStore.config.adConfigs.forEach { config ->
                if(it.name == config.adSpace) {
                    adConfigs[it] = config
                }
            }
        }
        // Each call only starts an asynchronous request; results arrive later through the SDK
        // listeners.
        adConfigs.forEach { (space,_) ->
            loadAd(space)
        }
    }

    // A loaded ad is considered fresh for one hour
    private fun isFresh(space: AdSpace) : Boolean {
        val ad = loadedAds[space]
        return if (ad == null) false else {
            // For example, an ad stored at time T is fresh until T + 3,599,999 ms; at exactly one
            // hour the difference is no longer below the limit, so a new load may go ahead.
            val time = ad.time
            val now = System.currentTimeMillis()
            (now - time) < (3600000L)
        }
    }

    /**
     * Checks neither freshness nor SDK readiness, so it can return true for an ad loaded more than
     * an hour ago.
     */
    fun hasAd(space: AdSpace) : Boolean {
        return loadedAds[space] != null
    }

    private fun loadAd(space: AdSpace) {
        // While this setting flag is set, no ad is requested; the interstitial, native, splash and
        // reward show methods check the same flag.
        if (SettingStore.isVisibilityUmPushMarketing) return
        val adConfig = adConfigs[space]?:return
        // A space holding an ad under an hour old is skipped. A stale one stays in place until a
        // new load succeeds and overwrites it.
        if(!adConfig.adSwitch || adConfig.adSource.isEmpty() || isFresh(space)) return
        val adSource = Gson().fromJson(adConfig.adSource, AdSource::class.java)
        // An unrecognised type string is ignored and leaves the space without a new request.
        when(adSource.type) {
            "nav" -> {
                loadNativeAd(space, adSource)
            }
            "open" -> {
                loadSplashAd(space, adSource)
            }
            "reward" -> {
                loadRewardAd(space, adSource)
            }
            "int" -> {
                loadInterstitial(space, adSource)
            }
            else -> {}
        }
    }

    private fun loadInterstitial(space: AdSpace, adSource: AdSource) {
        // Built with the application context; an activity is supplied only when the ad is shown.
        val interstitialAd = ATInterstitial(App.context, adSource.adUnitId)
        interstitialAd.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {
                // A successful load overwrites any older entry for the space. Failures only log,
                // so the space stays empty until loadAd runs again.
                loadedAds[space] = AdModel(interstitialAd, AdType.interstitial, System.currentTimeMillis())
                Log.i("AdManager", "loadIntAd successful ---id=${adSource.adUnitId}")
            }
            override fun onInterstitialAdLoadFail(p0: AdError?) {
                Log.i("AdManager", "loadIntAd failed ---id=${adSource.adUnitId} code=${p0?.code}")
            }
            override fun onInterstitialAdClicked(p0: ATAdInfo?) { }
            override fun onInterstitialAdShow(p0: ATAdInfo?) { }
            override fun onInterstitialAdClose(p0: ATAdInfo?) { }
            override fun onInterstitialAdVideoError(p0: AdError?) { }
            override fun onInterstitialAdVideoStart(p0: ATAdInfo?) { }
            override fun onInterstitialAdVideoEnd(p0: ATAdInfo?) { }
        })
        interstitialAd.load()
        Log.i("AdManager", "loadIntAd start ---id=${adSource.adUnitId}")
    }

    private fun loadNativeAd(space: AdSpace, adSource: AdSource) {
        val nativeAd = ATNative(App.context, adSource.adUnitId, null)
        nativeAd.setAdListener(object: ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                // Stores the loaded NativeAd object, not the ATNative loader; showNativeAd only
                // shows entries of that type.
                loadedAds[space] = AdModel(nativeAd.nativeAd, AdType.nav, System.currentTimeMillis())
                Log.i("AdManager", "loadNavAd successful ---id=${adSource.adUnitId}")
            }
            override fun onNativeAdLoadFail(p0: AdError?) {
                Log.i("AdManager", "loadNavAd failed ---id=${adSource.adUnitId} code=${p0?.code}")
            }
        })
        // nav1_wap ads are sized to half the screen after 38dp of margins. For example, a 1080 px
        // screen at density 3 gives (1080 - 114) / 2 = 483 px. Other spaces use the full width
        // minus 14dp, here 1080 - 42 = 1038 px.
        if(space == AdSpace.nav1_wap) {
            val localExtra = HashMap<String, Any?>()
            localExtra["key_width"] = (AppUtil.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, Resources.getSystem().displayMetrics).toInt()) / 2
            localExtra["tt_image_height"] = 0
            localExtra["gdtad_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeAd.setLocalExtra(localExtra)
        }else {
            val localExtra = HashMap<String, Any?>()
            localExtra["key_width"] = AppUtil.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics).toInt()
            localExtra["tt_image_height"] = 0
            localExtra["gdtad_height"] = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeAd.setLocalExtra(localExtra)
        }
        nativeAd.makeAdRequest()
        Log.i("AdManager", "loadNavAd start ---id=${adSource.adUnitId}")
    }

    private fun loadSplashAd(space: AdSpace, adSource: AdSource) {
        val splashAd = ATSplashAd(App.context, adSource.adUnitId, null,5000, "")
        splashAd.setAdListener(object : ATSplashAdListener {
            // The ad is stored whatever the boolean argument is; showSplashAd checks isAdReady
            // before showing it.
            override fun onAdLoaded(p0: Boolean) {
                loadedAds[space] = AdModel(splashAd, AdType.open, System.currentTimeMillis())
                Log.i("AdManager", "loadOpenAd successful ---id=${adSource.adUnitId}")
            }
            override fun onNoAdError(p0: AdError?) {
                Log.i("AdManager", "loadOpenAd failed ---id=${adSource.adUnitId} code=${p0?.code}")
            }
            override fun onAdShow(p0: ATAdInfo?) { }
            override fun onAdClick(p0: ATAdInfo?) { }
            // Runs the callback that showSplashAd attached to the stored model, which calls the
            // caller's dismiss and starts a new load. If no callback was set, nothing happens.
            override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
                loadedAds[space]?.invokeCallback()
            }
            // A timeout stores nothing, so the space stays empty until the next load.
            override fun onAdLoadTimeout() {
                Log.i("AdManager", "loadOpenAd timeout ---id=${adSource.adUnitId}")
            }
        })
        splashAd.loadAd()
        Log.i("AdManager", "loadOpenAd start ---id=${adSource.adUnitId}")
    }

    private fun loadRewardAd(space: AdSpace, adSource: AdSource) {
        val rewardedVideoAd = ATRewardVideoAd(App.context, adSource.adUnitId)

        rewardedVideoAd.setAdListener(object : ATRewardVideoListener {
            override fun onReward(p0: ATAdInfo?) {
                // Sets the flag on the stored model, which showRewardAd's callback reads when the
                // video closes. If the entry was already removed, the flag is dropped.
                loadedAds[space]?.rewarded = true
            }
            override fun onRewardedVideoAdLoaded() {
                loadedAds[space] = AdModel(rewardedVideoAd, AdType.reward, System.currentTimeMillis())
                Log.i("AdManager", "loadRewardAd successful ---id=${adSource.adUnitId}")
            }

            override fun onRewardedVideoAdFailed(p0: AdError?) {
                Log.i("AdManager", "loadRewardAd failed ---id=${adSource.adUnitId} code=${p0?.code}")
            }

            override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
            }

            override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
            }

            override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
                // Runs the callback from showRewardAd, which reports the rewarded flag, removes
                // the entry and requests a new load.
                loadedAds[space]?.invokeCallback()
            }

        })
        rewardedVideoAd.load()
        Log.i("AdManager", "loadRewardAd start ---id=${adSource.adUnitId}")
    }

    fun showBanner(container: ViewGroup, context: Context) {
        // An existing child makes the call do nothing, so calling it again on the same container
        // does not add a second banner.
        if(container.childCount > 0) return
        // Banners are not preloaded or kept in loadedAds; each call creates and loads a new view
        // with the given context.
        val adConfig = adConfigs[AdSpace.nav3_banner]?:return
        if(!adConfig.adSwitch || adConfig.adSource.isEmpty()) return

        val adSource = Gson().fromJson(adConfig.adSource, AdSource::class.java)
        val bannerView = ATBannerView(context)
        bannerView.setPlacementId(adSource.adUnitId)
        // Width is the passed context's display width in pixels; height wraps the loaded ad.
        bannerView.setLayoutParams(FrameLayout.LayoutParams(context.resources.displayMetrics.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT))
        container.addView(bannerView)
        bannerView.loadAd()
    }

    fun showInterstitial(activity: Activity) {
        val adConfig = adConfigs[AdSpace.into]?:return
        if(!adConfig.adSwitch || SettingStore.isVisibilityUmPushMarketing) return
        val model = loadedAds[AdSpace.into]
        // With no loaded ad, nothing is shown and no new load is requested here.
        model?.ad?.let { ad ->
            if(ad is ATInterstitial) {
                ad.show(activity)
                // Removal must come before the reload, because loadAd skips a space whose entry is
                // still fresh; keeping the shown ad would block the new request.
                loadedAds.remove(AdSpace.into)
                loadAd(AdSpace.into)
            }
        }
    }

    /**
     * height is in dp and is used only for nav1_wap; dismiss runs when the user taps the ad's
     * close button.
     */
    fun showNativeAd(container: ATNativeAdView, adSpace: AdSpace, height: Int = 280, dismiss: () -> Unit = { }) {
        val adConfig = adConfigs[adSpace]?:return
        if(!adConfig.adSwitch || SettingStore.isVisibilityUmPushMarketing) return
        val model = loadedAds[adSpace] ?: return
        model.ad?.let { ad ->
            if(ad is NativeAd) {
                if(adSpace == AdSpace.nav1_wap) {
                    val layoutParams = container.layoutParams
                    // Uses the same width formula as the nav1_wap load extras, so the container
                    // matches the width requested from the SDK.
                    layoutParams.width = (AppUtil.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, Resources.getSystem().displayMetrics).toInt()) / 2
                    layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), Resources.getSystem().displayMetrics).toInt()
                    container.layoutParams = layoutParams
                }
                ad.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                    override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {
                        dismiss.invoke()
                    }

                })
                ad.renderAdContainer(container, null)
                ad.prepare(container, null)
                // As with interstitials, the used entry is removed first so the following loadAd
                // is not skipped as fresh.
                loadedAds.remove(adSpace)
                loadAd(adSpace)
            }
        }
    }

    fun showSplashAd(container: ViewGroup, dismiss: () -> Unit) {
        val adConfig = adConfigs[AdSpace.open]
        // Each path that does not show the ad calls dismiss right away, so the caller can
        // continue.
        if(adConfig == null || !adConfig.adSwitch || SettingStore.isVisibilityUmPushMarketing) {
            dismiss.invoke()
            return
        }
        val model = loadedAds[AdSpace.open]
        if(model == null) {
            dismiss.invoke()
            return
        }
        // The callback is attached before showing so that onAdDismiss in loadSplashAd can run it.
        // It clears the used splash and requests a new one.
        model.setCallback {
            dismiss.invoke()
            loadedAds.remove(AdSpace.open)
            loadAd(AdSpace.open)
        }
        val ad = model.ad as ATSplashAd
        if(ad.isAdReady) {
            // The SDK gets the activity currently resumed according to ActivityTracker, not one
            // taken from the container.
            ad.show(ActivityTracker.getResumedActivity(), container)
            // Each shown splash sends a "kpgg.IM" event to the Umeng analytics agent and writes
            // the same label to the debug log.
            MobclickAgent.onEvent(App.context, "kpgg.IM")
            logCustom("kpgg.IM")
        } else {
            // A stored splash that is not ready is dropped and reloaded, and the caller continues
            // at once.
            dismiss.invoke()
            loadedAds.remove(AdSpace.open)
            loadAd(AdSpace.open)
        }

    }

    /**
     * dismiss gets null when no ad could be offered. Otherwise it gets the model's rewarded flag,
     * which is true only if onReward fired first.
     */
    fun showRewardAd(dismiss: (Boolean?) -> Unit) {
        val adConfig = adConfigs[AdSpace.reward]
        if(adConfig == null || !adConfig.adSwitch || SettingStore.isVisibilityUmPushMarketing) {
            dismiss.invoke(null)
            return
        }
        val model = loadedAds[AdSpace.reward]
        if(model == null) {
            dismiss.invoke(null)
            return
        }
        model.setCallback {
            // The lambda captures this model, so it reads the rewarded flag that onReward set on
            // the same object.
            dismiss.invoke(model.rewarded)
            loadedAds.remove(AdSpace.reward)
            loadAd(AdSpace.reward)
        }
        val ad = model.ad as ATRewardVideoAd
        if(ad.isAdReady) {
            ad.show(ActivityTracker.getResumedActivity())
        } else {
            // For an ad that is not ready, it reports the current flag, which is false unless a
            // reward was already recorded, then drops the entry and reloads.
            dismiss.invoke(model.rewarded)
            loadedAds.remove(AdSpace.reward)
            loadAd(AdSpace.reward)
        }

    }

    fun logCustom(s: String) {
        // Only writes a prefixed label to the debug log under the tag "ekv"; nothing is sent
        // elsewhere.
        val label = "自定义日志-$s"
        Log.d("ekv", label)
    }

}
