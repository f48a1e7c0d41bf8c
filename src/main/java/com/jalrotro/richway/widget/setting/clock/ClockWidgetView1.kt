/*
 * Shows a clock widget preview on the settings screen and draws the same layout onto the
 * home-screen widget. The settings screen changes the preview through bgSel, setBgAlpha and
 * setTextColor. Each of these records the choice in one WidgetAttribute and restyles the inflated
 * views. updateWidget instead reads a saved WidgetModel and applies the matching choices to
 * RemoteViews built from widget_clock1. Both paths first give seven labels colorPrimary, then
 * recolor only the one chosen by WeekColorSetting.weekColorIndex(). Text colors are kept as color
 * resource ids and resolved with getColor when applied.
 */
package com.jalrotro.richway.widget.setting.clock

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.binding.ClockHeaderBinding
import kotlin.math.roundToInt
import app.ads.AppUtil
import app.calendar.WeekColorSetting
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

class ClockWidgetView1 : RelativeLayout , WidgetView {

    /**
     * Binds lazily to children that are already inflated, so first use must come after the inflate
     * in initView. For that reason initView inflates before it calls setWeekColor.
     */
    private val widgetBind by lazy { ClockHeaderBinding.bind(this) }

    /**
     * Holds the current choices. Its starting background and text colors equal the fallbacks that
     * bgSel and setTextColor use when given -1. getAttribute returns this same instance.
     */
    private val mWidgetAttribute: WidgetAttribute =
        WidgetAttribute(R.color.blend6, "", 1f, R.color.gray)

    private var mWidgetType = WidgetConfig.WidgetType.FOUR_TWO

    override fun getWidgetType(): WidgetConfig.WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        mWidgetType = widgetType
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    constructor(context: Context) : this(context, null)

