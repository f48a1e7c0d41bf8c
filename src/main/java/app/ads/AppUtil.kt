/*
 * Groups stateless helpers used across the app: loading bitmaps, reading screen metrics,
 * formatting and comparing times, choosing and opening a theme store, and launching intents for
 * links, group chats, sharing, the market and the home screen. getScreenDiagonal,
 * supportsOpenGlEs2 and goHome take no Context and use App.context instead. Several launchers
 * catch exceptions and turn a missing target into false, a toast or nothing. openMarket checks
 * first that the intent resolves. openWebLink, shareApp and goHome start their intents without
 * either guard.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.DisplayMetrics
import app.preload.SettingStore
import app.ui.ToastUtils
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.WebActivity
import kotlinx.coroutines.delay
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object AppUtil {


    /**
     * Decodes the whole file. Returns null when the file is missing, when an IOException occurs,
     * or when BitmapFactory cannot decode the data.
     */
    fun loadBitmap(path: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bis = BufferedInputStream(FileInputStream(path))
            bitmap = BitmapFactory.decodeStream(bis)
            bis.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(milSecond: Long, pattern: String): String {
        val date = Date(milSecond)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    /**
     * Returns the physical diagonal in inches: each side in pixels is divided by its dpi, and
     * Pythagoras gives the diagonal. For 1080 x 2340 px at 440 dpi, the sides are 2.45 and 5.32
     * inches, which gives about 5.86.
     */
    fun getScreenDiagonal(): Double {
        val dm: DisplayMetrics = App.context.resources.displayMetrics
        val width: Int = dm.widthPixels
        val height: Int = dm.heightPixels
        val wi = width.toDouble() / dm.xdpi.toDouble()
        val hi = height.toDouble() / dm.ydpi.toDouble()
        val x = Math.pow(wi, 2.0)
        val y = Math.pow(hi, 2.0)
        return Math.sqrt(x + y)
    }

    /**
     * Reads Resources.getSystem(), so no Context is needed here or in getScreenHeight.
     */
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Maps DeviceCheck.getRomType() codes 1 to 4 to a theme store package; any other code falls
     * back to the same package as code 1.
     */
    fun getThemeStorePackage(): String {
        return when (DeviceCheck.getRomType()) {
            1 -> {
                "com.huawei.android.thememanager"
            }
            2 -> {
                "com.android.thememanager"
            }
            3 -> {
                "com.heytap.themestore"
            }
            4 -> {
                "com.bbk.theme"
            }
            else -> {
                "com.huawei.android.thememanager"
            }
        }
    }


    /**
     * Returns "12" when the installed theme manager's versionName contains "12" anywhere, else
     * "11". "11" is also the result when the package is not installed, since versionName then
     * stays empty.
     */
    fun getThemeVersion(context: Context): String {
        var versionName: String = ""
        try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo("com.huawei.android.thememanager", 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return if (versionName.contains("12")) "12" else "11"
    }

    /**
     * True only when time lies within 24 hours of now, either way, and falls on the same day of
     * the month. The 24-hour check keeps dates a month apart from matching on the day alone. For
     * example, 23:30 on the 4th against 00:30 on the 5th is within 24 hours but gives false.
     */
    fun isSameDay(time: Long): Boolean {
        val now = Date(System.currentTimeMillis())
        val date = Date(time)
        val diff = abs(now.time - date.time)
        // Exactly 24 hours apart still passes this check and goes on to the day comparison.
        if (diff > 24 * 60 * 60 * 1000) {
            return false
        }
        val calendar = Calendar.getInstance()
        calendar.time = now
        val schedule = Calendar.getInstance()
        schedule.time = date

        return calendar[Calendar.DAY_OF_MONTH] == schedule[Calendar.DAY_OF_MONTH]
    }

    /** Whether the activity's window shows a navigation bar (false before it is attached). */
    fun isShowNav(activity: Activity): Boolean {
        val insets = androidx.core.view.ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.isVisible(androidx.core.view.WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * Zero height from ImmersionBar is taken to mean there is no status bar.
     */
    fun hasStatusBar(activity: Activity): Boolean {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity) != 0
    }

    fun supportsOpenGlEs2(): Boolean {
        val activityManager: ActivityManager =
            App.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configurationInfo: ConfigurationInfo = activityManager.deviceConfigurationInfo
        // reqGlEsVersion packs the major version into the upper 16 bits, so 0x20000 is version
        // 2.0, and any later version compares greater.
        return configurationInfo.reqGlEsVersion >= 0x20000
    }

    /**
     * The group key from SettingStore is appended as the k parameter at the end of the encoded URL
     * inside the URI. false means startActivity threw, for example when no app handles the scheme.
     */
    fun openGroupChat(context: Context): Boolean {
        val key = SettingStore.config.groupNumber
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Works like openGroupChat, but with the after-sale group key.
     */
    fun openAfterSaleGroup(context: Context): Boolean {
        val key = SettingStore.config.afterSaleGroupNumber
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Tries in order: the launch intent of the getThemeStorePackage package; then, if
     * DeviceCheck.isHuawei() is true, a tab activity inside that package; then, if
     * DeviceCheck.isOppo() is true, the launch intent of a second package. Any other case or
     * failure shows the market_error toast.
     */
    fun openThemeStore(activity: Activity) {
        val localIntent = activity.packageManager.getLaunchIntentForPackage(getThemeStorePackage())
        if (localIntent != null) {
            activity.startActivity(localIntent)
            return
        }
        try {
            if (DeviceCheck.isHuawei()) {
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.component =
                    ComponentName(getThemeStorePackage(), "${getThemeStorePackage()}.ThemeResourceTabActivity")
                activity.startActivity(intent)
            } else if (DeviceCheck.isOppo()) {
                val intent = activity.packageManager.getLaunchIntentForPackage("com.nearme.themestore")
                if (intent != null) {
                    activity.startActivity(intent)
                } else {
                    ToastUtils.showResToast(activity, R.string.market_error)
                }
            } else {
                ToastUtils.showResToast(activity, R.string.market_error)
            }
        } catch (e: Exception) {
            ToastUtils.showResToast(activity, R.string.market_error)
        }
    }

    /**
     * NEW_TASK lets a non-Activity context, such as the application context, start WebActivity.
     */
    fun openWebLink(link: String, context: Context) {
        val intent = WebActivity.createIntent(context, link)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * A failure to start the ACTION_VIEW intent, such as no app handling the link, is ignored and
     * nothing is shown.
     */
    fun openUrl(link: String, context: Context) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * The chooser title is empty; the intent carries only the share_tips text.
     */
    fun shareApp(context: Context) {
        val shareContent = context.resources.getString(R.string.share_tips)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, shareContent)
        intent.type = "text/plain"
        context.startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * Opens the market page for this app's own package, only when some activity resolves the
     * market URI; otherwise nothing happens.
     */
    fun openMarket(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=" + context.packageName)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * Suspends for 2000 ms before opening the URL. If the calling coroutine is cancelled during
     * the wait, the URL is not opened.
     */
    suspend fun openLinkDelayed(url: String, activity: Activity) {
        delay(2000)
        openUrl(url, activity)
    }

    /**
     * Starts the home screen from the application context; that context has no task of its own, so
     * the NEW_TASK flag is required.
     */
    fun goHome() {
        val mHomeIntent = Intent(Intent.ACTION_MAIN)
        mHomeIntent.addCategory(Intent.CATEGORY_HOME)
        mHomeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        App.context.startActivity(mHomeIntent)
    }

}
