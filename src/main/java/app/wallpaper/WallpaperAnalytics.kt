/*
 * Sends wallpaper analytics events through MobclickAgent, choosing fixed event ids from an integer
 * category or type code. Where an item or id is passed in, it is attached as a "WId" or "name"
 * attribute. Every event sent is paired with a WallpaperSetter.logDebug call that names it. The
 * object keeps no state, so its methods can be called in any order. A code with no matching branch
 * sends nothing beyond any event the method always sends.
 */
package app.wallpaper

import com.jalrotro.richway.App
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

/**
 * 埋点工具类
 * 集中管理壁纸相关埋点
 */
object WallpaperAnalytics {

    /**
     * 情侣壁纸 ylzt.IM 及分类埋点
     */
    fun logLoverLike(data: LoverWallpaperListApi.LoverWallpaperItem, category: Int) {
        // This event goes out on every call, whatever the category, before the per-category checks
        // run.
        MobclickAgent.onEvent(App.context, "ylzt.IM")
        WallpaperSetter.logDebug("ylzt.IM")
        // The checks test distinct values, so at most one category event follows. For example,
        // category 5 sends ylzt.IM and then cddhyl.CK with WId set to the item name as a string,
        // while category 1 sends only ylzt.IM.
        if (category == 5) {
            MobclickAgent.onEventObject(
                App.context,
                "cddhyl.CK",
                mapOf("WId" to data.name.toString())
            )
            WallpaperSetter.logDebug("cddhyl")
        }
        if (category == 4) {
            MobclickAgent.onEventObject(
                App.context,
                "yypfyl.CK",
                mapOf("WId" to data.name.toString())
            )
            WallpaperSetter.logDebug("yypfyl.CK")
        }
        // Category 6 sends its event under WId with the item name, the same as the other two
        // branches.
        if (category == 6) {
            MobclickAgent.onEventObject(
                App.context,
                "ldxyl.IM",
                mapOf("WId" to data.name.toString())
            )
            WallpaperSetter.logDebug("ldxyl.IM")
        }
    }

    /**
     * 静态壁纸 ylzt.IM 及分类埋点
     */
    fun logWallpaperLike(data: StaticWallpaperListApi.Wallpaper, category: Int) {
        // This is the same unconditional event as in logLoverLike, so likes on static and lover
        // items count toward one ylzt.IM total.
        MobclickAgent.onEvent(App.context, "ylzt.IM")
        WallpaperSetter.logDebug("ylzt.IM")
        // The category branches mirror logLoverLike, but take their name from a
        // StaticWallpaperListApi.Wallpaper instead.
        if (category == 5) {
            MobclickAgent.onEventObject(
                App.context,
                "cddhyl.CK",
                mapOf("WId" to data.name.toString())
            )
            WallpaperSetter.logDebug("cddhyl")
        }
        if (category == 4) {
            MobclickAgent.onEventObject(
                App.context,
                "yypfyl.IM",
                mapOf("WId" to data.name.toString())
            )
            WallpaperSetter.logDebug("yypfyl.IM")
        }
        if (category == 6) {
            MobclickAgent.onEventObject(
                App.context,
                "ldxyl.IM",
                mapOf("WId" to data.name.toString())
            )
            WallpaperSetter.logDebug("ldxyl.IM")
        }
    }

    /**
     * 收藏埋点
     */
    fun logCollect(type: Int, wallpaperId: Int) {
        // Types 1 and 2 share one event and type 3 has its own. These use onEventObject with a
        // "WId" map, while types 4 to 6 build a HashMap keyed "name" and use onEvent.
        if (type == 1 || type == 2) {
            MobclickAgent.onEventObject(
                App.context,
                "dtbzsc.CK",
                mapOf("WId" to wallpaperId.toString())
            )
            WallpaperSetter.logDebug("dtbzsc.CK")
        }
        if (type == 3) {
            MobclickAgent.onEventObject(
                App.context,
                "qlbzsc.CK",
                mapOf("WId" to wallpaperId.toString())
            )
            WallpaperSetter.logDebug("qlbzsc.CK")
        }
        if (type == 4) {
            // Each branch builds its own HashMap, and the id travels under "name" rather than
            // "WId".
            val map = HashMap<String, String>()
            map["name"] = wallpaperId.toString()
            MobclickAgent.onEvent(App.context, "yypfxqsc.CK", map)
            WallpaperSetter.logDebug("yypfxqsc.CK")
        }
        if (type == 5) {
            val map = HashMap<String, String>()
            map["name"] = wallpaperId.toString()
            MobclickAgent.onEvent(App.context, "cddhxqsc.CK", map)
            WallpaperSetter.logDebug("cddhxqsc.CK")
        }
        if (type == 6) {
            val map = HashMap<String, String>()
            map["name"] = wallpaperId.toString()
            MobclickAgent.onEvent(App.context, "ldxxqsc.CK", map)
            WallpaperSetter.logDebug("ldxxqsc.CK")
            // Type 6 reuses the same map for a second event, so one collect records two events.
            // For example, wallpaperId 42 sends ldxxqsc.CK and ldxsc.CK, each with name="42".
            MobclickAgent.onEvent(App.context, "ldxsc.CK", map)
            WallpaperSetter.logDebug("ldxsc.CK")
        }
    }

