/*
 * Previews a clock widget in the settings screen and pushes the same look to a placed home-screen
 * widget. bgSel, setTextColor and setBgAlpha change the on-screen preview and record each choice
 * in one WidgetAttribute, which getAttribute hands back. updateWidget works from a WidgetModel
 * instead: it builds RemoteViews, applies the text color, the highlighted weekday label, the
 * background and its alpha, and sends them to AppWidgetManager. Both paths pick the highlighted
 * label from WeekColorSetting.weekColorIndex(), but the preview and the placed widget map that
 * index onto different label views.
 */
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
import com.jalrotro.richway.widget.TwoToTwoWidget
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.binding.ClockInfoBinding
import kotlin.math.roundToInt
import app.ads.AppUtil
import app.calendar.WeekColorSetting
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

class SmallClockWidgetView1 : RelativeLayout, WidgetView {
    /**
     * Bound lazily so bind(this) first runs inside initView, after the layout has been inflated
     * into this view and its children exist.
     */
    private val widgetBind: ClockInfoBinding by lazy {
        ClockInfoBinding.bind(this)
    }

    /**
     * Holds choices as resource IDs, not resolved colors. getAttribute returns this same instance,
     * so later setter calls show up in what a caller already holds.
     */
    private val mWidgetAttribute: WidgetAttribute = WidgetAttribute(
        R.color.theme_widget_background,
        "",
        1.0f,
        R.color.theme_widget_font
    )
    private var mWidgetType = WidgetType.ZERO_ZERO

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
        inflate(context, R.layout.widget_small_clock1, this)
        // Property initializers run before the constructor body, so textColor already holds the
        // theme font resource and the !! holds. It is resolved to a color first because
        // setWeekColor takes a color value.
        val textColor = mWidgetAttribute.textColor!!
        setWeekColor(resources.getColor(textColor))
    }

    /**
     * The parameter is a resolved color value, not a resource ID. Every label is reset to the base
     * color, then only the label picked by weekColorIndex is recolored. 0 maps to titleText, and 1
     * to 6 map to jsonTextView and label1 through label5 in order. Any other value leaves no label
     * highlighted.
     */
    private fun setWeekColor(resources: Int) {
        val firstSelect = WeekColorSetting.weekColorIndex()

        // 先把所有星期标签重置为默认颜色，再高亮选中的标签
        widgetBind.jsonTextView.setTextColor(getResources().getColor(2131099769))
        widgetBind.label1.setTextColor(getResources().getColor(2131099769))
        widgetBind.label2.setTextColor(getResources().getColor(2131099769))
        widgetBind.label3.setTextColor(getResources().getColor(2131099769))
        widgetBind.label4.setTextColor(getResources().getColor(2131099769))
        widgetBind.label5.setTextColor(getResources().getColor(2131099769))
        widgetBind.titleText.setTextColor(getResources().getColor(2131099769))

        when (firstSelect) {
            0 -> widgetBind.titleText.setTextColor(resources)
            1 -> widgetBind.jsonTextView.setTextColor(resources)
            2 -> widgetBind.label1.setTextColor(resources)
            3 -> widgetBind.label2.setTextColor(resources)
            4 -> widgetBind.label3.setTextColor(resources)
            5 -> widgetBind.label4.setTextColor(resources)
            6 -> widgetBind.label5.setTextColor(resources)
        }
    }

    /**
     * An empty path means a color background, and -1 means the theme default. The color ID is
     * mapped to a drawable through colorMap. If there is no mapping, the image stays cleared.
     */
    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            var color = color
            if (color == -1) {
                color = R.color.theme_widget_background
            }
            mWidgetAttribute.bgColor = color
            val i = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            // The old bitmap is cleared first so an earlier image background does not stay visible
            // when colorMap has no drawable for this color.
            widgetBind.imageView.setImageBitmap(null)
            widgetBind.imageView.visibility = VISIBLE
            i?.let { widgetBind.imageView.setImageResource(it) }
            mWidgetAttribute.imgPath = ""
        } else {
            // For an image background, 10dp is converted to pixels with system metrics before
            // being passed to toRoundCorner. At density 3.0 this gives 30.
            val image =
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            widgetBind.imageView.setImageBitmap(image)
            // In image mode the attribute keeps the path and bgColor becomes black.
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

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val cellSizeLW: Int
        val cellSizeLH: Int
        // The preview is a square half the screen width on each side. A 1080-pixel screen gives
        // 540 by 540, and 1081 also gives 540 through integer division.
        var width: Int = AppUtil.getScreenWidth()

        var height = width / 2
        cellSizeLW = width / 2
        cellSizeLH = height
        val layoutParams = FrameLayout.LayoutParams(
            cellSizeLW,
            cellSizeLH
        )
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
        // Only the background image fades; the text keeps full opacity.
        widgetBind.imageView.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        var color = color
        // Any value other than -1 is treated as a color resource ID. It is stored unresolved and
        // resolved again for each view it is applied to.
        if (color == -1) {
            color = R.color.theme_widget_font
        }
        mWidgetAttribute.textColor = color
        widgetBind.dateTextView.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockTextView.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        setWeekColor(resources.getColor(mWidgetAttribute.textColor!!))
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
        // From Android 12 (API S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there. FLAG_UPDATE_CURRENT puts this intent's extras into an existing matching
        // PendingIntent.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is appWidgetId, so each placed widget gets its own PendingIntent
        // carrying its own extras.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, flags)
        val remoteViews: RemoteViews
        // widget_small_clock1_44 is used when the model id contains the text of
        // WidgetType.FOUR_FOUR; every other id gets widget_small_clock1.
        if (widgetModel.id.contains(WidgetType.FOUR_FOUR.toString())) {
            remoteViews = RemoteViews(context.packageName, R.layout.widget_small_clock1_44)
        } else {
            remoteViews = RemoteViews(context.packageName, R.layout.widget_small_clock1)
        }
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)
        // The RemoteViews is new on every call, so all seven weekday labels are set to one fixed
        // base color before one of them can be highlighted.
        val baseColor = context.resources.getColor(2131099769)
        remoteViews.setTextColor(R.id.tv_week_1, baseColor)
        remoteViews.setTextColor(R.id.tv_week_2, baseColor)
        remoteViews.setTextColor(R.id.tv_week_3, baseColor)
        remoteViews.setTextColor(R.id.tv_week_4, baseColor)
        remoteViews.setTextColor(R.id.tv_week_5, baseColor)
        remoteViews.setTextColor(R.id.tv_week_6, baseColor)
        remoteViews.setTextColor(R.id.tv_week_7, baseColor)


        val selectedColor = widgetModel.textColor
        // With no text color in the model, tv_calendar and tv_time keep the layout's colors and no
        // weekday label is highlighted.
        if (selectedColor != null) {
            val resources = context.resources.getColor(selectedColor)
            remoteViews.setTextColor(R.id.tv_calendar, resources)
            remoteViews.setTextColor(R.id.tv_time, resources)

            // 更改星期标签的颜色
            val firstSelect = WeekColorSetting.weekColorIndex()
            // Index 0 highlights tv_week_7, and 1 to 6 highlight tv_week_1 to tv_week_6. For
            // example, index 3 recolors tv_week_3.
            val selectedLabelId = when (firstSelect) {
                0 -> R.id.tv_week_7
                1 -> R.id.tv_week_1
                2 -> R.id.tv_week_2
                3 -> R.id.tv_week_3
                4 -> R.id.tv_week_4
                5 -> R.id.tv_week_5
                6 -> R.id.tv_week_6
                else -> -1
            }
            remoteViews.setTextColor(selectedLabelId, resources)
        }

        // 设置背景
        val backgroundColor: Int?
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
            // With no image path, the color resource is looked up in colorMap. If there is no
            // entry, img_bg keeps the layout's drawable.
            backgroundColor = WidgetConfig.colorMap[widgetModel.backgroundColor]
            backgroundColor?.let { remoteViews.setImageViewResource(R.id.img_bg, it) }
        }
        // 设置透明度
        if (widgetModel.backgroundAlpha!! in 0.0..1.0) {
            // backgroundAlpha must be non-null, because !! throws otherwise. A value in 0..1 is
            // scaled to setImageAlpha's 0–255 range and rounded, so 0.5 gives 127.5 and then 128.
            // A value outside that range leaves the layout's alpha as it is.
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
