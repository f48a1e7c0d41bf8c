package app.ads

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import app.push.UmengPushHelper
import com.jalrotro.richway.App

/**
 * What the phone is: its brand and system, its form, and so which jobs it can take (brand theme
 * stores install fonts, icons and status bars; other phones get widgets only).
 */
object DeviceCheck {

    private val brand: String
        get() = (Build.MANUFACTURER + " " + Build.BRAND).lowercase()

    fun isHuawei(): Boolean = brand.contains("huawei")

    fun isHuaweiOrHonor(): Boolean = isHuawei() || brand.contains("honor")

    fun isMiui(): Boolean = isXiaomiBuild()

    fun isXiaomiBuild(): Boolean = brand.contains("xiaomi") || brand.contains("redmi")

    fun isOppo(): Boolean = isOppoBuild()

    fun isOppoBuild(): Boolean = brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus")

    fun isVivo(): Boolean = isVivoBuild()

    fun isVivoBuild(): Boolean = brand.contains("vivo") || brand.contains("iqoo")

    /** 1 Huawei or Honor, 2 Xiaomi, 3 Oppo, 4 Vivo, 0 any other brand. */
    fun getRomType(): Int = when {
        isHuaweiOrHonor() -> 1
        isXiaomiBuild() -> 2
        isOppoBuild() -> 3
        isVivoBuild() -> 4
        else -> 0
    }

    fun getBrandType(): Int = getRomType()

    /** The brand code that the server's font, icon and status-bar lists are chosen by. */
    fun getPhoneType(): Int = getRomType()

    fun deviceName(): String = when (getRomType()) {
        1 -> "华为"
        2 -> "小米"
        3 -> "OPPO"
        4 -> "vivo"
        else -> Build.BRAND
    }

    fun isTablet(): Boolean = App.context.resources.configuration.smallestScreenWidthDp >= 600

    fun isFoldable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
        App.context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)

    fun isFoldDevice(): Boolean = isFoldable() || Build.MODEL.lowercase().contains("fold")

    fun isLandscape(): Boolean =
        App.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun isNewSystem(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** A brand theme store is there: fonts and status bars can be installed, VIP items apply. */
    fun isSupported(): Boolean = getRomType() != 0

    /** Status bars are installed through the Huawei theme store only. */
    fun isAvailable(): Boolean = isHuaweiOrHonor()

    /** Fonts are downloaded as theme files (.hwt) and installed through Huawei's or Honor's theme store. */
    fun hasBuildInstrumentation(): Boolean = isHuaweiOrHonor()

    /** Icon packs come as an APK on the brands whose theme store is not Huawei's. */
    fun isApkIconSupported(): Boolean = isSupported() && !isHuaweiOrHonor()

    fun shouldShowAppIcon(): Boolean = !isAvailable()

    fun isStatusBarTabFirst(): Boolean = isAvailable()

    fun isWidgetOnly(): Boolean = !isSupported() && !isTablet()

    fun isWidgetOnlyOther(): Boolean = !isSupported() && isTablet()

    fun isWithoutStatusBar(): Boolean = isSupported() && !isAvailable()

    fun isSpecialDevice(): Boolean = isTablet() || isFoldDevice()

    fun isLimitedDevice(): Boolean = !isSupported()

    fun isStatusBarLimited(): Boolean = !isAvailable()

    /** The brands' launchers scroll a wallpaper across the home pages, except Vivo's. */
    fun supportsWallpaperScroll(): Boolean = !isVivoBuild()

    /** Usage access can be asked for at run time only on systems before Android 10. */
    fun canRequestUsageStats(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /** MIUI shows incoming calls as a heads-up notification that the listener can read. */
    fun isTargetDevice(): Boolean = isMiui()

    fun getChannel(): String = app.ads.getChannel()
}

/** The distribution channel, from the UMENG_CHANNEL meta-data. */
fun getChannel(): String = UmengPushHelper.getUmengChannel(App.context)

fun getPhoneType(): Int = DeviceCheck.getPhoneType()