    /**
     * Inflates into this view itself, then applies the default text color so a label is
     * highlighted before the user picks anything.
     */
    private fun initView() {
        inflate(context, R.layout.widget_clock1, this)
        setWeekColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    /**
     * Resets all seven labels to colorPrimary so that a label highlighted earlier loses its color.
     * Then only the label at weekColorIndex gets color: 0 is hourText, and 1 to 6 run from
     * titleText through pmText. Any other index leaves every label colorPrimary.
     */
    private fun setWeekColor(color: Int) {
        widgetBind.run {
            titleText.setTextColor(resources.getColor(R.color.colorPrimary))
            subtitleText.setTextColor(resources.getColor(R.color.colorPrimary))
            dayText.setTextColor(resources.getColor(R.color.colorPrimary))
            weekText.setTextColor(resources.getColor(R.color.colorPrimary))
            amText.setTextColor(resources.getColor(R.color.colorPrimary))
            pmText.setTextColor(resources.getColor(R.color.colorPrimary))
            hourText.setTextColor(resources.getColor(R.color.colorPrimary))
            when (WeekColorSetting.weekColorIndex()) {
                0 -> hourText.setTextColor(color)
                1 -> titleText.setTextColor(color)
                2 -> subtitleText.setTextColor(color)
                3 -> dayText.setTextColor(color)
                4 -> weekText.setTextColor(color)
                5 -> amText.setTextColor(color)
                6 -> pmText.setTextColor(color)
            }
        }
    }

    /**
     * An empty path selects a plain background. Color -1 means the default blend6, and the chosen
     * color is also the key into WidgetConfig.colorMap for the drawable. A non-empty path loads
     * that image and rounds its corners by 10dp, which is 30px at density 3, truncated to whole
     * pixels. It then records black as the color along with the path, so both fields always match
     * the active mode.
     */
    override fun bgSel(path: String, color: Int) {
        widgetBind.run {
            if (TextUtils.isEmpty(path)) {
                mWidgetAttribute.bgColor = if (color == -1) R.color.blend6 else color
                val imgRes = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
                // Cleared first so a previous custom image does not stay when colorMap has no
                // entry for this color.
                iconView.setImageBitmap(null)
                iconView.visibility = View.VISIBLE
                if (imgRes != null) {
                    iconView.setImageResource(imgRes)
                }
                mWidgetAttribute.imgPath = ""
            } else {
                val bitmapSrc = AppUtil.loadBitmap(path)
                iconView.setImageBitmap(
                    ImageUtils.toRoundCorner(
                        bitmapSrc, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt().toFloat()
                    )
                )
                mWidgetAttribute.bgColor = R.color.black
                mWidgetAttribute.imgPath = path
            }
        }
    }

    /**
     * Height over width of the crop used for a custom background, matching the 2:1 preview from
     * getPreviewParam.
     */
    override fun getCropRatio(): Float {
        return 0.5f
    }

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    /**
     * Width is the screen width less 52dp, and height is half of that. For example, a 1080px
     * screen at density 3 gives 1080 - 156 = 924 wide by 462 high.
     */
    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val length = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 52f,
            Resources.getSystem().displayMetrics
        ).toInt()
        val previewParam = FrameLayout.LayoutParams(length, length / 2)
        previewParam.gravity = Gravity.CENTER
        return previewParam
    }

    override fun getTitle(): String {
        return resources.getString(R.string.clock)
    }


    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        widgetBind.iconView.alpha = alpha
    }

    /**
     * -1 falls back to gray. Any other value is treated as a color resource id because it is
     * passed to getColor. The resolved color also becomes the highlighted label's color.
     */
    override fun setTextColor(color: Int) {
        mWidgetAttribute.textColor = if (color == -1) R.color.gray else color
        widgetBind.run {
            dateClock.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            timeClock.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            setWeekColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
    }

    /**
     * Builds a fresh RemoteViews from the saved model and pushes it to one placed widget. Tapping
     * the background opens WidgetSettingActivity for that model and widget id.
     */
    override fun updateWidget(widgetModel: WidgetModel, widgetId: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // Android 12 and later require each PendingIntent to state its mutability.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing intent.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Using widgetId as the request code keeps one PendingIntent per widget. Otherwise intents
        // that differ only in extras would match and share the most recent widget id.
        val pendingIntent =
            PendingIntent.getActivity(context, widgetId, intent, pendingFlags)
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_clock1)
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)

        // All seven labels start as colorPrimary so that only the highlighted one differs, as in
        // setWeekColor.
        val textColor = context.resources.getColor(R.color.colorPrimary)
        remoteViews.setTextColor(R.id.tv_week_7, textColor)
        remoteViews.setTextColor(R.id.tv_week_2, textColor)
        remoteViews.setTextColor(R.id.tv_week_3, textColor)
        remoteViews.setTextColor(R.id.tv_week_4, textColor)
        remoteViews.setTextColor(R.id.tv_week_5, textColor)
        remoteViews.setTextColor(R.id.tv_week_6, textColor)
        remoteViews.setTextColor(R.id.tv_week_1, textColor)

        // A null textColor leaves the layout's own colors on the time, the date and every label.
        // Otherwise the index picks which tv_week label takes the text color.
        widgetModel.textColor?.let {
            val mTextColor = context.resources.getColor(it.toInt())
            remoteViews.setTextColor(R.id.tv_time, mTextColor)
            remoteViews.setTextColor(R.id.tv_calendar, mTextColor)
            when (WeekColorSetting.weekColorIndex()) {
                0 -> remoteViews.setTextColor(R.id.tv_week_7, mTextColor)
                1 -> remoteViews.setTextColor(R.id.tv_week_1, mTextColor)
                2 -> remoteViews.setTextColor(R.id.tv_week_2, mTextColor)
                3 -> remoteViews.setTextColor(R.id.tv_week_3, mTextColor)
                4 -> remoteViews.setTextColor(R.id.tv_week_4, mTextColor)
                5 -> remoteViews.setTextColor(R.id.tv_week_5, mTextColor)
                6 -> remoteViews.setTextColor(R.id.tv_week_6, mTextColor)
                else -> remoteViews.setTextColor(-1, mTextColor)
            }
        }

        // A saved image path takes priority over the background color. With no path and no
        // colorMap entry, img_bg keeps the drawable from the layout.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            remoteViews.setImageViewBitmap(
                R.id.img_bg, ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(widgetModel.backgroundImgPath!!),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
        } else {
            val imgRes = WidgetConfig.colorMap[widgetModel.backgroundColor]
            if (imgRes != null) {
                remoteViews.setImageViewResource(R.id.img_bg, imgRes)
            }
        }

        // Only an alpha in 0..1 is applied, scaled to 0..255: 0.5 gives 127.5, which rounds to
        // 128. A value outside that range leaves the image alpha unchanged.
        if (widgetModel.backgroundAlpha!!.toDouble() in 0.0..1.0) {
            remoteViews.setInt(
                R.id.img_bg,
                "setImageAlpha",
                (255 * widgetModel.backgroundAlpha!!).roundToInt()
            )
        }

        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID: no placed widget, so nothing is drawn.
        if (widgetId != 0) {
            AppWidgetManager.getInstance(context)
                .updateAppWidget(widgetId, remoteViews)
        }

    }


}
