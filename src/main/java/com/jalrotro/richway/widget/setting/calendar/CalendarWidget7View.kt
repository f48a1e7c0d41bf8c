/*
 * Renders a calendar widget in two forms: a live ConstraintLayout preview inflated from
 * widget_calendar7 for the settings screen, and a RemoteViews built from the same layout for the
 * home-screen widget. Today's date is captured once in todaySolar, and initView fills in the date,
 * the time and a weekday row in which today's label is white and sits on a circular_tag image. The
 * setting calls bgSel, setBgAlpha and setTextColor change both the preview and the shared
 * mWidgetAttribute, while updateWidget reads only the WidgetModel it is given. setTextColor
 * depends on the Boolean tag that initView stores on each weekday label.
 */
package com.jalrotro.richway.widget.setting.calendar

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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextClock
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity

import app.calendar.DayInfo
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

import java.util.Calendar
import java.util.Date

import kotlin.math.roundToInt

class CalendarWidget7View : ConstraintLayout, WidgetView {
    /**
     * Holds the choices made in the preview (background colour key, image path, alpha and text
     * colour), and the setters below write into it.
     */
    private val mWidgetAttribute = WidgetAttribute(R.color.white, "", 1.0f, R.color.black)
    /**
     * Captured once, when the view is built. Both initView and updateWidget show this day, not the
     * day on which they are called.
     */
    private var todaySolar = DayInfo.fromDate(Date())
    /**
     * Each lazy lookup runs on first access, which comes after inflate in initView, so it finds
     * the inflated child views.
     */
    private val imgBg by lazy { findViewById<ImageView>(R.id.img_bg) }
    private val tvTimeHM by lazy { findViewById<TextClock>(R.id.tv_time_h_m) }
    private val tvDay by lazy { findViewById<TextView>(R.id.tv_day) }
    /**
     * The digit suffix on these image and label views matches the weekDay value (0 to 6) that the
     * when blocks switch on.
     */
    private val imgWeek1 by lazy { findViewById<ImageView>(R.id.img_week1) }
    private val imgWeek2 by lazy { findViewById<ImageView>(R.id.img_week2) }
    private val imgWeek3 by lazy { findViewById<ImageView>(R.id.img_week3) }
    private val imgWeek4 by lazy { findViewById<ImageView>(R.id.img_week4) }
    private val imgWeek5 by lazy { findViewById<ImageView>(R.id.img_week5) }
    private val imgWeek6 by lazy { findViewById<ImageView>(R.id.img_week6) }
    private val imgWeek0 by lazy { findViewById<ImageView>(R.id.img_week0) }
    private val tvWeek1 by lazy { findViewById<TextView>(R.id.tv_week1) }
    private val tvWeek2 by lazy { findViewById<TextView>(R.id.tv_week2) }
    private val tvWeek3 by lazy { findViewById<TextView>(R.id.tv_week3) }
    private val tvWeek4 by lazy { findViewById<TextView>(R.id.tv_week4) }
    private val tvWeek5 by lazy { findViewById<TextView>(R.id.tv_week5) }
    private val tvWeek6 by lazy { findViewById<TextView>(R.id.tv_week6) }
    private val tvWeek0 by lazy { findViewById<TextView>(R.id.tv_week0) }

    /**
     * Defaults to FOUR_TWO until setWidgetType is called; this view only stores it and returns it.
     */
    private var mWidgetType = WidgetConfig.WidgetType.FOUR_TWO

