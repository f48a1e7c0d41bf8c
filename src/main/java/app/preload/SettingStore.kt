/*
 * Keeps the app's persisted settings in one MMKV file, opened in multi-process mode, and exposes
 * each setting as a Kotlin property backed by a delegate from the storage package. Simple values
 * use typed delegates with a default value. Object values use StoredProperty with two lambdas: a
 * parser that decodes a Parcelable under the given key, and an encoder that writes its receiver's
 * first and second as key and value. When decodeParcelable yields null, each parser returns a
 * private default object held by this singleton. These defaults are declared below their
 * properties and are referenced only inside the lambdas, so they are looked up only when a value
 * is read.
 */
package app.preload

import storage.MmkvStore
import storage.StoredProperty
import storage.boolean
import storage.int
import storage.long
import storage.optionalString
import storage.string
import storage.stringSet
import com.jalrotro.richway.a_refactoring.ali_views.AliyunListPlayerView
import com.jalrotro.richway.net.api.CallDetailApi
import com.jalrotro.richway.net.api.ChargeDetailApi
import com.jalrotro.richway.net.api.ExchangeGiftApi
import com.jalrotro.richway.net.api.FontSearchRecommendApi
import com.jalrotro.richway.net.api.MarketingApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.net.api.WallpaperSearchRecommendApi
import com.jalrotro.richway.net.model.APPSkinSetting
import com.jalrotro.richway.net.model.ConfigModel
import com.jalrotro.richway.net.model.HomeData
import com.jalrotro.richway.ui.activity.SearchWallPaperActivity
import com.tencent.mmkv.MMKV
import ads.ConfigLoader
import java.util.HashMap

/**
 * As a Kotlin object there is one instance per process, and all its initializers, including every
 * default object below, run once on first access.
 */
object SettingStore : MmkvStore("setting") {
    /**
     * MULTI_PROCESS_MODE lets other processes of the app that open the same ID share this data;
     * the ID is the same string handed to MmkvStore.
     */
    private val mmkv = MMKV.mmkvWithID("setting", MMKV.MULTI_PROCESS_MODE)

    /**
     * Every parser and encoder lambda in this object reaches storage through this override, so
     * they all read and write the instance opened above.
     */
    override fun getMmkv(): MMKV {
        return mmkv
    }


    var aid by optionalString()


    /**
     * 应用首次打开
     */
    var firstOpen by boolean(false)


