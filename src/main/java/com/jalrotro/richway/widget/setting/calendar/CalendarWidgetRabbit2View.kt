package com.jalrotro.richway.widget.setting.calendar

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
import android.widget.RemoteViews
import com.jalrotro.richway.widget.view.CalendarRabbit2View
import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity

import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

/**
 * Week calendar with the lunar date, 4x2, drawn by CalendarRabbit2View. The home-screen widget shows this whole view drawn to one bitmap.
 */
class CalendarWidgetRabbit2View : ConstraintLayout, WidgetView {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val mWidgetAttribute =
        WidgetAttribute(2131099786, "", 1.0f, R.color.black)
    private val calendarRabbit2View: CalendarRabbit2View by lazy { this.findViewById(R.id.v_calendar_rabbit2) }

    private val imgBg: ImageView by lazy { this.findViewById(R.id.img_bg) }
    private var mWidgetType: WidgetType = WidgetType.FOUR_TWO

    override fun getWidgetType(): WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    override fun getTitle(): String = resources.getString(R.string.calendar)

    override fun bgSel(path: String, i: Int) {
        if (TextUtils.isEmpty(path)) {
            // -1 selects the default background. The chosen colour is also a key into the colour
            // map; if it has no entry, the image stays cleared.
            mWidgetAttribute.bgColor = if (i == -1) 2131099786 else i
            val resId = WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            imgBg.setImageBitmap(null)
            imgBg.visibility = VISIBLE
            resId?.let {
                imgBg.setImageResource(it)
            }
            mWidgetAttribute.imgPath = ""
        } else {
            val bitmap = ImageUtils.toRoundCorner(
                AppUtil.loadBitmap(path),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat()
            )
            imgBg.setImageBitmap(bitmap)
            // Choosing an image records black as the colour, so a saved model keeps both values.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = path
        }
    }

    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    override fun setBgAlpha(f: Float) {
        mWidgetAttribute.alpha = f
        imgBg.alpha = f
    }

    override fun setTextColor(i: Int) {
        mWidgetAttribute.textColor = if (i == -1) R.color.black else i
        calendarRabbit2View.setTextColor(mWidgetAttribute.textColor!!)
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // The screen width minus 52 dp, with the height at half the width.
        val width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 52F, Resources.getSystem().displayMetrics
        ).toInt()
        val layoutParams = FrameLayout.LayoutParams(width, width / 2)
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun getCropRatio(): Float = 0.5f

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // The widget id is the request code, so each widget keeps its own PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context, appWidgetId, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_calendar)
        remoteViews.setOnClickPendingIntent(R.id.ll_all, pendingIntent)
        val widgetContainer = CalendarWidgetRabbit2View(context)
        widgetModel.textColor?.let { widgetContainer.setTextColor(it) }
        val backgroundImgPath = widgetModel.backgroundImgPath
        // Background is applied only when both path and colour are set. An empty path takes the
        // colour branch.
        if (backgroundImgPath != null) {
            val backgroundColor = widgetModel.backgroundColor
            if (backgroundColor != null) {
                widgetContainer.bgSel(backgroundImgPath, backgroundColor)
            }
        }
        // An alpha outside 0..1 is ignored and the view keeps full opacity.
        widgetModel.backgroundAlpha?.let {
            if (it in 0.0..1.0) {
                widgetContainer.setBgAlpha(it)
            }
        }
        val bitmap = ImageUtils.toRoundCorner(
            ImageUtils.view2Bitmap(widgetContainer),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
        )
        remoteViews.setImageViewBitmap(R.id.img_bg, bitmap)
        // Id 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so no update is sent for it.
        if (appWidgetId != 0) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.widget_calendar_rabbit2, this)
    }
}
