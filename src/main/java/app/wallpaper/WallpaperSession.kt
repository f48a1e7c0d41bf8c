package app.wallpaper

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.service.DoubleVideoWallPaperService
import com.jalrotro.richway.service.VideoWallPaperService
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import app.preload.SettingStore

/**
 * 壁纸业务逻辑与服务相关操作封装
 */
object WallpaperSession {
    /**
     * 是否正在设置壁纸
     */
    var isSetWallpaper: Boolean = false

    /**
     * 当前视频路径
     */
    var videoPath: String? = null

    /**
     * 显示版权弹窗
     */
    fun showCopyrightDialog(context: Context, data: Any) {
        // The dialog is shown only while autoShowWallpaperCopyrightDialog is false.
        if (!SettingStore.autoShowWallpaperCopyrightDialog) {
            // The flag is set before the type check, so data of any other type still uses up the
            // one showing without a dialog appearing.
            SettingStore.autoShowWallpaperCopyrightDialog = true
            if (data is StaticWallpaperListApi.Wallpaper) {
                CopyrightDialog(context, getUserName(data)).showPopupWindow()
            } else if (data is LoverWallpaperListApi.LoverWallpaperItem) {
                CopyrightDialog(context, getLoverUserName(data)).showPopupWindow()
            }
        }
    }

    fun getLoverUserName(loverWallpaperItem: LoverWallpaperListApi.LoverWallpaperItem): String {
        // A null userName becomes an empty string.
        return loverWallpaperItem.userName ?: ""
    }

    /**
     * 获取作者信息
     */
    fun getUserName(wallpaper: StaticWallpaperListApi.Wallpaper): String {
        // Falls back from userName to the tme06User nickName, then to "". For example, a null
        // userName with nickName "A" yields "A".
        return wallpaper.userName ?: wallpaper.tme06User?.nickName ?: ""
    }

    /**
     * 启动动态壁纸服务
     */
    fun startVideoWallpaper(
        activity: FragmentActivity,
        videoPath: String,
        startActivity: ActivityResultLauncher<Intent>
    ) {
        // The flag is raised before the service is asked to start, and it stays true whatever that
        // start does.
        isSetWallpaper = true
        VideoWallPaperService.startLiveWallpaper(activity, videoPath, startActivity)
    }

    /**
     * 启动双动态壁纸服务
     */
    fun startDoubleVideoWallpaper(
        activity: FragmentActivity,
        horizontalVideoPath: String,
        verticallVideoPath: String,
        startActivity: ActivityResultLauncher<Intent>
    ) {
        // The same flag is used for the double-video start, so it cannot tell which kind of
        // wallpaper was set.
        isSetWallpaper = true
        DoubleVideoWallPaperService.startLiveWallpaper(activity, horizontalVideoPath, verticallVideoPath, startActivity)
    }


}
