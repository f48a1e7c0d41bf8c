/*
 * Shows a wide calendar widget with a CalendarBook2View over a background image or colour, and
 * writes each style choice into a WidgetAttribute. As a live view, bgSel, setTextColor and
 * setBgAlpha each change the visible children and also write to the shared mWidgetAttribute, which
 * getAttribute returns as the same object. updateWidget applies stored WidgetModel settings to a
 * new, detached instance, draws it to a rounded bitmap and sends that to the home-screen widget.
 * The children are looked up lazily, so they resolve only after initView has inflated the layout
 * in the constructor.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import com.jalrotro.richway.widget.view.CalendarBook2View
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

class CalendarWidgetBook2View : ConstraintLayout, WidgetView {

    // 2131099786 is the default background colour resource
    private var mWidgetAttribute = WidgetAttribute(
        2131099786,
        "",
        1.0f,
        R.color.black
    )

    private val imgBg: ImageView by lazy {
        findViewById(R.id.img_bg)
    }

    private val calendarBook2View: CalendarBook2View by lazy {
        findViewById(R.id.v_calendar_book2)
    }

    /**
     * Delegates to the two-argument constructor, so the layout is inflated only once.
     */
    constructor(context: Context) : this(context, null)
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


    private fun initView() {
        inflate(context, R.layout.widget_calendar_book2, this)
    }

    override fun bgSel(bgImgPath: String, selResource: Int) {
        // An empty path means colour mode, and -1 picks the default resource. If colorMap
        // has no entry for the chosen id, the image stays cleared.
        if (TextUtils.isEmpty(bgImgPath)) {
            mWidgetAttribute.bgColor =
                if (selResource == -1) 2131099786 else selResource
            val resId: Int? =
                WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            imgBg.setImageBitmap(null)
            imgBg.visibility = View.VISIBLE
            if (resId != null) {
                imgBg.setImageResource(resId)
            }
            mWidgetAttribute.imgPath = ""
        } else {
            // In image mode the corners are rounded by 10dp in system pixels, cut to a whole
            // number first. At density 2.75 that is 27.5, used as 27.
            val bitmap = AppUtil.loadBitmap(bgImgPath)
            val tempB = ImageUtils.toRoundCorner(
                bitmap,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt().toFloat()
            )
            imgBg.setImageBitmap(tempB)
            // In image mode the stored colour is forced to black and the path is kept.
            mWidgetAttribute.bgColor = R.color.black
            mWidgetAttribute.imgPath = bgImgPath
        }
    }

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    override fun getCropRatio(): Float {
        // This is 0.5, which matches the 2:1 preview shape in getPreviewParam.
        return 640 / 1280f
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.CENTER
        // The width is the screen width minus 52dp, and the height is half of that by integer
        // division. A 1080px screen at density 2.75 gives 1080 − 143 = 937 wide and 468 high.
        lp.width =
            AppUtil.getScreenWidth() -
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        52f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
        lp.height = lp.width / 2
        return lp
    }

    override fun getTitle(): String = resources.getString(R.string.calendar)

    /**
     * This is FOUR_TWO until setWidgetType changes it.
     */
    private var mWidgetType: WidgetType = WidgetType.FOUR_TWO

    override fun getWidgetType(): WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    override fun setBgAlpha(f: Float) {
        mWidgetAttribute.alpha = f
        // Only the background image fades; the calendar text stays fully opaque.
        imgBg.alpha = f
    }

    override fun setTextColor(textColorRes: Int) {
        // -1 maps to black. The value is assigned just before, so the !! below cannot meet null.
        mWidgetAttribute.textColor =
            if (textColorRes == -1) R.color.black else textColorRes
        calendarBook2View.setTextColor(mWidgetAttribute.textColor!!)
    }

    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        val intent =
            WidgetSettingActivity.creatIntent(context, widgetModel, widgetModel.viewFullName)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // From Android 12 a PendingIntent must declare its mutability. FLAG_UPDATE_CURRENT lets an
        // existing one take the new extras.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Using the widget id as the request code keeps one PendingIntent per widget, because
        // different extras alone do not make two intents distinct.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, flags)
        val views = RemoteViews(context.packageName, R.layout.item_widget_generic_two)
        views.setOnClickPendingIntent(R.id.clMainPanel, pendingIntent)
        val newWidget = CalendarWidgetBook2View(context)
        val textColor = widgetModel.textColor
        if (textColor != null) {
            newWidget.setTextColor(textColor)
        }
        // bgSel runs only when both the path and the colour are stored; if either is null, no
        // background is applied.
        widgetModel.backgroundImgPath?.let { backgroundImgPath ->
            widgetModel.backgroundColor?.let { backgroundColor ->
                newWidget.bgSel(backgroundImgPath, backgroundColor)
            }
        }
        // A null backgroundAlpha throws here. Values outside 0..1 are ignored.
        widgetModel.backgroundAlpha!!.let {
            if (it in 0.0..1.0) {
                newWidget.setBgAlpha(widgetModel.backgroundAlpha!!)
            }
        }
        val bitmap = ImageUtils.view2Bitmap(newWidget)
        val tempB = ImageUtils.toRoundCorner(
            bitmap,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
        )
        views.setImageViewBitmap(R.id.img_bg, tempB)
        // With an invalid id the RemoteViews are built but never sent.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views)
    }


}
