/*
 * Shows a clock widget whose background is split into a main image plus several block views and
 * two line views, both as an in-app preview and as a home-screen widget. bgSel, setBgAlpha and
 * setTextColor change the inflated preview and record each choice in mWidgetAttribute, which
 * getAttribute returns. In colour mode the block views take the colorMap drawable while the line
 * views take the raw colour resource; in image mode the block and line views are hidden, so only
 * the rounded image shows. updateWidget repeats that split on a RemoteViews built only from the
 * saved WidgetModel, never reading the preview or mWidgetAttribute.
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
import androidx.annotation.ColorRes

import app.binding.ViewClock4Binding
import app.ads.AppUtil

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity

import kotlin.math.roundToInt
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

class SmallClockWidgetView4 : RelativeLayout, WidgetView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Bound lazily because the child views exist only after initView has inflated into this view,
     * which the init block does first.
     */
    private val widgetBind by lazy { ViewClock4Binding.bind(this) }

    /**
     * The first and last values are the defaults that bgSel and setTextColor use for -1, so a
     * fresh view and a reset view report the same colours.
     */
    private val mWidgetAttribute = WidgetAttribute(
        2131099758,
        "",
        1.0f,
        2131099786
    )

    /**
     * Stays ZERO_ZERO until setWidgetType is called; updateWidget picks its layout from the model
     * id instead.
     */
    private var mWidgetType = WidgetConfig.WidgetType.ZERO_ZERO

    init {
        initView()
    }

    private fun initView() {
        inflate(context, 2131558874, this)
    }

    /**
     * An empty path selects colour mode and any other path image mode; colorRes -1 means the
     * default colour. Each mode sets the visibility of every block and line view, so switching
     * back and forth leaves no view stuck hidden or shown.
     */
    override fun bgSel(path: String, @ColorRes colorRes: Int) {
        widgetBind.apply {
            if (TextUtils.isEmpty(path)) {
                if (colorRes == -1) {
                    mWidgetAttribute.bgColor = 2131099758
                } else {
                    mWidgetAttribute.bgColor = colorRes
                }
                // Background colour resource mapped to its drawable
                val drawableId = mWidgetAttribute.bgColor?.let {
                    WidgetConfig.colorMap[it]
                }
                // Clearing the bitmap first drops an earlier picture, so a colour with no colorMap
                // entry leaves the main image empty rather than showing the old one.
                ivWBg.setImageBitmap(null)
                ivWBg.visibility = View.VISIBLE
                if (drawableId != null) {
                    ivWBg.setImageResource(drawableId)
                }
                // Block views without a colorMap entry are made visible but keep whatever image
                // they had before.
                ivWBgBottom.visibility = View.VISIBLE
                if (drawableId != null) {
                    ivWBgBottom.setImageResource(drawableId)
                }
                ivWBgBottom2.visibility = View.VISIBLE
                if (drawableId != null) {
                    ivWBgBottom2.setImageResource(drawableId)
                }
                // The line views take the plain colour resource
                ivWBgLine.visibility = View.VISIBLE
                // bgColor was assigned on one of the two branches above, so it is non-null here.
                ivWBgLine.setImageResource(mWidgetAttribute.bgColor!!)
                ivWBgBottom3.visibility = View.VISIBLE
                if (drawableId != null) {
                    ivWBgBottom3.setImageResource(drawableId)
                }
                ivWBgBottom4.visibility = View.VISIBLE
                if (drawableId != null) {
                    ivWBgBottom4.setImageResource(drawableId)
                }
                ivWBgLine2.visibility = View.VISIBLE
                ivWBgLine2.setImageResource(mWidgetAttribute.bgColor!!)

                mWidgetAttribute.imgPath = ""
            } else {
                // The corner radius is 10dp converted with the system display metrics and
                // truncated, e.g. density 2.75 gives 27.5 and then 27f pixels.
                ivWBg.setImageBitmap(
                    ImageUtils.toRoundCorner(
                        AppUtil.loadBitmap(path),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f, Resources.getSystem().displayMetrics
                        ).toInt().toFloat()
                    )
                )
                // Hidden rather than given the image, so only the main image shows the picture;
                // colour mode makes them visible again.
                ivWBgBottom.visibility = View.GONE
                ivWBgBottom2.visibility = View.GONE
                ivWBgLine.visibility = View.GONE
                ivWBgBottom3.visibility = View.GONE
                ivWBgBottom4.visibility = View.GONE
                ivWBgLine2.visibility = View.GONE
                // An image choice is recorded as black plus the path, so getAttribute reflects the
                // image rather than the last colour.
                mWidgetAttribute.bgColor = R.color.black
                mWidgetAttribute.imgPath = path
            }
        }
    }

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // Integer halving gives a square preview, e.g. 1081 px gives 540 by 540, centred in its
        // FrameLayout parent.
        val width = AppUtil.getScreenWidth() / 2
        val params = FrameLayout.LayoutParams(width, width)
        params.gravity = Gravity.CENTER
        return params
    }

    override fun getTitle(): String {
        return resources.getString(2131951834)
    }

    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        // The same alpha goes to all seven background views, hidden ones included, so they match
        // when colour mode shows them again.
        widgetBind.apply {
            ivWBg.alpha = alpha
            ivWBgBottom.alpha = alpha
            ivWBgBottom2.alpha = alpha
            ivWBgLine.alpha = alpha
            ivWBgBottom3.alpha = alpha
            ivWBgBottom4.alpha = alpha
            ivWBgLine2.alpha = alpha
        }
    }

    override fun setTextColor(@ColorRes color: Int) {
        // -1 restores the default; any other value is treated as a colour resource id and resolved
        // on each clock text.
        if (color == -1) {
            mWidgetAttribute.textColor = 2131099786
        } else {
            mWidgetAttribute.textColor = color
        }
        widgetBind.apply {
            textClockMonth.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            textWeek.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
            textClockDay.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        }
    }

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        mWidgetType = widgetType
    }

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context, widgetModel, widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Using appWidgetId as the request code keeps one PendingIntent per placed widget, since
        // extras alone do not make PendingIntents distinct and FLAG_UPDATE_CURRENT would overwrite
        // another widget's extras. Android 12 and later require an explicit mutability flag.
        val pendingIntent = PendingIntent.getActivity(
            context, appWidgetId, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        var views: RemoteViews
        // Ids containing the FOUR_FOUR type text get the alternate resource; every other id uses
        // the one initView inflates.
        if (widgetModel.id.contains(WidgetConfig.WidgetType.FOUR_FOUR.toString())) {
            views = RemoteViews(context.packageName, 2131558875)
        } else {
            views = RemoteViews(context.packageName, 2131558874)
        }

        views.setOnClickPendingIntent(R.id.view, pendingIntent)

        // textColor holds a colour resource id; when it is null the texts keep the layout's own
        // colour.
        widgetModel.textColor?.let {
            val color = resources.getColor(it.toInt())
            views.setTextColor(R.id.textClockMonth, color)
            views.setTextColor(R.id.textWeek, color)
            views.setTextColor(R.id.textClockDay, color)
        }

        // A saved image path wins over the colour. The hour and minute block and line views are
        // then hidden, just as bgSel hides their preview counterparts, and shown again in the
        // colour branch.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            views.setImageViewBitmap(
                R.id.img_bg, ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(widgetModel.backgroundImgPath!!),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f, Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
            views.setViewVisibility(R.id.v_hour_left, View.GONE)
            views.setViewVisibility(R.id.v_hour_right, View.GONE)
            views.setViewVisibility(R.id.v_hour_line, View.GONE)
            views.setViewVisibility(R.id.v_min_left, View.GONE)
            views.setViewVisibility(R.id.v_min_right, View.GONE)
            views.setViewVisibility(R.id.v_min_line, View.GONE)
        } else {
            views.setViewVisibility(R.id.v_hour_left, View.VISIBLE)
            views.setViewVisibility(R.id.v_hour_right, View.VISIBLE)
            views.setViewVisibility(R.id.v_hour_line, View.VISIBLE)
            views.setViewVisibility(R.id.v_min_left, View.VISIBLE)
            views.setViewVisibility(R.id.v_min_right, View.VISIBLE)
            views.setViewVisibility(R.id.v_min_line, View.VISIBLE)

            // Block views take the colorMap drawable and get nothing when the colour has no entry.
            val backgroundDrawableId = widgetModel.backgroundColor?.let {
                WidgetConfig.colorMap[it]
            }
            if (backgroundDrawableId != null) {
                views.setInt(R.id.img_bg, "setImageResource", backgroundDrawableId)
                views.setInt(R.id.v_hour_left, "setImageResource", backgroundDrawableId)
                views.setInt(R.id.v_hour_right, "setImageResource", backgroundDrawableId)
                views.setInt(R.id.v_min_left, "setImageResource", backgroundDrawableId)
                views.setInt(R.id.v_min_right, "setImageResource", backgroundDrawableId)
            }
            // Line views take the raw colour resource, set whenever backgroundColor is non-null,
            // even when colorMap has no entry for it.
            widgetModel.backgroundColor?.let { widgetBgId ->
                views.setInt(R.id.v_hour_line, "setImageResource", widgetBgId)
                views.setInt(R.id.v_min_line, "setImageResource", widgetBgId)
            }
        }

        // backgroundAlpha must be non-null; a value outside 0..1 leaves every image alpha as the
        // layout sets it. Inside the range it scales to 0..255, e.g. 0.4 gives 102, and is applied
        // to all seven views, hidden ones included.
        if (widgetModel.backgroundAlpha!! in 0f..1f) {
            val backgroundImageAlpha = (255f * widgetModel.backgroundAlpha!!).roundToInt()
            views.setInt(R.id.img_bg, "setImageAlpha", backgroundImageAlpha)
            views.setInt(R.id.v_hour_left, "setImageAlpha", backgroundImageAlpha)
            views.setInt(R.id.v_hour_right, "setImageAlpha", backgroundImageAlpha)
            views.setInt(R.id.v_min_left, "setImageAlpha", backgroundImageAlpha)
            views.setInt(R.id.v_min_right, "setImageAlpha", backgroundImageAlpha)
            views.setInt(R.id.v_hour_line, "setImageAlpha", backgroundImageAlpha)
            views.setInt(R.id.v_min_line, "setImageAlpha", backgroundImageAlpha)
        }


        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID: no placed widget, so nothing is drawn.
        if (appWidgetId != 0) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
        }
    }

    override fun getWidgetType(): WidgetConfig.WidgetType {
        return mWidgetType
    }

    override fun getCropRatio(): Float {
        // Square crop, matching the square preview.
        return 1f
    }
}
