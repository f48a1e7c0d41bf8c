/*
 * Draws a square calendar widget: a month grid, today's solar year, month and day, and the lunar
 * month and day, over a background image. In the settings screen it acts as a live preview, and
 * each setter stores the user's choice in a WidgetAttribute. For the home screen, updateWidget
 * builds a fresh instance from a saved WidgetModel and replays those settings through the same
 * setters. It then snapshots the view to a rounded bitmap and pushes it into RemoteViews. The
 * dates are read once at construction, so an instance keeps showing the day it was created.
 */
package com.jalrotro.richway.widget.setting.calendar

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import com.jalrotro.richway.widget.view.CalendarMonthView

import app.ads.AppUtil

import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

import app.calendar.DayInfo
import app.calendar.LunarCalendar

import java.util.Date

class CalendarWidget3View : ConstraintLayout, WidgetView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Starts with the app background color, no image path, full opacity and primary text color;
     * bgSel, setBgAlpha and setTextColor change it and getAttribute returns it.
     */
    private val mWidgetAttribute =
        WidgetAttribute(R.color.colorAppBackground, "", 1.0f, R.color.textColorPrimary)
    /**
     * Read only here, so a long-lived instance does not roll over at midnight.
     */
    private var todaySolar: DayInfo = DayInfo.fromDate(Date())
    private var todayLunar: LunarCalendar = LunarCalendar.fromDate(Date())
    /**
     * These lookups only succeed once initView has inflated the layout; init runs after these
     * initializers, and initView touches them only after inflate.
     */
    private val imgBg: ImageView by lazy { this.findViewById(R.id.img_bg) }
    private val calendarMonthView: CalendarMonthView by lazy { this.findViewById(R.id.v_calendarmonth) }
    private val tvMonth: TextView by lazy { this.findViewById(R.id.tv_month) }
    private val tvDay: TextView by lazy { this.findViewById(R.id.tv_day) }
    private val tvDayCh: TextView by lazy { this.findViewById(R.id.tv_day_ch) }
    private var mWidgetType: WidgetType = WidgetType.FOUR_FOUR

    override fun getWidgetType(): WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    override fun getTitle(): String = resources.getString(R.string.calendar)

    /**
     * An empty path means a solid color. Here i == -1 picks the default, and any other i is
     * treated as a color resource id whose drawable comes from WidgetConfig.colorMap. Otherwise
     * the file at path is loaded, its corners rounded by 10dp truncated to whole pixels, and black
     * is recorded as the color.
     */
    override fun bgSel(path: String, i: Int) {
        if (TextUtils.isEmpty(path)) {
            mWidgetAttribute.bgColor = if (i == -1) R.color.colorAppBackground else i
            val resId = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            // Cleared first so an earlier custom image does not linger when the color has no
            // mapped drawable.
            imgBg.setImageBitmap(null)
            imgBg.visibility = VISIBLE
            resId?.let {
                imgBg.setImageResource(it)
            }
            mWidgetAttribute.imgPath = ""
        } else {
            val bitmap = ImageUtils.toRoundCorner(
                AppUtil.loadBitmap(path),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat()
            )
            imgBg.setImageBitmap(bitmap)
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    override fun setBgAlpha(f: Float) {
        mWidgetAttribute.alpha = f
        imgBg.alpha = f
    }

    override fun setTextColor(i: Int) {
        // A value of -1 resets to the default; values are resource ids, resolved to colors for the
        // TextViews, while the month view receives the id itself.
        mWidgetAttribute.textColor = if (i == -1) R.color.textColorPrimary else i
        calendarMonthView.setTextColor(mWidgetAttribute.textColor!!)
        tvMonth.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvDay.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvDayCh.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(-2, -1)
        // 17 is Gravity.CENTER; the fixed 150dp square below replaces the wrap/match sizes given
        // to the constructor.
        layoutParams.gravity = 17
        layoutParams.width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            150f,
            Resources.getSystem().displayMetrics
        ).toInt()
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            150f,
            Resources.getSystem().displayMetrics
        ).toInt()
        return layoutParams
    }

    /**
     * A 1:1 crop matches the square preview.
     */
    override fun getCropRatio(): Float = 1f

    /**
     * Here i is the app widget id; as the request code it keeps each widget's PendingIntent
     * separate, so FLAG_UPDATE_CURRENT does not overwrite another widget's extras.
     */
    override fun updateWidget(widgetModel: WidgetModel, i: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra("appWidgetId", i)
        val pendingIntent = PendingIntent.getActivity(
            context, i, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android S a PendingIntent must state its mutability.
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_calendar)
        remoteViews.setOnClickPendingIntent(R.id.ll_all, pendingIntent)
        // A new view is used so the snapshot reflects only the stored model, not whatever the
        // preview currently shows.
        val widgetContainer = CalendarWidget3View(context)
        val textColor = widgetModel.textColor!!
        widgetContainer.setTextColor(textColor)
        val backgroundImgPath = widgetModel.backgroundImgPath
        // The background is applied only when both path and color are stored; an empty path still
        // selects the color branch of bgSel.
        if (backgroundImgPath != null) {
            val backgroundColor = widgetModel.backgroundColor
            if (backgroundColor != null) {
                widgetContainer.bgSel(backgroundImgPath, backgroundColor)
            }
        }
        val backgroundAlpha = widgetModel.backgroundAlpha!!
        // An out-of-range alpha is ignored, leaving the default of 1.0.
        if (backgroundAlpha in 0.0..1.0) {
            widgetContainer.setBgAlpha(backgroundAlpha)
        }
        val bitmap = ImageUtils.toRoundCorner(
            ImageUtils.view2Bitmap(widgetContainer),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
        )
        remoteViews.setImageViewBitmap(R.id.img_bg, bitmap)
        // An id of 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so the bitmap is built but nothing
        // is pushed.
        if (i != 0) {
            AppWidgetManager.getInstance(context).updateAppWidget(i, remoteViews)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.widget_calendar3, this)
        // Small text and cells fit the whole month grid into the compact widget; the color passed
        // below is a resource id.
        calendarMonthView.setTextSize(6f)
        calendarMonthView.setItemWidth(18)
        calendarMonthView.setItemHight(12)
        calendarMonthView.setTextColor(R.color.textColorPrimary)
        tvMonth.text = resources.getString(
            R.string.widget_calendar_month,
            todaySolar.year, todaySolar.month
        )
        tvDay.text = todaySolar.day.toString()
        tvDayCh.text = resources.getString(
            R.string.widget_calendar_month_day,
            todayLunar.monthInChinese, todayLunar.dayInChinese
        )
    }
}
