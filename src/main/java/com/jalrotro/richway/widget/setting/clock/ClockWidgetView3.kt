/*
 * Shows a clock widget preview inside the app and pushes the same settings to the placed
 * home-screen widget. bgSel, setBgAlpha and setTextColor change the inflated preview and record
 * each choice in mWidgetAttribute: colour resource ids, an image path and an alpha. updateWidget
 * does not read that attribute. It builds RemoteViews from the same widget_clock3 layout out of
 * WidgetModel fields and hands them to AppWidgetManager. The preview views are reached through a
 * lazy binding, so they can be used only after the constructor has inflated the layout.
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
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.binding.ClockPanelBinding
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView
import kotlin.math.roundToInt

/**
 * 时钟组件
 */
class ClockWidgetView3 : RelativeLayout, WidgetView {
    /**
     * Lazy so that bind runs on first use, after initView has inflated widget_clock3 into this view.
     * Binding earlier would find no child views.
     */
    private val widgetBind: ClockPanelBinding by lazy { ClockPanelBinding.bind(this) }

    private val mWidgetAttribute: WidgetAttribute
    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    /**
     * Height over width of the preview, which is the same 1:2 shape that getPreviewParam builds.
     */
    override fun getCropRatio(): Float = 0.5F

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // Width is the screen width less 52 dp converted to pixels, and height is half of it; e.g.
        // a 1080 px screen at density 3 gives 1080 - 156 = 924 by 462.
        val width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            52f,
            Resources.getSystem().displayMetrics
        ).toInt()
        val params = FrameLayout.LayoutParams(width, width / 2)
        params.gravity = Gravity.CENTER
        return params
    }

    /**
     * Defaults to the four-by-two size until setWidgetType is called; this class reads it only in
     * getWidgetType.
     */
    private var mWidgetType: WidgetConfig.WidgetType = WidgetConfig.WidgetType.FOUR_TWO

    override fun getWidgetType(): WidgetConfig.WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        mWidgetType = widgetType
    }

    override fun getTitle(): String = resources.getString(R.string.clock)

    /**
     * Chains to the two-argument constructor, so every constructor runs initView exactly once.
     */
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

    private fun initView() {
        // Inflates widget_clock3 with this view as parent, which is the tree the lazy binding
        // binds to.
        inflate(context, R.layout.widget_clock3, this)
    }

    override fun bgSel(path: String, bgColor: Int) {
        // An empty path means colour mode. -1 picks the default colour resource, and colorMap maps
        // that colour to a drawable. With no entry, the image stays cleared.
        if (TextUtils.isEmpty(path)) {
            mWidgetAttribute.bgColor = if (bgColor == -1) R.color.color_54B7F9 else bgColor
            val resourceId = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            widgetBind.image.setImageBitmap(null)
            widgetBind.image.visibility = VISIBLE
            resourceId?.let {
                widgetBind.image.setImageResource(it)
            }

            // Clearing the path keeps the attribute from still naming an image once a colour is
            // chosen.
            mWidgetAttribute.imgPath = ""
        } else {
            // Corner radius is 10 dp converted to pixels and truncated, e.g. density 2.75 gives
            // 27.5 and then 27f.
            widgetBind.image.setImageBitmap(
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(path), TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
                    )
                        .toInt().toFloat()
                )
            )
            // In image mode the stored colour becomes black, not the bgColor passed in.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        widgetBind.image.alpha = alpha
    }

    override fun setTextColor(textColor: Int) {
        // textColor is a colour resource id resolved with getColor, and -1 selects the default;
        // the !! below reads the field just assigned.
        mWidgetAttribute.textColor = if (textColor == -1) R.color.color_333333 else textColor
        widgetBind.timeZone2.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.timeZone3.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.timeZone4.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.timeZone1.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // API 31 and later need an explicit mutability flag on a PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        val piFlag = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Using appWidgetId as the request code gives each placed widget its own PendingIntent, so
        // a tap carries that widget's id.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, piFlag)
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_clock3)
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)
        val textColor = widgetModel.textColor
        // When the model has no text colour, the layout's own colours stay.
        textColor?.let {
            val textColor1 = context.resources.getColor(textColor.toInt())
            remoteViews.setTextColor(R.id.tv_hour, textColor1)
            remoteViews.setTextColor(R.id.tv_min, textColor1)
            remoteViews.setTextColor(R.id.tv_week, textColor1)
            remoteViews.setTextColor(R.id.tv_date, textColor1)
        }
        // A stored image path wins over the background colour; with no path and no colorMap entry,
        // the layout's own image remains.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            remoteViews.setImageViewBitmap(
                R.id.img_bg, ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(widgetModel.backgroundImgPath!!),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
        } else {
            val resourceId = WidgetConfig.colorMap[widgetModel.backgroundColor]
            resourceId?.let {
                remoteViews.setImageViewResource(R.id.img_bg, it)
            }
        }
        // backgroundAlpha must be non-null or !! throws, and values outside 0..1 leave alpha as
        // laid out. In range, it is scaled to 0..255 and rounded, e.g. 0.5 gives 127.5 and then
        // 128, applied through the ImageView's setImageAlpha.
        if (widgetModel.backgroundAlpha!! in 0f..1f) {
            remoteViews.setInt(
                R.id.img_bg,
                "setImageAlpha",
                (widgetModel.backgroundAlpha!! * 255).roundToInt()
            )
        }
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID: no placed widget, so nothing is drawn.
        if (appWidgetId != 0) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }

    init {
        // Runs after the super call and before any constructor body, so these defaults exist
        // before initView. They match the -1 fallbacks in bgSel and setTextColor, with full alpha
        // and no image.
        mWidgetAttribute =
            WidgetAttribute(
                R.color.color_54B7F9,
                "",
                1F,
                R.color.color_333333
            )
    }
}
