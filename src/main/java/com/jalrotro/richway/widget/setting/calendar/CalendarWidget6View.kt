/*
 * Shows today's solar year and month, day number and lunar weekday name on a square home-screen
 * widget card. Restyling calls change the live views and the one WidgetAttribute that getAttribute
 * hands out. updateWidget builds a new instance, applies the saved model to it, renders it to a
 * rounded bitmap and pushes that into a RemoteViews that opens the settings activity for the given
 * widget id when tapped.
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

@SuppressLint("SetTextI18n")
class CalendarWidget6View : ConstraintLayout, WidgetView {

    private val mWidgetAttribute = WidgetAttribute(
        R.color.widget_color_dark,
        "", 1F, R.color.widget_text_dark
    )

    /**
     * Captured once when the instance is built; a view that lives past midnight keeps yesterday's
     * date.
     */
    private var todaySolar: DayInfo = DayInfo.fromDate(Date())
    private var todayLunar: LunarCalendar = LunarCalendar.fromDate(Date())
    private var week: WeekInfo = WeekInfo.fromDate(Date(), 0)

    /**
     * Resolved on first use, which must come after initView has inflated the layout that holds
     * these ids.
     */
    private val imgBg: ImageView by lazy { findViewById(R.id.img_bg) }
    private val tvMonth: TextView by lazy { findViewById(R.id.tv_month) }
    private val tvDay: TextView by lazy { findViewById(R.id.tv_day) }
    private val tvChWeek: TextView by lazy { findViewById(R.id.tv_ch_week) }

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
     * Property initializers have already run when this is called, so the date fields are ready;
     * both inflating constructors call it.
     */
    private fun initView() {
        View.inflate(context, R.layout.widget_calendar6, this)
        tvMonth.text = resources.getString(
            R.string.date_format_num,
            todaySolar.year,
            todaySolar.month
        )
        tvDay.text = todaySolar.day.toString()
        // Only the lunar weekday name goes in here, with no lunar month or day.
        tvChWeek.text = resources.getString(R.string.date_format_ch_week, todayLunar.weekInChinese)
    }

    /**
     * With no path, -1 becomes the default dark color and colorMap turns the color into a
     * drawable; a color without an entry leaves the image empty. With a path, that picture is
     * shown with rounded corners, while black and the path are stored.
     */
    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            mWidgetAttribute.bgColor = if (color == -1) R.color.widget_color_dark else color
            val bgImgId = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            imgBg.setImageBitmap(null)
            imgBg.visibility = VISIBLE
            bgImgId?.let { imgBg.setImageResource(it) }
            mWidgetAttribute.imgPath = ""
        } else {
            // The 10 dp radius is cut to whole pixels, e.g. 10 dp at density 2.75 becomes 27 px.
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

    /**
     * Only the background image takes the alpha; the text stays opaque.
     */
    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        imgBg.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        // The value is a color resource id resolved through resources.getColor; -1 means the
        // default dark text color.
        mWidgetAttribute.textColor = if (color == -1) R.color.widget_text_dark else color
        //字体颜色
        tvMonth.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvDay.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvChWeek.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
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

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    /**
     * The initial sizes are replaced by a fixed 150 dp square centered in its parent.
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
     * Every call starts from a new view, so the date and the model's style are applied fresh
     * before the view is turned into one bitmap.
     */
    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent =
            WidgetSettingActivity.creatIntent(context, widgetModel, widgetModel.viewFullName)
                .apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
        // Android 12 and later require an explicit mutability flag; older versions get only
        // FLAG_UPDATE_CURRENT.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        // The widget id doubles as request code so each widget keeps a separate PendingIntent with
        // its own extras.
        val pendingIntent =
            PendingIntent.getActivity(context, appWidgetId, intent, pendingIntentFlag)
        val rv = RemoteViews(context.packageName, R.layout.widget_base_layout).apply {
            setOnClickPendingIntent(R.id.rl_root, pendingIntent)
        }
        val widgetView = CalendarWidget6View(context)
        // A null textColor or backgroundAlpha throws at its force-unwrap; bgSel is skipped unless
        // both path and color are present.
        widgetView.setTextColor(widgetModel.textColor!!)
        widgetModel.backgroundImgPath?.let {
            widgetModel.backgroundColor?.let { color ->
                widgetView.bgSel(
                    it,
                    color
                )
            }
        }
        // Alpha values outside 0..1 are not applied, leaving opacity at 1.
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
        // For an invalid id the bitmap is built but never sent.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)
    }
}
