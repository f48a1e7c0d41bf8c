/*
 * Previews a clock widget in the settings screen with widget_small_clock2 and renders saved
 * settings onto a placed widget. bgSel, setTextColor and setBgAlpha update the preview views and
 * record each choice as resource IDs in one WidgetAttribute, which getAttribute returns.
 * updateWidget does not read that attribute. It takes everything from the WidgetModel and builds
 * one RemoteViews with a click intent, text colors, background and alpha. It then hands that
 * RemoteViews to AppWidgetManager.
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
import com.jalrotro.richway.widget.TwoToTwoWidget
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.binding.ClockHeaderBinding3
import kotlin.math.roundToInt
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

/**
 * Preview of a clock widget using widget_small_clock2. It has no week-label highlight and always
 * targets TwoToTwoWidget.
 */
class SmallClockWidgetView2 : RelativeLayout, WidgetView {
    /**
     * Lazy so that bind(this) first runs after initView has inflated the layout into this view.
     */
    private val widgetBind: ClockHeaderBinding3 by lazy {
        ClockHeaderBinding3.bind(this)
    }

    /**
     * Holds resource IDs, not resolved colors. An empty image path means a color background.
     */
    private val mWidgetAttribute: WidgetAttribute = WidgetAttribute(
        R.color.theme_col_bg,
        "",
        1.0f,
        R.color.theme_col_land
    )
    /**
     * Starts as TWO_TWO, and only setWidgetType changes it.
     */
    private var mWidgetType = WidgetType.TWO_TWO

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
        // No text color is applied here, so the text views show the layout's colors until
        // setTextColor runs.
        inflate(context, R.layout.widget_small_clock2, this)
    }

    /**
     * An empty path means a color background, and -1 means the theme default. The color maps to a
     * drawable through colorMap; with no mapping the image stays cleared.
     */
    override fun bgSel(path: String, color: Int) {
        if (TextUtils.isEmpty(path)) {
            var color = color
            if (color == -1) {
                color = R.color.theme_col_bg
            }
            mWidgetAttribute.bgColor = color
            val i = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            // Clearing the bitmap first keeps an earlier image from showing when colorMap has no
            // drawable for the color.
            widgetBind.iconImage.setImageBitmap(null)
            widgetBind.iconImage.visibility = VISIBLE
            i?.let { widgetBind.iconImage.setImageResource(it) }
            mWidgetAttribute.imgPath = ""
        } else {
            // 10dp becomes pixels via system metrics before toRoundCorner; at density 3.0 this is 30.
            val image =
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            widgetBind.iconImage.setImageBitmap(image)
            // In image mode the attribute keeps the path and sets bgColor to black.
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
        // The preview is a square of half the screen width. A 720-pixel screen gives 360 by 360.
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
        // Only iconImage fades; the text views keep full opacity.
        widgetBind.iconImage.alpha = alpha
    }

    override fun setTextColor(color: Int) {
        var color = color
        // -1 selects the theme_col_land resource. The stored ID is resolved once for each of the
        // five text views, so all of them get the same color.
        if (color == -1) {
            color = R.color.theme_col_land
        }
        mWidgetAttribute.textColor = color
        widgetBind.clockTwo.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockThree.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.dateText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.footerText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockOne.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))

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
        // Android 12 and later require an explicit mutability flag, so FLAG_MUTABLE is added
        // there. FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // Using appWidgetId as the request code keeps a separate PendingIntent for each placed
        // widget.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, flags)
        val remoteViews: RemoteViews

        // The same layout is used for every model. The id is not checked for a size.
        remoteViews = RemoteViews(context.packageName, R.layout.widget_small_clock2)
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)

        val selectedColor = widgetModel.textColor
        // With no text color in the model, all five views keep the layout's colors. Three of them
        // are addressed by numeric IDs, alongside tv_calendar and tv_min_unit.
        if (selectedColor != null) {
            val resources = context.resources.getColor(selectedColor)
            remoteViews.setTextColor(2131363232, resources)
            remoteViews.setTextColor(2131363259, resources)
            remoteViews.setTextColor(R.id.tv_calendar, resources)
            remoteViews.setTextColor(2131363233, resources)
            remoteViews.setTextColor(R.id.tv_min_unit, resources)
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
            // Without an image path, the model's color resource is looked up in colorMap. If there
            // is no entry, img_bg keeps the layout's drawable.
            backgroundColor = WidgetConfig.colorMap[widgetModel.backgroundColor]
            backgroundColor?.let { remoteViews.setImageViewResource(R.id.img_bg, it) }
        }
        // 设置透明度
        if (widgetModel.backgroundAlpha!! in 0.0..1.0) {
            // backgroundAlpha must be non-null, because !! throws otherwise. A value in 0..1 is
            // scaled to 0–255 and rounded, so 0.25 gives 63.75 and then 64. A value outside that
            // range leaves the layout's alpha unchanged.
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
