/*
 * Drives a 2:1 clock widget in two ways: as an in-app preview, and as a placed home-screen widget.
 * In the preview, bgSel, setBgAlpha and setTextColor change the inflated views and record each
 * choice in mWidgetAttribute, which getAttribute returns. updateWidget instead reads a saved
 * WidgetModel and builds RemoteViews from the same layout. Both paths follow one rule: with a
 * background image path, the six hour and minute side and line images are hidden. With a color,
 * they are shown and take images looked up in WidgetConfig.colorMap.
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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.TextView

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView
import kotlin.math.roundToInt

class ClockWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), WidgetView {


    /**
     * These lookups run only on first use. That comes after init has inflated widget_clock, so the
     * views exist by then.
     */
    private val imgBg: ImageView by lazy { findViewById<ImageView>(R.id.img_bg) }
    private val tvHour: TextView by lazy { findViewById<TextView>(R.id.tv_hour) }
    private val tvMin: TextView by lazy { findViewById<TextView>(R.id.tv_min) }
    private val vHourLeft: ImageView by lazy { findViewById<ImageView>(R.id.v_hour_left) }
    private val vHourRight: ImageView by lazy { findViewById<ImageView>(R.id.v_hour_right) }
    private val vHourLine: ImageView by lazy { findViewById<ImageView>(R.id.v_hour_line) }
    private val vMinLeft: ImageView by lazy { findViewById<ImageView>(R.id.v_min_left) }
    private val vMinRight: ImageView by lazy { findViewById<ImageView>(R.id.v_min_right) }
    private val vMinLine: ImageView by lazy { findViewById<ImageView>(R.id.v_min_line) }
    private val tvCalendar: TextView by lazy { findViewById<TextView>(R.id.tv_calendar) }

    /**
     * This one instance is changed in place by bgSel, setBgAlpha and setTextColor, so getAttribute
     * always returns the current choices.
     */
    private var mWidgetAttribute = WidgetAttribute(
        R.color.color_SystemPrimary,
        "",
        1f,
        R.color.color_T1
    )

    private var mWidgetType = WidgetConfig.WidgetType.FOUR_TWO

    init {
        initView()
    }

    private fun initView() {
        // Attaches widget_clock to this view as its root. Every lazy view field depends on this
        // having happened.
        inflate(context, R.layout.widget_clock, this)
    }

    override fun getTitle(): String = resources.getString(R.string.clock)

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // Width is screen width minus 52dp, and height is half of that. For example, a 1080px
        // screen at density 3 gives 1080 - 156 = 924 by 462.
        val width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 52F, Resources.getSystem().displayMetrics
        ).toInt()
        val params = FrameLayout.LayoutParams(width, width / 2)
        params.gravity = Gravity.CENTER
        return params
    }

    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    override fun getWidgetType(): WidgetConfig.WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        mWidgetType = widgetType
    }

    /**
     * Alpha reaches the background and the six side and line images but not the text. The value is
     * stored so updateWidget can apply it from the saved model.
     */
    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        imgBg.alpha = alpha
        vHourLeft.alpha = alpha
        vHourRight.alpha = alpha
        vHourLine.alpha = alpha
        vMinLeft.alpha = alpha
        vMinRight.alpha = alpha
        vMinLine.alpha = alpha
    }

    override fun bgSel(path: String, color: Int) {
        // An empty path means color mode. A non-empty path loads that file as the background
        // image.
        if (TextUtils.isEmpty(path)) {
            // -1 selects the default background color
            mWidgetAttribute.bgColor = if (color == -1) R.color.color_SystemPrimary else color
            // The map takes a color resource and gives the drawable for the background and side
            // images. If the lookup is null, those views get no new image.
            val resId = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            // Clears any bitmap left from an earlier image choice before a resource is applied.
            imgBg.setImageBitmap(null)
            imgBg.visibility = VISIBLE
            resId?.let { imgBg.setImageResource(it) }
            vHourLeft.visibility = VISIBLE
            resId?.let { vHourLeft.setImageResource(it) }
            vHourRight.visibility = VISIBLE
            resId?.let { vHourRight.setImageResource(it) }
            vHourLine.visibility = VISIBLE
            // Line images take the color resource itself, not the mapped drawable.
            vHourLine.setImageResource(mWidgetAttribute.bgColor!!)
            vMinLeft.visibility = VISIBLE
            resId?.let { vMinLeft.setImageResource(it) }
            vMinRight.visibility = VISIBLE
            resId?.let { vMinRight.setImageResource(it) }
            vMinLine.visibility = VISIBLE
            vMinLine.setImageResource(mWidgetAttribute.bgColor!!)

            // Clearing the path marks the saved attribute as color mode.
            mWidgetAttribute.imgPath = ""
        } else {
            // The corner radius is 10dp turned into pixels and truncated to an int, so density
            // 2.75 gives 27.5, which becomes 27.
            imgBg.setImageBitmap(
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
            vHourLeft.visibility = GONE
            vHourRight.visibility = GONE
            vHourLine.visibility = GONE
            vMinLeft.visibility = GONE
            vMinRight.visibility = GONE
            vMinLine.visibility = GONE

            // Black is recorded as the color while an image is in use.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun setTextColor(color: Int) {
        // -1 selects the default text color
        mWidgetAttribute.textColor = if (color == -1) R.color.white else color
        // textColor holds a resource id, so it is resolved to a color each time it is applied.
        tvHour.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvMin.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        tvCalendar.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    override fun getCropRatio(): Float {
        // Matches the preview's height of half its width.
        return 0.5f
    }


    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        // Tapping the widget opens the settings activity for this model, and the extra tells it
        // which widget id to edit.
        val clickIntent = WidgetSettingActivity.creatIntent(context, widgetModel, widgetModel.viewFullName)
        clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // On Android S and newer a mutability flag must be given. FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching intent.
        val pendingIntentFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // Using appWidgetId as the request code keeps one PendingIntent per widget, so the extras
        // of separate widgets do not overwrite each other.
        val clickPendingIntent = PendingIntent.getActivity(
            context, appWidgetId, clickIntent, pendingIntentFlag
        )

        val versionViews = RemoteViews(context.packageName, R.layout.widget_clock)
        versionViews.setOnClickPendingIntent(R.id.ll_clock, clickPendingIntent)

        // A null textColor leaves the layout's own text colors in place.
        widgetModel.textColor?.run {
            val textColor = context.resources.getColor(this)
            versionViews.setTextColor(R.id.tv_hour, textColor)
            versionViews.setTextColor(R.id.tv_min, textColor)
            versionViews.setTextColor(R.id.tv_calendar, textColor)

        }
        // Follows the same image-versus-color rule as bgSel, so the placed widget matches the
        // preview.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            versionViews.setImageViewBitmap(
                R.id.img_bg, ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(widgetModel.backgroundImgPath!!), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10F, Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
            versionViews.setViewVisibility(R.id.v_hour_left, View.GONE)
            versionViews.setViewVisibility(R.id.v_hour_right, View.GONE)
            versionViews.setViewVisibility(R.id.v_hour_line, View.GONE)
            versionViews.setViewVisibility(R.id.v_min_left, View.GONE)
            versionViews.setViewVisibility(R.id.v_min_right, View.GONE)
            versionViews.setViewVisibility(R.id.v_min_line, View.GONE)

        } else {
            versionViews.setViewVisibility(R.id.v_hour_left, View.VISIBLE)
            versionViews.setViewVisibility(R.id.v_hour_right, View.VISIBLE)
            versionViews.setViewVisibility(R.id.v_hour_line, View.VISIBLE)
            versionViews.setViewVisibility(R.id.v_min_left, View.VISIBLE)
            versionViews.setViewVisibility(R.id.v_min_right, View.VISIBLE)
            versionViews.setViewVisibility(R.id.v_min_line, View.VISIBLE)

            // If the color has no entry in the map, the background and side images keep the layout
            // defaults.
            val id = WidgetConfig.colorMap[widgetModel.backgroundColor]
            if (id != null) {
                versionViews.setInt(R.id.img_bg, "setImageResource", id)
                versionViews.setInt(R.id.v_hour_left, "setImageResource", id)
                versionViews.setInt(R.id.v_hour_right, "setImageResource", id)
                versionViews.setInt(R.id.v_min_left, "setImageResource", id)
                versionViews.setInt(R.id.v_min_right, "setImageResource", id)
            }
            // As in bgSel, line images use the raw color resource.
            widgetModel.backgroundColor?.run {
                versionViews.setInt(R.id.v_hour_line, "setImageResource", this)
                versionViews.setInt(R.id.v_min_line, "setImageResource", this)
            }
        }
        // backgroundAlpha must not be null here. A value outside 0..1 skips the alpha step, so the
        // views keep full opacity.
        if (widgetModel.backgroundAlpha!!.toDouble() in 0.0..1.0) {
            // Scales to the 0..255 range of setImageAlpha. For example, 0.5 gives 127.5, which
            // rounds to 128.
            val intAlpha = (255 * widgetModel.backgroundAlpha!!).roundToInt()
            versionViews.setInt(R.id.img_bg, "setImageAlpha", intAlpha)
            versionViews.setInt(R.id.v_hour_left, "setImageAlpha", intAlpha)
            versionViews.setInt(R.id.v_hour_right, "setImageAlpha", intAlpha)
            versionViews.setInt(R.id.v_min_left, "setImageAlpha", intAlpha)
            versionViews.setInt(R.id.v_min_right, "setImageAlpha", intAlpha)
            versionViews.setInt(R.id.v_hour_line, "setImageAlpha", intAlpha)
            versionViews.setInt(R.id.v_min_line, "setImageAlpha", intAlpha)
        }


        // Without a placed widget there is nothing to draw.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Sends the finished RemoteViews to the launcher for this one widget id.
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, versionViews)
        }
    }

}
