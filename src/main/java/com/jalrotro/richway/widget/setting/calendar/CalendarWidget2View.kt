/*
 * Provides the calendar widget's in-app preview and its home-screen rendering. As a view, initView
 * inflates the layout and places a month calendar in the fra_cal frame. bgSel, setBgAlpha and
 * setTextColor restyle that preview and record each choice in mWidgetAttribute, which getAttribute
 * hands back. updateWidget works apart from the preview: it builds RemoteViews from a WidgetModel,
 * drawing a fresh month view into a bitmap, and pushes them to AppWidgetManager. getPreviewParam
 * sizes the preview at a 2:1 width-to-height shape.
 */
package com.jalrotro.richway.widget.setting.calendar

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import kotlin.math.roundToInt
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

class CalendarWidget2View : ConstraintLayout, WidgetView {

    /**
     * Starts with the tab_title_selected background, no image path, full alpha and white text;
     * bgSel, setBgAlpha and setTextColor overwrite these fields.
     */
    private val mWidgetAttribute: WidgetAttribute =
        WidgetAttribute(
            R.color.tab_title_selected,
            "",
            1f,
            R.color.white
        )

    /**
     * The lazy lookups resolve on first use, so they only find views after initView has inflated
     * the layout.
     */
    private val imgBg by lazy {
        findViewById<ImageView>(R.id.img_bg)
    }

    /**
     * This is the preview's own month view. updateWidget draws a separate instance, so changes
     * made here do not reach the home-screen widget.
     */
    private val calendarMonthView by lazy {
        CalendarMonthView(context)
    }

    private val fraCal by lazy {
        findViewById<FrameLayout>(R.id.fra_cal)
    }

    private val tvTime by lazy {
        findViewById<TextView>(R.id.tv_time)
    }

    private val tvWeek by lazy {
        findViewById<TextView>(R.id.tv_week)
    }

    private val tvDate by lazy {
        findViewById<TextView>(R.id.tv_date)
    }

    /**
     * Defaults to FOUR_TWO until setWidgetType is called; it is only stored and returned.
     */
    private var mWidgetType: WidgetType = WidgetType.FOUR_TWO

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * fraCal is emptied first so the month view is its only child, centred and filling the frame.
     */
    private fun initView() {
        inflate(context, R.layout.widget_calendar2, this)
        calendarMonthView.setTextSize(9f)
        calendarMonthView.setItemWidth(19)

        fraCal.removeAllViews()
        val layoutParamsCalendarContent = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParamsCalendarContent.gravity = Gravity.CENTER
        fraCal.addView(
            calendarMonthView,
            layoutParamsCalendarContent
        )
    }

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    /**
     * An empty path means a colour was picked, and id -1 falls back to tab_title_selected. The
     * colour is mapped to a drawable through WidgetConfig.colorMap. If there is no entry, the
     * background stays cleared but visible.
     */
    override fun bgSel(path: String, id: Int) {
        if (TextUtils.isEmpty(path)) {
            mWidgetAttribute.bgColor =
                if (id == -1) R.color.tab_title_selected else id
            val info: Int? =
                WidgetConfig.colorMap.get(
                    mWidgetAttribute.bgColor
                )
            imgBg.setImageBitmap(null)
            imgBg.setVisibility(View.VISIBLE)
            info?.let {
                imgBg.setImageResource(
                    it
                )
            }
            // Clearing the path lets the colour take effect when the attribute is saved.
            mWidgetAttribute.imgPath = ""
        } else {
            // Corners are rounded by 10dp, converted to whole pixels with the system display
            // metrics; at density 3 that is 30px.
            imgBg.setImageBitmap(
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
            // Black is recorded as the background colour whenever an image is chosen.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    /**
     * The preview fades the whole ImageView; updateWidget turns the stored value into a 0–255
     * image alpha.
     */
    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        imgBg.alpha = alpha
    }

    /**
     * -1 means the default white. The id is a colour resource: the TextViews resolve it through
     * getColor, while calendarMonthView receives the raw id.
     */
    override fun setTextColor(id: Int) {
        mWidgetAttribute.textColor = if (id == -1) R.color.white else id
        calendarMonthView.setTextColor(mWidgetAttribute.textColor!!)
        tvDate.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvTime.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvWeek.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    override fun getTitle(): String? = resources.getString(R.string.calendar)

    override fun getWidgetType(): WidgetType = mWidgetType

    override fun getAttribute(): WidgetAttribute? = mWidgetAttribute

    override fun getCropRatio() =  2f / 4f

    /**
     * Using appWidgetId as the request code keeps the pending intents of different widget
     * instances apart. FLAG_UPDATE_CURRENT refreshes the extras of an existing intent.
     */
    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context, widgetModel,widgetModel.viewFullName)
        intent.putExtra("appWidgetId", appWidgetId)
        // From API 31 on, a mutability flag must be given explicitly.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, pendingFlags)
        val packname = context.packageName
        val views =
            RemoteViews(packname, R.layout.widget_calendar2)
        views.setOnClickPendingIntent(R.id.frame, pendingIntent)
        // RemoteViews cannot host this custom view, so a new month view at text size 11 is
        // rendered into a bitmap for img_cal.
        val calendarMonthView = CalendarMonthView(context)
        calendarMonthView.setTextSize(11f)
        widgetModel.textColor?.let { calendarMonthView.setTextColor(it) }
        val curBitmap: Bitmap = ImageUtils.view2Bitmap(calendarMonthView)
        views.setImageViewBitmap(
            R.id.img_cal,
            ImageUtils.toRoundCorner(curBitmap, 0f)
        )
        // Without a model text colour, the layout's default colours stay in place.
        widgetModel.textColor?.let { textCLolor ->
            views.setTextColor(R.id.tv_time, context.resources.getColor(textCLolor))
            views.setTextColor(R.id.tv_week, context.resources.getColor(textCLolor))
            views.setTextColor(R.id.tv_date, context.resources.getColor(textCLolor))
        }

        // The same 10dp rounding as bgSel keeps the home-screen widget matching the preview.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            var bitmap = AppUtil.loadBitmap(widgetModel.backgroundImgPath!!)
            bitmap = ImageUtils.toRoundCorner(
                bitmap,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat()
            )
            views.setImageViewBitmap(R.id.img_bg, bitmap)
        } else {
            // If backgroundColor has no colorMap entry, no background resource is set.
            val info: Int? = WidgetConfig.colorMap[widgetModel.backgroundColor]
            info?.let {
                views.setInt(
                    R.id.img_bg,
                    "setImageResource", info
                )
            }
        }
        // backgroundAlpha must not be null. Only values from 0 to 1 are applied; for example, 0.5
        // gives 127.5, which roundToInt makes 128.
        if (widgetModel.backgroundAlpha!! in 0.0..1.0) {
            views.setInt(
                R.id.img_bg,
                "setImageAlpha",
                (255 * widgetModel.backgroundAlpha!!).roundToInt()
            )
        }
        // With id 0 the views are built but never pushed.
        if (appWidgetId != 0) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Width is the screen width minus 52dp, and height is half of that. For example, a 1080px
     * screen at density 3 gives 1080 − 156 = 924 wide and 462 high, replacing the initial
     * WRAP_CONTENT and MATCH_PARENT values.
     */
    override fun getPreviewParam(): FrameLayout.LayoutParams? {
        var adapWidth =  AppUtil.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, Resources.getSystem().displayMetrics).toInt()
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = adapWidth
        layoutParams.height = adapWidth / 2

        return layoutParams
    }

}