    /**
     * 设置成功埋点
     */
    fun logWallpaperSetSuccess(category: Int) {
        // The when has no else branch, so categories other than 1, 2 and 3 log nothing. Categories
        // 1 and 2 are treated alike.
        when (category) {
            1, 2 -> {
                MobclickAgent.onEvent(App.context, "dtbzszcg.IM")
                WallpaperSetter.logDebug("dtbzszcg.IM")
            }

            3 -> {
                MobclickAgent.onEvent(App.context, "qlbzszcg.IM")
                WallpaperSetter.logDebug("qlbzszcg.IM")
            }
        }
    }

    /**
     * 详情页浏览埋点
     */
    fun logViewDetail(category: Int) {
        // Category 3 has no branch here, so viewing its detail sends no event.
        if (category == 1 || category == 2) {
            MobclickAgent.onEvent(App.context, "dtbzxq.IM")
            WallpaperSetter.logDebug("dtbzxq.IM")
        }
        if (category == 4) {
            MobclickAgent.onEvent(App.context, "pfxq.IM")
            WallpaperSetter.logDebug("pfxq.IM")
        }
        if (category == 5) {
            MobclickAgent.onEvent(App.context, "cddhxq.IM")
            WallpaperSetter.logDebug("cddhxq.IM")
        }
        if (category == 6) {
            MobclickAgent.onEvent(App.context, "ldxxq.IM")
            WallpaperSetter.logDebug("ldxxq.IM")
        }
    }

    /**
     * 启动壁纸页埋点
     */
    fun logOpenWallpaper(category: Int) {
        // Only categories 4 to 6 are handled, so categories 1 to 3 send nothing on open.
        if (category == 4) {
            MobclickAgent.onEvent(App.context, "yypf.IM")
            WallpaperSetter.logDebug("yypf.IM")
        }
        if (category == 5) {
            MobclickAgent.onEvent(App.context, "cddh.IM")
            WallpaperSetter.logDebug("cddh.IM")
            // Category 5 sends two events in a row when its page opens.
            MobclickAgent.onEvent(App.context, "cddhsz.CK")
            WallpaperSetter.logDebug("cddhsz.CK")
        }
        if (category == 6) {
            MobclickAgent.onEvent(App.context, "ldx.IM")
            WallpaperSetter.logDebug("ldx.IM")
        }
    }

    /**
     * 详情点击埋点
     */
    fun logDetailClick(category: Int) {
        // Only codes 4, 5 and 6 match; any other code is silently ignored.
        when (category) {
            4 -> {
                MobclickAgent.onEvent(App.context, "bzxqpf.CK")
                WallpaperSetter.logDebug("bzxqpf.CK")
            }

            5 -> {
                MobclickAgent.onEvent(App.context, "bzxqcddh.CK")
                WallpaperSetter.logDebug("bzxqcddh.CK")
            }

            6 -> {
                MobclickAgent.onEvent(App.context, "bzxqldx.CK")
                WallpaperSetter.logDebug("bzxqldx.CK")
            }
        }
    }

    /**
     * 静态壁纸详情埋点
     */
    fun logWallpaperDetailView(
        category: Int, wallpaper: StaticWallpaperListApi.Wallpaper
    ) {
        // The map is built before the category checks, so it is created even when no branch
        // matches.
        val map = HashMap<String, String>()
        map["name"] = wallpaper.name.toString()
        if (category == 4) {
            MobclickAgent.onEvent(App.context, "yypfxqxz.CK", map)
            WallpaperSetter.logDebug("yypfxqxz.CK")
        }
        if (category == 5) {
            MobclickAgent.onEvent(App.context, "cddhxqxz.CK", map)
            WallpaperSetter.logDebug("cddhxqxz.CK")
        }
        if (category == 6) {
            MobclickAgent.onEvent(App.context, "ldxxqxz.CK", map)
            WallpaperSetter.logDebug("ldxxqxz.CK")
            // Category 6 sends two events that share the same name map.
            MobclickAgent.onEvent(App.context, "ldxxz.CK", map)
            WallpaperSetter.logDebug("ldxxz.CK")
        }
    }

    /**
     * 情侣壁纸详情埋点
     */
    fun logLoverDetailView(
        category: Int, wallpaper: LoverWallpaperListApi.LoverWallpaperItem
    ) {
        val map = HashMap<String, String>()
        map["name"] = wallpaper.name.toString()
        if (category == 4) {
            MobclickAgent.onEvent(App.context, "yypfxqxz.CK", map)
            WallpaperSetter.logDebug("yypfxqxz.CK")
        }
        if (category == 5) {
            MobclickAgent.onEvent(App.context, "cddhxqxz.CK", map)
            WallpaperSetter.logDebug("cddhxqxz.CK")
        }
        // Category 6 sends a single event here, with the lover item's name under "name".
        if (category == 6) {
            MobclickAgent.onEvent(App.context, "ldxxqxz.CK", map)
            WallpaperSetter.logDebug("ldxxqxz.CK")
        }
    }
}
