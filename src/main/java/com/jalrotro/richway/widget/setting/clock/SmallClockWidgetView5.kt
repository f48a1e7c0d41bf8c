/*
 * Renders a small clock widget in two forms: an in-app preview, made by inflating
 * widget_small_clock5 into this RelativeLayout, and the home-screen widget, built as RemoteViews
 * in updateWidget. The editor calls setTextColor, setBgAlpha and bgSel to restyle the preview.
 * Each of these records its choice in mWidgetAttribute, which getAttribute hands back.
 * updateWidget does not read that object; it takes colors, image path and alpha only from the
 * WidgetModel it is given. The four label texts come from ClockLabels, set once on the preview at
 * construction and again on every home-screen update.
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

import app.binding.ClockPanelBinding2
import app.calendar.ClockLabels
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

import kotlin.math.roundToInt

class SmallClockWidgetView5 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), WidgetView {

    /**
     * Binding is created lazily, so it must not be touched before initView has inflated
     * widget_small_clock5 into this view.
     */
    private val widgetBind by lazy { ClockPanelBinding2.bind(this) }

    /**
     * Holds the editor's current choices for getAttribute and is seeded with the default
     * background and text color resources, so an untouched editor still reports valid resource
     * ids.
     */
    private val mWidgetAttribute =
        WidgetAttribute(R.color.widget_default_bg, "", 1f, R.color.widget_default_text)

    init {
        // Initializers and init blocks run in declaration order, so mWidgetAttribute already
        // exists here, while mWidgetType, declared further down, is assigned only after initView
        // returns.
        initView()
    }

    override fun getCropRatio(): Float {
        // A ratio of 1 matches the square preview produced by getPreviewParam.
        return 1f
    }

    override fun getWidgetType(): WidgetConfig.WidgetType {
        return mWidgetType
    }

    override fun setBgAlpha(f: Float) {
        mWidgetAttribute.alpha = f
        // Only the background image view is faded, so the texts stay fully opaque; View alpha runs
        // from 0 (invisible) to 1 (opaque).
        widgetBind.rightIcon.alpha = f
    }

    override fun setTextColor(i: Int) {
        // -1 means no choice and falls back to the default text color; any other value must be a
        // color resource id, because it is resolved through getColor rather than used as a raw
        // ARGB value.
        mWidgetAttribute.textColor = if (i == -1) R.color.widget_default_text else i
        // Every clock and label text receives the same resolved color, so the preview is drawn in
        // a single text color.
        widgetBind.clockThree.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockFour.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockFive.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.labelThree.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.labelOne.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockOne.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.badgeText.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.labelFour.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
        widgetBind.clockTwo.setTextColor(resources.getColor(mWidgetAttribute.textColor!!))
    }

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        this.mWidgetType = widgetType
    }

    /**
     * Stays ZERO_ZERO until setWidgetType stores the size chosen by the caller.
     */
    private var mWidgetType: WidgetConfig.WidgetType = WidgetConfig.WidgetType.ZERO_ZERO


    override fun bgSel(path: String, backgroundColor: Int) {
        with(widgetBind) {
            if (!TextUtils.isEmpty(path)) {
                // The picked image gets rounded corners of 10dp converted to pixels and truncated,
                // e.g. 27.5px at density 2.75 becomes 27.
                rightIcon.setImageBitmap(
                    ImageUtils.toRoundCorner(
                        AppUtil.loadBitmap(path),
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt().toFloat()
                    )
                )
                // With an image chosen, the color slot is set to black and the path is kept, so
                // getAttribute reports the image as the active background.
                mWidgetAttribute.bgColor = R.color.black
                mWidgetAttribute.imgPath = path
            } else {
                // -1 means no color was chosen and falls back to the default background resource.
                mWidgetAttribute.bgColor =
                    if (backgroundColor == -1) R.color.widget_default_bg else backgroundColor

                val integer =
                    WidgetConfig.colorMap[mWidgetAttribute.bgColor]
                // Clearing the bitmap first drops a previously picked photo, so a color with no
                // colorMap entry leaves the background empty rather than showing the old image.
                rightIcon.setImageBitmap(null)
                rightIcon.visibility = VISIBLE
                if (integer != null) {
                    rightIcon.setImageResource(integer)
                }
                // Emptying the path marks the color, not an image, as the current background in
                // getAttribute.
                mWidgetAttribute.imgPath = ""
            }
        }
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // The preview is half the screen width on each side, e.g. a 1080px screen gives a 540 x
        // 540 preview centered in its frame.
        val width: Int = AppUtil.getScreenWidth() / 2
        val layoutParams = FrameLayout.LayoutParams(width, width)
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    override fun getTitle(): String {
        return resources.getString(R.string.clock)
    }

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        //跳往点击图标区域，实现进入小组件设置页面
        val intent = WidgetSettingActivity.creatIntent(
            context, widgetModel, widgetModel.viewFullName
        )
        // The id is passed to the settings screen and is also the PendingIntent request code
        // below, which keeps one PendingIntent per placed widget; with a shared code,
        // FLAG_UPDATE_CURRENT would replace the extras of every other widget's intent. From
        // Android 12 a mutability flag must be given or creation throws.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        //点击图标区域跳往设置页面
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Ids containing the FOUR_FOUR type text get the larger 44 layout; all other ids use the
        // same layout as the preview.
        val remoteViews: RemoteViews = if (widgetModel.id.contains(WidgetConfig.WidgetType.FOUR_FOUR.toString()))
            RemoteViews(context.packageName, R.layout.widget_small_clock5_44)
        else RemoteViews(context.packageName, R.layout.widget_small_clock5)


        //点击小组件时跳往何处
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)

        // These texts are rewritten on each call, so the home-screen labels follow ClockLabels
        // every time updateWidget runs.
        remoteViews.setTextViewText(R.id.tv_lunar, ClockLabels.cityText())
        remoteViews.setTextViewText(R.id.tv_week, ClockLabels.statusText())
        remoteViews.setTextViewText(R.id.tv_month, ClockLabels.tempText())
        remoteViews.setTextViewText(R.id.tv_calendar_week, ClockLabels.dateText())
        // Colors are applied only when the model carries one, read as a color resource id;
        // otherwise the layout's own text colors remain.
        widgetModel.textColor?.let {
            val textColorTemp =
                context.resources.getColor(widgetModel.textColor!!)
            remoteViews.setTextColor(R.id.tv_hour, textColorTemp)
            remoteViews.setTextColor(R.id.tv_second, textColorTemp)
            remoteViews.setTextColor(R.id.tv_calendar, textColorTemp)
            remoteViews.setTextColor(R.id.tv_lunar, textColorTemp)
            remoteViews.setTextColor(R.id.tv_calendar_week, textColorTemp)
            remoteViews.setTextColor(R.id.tv_colon, textColorTemp)
            remoteViews.setTextColor(R.id.tv_week, textColorTemp)
            remoteViews.setTextColor(R.id.tv_month, textColorTemp)
            remoteViews.setTextColor(R.id.tv_day, textColorTemp)
        }

        // A stored image takes priority over backgroundColor and gets the same 10dp rounded
        // corners as the preview.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            remoteViews.setImageViewBitmap(
                R.id.img_bg,
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(widgetModel.backgroundImgPath!!),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
        } else {
            // A color with no colorMap entry leaves the layout's default background in place.
            val integer = WidgetConfig.colorMap[widgetModel.backgroundColor]
            if (integer != null) {
                remoteViews.setImageViewResource(R.id.img_bg, integer)
            }
        }

        // Only alphas from 0 to 1 are applied, scaled to the 0..255 range that setImageAlpha
        // takes, e.g. 0.5 gives 127.5, rounded to 128; values outside that range keep the layout's
        // alpha.
        if (widgetModel.backgroundAlpha!! >= 0 && widgetModel.backgroundAlpha!! <= 1) {
            remoteViews.setInt(
                R.id.img_bg,
                "setImageAlpha",
                (widgetModel.backgroundAlpha!! * 255).roundToInt()
            )
        }

        // Without a placed widget there is nothing to draw.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }

    private fun initView() {
        // Passing this as the root attaches the inflated children to this view, which the lazy
        // binding needs before its first use on the next line.
        View.inflate(context, R.layout.widget_small_clock5, this)
        val labelThree = widgetBind.labelThree
        val labelFour = widgetBind.labelFour
        val labelOne = widgetBind.labelOne
        val badgeText = widgetBind.badgeText
        // Nothing else in this class sets these labels, so the preview shows the texts as they
        // were at construction.
        labelThree.text = ClockLabels.cityText()
        badgeText.text = ClockLabels.statusText()
        labelFour.text = ClockLabels.tempText()
        labelOne.text = ClockLabels.dateText()
    }
}
