/*
 * Fetches startup data from the backend and keeps it in memory, in observable LiveData holders and
 * in SettingStore. Each load method sends one request and handles the reply in a callback. On
 * success it updates the in-memory copy and, for most data, the cached HomeData. On failure
 * several loaders restore the cached copy. preloadData resolves the device id first and then
 * starts the independent loaders together. The user-info and register paths end by requesting the
 * marketing countdown time.
 */
package app.preload

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.hjq.http.EasyHttp
import com.jalrotro.richway.App
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ConfigApi
import com.jalrotro.richway.net.api.DynamicWallpaperTypeApi
import com.jalrotro.richway.net.api.FontSearchRecommendApi
import com.jalrotro.richway.net.api.FontTypeApi
import com.jalrotro.richway.net.api.KSMarketingTimeApi
import com.jalrotro.richway.net.api.MarketingApi
import com.jalrotro.richway.net.api.MarketingTimeApi
import com.jalrotro.richway.net.api.NeedCountDownApi
import com.jalrotro.richway.net.api.RegisterApi
import com.jalrotro.richway.net.api.WallpaperTypeApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.api.WallpaperSearchRecommendApi
import com.jalrotro.richway.net.config.HttpResponse
import com.jalrotro.richway.net.model.ConfigModel
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import com.hjq.http.listener.OnHttpListener
import java.util.UUID
import app.push.UmengPushHelper
import app.ui.ToastUtils
import app.ads.TimeUtils
import app.ads.applicationScope
import app.ads.getChannel
import app.ads.getPhoneType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

object PreloadManager {