    /**
     * 配置
     */
    var config by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, ConfigModel::class.java) ?: defaultConfig
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Evaluated once, when SettingStore initializes, not on each read. Every read of config that
     * finds nothing stored gets this same object. The parser lambda above looks it up only when
     * called, which is after initialization has set it.
     */
    private val defaultConfig = ConfigLoader.loadConfig()


    /**
     * 首页数据
     */
    var homeData by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, HomeData::class.java) ?: defaultHomeData
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Fallback for homeData: only the last of the six constructor arguments is filled, with a
     * fresh UserInfo. The other five are null, so code reading homeData without a stored value
     * gets those nulls.
     */
    private val defaultHomeData = HomeData(
        null,
        null,
        null,
        null,
        null,
        UserInfoApi.UserInfo()
    )

    /**
     * 是否同意隐私协议
     */
    var privacyAgreed by boolean(false)

    /**
     * token
     */
    var token by string("")

    /**
     * 用户id
     */
    var userId by int(0)


    /**
     * 用户是否需要展示选项卡界面
     */
    var needShowTagsPage by boolean(false)

    /**
     * 是否已展示过选项卡界面
     */
    var hasShowedTagsPage by boolean(false)

    /**
     * 搜索的标签
     */
    var searchTags by stringSet(emptySet())


    /**
     * 搜索时间
     */
    var searchTime by long()


    /**
     * 壁纸搜索 标签页bean
     */
    var wallpaperSearchTags :  SearchWallPaperActivity.TabList by  StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, SearchWallPaperActivity.TabList::class.java) ?: defaultTabList
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Shared empty TabList returned by wallpaperSearchTags whenever no parcel is stored under its
     * key.
     */
    private val defaultTabList = SearchWallPaperActivity.TabList()


    /**
     * 壁纸搜索时的 关键词
     */
    var wallpaperSearchKey by optionalString()


    /**
     * 壁纸搜索时间
     */
    var wallpaperSearchTime by long()


    /**
     * 下载apk时间
     */
    var downloadApkTime by  long(0L)



    /**
     * 壁纸设置  图片壁纸url
     */
    var imgWallPaperUrl by string("")

    /**
     * Like imgWallPaperUrl, this reads as an empty string until a URL is written.
     */
    var videoWallPaperUrl by string("")

    /**
     * Kept under its own key, separate from doubleResUrlVertical, so writing one leaves the other
     * unchanged.
     */
    var doubleResUrlHorizontal by string("")

    var doubleResUrlVertical by string("")



    /**
     * 壁纸设置  3D壁纸详细信息
     */
    var threeDWallPaper by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, StaticWallpaperListApi.ThreeDWallPaperData::class.java) ?: defaultThreeDWallPaper
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Fallback built with a null argument. Reads of threeDWallPaper without a stored parcel return
     * this one instance, and changes made to it are not written to MMKV unless the property is
     * assigned.
     */
    private val defaultThreeDWallPaper = StaticWallpaperListApi.ThreeDWallPaperData(null)



    /**
     * 首页引导是否已展示
     */
    var showeHomeGuide by boolean(false)


    /**
     * 视频壁纸引导过
     */
    var showedVideoWallPaperGuide by boolean(false)


    /**
     * 双屏壁纸引导过
     */
    var showedDoubleSWallPaperGuide by int(0)



    /**
     * 3D引导过
     */
    var showedThreeDWallPaperGuide by int(0)


    /**
     * 情侣引导过
     */
    var showedLoverDWallPaperGuide by boolean(false)


    /**
     * 壁纸声明框
     */
    var autoShowWallpaperCopyrightDialog by boolean(false)


    /**
     * 搜索中推荐
     */
    var recommendData by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, WallpaperSearchRecommendApi.WallpaperSearchRecommendData::class.java) ?: defaultWallpaperRecommend
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Both arguments are null, so a read with nothing stored gives nulls inside the object rather
     * than empty data.
     */
    private val defaultWallpaperRecommend = WallpaperSearchRecommendApi.WallpaperSearchRecommendData(null, null)


    /**
     * 搜索界面字体推荐
     */
    var recommendDataFont by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, FontSearchRecommendApi.FontSearchRecommendData::class.java) ?: defaultFontRecommend
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Built the same way as the wallpaper recommendation fallback, with two nulls, but it is a
     * separate object for the font search property.
     */
    private val defaultFontRecommend = FontSearchRecommendApi.FontSearchRecommendData(null, null)


    /**
     * 皮肤的数据
     */
    var APPSkinData by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, APPSkinSetting::class.java) ?: defaultSkinSetting
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Fallback skin setting with positional arguments. APPSkinData returns this same object on
     * every read that finds no stored parcel.
     */
    private val defaultSkinSetting = APPSkinSetting(0, null, true, true, 65)


    /**
     * 充电设置
     */
    var chargeSetting by  StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, ChargeDetailApi.ChargeSet::class.java) ?: defaultChargeSet
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Default charge setting whose first argument is an empty string. It is used only when
     * chargeSetting has no stored parcel.
     */
    private val defaultChargeSet = ChargeDetailApi.ChargeSet("", false, false, true, true)


    /**
     * 引导去开启自动启动
     */
    var showAutoStartGuide by int(0)


    /**
     * 引导去开修复后台
     */
    var showeFixdBackGuide by int(0)


    /**
     * 引导去开锁屏展示权限
     */
    var showeLockShowGuide by int(0)


    /**
     * call设置
     */
    var callSetting by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, CallDetailApi.CallSet::class.java) ?: defaultCallSet
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Default call setting, shared by every callSetting read that finds nothing stored.
     */
    private val defaultCallSet = CallDetailApi.CallSet(false, true, "", 0)


    /**
     * 是否需要使用call服务权限
     */
    var needCall by boolean()

    /**
     * 是否需要使用charge服务权限
     */
    var needCharge by boolean()

    /**
     * 是否需要使用skinService服务权限
     */
    var needSkin by boolean()

    /**
     * 是否需要使用skinService权限
     */
    var needSkinPermission by boolean(true)

    /**
     * 当前会员等级
     */
    var memberLevel by string("1")

    /**
     *登录用户是否是vip
     */
    var isMember by boolean(false)


    /**
     * 营销推广业务界面信息
     */
    var marketingInfo by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, MarketingApi.MarketingInfo::class.java) ?: defaultMarketingInfo
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Default-constructed fallback for marketingInfo.
     */
    private val defaultMarketingInfo = MarketingApi.MarketingInfo()


    /**
     * 记录vip过期时间
     */
    var vipPassDate by long(0L)


    /**
     * 透传消息是否打开
     */
    var transparentuse by boolean(false)


    /**
     * 开始充电时的时间
     */
    var chargeTime by long(0L)


    /**
     * 是否可显示营销推送
     */
    var isVisibilityUmPushMarketing by boolean(true)


    /**
     * 是否首次 设置壁纸
     */
    var isFirstSetWallpaper by boolean(true)


    /**
     * 是否首次 通知
     */
    var isFirstNotify by boolean(true)


    /**
     * 透传消息的文件路径
     */
    var transparentPath by optionalString()


    /**
     * 打开了自动开启
     */
    var autoStart by int(0)


    /**
     * 打开了悬浮通知
     */
    var alertWindow by int(0)

    /**
     * 是否快手营销
     */
    var isKuaishouMarketing by boolean(false)


    /**
     * 快手随机激励信息
     */
    var kuaishouRandomInfo by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, ExchangeGiftApi.RandomGiftInfo::class.java) ?: defaultRandomGift
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Default-constructed fallback for kuaishouRandomInfo.
     */
    private val defaultRandomGift = ExchangeGiftApi.RandomGiftInfo()


    /**
     * 快手 金额
     */
    var kuaishouGiftNum by int(398)

    /**
     * 快手 在处理的激励信息
     */
    var kuaishouExchangeGiftInfo by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, ExchangeGiftApi.ExchangeGiftInfo::class.java) ?: defaultKuaishouExchange
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * A distinct ExchangeGiftInfo from defaultRanExchange, even though both are built the same
     * way. Editing the fallback seen through kuaishouExchangeGiftInfo therefore does not show up
     * through kuaishouRanGiftInfo.
     */
    private val defaultKuaishouExchange = ExchangeGiftApi.ExchangeGiftInfo()


    /**
     * 快手 随机激励在处理的信息
     */
    var kuaishouRanGiftInfo by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, ExchangeGiftApi.ExchangeGiftInfo::class.java) ?: defaultRanExchange
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    private val defaultRanExchange = ExchangeGiftApi.ExchangeGiftInfo()


    /**
     * 快手渠道码
     */
    var kuaishouCode by optionalString()


    /**
     * 详情界面信息
     */
    var detailMap by StoredProperty(parserAction = {
        getMmkv().decodeParcelable(it, AliyunListPlayerView.DetailInfo::class.java) ?: defaultDetailInfo
    }, encodeAction = {
        getMmkv().encode(first, second)
    })

    /**
     * Both HashMaps are created once with the object. Each read of detailMap that finds nothing
     * stored returns these same maps, so entries put into them stay visible to later fallback
     * reads in this process without being encoded.
     */
    private val defaultDetailInfo = AliyunListPlayerView.DetailInfo(HashMap(), HashMap())
}
