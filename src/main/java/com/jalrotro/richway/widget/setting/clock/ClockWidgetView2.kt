/*
 * Shows a second clock widget design as a settings preview and draws the same design onto the
 * home-screen widget from widget_clock2. Preview edits go through bgSel, setBgAlpha and
 * setTextColor, which store each choice in one WidgetAttribute and restyle the inflated views.
 * updateWidget reads a saved WidgetModel and applies its text color, background and alpha to
 * RemoteViews. One text color covers every label, with no highlighted label.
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
import app.binding.ClockWidget2Binding
import kotlin.math.roundToInt
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

class ClockWidgetView2  : RelativeLayout , WidgetView {

    /**
     * Binds lazily to the children that initView inflates, so it is only usable after construction
     * finishes.
     */
    private val widgetBind by lazy { ClockWidget2Binding.bind(this) }

    /**
     * Its starting background and text colors are the same fallbacks that bgSel and setTextColor
     * use for -1. getAttribute returns this same instance.
     */
    private val mWidgetAttribute: WidgetAttribute =
        WidgetAttribute(R.color.blend, "", 1f, R.color.gray2)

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
     * Applies no color here, so the preview shows the layout's own text colors until setTextColor
     * runs.
     */
    private fun initView() {
        inflate(context, R.layout.widget_clock2, this)
    }

    /**
     * An empty path picks a plain background: -1 means blend, and the color is the key into
     * WidgetConfig.colorMap. A non-empty path loads that image with 10dp rounded corners and
     * records black together with the path, so both fields always match the active mode.
     */
    override fun bgSel(path: String, color: Int) {
        widgetBind.run {
            if (TextUtils.isEmpty(path)) {
                mWidgetAttribute.bgColor = if (color == -1) R.color.blend else color
                val imgRes = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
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
     * Height over width of the background crop, matching the 2:1 preview size.
     */
    override fun getCropRatio(): Float {
        return 0.5f
    }

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    /**
     * Width is the screen width less 52dp, and height is half of that. For example, 1080px at
     * density 3 gives 924 by 462.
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
     * -1 falls back to gray2. Any other value is treated as a color resource id, and the resolved
     * color goes to all seven texts alike.
     */
    override fun setTextColor(color: Int) {
        mWidgetAttribute.textColor = if (color == -1) R.color.gray2 else color
        widgetBind.run {
            pmText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            hourText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            dayText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            subtitleText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            titleText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            weekText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            dateClock.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
    }

    /**
     * Builds RemoteViews from the saved model and pushes them to one placed widget. Tapping
     * root_item opens WidgetSettingActivity for this model and widget id.
     */
    override fun updateWidget(widgetModel: WidgetModel, widgetId: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        // Android 12 and later require an explicit mutability flag. FLAG_UPDATE_CURRENT refreshes
        // the extras of a matching intent.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // widgetId serves as the request code, so each widget keeps its own PendingIntent and its
        // own widget id extra.
        val pendingIntent =
            PendingIntent.getActivity(context, widgetId, intent, pendingFlags)
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_clock2)
        remoteViews.setOnClickPendingIntent(R.id.root_item, pendingIntent)

        // When textColor is null, every text keeps the color defined in the layout.
        widgetModel.textColor?.let {
            val mTextColor = context.resources.getColor(it.toInt())
            remoteViews.setTextColor(R.id.clock2_title_text, mTextColor)
            remoteViews.setTextColor(R.id.clock2_subtitle_text, mTextColor)
            remoteViews.setTextColor(R.id.timeClock, mTextColor)
            remoteViews.setTextColor(R.id.clock2_day_text, mTextColor)
            remoteViews.setTextColor(R.id.clock2_week_text, mTextColor)
            remoteViews.setTextColor(R.id.clock2_pm_text, mTextColor)
            remoteViews.setTextColor(R.id.clock2_date, mTextColor)
        }

        // A saved image path takes priority over the background color. With neither a path nor a
        // colorMap entry, img_bg is left as the layout draws it.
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

        // Only an alpha in 0..1 is applied, as 255 times alpha rounded: 0.3 gives 76.5, which
        // becomes 77.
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