    /**
     * The list is replaced in place, clearing and then adding all, so holders of the same list
     * object see the new items; it is not LiveData, so nobody is notified.
     */
    fun loadFontTypes() {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), FontTypeApi()).request(object : HttpCallback<HttpResponse<List<FontTypeApi.FontType>>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    // On failure, the list cached in homeData from an earlier success is used; if
                    // nothing was cached, the current list stays as it is.
                    val tempList = SettingStore.homeData.fontType
                    if (tempList != null) {
                        fontTypes.clear()
                        fontTypes.addAll(tempList)
                    }
                }

                override fun onSucceed(result: HttpResponse<List<FontTypeApi.FontType>>) {
                    if (result.data != null) {
                        fontTypes.clear()
                        fontTypes.addAll(result.data!!)
                        // homeData is copied with only fontType changed and assigned back, so the
                        // other cached sections keep their values.
                        val saveModel = SettingStore.homeData.copy(fontType = result.data)
                        SettingStore.homeData = saveModel
                    }
                }

            })
    }

    fun loadStaticWallpaperTypes() {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), WallpaperTypeApi()).request(object : HttpCallback<HttpResponse<List<WallpaperTypeApi.WallpaperType>>>(null) {
                override fun onFail(e: Exception) {
                    // On failure, observers get the cached list, if there is one, instead of the
                    // empty list set at start.
                    super.onFail(e)
                    val tempList = SettingStore.homeData.staticWallpaperType
                    if (tempList != null) {
                        staticWallpaperTypes.value = tempList
                    }
                }

                override fun onSucceed(result: HttpResponse<List<WallpaperTypeApi.WallpaperType>>) {
                    if (result.data != null) {
                        staticWallpaperTypes.value = result.data
                        val saveModel = SettingStore.homeData.copy(staticWallpaperType = result.data)
                        SettingStore.homeData = saveModel
                    }
                }

            })
    }

    fun loadDynamicWallpaperTypes() {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), DynamicWallpaperTypeApi()).request(object : HttpCallback<HttpResponse<List<WallpaperTypeApi.WallpaperType>>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    val tempList = SettingStore.homeData.dynamicWallpaperType
                    if (tempList != null) {
                        dynamicWallpaperTypes.value = tempList
                    }
                }

                override fun onSucceed(result: HttpResponse<List<WallpaperTypeApi.WallpaperType>>) {
                    // The server message is published before the null check, so it updates even
                    // when data is absent; this is the only place messageData is set.
                    messageData.value = result.message
                    if (result.data != null) {
                        dynamicWallpaperTypes.value = result.data
                        val saveModel = SettingStore.homeData.copy(dynamicWallpaperType = result.data)
                        SettingStore.homeData = saveModel
                    }
                }

            })
    }

    fun loadUserInfo() {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), UserInfoApi()).request(object : HttpCallback<HttpResponse<UserInfoApi.UserInfo>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    val tempList = SettingStore.homeData.userInfo
                    if (tempList != null) {
                        userInfoData.value = tempList
                    }
                }

                override fun onSucceed(result: HttpResponse<UserInfoApi.UserInfo>) {
                    result.data?.let { data ->
                        SettingStore.memberLevel = data.memberLevel ?: "1"
                        SettingStore.isMember = data.memberLevel != "1"
                        // A missing expiry is stored as 0.
                        SettingStore.vipPassDate = data.vipPassDate ?: 0
                        userInfoData.value = data
                        val saveModel = SettingStore.homeData.copy(userInfo = data)
                        SettingStore.homeData = saveModel
                        SettingStore.isKuaishouMarketing = data.activityFlag                           // 添加快手营销状态

                        // User info that loaded successfully always leads on to the non-Kuaishou
                        // countdown request.
                        loadMarketingTimeOf(false)
                    }
                }

            })
    }

    fun loadMarketing() {
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()),
            MarketingApi(),
            mapOf(
                "channel" to getChannel().toString(),
                "appVersion" to "2.0.9"
            )
        ).request(object : OnHttpListener<HttpResponse<MarketingApi.MarketingInfo>> {
            // Failures are ignored here: marketingInfo keeps its previous value and no countdown
            // time is requested.
            override fun onFail(e: Exception) {
            }
            override fun onSucceed(result: HttpResponse<MarketingApi.MarketingInfo>) {
                result.data?.let { data ->
                    SettingStore.marketingInfo = data
                    // The countdown time is requested when status is "2" or when no marketing data
                    // comes back; any other status skips it.
                    if (data.status == "2") {
                        loadMarketingTime()
                    }
                } ?: run {

                    loadMarketingTime()
                }
            }
        })
    }

    /**
     * The callback always runs once: with the server value on success (which may be null) or with
     * null on failure. The countdown starts only for a non-null value.
     */
    fun loadKsMarketingTime(block: (Long?)->Unit) {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), KSMarketingTimeApi()).request(object : OnHttpListener<HttpResponse<Long>> {
                override fun onFail(e: Exception) {
                    block(null)
                }
                override fun onSucceed(result: HttpResponse<Long>) {
                    result.data?.let { data ->
                        TimeUtils.startCountDown(data)
                    }
                    block(result.data)
                }
            })
    }
    /**
     * Works like loadKsMarketingTime but uses MarketingTimeApi. The default no-op callback lets
     * fire-and-forget callers omit it.
     */
    fun loadMarketingTime(block: (Long?)->Unit = {}) {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), MarketingTimeApi()).request(object : OnHttpListener<HttpResponse<Long>> {
                override fun onFail(e: Exception) {
                    block(null)
                }

                override fun onSucceed(result: HttpResponse<Long>) {
                    result.data?.let { data ->
                        TimeUtils.startCountDown(data)
                    }
                    block(result.data)
                }
            })
    }

    /**
     * Chooses between the Kuaishou and general countdown endpoints; both report through the same
     * callback.
     */
    fun loadMarketingTimeOf(isKuaishou: Boolean, block: (Long?)->Unit = {}) {
        if (isKuaishou) loadKsMarketingTime(block) else loadMarketingTime(block)
    }

    /**
     * A null result means the request failed or the server sent no value, so callers can tell that
     * apart from an explicit false.
     */
    fun checkNeedCountDown(block: (Boolean?)->Unit) {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), NeedCountDownApi()).request(object : OnHttpListener<HttpResponse<Boolean>> {
                override fun onFail(e: java.lang.Exception) {
                    block(null)
                }

                override fun onSucceed(result: HttpResponse<Boolean>) {
                    block(result.data)
                }
            })
    }

    /**
     * The loop runs in applicationScope until that scope is cancelled; supervisorScope keeps the
     * loop's failure separate from sibling work in that scope.
     */
    fun startConfigRefresh() {
        applicationScope.launch {
            supervisorScope {
                // reload the config periodically, interval given in minutes
                while (isActive) {
                    loadConfig()
                    // The config value is in minutes. For example, 5 gives 5 * 1000 * 60 = 300000
                    // ms. It is read just after the request is sent, so it may still be the value
                    // from before this response.
                    val interval = SettingStore.config.ConfigRefesh_Time * 1000 * 60L
                    delay(interval)
                }
            }
        }
    }

    /**
     * There is no failure handler, so a failed request leaves the previous SettingStore.config in
     * place. A null data field is ignored in the same way.
     */
    fun loadConfig() {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()),ConfigApi()).
        request(object :HttpCallback<HttpResponse<ConfigModel>>(null){
            override fun onSucceed(result: HttpResponse<ConfigModel>) {
                result.data?.let {
                    SettingStore.config = it
                }
            }
        })

    }

    fun loadWallpaperSearch() {
        NetManager.buildRequest(EasyHttp.post(ApplicationLifecycle.getInstance()), WallpaperSearchRecommendApi()).request(object : HttpCallback<HttpResponse<WallpaperSearchRecommendApi.WallpaperSearchRecommendData>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                }

                override fun onSucceed(result: HttpResponse<WallpaperSearchRecommendApi.WallpaperSearchRecommendData>) {
                    super.onSucceed(result)
                    if (result.data != null) {
                        val recommondData = result.data!!
                        // The result is kept both in memory and in SettingStore; nothing here
                        // reads it back on failure.
                        wallpaperSearchData = recommondData
                        SettingStore.recommendData = recommondData
                    }
                }

            })
    }

    fun loadFontSearch() {
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()),
            FontSearchRecommendApi(),
            mapOf("phoneType" to getPhoneType())).request(object : HttpCallback<HttpResponse<FontSearchRecommendApi.FontSearchRecommendData>>(null) {
                override fun onFail(e: Exception) {
                    super.onFail(e)
                }

                override fun onSucceed(result: HttpResponse<FontSearchRecommendApi.FontSearchRecommendData>) {
                    super.onSucceed(result)
                    if (result.data != null) {
                        val recommondData = result.data!!
                        fontSearchData = recommondData
                        SettingStore.recommendDataFont = recommondData
                    }
                }

            })
    }

    /**
     * Both wallpaper holders start with an empty list, so observers get a non-null value before
     * any request finishes.
     */
    var staticWallpaperTypes: MutableLiveData<List<WallpaperTypeApi.WallpaperType>> =
        MutableLiveData<List<WallpaperTypeApi.WallpaperType>>().apply { value = listOf() }
    var dynamicWallpaperTypes: MutableLiveData<List<WallpaperTypeApi.WallpaperType>> =
        MutableLiveData<List<WallpaperTypeApi.WallpaperType>>().apply { value = listOf() }
    var fontTypes: MutableList<FontTypeApi.FontType> = mutableListOf()
    var messageData: MutableLiveData<String?> = MutableLiveData()
    /**
     * Set by loadUserInfo, by register (which may publish null) and from the cache on failure.
     */
    val userInfoData: MutableLiveData<UserInfoApi.UserInfo?> = MutableLiveData()
    var wallpaperSearchData: WallpaperSearchRecommendApi.WallpaperSearchRecommendData? = null
    var fontSearchData: FontSearchRecommendApi.FontSearchRecommendData? = null

    /**
     * The id is cached in memory once resolved. Before privacy consent it returns null and caches
     * nothing, so a later call after consent can still resolve it.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? {
        if (deviceId == null) {
            if (SettingStore.privacyAgreed) {
                val androidId = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
                // ANDROID_ID comes first and the stored aid second. Only a newly made random UUID
                // is written to aid, so it stays stable across launches when ANDROID_ID is
                // unavailable.
                deviceId = androidId ?: SettingStore.aid
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString()
                    SettingStore.aid = deviceId
                }
                return deviceId
            } else {
                return null
            }
        }
        return deviceId
    }

    private var deviceId: String? = null

    /**
     * The device id is resolved first, off the main thread, and the loaders start only after that
     * finishes.
     */
    fun preloadData() {
        applicationScope.launch {
            withContext(Dispatchers.Default) {
                getDeviceId()
            }
            // Each load call only starts its request and returns, so these coroutines finish
            // quickly. supervisorScope stops one child's exception from cancelling the others.
            supervisorScope {
                launch {
                    loadFontTypes()
                }
                launch {
                    loadStaticWallpaperTypes()
                }
                launch {
                    loadDynamicWallpaperTypes()
                }
                launch {
                    loadWallpaperSearch()
                }
                launch {
                    loadFontSearch()
                }
                launch {
                    loadMarketing()
                }
            }
        }
    }

    fun register() {
        NetManager.buildRequest(
            EasyHttp.post(ApplicationLifecycle.getInstance()),
            RegisterApi(),
            mapOf("channel" to getChannel())
        ).request(object : HttpCallback<HttpResponse<UserInfoApi.UserInfo>>(null) {
                // A failed registration marks userId as -1 and asks the user to try again.
                override fun onFail(e: Exception) {
                    super.onFail(e)
                    SettingStore.userId = -1
                    ToastUtils.showToast(App.context, "出了一点小问题，请再试一次")
                }

                override fun onSucceed(result: HttpResponse<UserInfoApi.UserInfo>) {
                    result.data?.let { data ->
                        SettingStore.memberLevel = data.memberLevel ?: "1"
                        SettingStore.isMember = data.memberLevel != "1"
                        SettingStore.vipPassDate = data.vipPassDate ?: 0
                        SettingStore.userId = data.id
                        SettingStore.isKuaishouMarketing = data.activityFlag
                        loadMarketingTimeOf(false)
                    }
                    // These run even when data is null: the tags page flag becomes false,
                    // observers get null, and the cached userInfo is cleared to null.
                    SettingStore.needShowTagsPage = result.data?.isShowTitle == true
                    userInfoData.value = result.data
                    val saveModel = SettingStore.homeData.copy(userInfo = result.data)
                    SettingStore.homeData = saveModel
                    // The push registration token is reported after every successful response,
                    // whether or not user data came back.
                    UmengPushHelper.reportRegistrationToken()
                }
            })
    }
}
