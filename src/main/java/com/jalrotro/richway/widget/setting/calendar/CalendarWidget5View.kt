/*
 * Draws a square calendar card for a home-screen widget, filling four text views with today's
 * solar date, lunar month, day and weekday names, day of year and week number. bgSel, setBgAlpha
 * and setTextColor restyle the views and record each choice in one shared WidgetAttribute.
 * updateWidget replays a stored WidgetModel onto a fresh offscreen instance, flattens it into one
 * bitmap and sends it to the launcher inside a RemoteViews whose tap opens the settings activity
 * for that widget id.
 */
package com.jalrotro.richway.widget.setting.calendar

import com.blankj.utilcode.util.ImageUtils
import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.ads.AppUtil

import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity

import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

import app.calendar.DayInfo
import app.calendar.LunarCalendar
import app.calendar.WeekInfo

import java.util.Date

import app.calendar.DateUtil

@SuppressLint("SetTextI18n")
class CalendarWidget5View : ConstraintLayout, WidgetView {

    /**
     * Starts with the dark color resources, no image path and full opacity; getAttribute returns
     * this same instance, so later restyling changes what a caller already holds.
     */
    private val mWidgetAttribute = WidgetAttribute(
        R.color.widget_color_dark,
        "", 1F, R.color.widget_text_dark
    )

    /**
     * The date is read once, at construction, so a view kept past midnight shows the old day;
     * updateWidget builds a new instance on each call.
     */
    private var todaySolar: DayInfo = DayInfo.fromDate(Date())
    private var todayLunar: LunarCalendar = LunarCalendar.fromDate(Date())
    private var week: WeekInfo = WeekInfo.fromDate(Date(), 0)

    /**
     * These ids exist only after initView inflates the layout, so each lookup must not run before
     * that.
     */
    private val imgBg: ImageView by lazy { findViewById(R.id.img_bg) }
    private val tvMonth: TextView by lazy { findViewById(R.id.tv_month) }
    private val tvDay: TextView by lazy { findViewById(R.id.tv_day) }
    private val tvDayChWeek: TextView by lazy { findViewById(R.id.tv_day_ch_week) }
    private val tvNumDay: TextView by lazy { findViewById(R.id.tv_num_day) }

    private var mWidgetType = WidgetType.TWO_TWO

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Runs after the property initializers, so the date fields are already set; the one-argument
     * constructor reaches it through the two-argument one.
     */
    private fun initView() {
        View.inflate(context, R.layout.widget_calendar5, this)
        tvMonth.text = resources.getString(
            R.string.date_format_num,
            todaySolar.year,
            todaySolar.month
        )
        tvDay.text = todaySolar.day.toString()
        tvDayChWeek.text = resources.getString(
            R.string.date_format_ch,
            todayLunar.monthInChinese,
            todayLunar.dayInChinese,
            todayLunar.weekInChinese
        )
        tvNumDay.text = resources.getString(
            R.string.date_format_week,
            DateUtil.dayOfYear(todaySolar.year, todaySolar.month, todaySolar.day),
            week.indexInYear
        )
    }

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    /**
     * An empty path means a color background: -1 picks the default, and the color is a key into
     * WidgetConfig.colorMap for a drawable. Otherwise the picture at the path is loaded with
     * rounded corners, black is recorded as the color and the path is kept.
     */
    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            mWidgetAttribute.bgColor = if (color == -1) R.color.widget_color_dark else color
            // A color missing from colorMap leaves the image empty, because the bitmap was
            // cleared and no resource is set.
            val bgImgId = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            imgBg.setImageBitmap(null)
            imgBg.visibility = VISIBLE
            bgImgId?.let { imgBg.setImageResource(it) }
            mWidgetAttribute.imgPath = ""
        } else {
            // The 10 dp radius is truncated to whole pixels before use: at density 2.75 it is 27.5
            // px, giving 27.
            imgBg.setImageBitmap(
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        imgBg.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        // The value is a color resource id, since it goes to resources.getColor; -1 picks the
        // default text color.
        mWidgetAttribute.textColor = if (color == -1) R.color.widget_text_dark else color
        //字体颜色
        tvMonth.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvDay.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvDayChWeek.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvNumDay.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    override fun getTitle(): String {
        return resources.getString(R.string.calendar)
    }

    override fun getCropRatio(): Float {
        return 1F
    }

    override fun getWidgetType(): WidgetType {
        return mWidgetType
    }

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    /**
     * The WRAP_CONTENT and MATCH_PARENT sizes are overridden at once by a fixed 150 dp square,
     * e.g. 450 × 450 px at density 3.
     */
    override fun getPreviewParam(): FrameLayout.LayoutParams {
         return  FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER
            width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 150F, Resources.getSystem().displayMetrics
            ).toInt()
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 150F, Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    /**
     * The whole card, text included, reaches the launcher as one bitmap in img_bg of the base
     * layout.
     */
    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent =
            WidgetSettingActivity.creatIntent(context, widgetModel, widgetModel.viewFullName)
                .apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
        // From Android 12 (S) a PendingIntent must state its mutability; FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing match.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        // appWidgetId as request code gives each widget its own PendingIntent, so one widget's
        // update does not overwrite another's target id.
        val pendingIntent =
            PendingIntent.getActivity(context, appWidgetId, intent, pendingIntentFlag)
        val rv = RemoteViews(context.packageName, R.layout.widget_base_layout).apply {
            setOnClickPendingIntent(R.id.rl_root, pendingIntent)
        }
        val widgetView = CalendarWidget5View(context)
        // textColor and backgroundAlpha are force-unwrapped and throw when null; bgSel runs only
        // when both background path and color are set.
        widgetView.setTextColor(widgetModel.textColor!!)
        widgetModel.backgroundImgPath?.let {
            widgetModel.backgroundColor?.let { color ->
                widgetView.bgSel(
                    it,
                    color
                )
            }
        }
        // An alpha outside 0..1 is skipped and the view keeps opacity 1.
        if (widgetModel.backgroundAlpha!! in 0.0..1.0) {
            widgetView.setBgAlpha(widgetModel.backgroundAlpha!!)
        }
        rv.setImageViewBitmap(
            R.id.img_bg,
            ImageUtils.toRoundCorner(
                ImageUtils.view2Bitmap(widgetView),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics
                ).toInt().toFloat()
            )
        )
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)
    }
}
