/*
 * Shows a clock widget both as an in-app preview and as a home-screen widget. bgSel, setBgAlpha
 * and setTextColor change the inflated preview and record each choice in mWidgetAttribute, which
 * getAttribute returns to callers. The preview and the recorded settings agree only when changes
 * go through these methods. updateWidget reads neither the preview nor mWidgetAttribute: it builds
 * a RemoteViews from the saved WidgetModel alone and pushes it to AppWidgetManager.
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

import app.binding.ViewClock3Binding
import app.ads.AppUtil

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity

import kotlin.math.roundToInt
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

class SmallClockWidgetView3 : RelativeLayout, WidgetView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Bound lazily because the child views exist only after initView has inflated into this view,
     * which the init block does before any method can run.
     */
    private val widgetBind by lazy { ViewClock3Binding.bind(this) }

    /**
     * The first and last values are the same defaults that bgSel and setTextColor fall back to
     * when given -1, so a fresh view and a reset view report the same colours.
     */
    private val mWidgetAttribute = WidgetAttribute(
        2131099777,
        "",
        1.0f,
        2131099758
    )

    /**
     * Stays ZERO_ZERO until setWidgetType is called; updateWidget ignores it and picks its layout
     * from the model id instead.
     */
    private var mWidgetType = WidgetConfig.WidgetType.ZERO_ZERO

    init {
        initView()
    }

    private fun initView() {
        inflate(context, 2131558872, this)
    }

    /**
     * An empty path selects a colour background and any other path a rounded bitmap loaded from
     * that path; colorRes -1 means the default colour.
     */
    override fun bgSel(path: String, @ColorRes colorRes: Int) {
        widgetBind.apply {
            if (TextUtils.isEmpty(path)) {
                if (colorRes == -1) {
                    mWidgetAttribute.bgColor = 2131099777
                } else {
                    mWidgetAttribute.bgColor = colorRes
                }
                // Background colour resource mapped to its drawable
                val drawableId = mWidgetAttribute.bgColor?.let {
                    WidgetConfig.colorMap[it]
                }
                // Clearing the bitmap first drops an earlier picture, so a colour with no colorMap
                // entry shows an empty image rather than the old one.
                ivWBg.setImageBitmap(null)
                ivWBg.visibility = View.VISIBLE
                if (drawableId != null) {
                    ivWBg.setImageResource(drawableId)
                }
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
        // Integer halving gives a square preview, e.g. a screen 1081 px wide gives 540 by 540,
        // centred in its FrameLayout parent.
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
        widgetBind.ivWBg.alpha = alpha
    }

    override fun setTextColor(@ColorRes color: Int) {
        // -1 restores the default; any other value is treated as a colour resource id and resolved
        // on each of the three clock texts.
        if (color == -1) {
            mWidgetAttribute.textColor = 2131099758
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
            views = RemoteViews(context.packageName, 2131558873)
        } else {
            views = RemoteViews(context.packageName, 2131558872)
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

        // A saved image path wins over the background colour, which is applied only if it has a
        // colorMap entry.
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
        } else {
            widgetModel.backgroundColor?.let { widgetBgId ->
                val drawableId = WidgetConfig.colorMap[widgetBgId]
                if (drawableId != null) {
                    views.setImageViewResource(R.id.img_bg, drawableId)
                }
            }
        }
        // backgroundAlpha must be non-null; a value outside 0..1 leaves the layout's image alpha,
        // one inside scales to 0..255, e.g. 0.5 gives 127.5, rounded to 128.
        if (widgetModel.backgroundAlpha!! in 0f..1f) {
            views.setInt(
                R.id.img_bg, "setImageAlpha",
                (255f * widgetModel.backgroundAlpha!!).roundToInt()
            )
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
