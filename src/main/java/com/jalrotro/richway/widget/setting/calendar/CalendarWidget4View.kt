package com.jalrotro.richway.widget.setting.calendar

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity

import app.ads.AppUtil
import app.calendar.DayInfo
import app.calendar.LunarCalendar
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

import java.util.Date

import kotlin.math.roundToInt

/**
 * Day calendar, 4x2: today's day number with the month, the weekday and the lunar date. The
 * widget is built directly from the same layout.
 */
class CalendarWidget4View : ConstraintLayout, WidgetView {
    private val mWidgetAttribute = WidgetAttribute(R.color.white, "", 1.0f, R.color.black)

    private val imgBg by lazy { findViewById<ImageView>(R.id.img_bg) }
    private val tvDay by lazy { findViewById<TextView>(R.id.tv_day) }
    private val tvMonth by lazy { findViewById<TextView>(R.id.tv_month) }
    private val tvWeek by lazy { findViewById<TextView>(R.id.tv_week) }
    private val tvDayCh by lazy { findViewById<TextView>(R.id.tv_day_ch) }

    private var mWidgetType = WidgetType.FOUR_TWO

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.widget_calendar4, this)
        val texts = dateTexts()
        tvDay.text = texts[0]
        tvMonth.text = texts[1]
        tvWeek.text = texts[2]
        tvDayCh.text = texts[3]
    }

    /**
     * Today's day number, year and month, weekday and lunar date, in that order.
     */
    private fun dateTexts(): List<String> {
        val today = DayInfo.fromDate(Date())
        val lunar = LunarCalendar.fromDate(Date())
        return listOf(
            today.day.toString(),
            resources.getString(R.string.widget_calendar_month, today.year, today.month),
            resources.getString(R.string.date_format_ch_week, lunar.weekInChinese),
            resources.getString(R.string.widget_calendar_month_day, lunar.monthInChinese, lunar.dayInChinese)
        )
    }

    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            // -1 selects the default colour. A colour with no entry in the map leaves the
            // background cleared.
            mWidgetAttribute.bgColor = if (color == -1) R.color.white else color
            val bgRes = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            imgBg.setImageBitmap(null)
            imgBg.visibility = VISIBLE
            bgRes?.let { imgBg.setImageResource(it) }
            mWidgetAttribute.imgPath = ""
        } else {
            imgBg.setImageBitmap(
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10F,
                        Resources.getSystem().displayMetrics,
                    ).toInt().toFloat()
                )
            )
            // With an image background, the stored colour is reset to black and the path is kept.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // The screen width minus 52 dp, with the height at half the width.
        val width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 52F, Resources.getSystem().displayMetrics,
        ).toInt()
        val params = FrameLayout.LayoutParams(width, width / 2)
        params.gravity = Gravity.CENTER
        return params
    }

    override fun getTitle(): String = resources.getString(R.string.calendar)

    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        imgBg.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        // -1 falls back to black.
        mWidgetAttribute.textColor = if (color == -1) R.color.black else color
        val textColor = resources.getColor(mWidgetAttribute.textColor!!)
        tvDay.setTextColor(textColor)
        tvMonth.setTextColor(textColor)
        tvWeek.setTextColor(textColor)
        tvDayCh.setTextColor(textColor)
    }

    override fun getWidgetType(): WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    override fun getCropRatio(): Float {
        return 0.5f
    }

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        // The request code is the widget id, so each widget gets its own PendingIntent.
        val clickIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            WidgetSettingActivity.creatIntent(context, widgetModel, widgetModel.viewFullName)
                .apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                },
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val views = RemoteViews(context.packageName, R.layout.widget_calendar4)
        views.setOnClickPendingIntent(R.id.img_bg, clickIntent)
        val texts = dateTexts()
        views.setTextViewText(R.id.tv_day, texts[0])
        views.setTextViewText(R.id.tv_month, texts[1])
        views.setTextViewText(R.id.tv_week, texts[2])
        views.setTextViewText(R.id.tv_day_ch, texts[3])
        // If the model has no text colour, the labels keep the colours from the layout.
        widgetModel.textColor?.let { color ->
            val newColor = context.resources.getColor(color)
            views.setTextColor(R.id.tv_day, newColor)
            views.setTextColor(R.id.tv_month, newColor)
            views.setTextColor(R.id.tv_week, newColor)
            views.setTextColor(R.id.tv_day_ch, newColor)
        }

        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            val source = AppUtil.loadBitmap(widgetModel.backgroundImgPath!!)
            views.setImageViewBitmap(
                R.id.img_bg,
                ImageUtils.toRoundCorner(
                    source, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10F,
                        Resources.getSystem().displayMetrics,
                    ).toInt().toFloat()
                )
            )
        } else {
            // An unmapped background colour leaves img_bg with the layout's own image.
            WidgetConfig.colorMap[widgetModel.backgroundColor]?.let {
                views.setInt(R.id.img_bg, "setImageResource", it)
            }
        }
        // The alpha is scaled from 0..1 to 0..255; values outside the range leave the layout's.
        widgetModel.backgroundAlpha?.let {
            if (it in 0.0..1.0) {
                views.setInt(R.id.img_bg, "setImageAlpha", (255 * it).roundToInt())
            }
        }
        // Id 0 is the invalid widget id. The views are built but never pushed for it.
        if (appWidgetId == 0) return
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }
}