    /**
     * Delegates to the two-argument constructor, so initView runs exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Attaches the layout to this view. It must come before any lazy view access, or the
        // lookups would not find the children.
        inflate(context, R.layout.widget_calendar7, this)
        // Year on the first line, then month and day without zero padding, so month 3 and day 7
        // show as 3.7.
        tvDay.text = todaySolar.year.toString() + "\n" + todaySolar.month + "." + todaySolar.day
        val calendar = Calendar.getInstance()
        // Pads the minute to two digits: minute 5 becomes "05", while minute 10 or more is used as
        // it is.
        val h =
            if (calendar.get(Calendar.MINUTE) >= 10) {
                calendar.get(Calendar.MINUTE).toString()
            } else {
                "0" + calendar.get(Calendar.MINUTE)
            }
        // The hour comes from HOUR_OF_DAY (0 to 23) and is not padded, so 9 hours and 5 minutes
        // shows as 9:05.
        tvTimeHM.text = calendar.get(Calendar.HOUR_OF_DAY).toString() + ":" + h
        // Clears every ring first so that at most one weekday ends up marked.
        imgWeek0.setImageBitmap(null)
        imgWeek1.setImageBitmap(null)
        imgWeek2.setImageBitmap(null)
        imgWeek3.setImageBitmap(null)
        imgWeek4.setImageBitmap(null)
        imgWeek5.setImageBitmap(null)
        imgWeek6.setImageBitmap(null)
        // Gives each label the stored text colour and tags it false, meaning not highlighted. This
        // block runs only when textColor is non-null.
        mWidgetAttribute.textColor?.let {
            tvTimeHM.setTextColor(resources.getColor(it))
            tvWeek0.setTextColor(resources.getColor(it))
            tvWeek0.tag = false
            tvWeek1.setTextColor(resources.getColor(it))
            tvWeek1.tag = false
            tvWeek2.setTextColor(resources.getColor(it))
            tvWeek2.tag = false
            tvWeek3.setTextColor(resources.getColor(it))
            tvWeek3.tag = false
            tvWeek4.setTextColor(resources.getColor(it))
            tvWeek4.tag = false
            tvWeek5.setTextColor(resources.getColor(it))
            tvWeek5.tag = false
            tvWeek6.setTextColor(resources.getColor(it))
            tvWeek6.tag = false
        }
        // Marks today's label white, tags it true so that setTextColor leaves it alone, and shows
        // the ring behind it. A weekDay outside 0 to 6 highlights nothing.
        when (todaySolar.weekDay) {
            0 -> {
                tvWeek0.setTextColor(resources.getColor(R.color.white))
                tvWeek0.tag = true
                imgWeek0.setImageResource(R.drawable.circular_tag)
            }
            1 -> {
                tvWeek1.setTextColor(resources.getColor(R.color.white))
                tvWeek1.tag = true
                imgWeek1.setImageResource(R.drawable.circular_tag)
            }
            2 -> {
                tvWeek2.setTextColor(resources.getColor(R.color.white))
                tvWeek2.tag = true
                imgWeek2.setImageResource(R.drawable.circular_tag)
            }
            3 -> {
                tvWeek3.setTextColor(resources.getColor(R.color.white))
                tvWeek3.tag = true
                imgWeek3.setImageResource(R.drawable.circular_tag)
            }
            4 -> {
                tvWeek4.setTextColor(resources.getColor(R.color.white))
                tvWeek4.tag = true
                imgWeek4.setImageResource(R.drawable.circular_tag)
            }
            5 -> {
                tvWeek5.setTextColor(resources.getColor(R.color.white))
                tvWeek5.tag = true
                imgWeek5.setImageResource(R.drawable.circular_tag)
            }
            6 -> {
                tvWeek6.setTextColor(resources.getColor(R.color.white))
                tvWeek6.tag = true
                imgWeek6.setImageResource(R.drawable.circular_tag)
            }
        }
    }

    /**
     * Returns the live object, so later setter calls change what the caller is holding.
     */
    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    /**
     * An empty path selects a solid colour background; any other path loads that image as the
     * background.
     */
    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            //确定有颜色
            mWidgetAttribute.bgColor = if (color == -1) R.color.white else color
            // colorMap turns the colour key into a drawable resource. A missing key leaves the
            // background visible but empty.
            val bgColor = WidgetConfig.colorMap.get(mWidgetAttribute.bgColor)
            // Cleared first so that a previously chosen photo does not stay on screen when
            // colorMap has no drawable for the key.
            imgBg.setImageBitmap(null)
            imgBg.isVisible = true
            bgColor?.let { imgBg.setImageResource(it) }
            // Cleared so the stored attribute records a colour background rather than an image.
            mWidgetAttribute.imgPath = ""
        } else {
            // The image is given rounded corners of 10dp converted to pixels. The toInt call drops
            // the fraction before the radius is passed back as a float.
            val source = AppUtil.loadBitmap(path)
            imgBg.setImageBitmap(
                ImageUtils.toRoundCorner(
                    source, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10F,
                        Resources.getSystem().displayMetrics,
                    ).toInt().toFloat()
                )
            )
            // With an image background, the stored colour key is reset to black.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    /**
     * The preview spans the screen width minus 52dp, with a height of half that width. On a 1080
     * px screen at density 3, 52dp is 156 px, giving 924 by 462.
     */
    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        val width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 52F, Resources.getSystem().displayMetrics,
        ).toInt()
        params.width = (width)
        params.height = (width / 2)
        return params
    }

    override fun getTitle(): String = resources.getString(R.string.calendar)

    /**
     * Alpha is stored and applied only to the background image; the text stays opaque.
     */
    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        imgBg.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        // Here -1 falls back to black, whereas bgSel falls back to white for the background.
        mWidgetAttribute.textColor = if (color == -1) R.color.black else color
        tvTimeHM.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvDay.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        // A label tagged true is today's highlighted label, so it keeps its white colour.
        if (!(tvWeek0.tag as Boolean)) {
            tvWeek0.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
        if (!(tvWeek1.tag as Boolean)) {
            tvWeek1.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
        if (!(tvWeek2.tag as Boolean)) {
            tvWeek2.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
        if (!(tvWeek3.tag as Boolean)) {
            tvWeek3.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
        if (!(tvWeek4.tag as Boolean)) {
            tvWeek4.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
        if (!(tvWeek5.tag as Boolean)) {
            tvWeek5.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
        if (!(tvWeek6.tag as Boolean)) {
            tvWeek6.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
    }

    override fun getWidgetType(): WidgetConfig.WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        mWidgetType = widgetType
    }

    /**
     * A fixed 0.5, the same one-to-two proportion that getPreviewParam gives the preview.
     */
    override fun getCropRatio(): Float {
        return 0.5f
    }

    /**
     * Builds the home-screen widget from the saved WidgetModel; mWidgetAttribute and the preview
     * views are not read here.
     */
    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        // Using appWidgetId as the request code keeps one PendingIntent per widget, so
        // FLAG_UPDATE_CURRENT does not overwrite another widget's extras. From API 31 a mutability
        // flag must be given, and this code gives FLAG_MUTABLE.
        val clickIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            WidgetSettingActivity.creatIntent(context, widgetModel, widgetModel.viewFullName)
                .apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                },
            if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // This builds a fresh RemoteViews from the same layout as initView, so the view ids used
        // here must exist in widget_calendar7.
        val views = RemoteViews(context.packageName, R.layout.widget_calendar7)
        // Tapping the llClock view opens the settings screen for this widget.
        views.setOnClickPendingIntent(R.id.llClock, clickIntent)
        views.setTextViewText(
            R.id.tv_day,
            todaySolar.year.toString() + "\n" + todaySolar.month + "." + todaySolar.day
        )
        // The text colour is applied to every label first, and the weekday when block below then
        // overrides today's label to white, so this order must stay.
        widgetModel.textColor?.let { color ->
            context.resources.getColor(color).also { newColor ->
                views.setTextColor(R.id.tv_week0, newColor)
                views.setTextColor(R.id.tv_week1, newColor)
                views.setTextColor(R.id.tv_week2, newColor)
                views.setTextColor(R.id.tv_week3, newColor)
                views.setTextColor(R.id.tv_week4, newColor)
                views.setTextColor(R.id.tv_week5, newColor)
                views.setTextColor(R.id.tv_week6, newColor)
                views.setTextColor(R.id.tv_day, newColor)
                views.setTextColor(R.id.tv_time_h_m, newColor)
            }
        }
        // Clears every ring so that only today's ring is set by the when block below.
        views.setImageViewBitmap(R.id.img_week0, null)
        views.setImageViewBitmap(R.id.img_week1, null)
        views.setImageViewBitmap(R.id.img_week2, null)
        views.setImageViewBitmap(R.id.img_week3, null)
        views.setImageViewBitmap(R.id.img_week4, null)
        views.setImageViewBitmap(R.id.img_week5, null)
        views.setImageViewBitmap(R.id.img_week6, null)
        // Same weekday mapping as initView. Because RemoteViews cannot call methods directly,
        // setInt asks the host to invoke ImageView.setImageResource.
        when (todaySolar.weekDay) {
            0 -> {
                views.setTextColor(R.id.tv_week0, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week0, "setImageResource", R.drawable.circular_tag)
            }
            1 -> {
                views.setTextColor(R.id.tv_week1, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week1, "setImageResource", R.drawable.circular_tag)
            }
            2 -> {
                views.setTextColor(R.id.tv_week2, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week2, "setImageResource", R.drawable.circular_tag)
            }
            3 -> {
                views.setTextColor(R.id.tv_week3, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week3, "setImageResource", R.drawable.circular_tag)
            }
            4 -> {
                views.setTextColor(R.id.tv_week4, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week4, "setImageResource", R.drawable.circular_tag)
            }
            5 -> {
                views.setTextColor(R.id.tv_week5, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week5, "setImageResource", R.drawable.circular_tag)
            }
            6 -> {
                views.setTextColor(R.id.tv_week6, context.resources.getColor(R.color.white))
                views.setInt(R.id.img_week6, "setImageResource", R.drawable.circular_tag)
            }
        }

        // A saved image path takes priority over backgroundColor.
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
            // If colorMap has no entry for the key, the background keeps whatever the layout
            // declares.
            WidgetConfig.colorMap.get(widgetModel.backgroundColor)?.run {
                views.setInt(R.id.img_bg, "setImageResource", this)
            }
        }
        // Scales the 0 to 1 alpha to the 0 to 255 image alpha, so 0.5 gives 127.5, which rounds to
        // 128. Values outside the range leave the layout's alpha in place.
        if (widgetModel.backgroundAlpha!! in 0.0..1.0) {
            views.setInt(
                R.id.img_bg,
                "setImageAlpha",
                (255 * widgetModel.backgroundAlpha!!).roundToInt()
            )
        }
        // An id of 0 is AppWidgetManager's invalid id, so the views are built but never pushed to
        // any widget.
        if (appWidgetId == 0) return
        val mAppWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        mAppWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
