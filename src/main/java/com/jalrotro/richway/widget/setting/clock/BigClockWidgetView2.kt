package com.jalrotro.richway.widget.setting.clock

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.FourToFourWidget
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.binding.ClockGridBinding
import kotlin.math.roundToInt
import app.ads.AppUtil
import app.calendar.LunarCalendar
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView
import java.util.Date

/**
 * The 4x4 member of the second clock family (ClockWidgetView2 4x2, SmallClockWidgetView2 2x2):
 * hour, minute and second with their units, the date, the weekday and the lunar date. It always
 * targets FourToFourWidget.
 */
class BigClockWidgetView2 : RelativeLayout, WidgetView {
    private val widgetBind: ClockGridBinding by lazy {
        ClockGridBinding.bind(this)
    }

    private val mWidgetAttribute: WidgetAttribute = WidgetAttribute(
        R.color.theme_col_bg,
        "",
        1.0f,
        R.color.theme_col_land
    )

    private var mWidgetType = WidgetType.FOUR_FOUR

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) :
            super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.widget_big_clock2, this)
        // The lunar date is plain text, so it is written once per view.
        widgetBind.dateOne.text = lunarText()
    }

    private fun lunarText(): String =
        LunarCalendar.fromDate(Date()).let { "${it.monthInChinese}月${it.dayInChinese}" }

    /**
     * An empty path means a colour background, and -1 means the theme default.
     */
    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            var color = color
            if (color == -1) {
                color = R.color.theme_col_bg
            }
            mWidgetAttribute.bgColor = color
            val i = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            widgetBind.headerImage.setImageBitmap(null)
            widgetBind.headerImage.visibility = VISIBLE
            i?.let { widgetBind.headerImage.setImageResource(it) }
            mWidgetAttribute.imgPath = ""
        } else {
            val image =
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            widgetBind.headerImage.setImageBitmap(image)
            // Black is recorded as the colour while an image path is set.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    override fun getCropRatio(): Float {
        return 1f
    }

    /**
     * The preview is a centred square half the screen width; 1080 px gives 540 by 540.
     */
    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val width = AppUtil.getScreenWidth() / 2
        val layoutParams = FrameLayout.LayoutParams(width, width)
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun getTitle(): String {
        return resources.getString(R.string.clock)
    }

    override fun getWidgetType(): WidgetType {
        return this.mWidgetType
    }

    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        widgetBind.headerImage.alpha = alpha
    }

    /**
     * -1 resets to the theme colour. Every text view gets the same resolved colour.
     */
    override fun setTextColor(color: Int) {
        var color = color
        if (color == -1) {
            color = R.color.theme_col_land
        }
        mWidgetAttribute.textColor = color
        val textColor = resources.getColor(color)
        widgetBind.clockOne.setTextColor(textColor)
        widgetBind.dateOne.setTextColor(textColor)
        widgetBind.clockTwo.setTextColor(textColor)
        widgetBind.dateTwo.setTextColor(textColor)
        widgetBind.clockThree.setTextColor(textColor)
        widgetBind.dateThree.setTextColor(textColor)
        widgetBind.clockFour.setTextColor(textColor)
        widgetBind.dateFour.setTextColor(textColor)
        widgetBind.clockFive.setTextColor(textColor)
    }

    override fun setWidgetType(widgetType: WidgetType) {
        this.mWidgetType = widgetType
    }

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent: Intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is the widget ID, so each instance keeps its own intent extras.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, flags)
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_big_clock2)
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)
        remoteViews.setTextViewText(R.id.tv_calendar_lunar, lunarText())

        // With no text colour, every text view keeps its layout colour.
        widgetModel.textColor?.let {
            val textColor = context.resources.getColor(it)
            remoteViews.setTextColor(R.id.tv_calendar, textColor)
            remoteViews.setTextColor(R.id.tv_calendar_lunar, textColor)
            remoteViews.setTextColor(R.id.tv_hour, textColor)
            remoteViews.setTextColor(R.id.tv_hour_unit, textColor)
            remoteViews.setTextColor(R.id.tv_min, textColor)
            remoteViews.setTextColor(R.id.tv_min_unit, textColor)
            remoteViews.setTextColor(R.id.tv_second, textColor)
            remoteViews.setTextColor(R.id.tv_second_unit, textColor)
            remoteViews.setTextColor(R.id.tv_week, textColor)
        }

        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            val image =
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(widgetModel.backgroundImgPath!!),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            remoteViews.setImageViewBitmap(R.id.img_bg, image)
        } else {
            WidgetConfig.colorMap[widgetModel.backgroundColor]?.let {
                remoteViews.setImageViewResource(R.id.img_bg, it)
            }
        }
        if (widgetModel.backgroundAlpha!! in 0.0..1.0) {
            remoteViews.setInt(
                R.id.img_bg, "setImageAlpha", (255 * widgetModel.backgroundAlpha!!).roundToInt()
            )
        }
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID: no placed widget, so nothing is drawn.
        if (appWidgetId != 0) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }

}
