/*
 * Shows a square calendar widget with a CalendarBookView over a background image or colour, and
 * writes each style choice into a shared WidgetAttribute. As a live view, bgSel, setTextColor and
 * setBgAlpha each change the visible children and also write to mWidgetAttribute, which
 * getAttribute returns as the same object. updateWidget instead builds a bare CalendarBookView and
 * sets its imgBg directly from the WidgetModel, without bgSel and with no WidgetAttribute written.
 * It then draws that view to a rounded bitmap and sends it to the home-screen widget. The children
 * are looked up lazily, so they resolve only after initView has inflated the layout.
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
import com.jalrotro.richway.widget.view.CalendarBookView
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

class CalendarWidgetBookView : ConstraintLayout, WidgetView {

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

    private val calendarBookView: CalendarBookView by lazy {
        findViewById(R.id.v_calendar_book)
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
        inflate(context, R.layout.widget_calendar_book, this)
    }

    override fun bgSel(bgImgPath: String, selResource: Int) {
        // An empty path means colour mode, and -1 selects the default resource. If colorMap
        // has no entry for the id, the image is left cleared.
        if (TextUtils.isEmpty(bgImgPath)) {
            mWidgetAttribute.bgColor =
                if (selResource == -1) 2131099786 else selResource
            val color: Int? =
                WidgetConfig.colorMap[mWidgetAttribute.bgColor]
            imgBg.setImageBitmap(null)
            imgBg.visibility = View.VISIBLE
            if (color != null) {
                imgBg.setImageResource(color)
            }
            mWidgetAttribute.imgPath = ""
        } else {
            val bitmap = AppUtil.loadBitmap(bgImgPath)
            // Corners are rounded by 10dp in system pixels, cut to a whole number. At density 3
            // that is 30.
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
        // This is 1.0, which matches the square 150dp preview.
        return 640 / 640f
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        lp.gravity = Gravity.CENTER
        // Both sides are 150dp in system pixels, for example 450×450 at density 3.
        lp.width =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150f,
                Resources.getSystem().displayMetrics
            ).toInt()
        lp.height =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150f,
                Resources.getSystem().displayMetrics
            ).toInt()
        return lp
    }

    override fun getTitle(): String = resources.getString(R.string.calendar)

    /**
     * This is ZERO_ZERO until setWidgetType changes it.
     */
    private var mWidgetType: WidgetType = WidgetType.ZERO_ZERO

    override fun getWidgetType(): WidgetType = mWidgetType

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    override fun setBgAlpha(f: Float) {
        mWidgetAttribute.alpha = f
        // Only the background fades; the text stays fully opaque.
        imgBg.alpha = f
    }

    override fun setTextColor(textColorRes: Int) {
        // -1 maps to black. The value is assigned just before, so the !! below cannot meet null.
        mWidgetAttribute.textColor =
            if (textColorRes == -1) R.color.black else textColorRes
        calendarBookView.setTextColor(mWidgetAttribute.textColor!!)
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
        // The widget id as request code keeps one PendingIntent per widget, because different
        // extras alone do not make two intents distinct.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, flags)
        // The remote layout is chosen by whether the model's id contains the text of
        // WidgetType.FOUR_FOUR. Any other id uses the generic layout.
        val views = if (widgetModel.id.contains(WidgetType.FOUR_FOUR.toString())) {
            RemoteViews(context.packageName, R.layout.item_widget_four_four_book)
        } else {
            RemoteViews(context.packageName, R.layout.item_widget_generic_zero)
        }
        views.setOnClickPendingIntent(R.id.clMainPanel, pendingIntent)
        // The rendered view is a CalendarBookView, not this class, so this view's own state and
        // attribute take no part.
        val newWidget = CalendarBookView(context)
        widgetModel.textColor?.let {
            newWidget.setTextColor(it)
        }
        // The image path wins. The colour is used only when the path is null or empty, and it is
        // looked up in colorMap, as in bgSel.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            newWidget.imgBg.setImageBitmap(
                ImageUtils.toRoundCorner(
                    AppUtil.loadBitmap(
                        widgetModel.backgroundImgPath!!
                    ),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt().toFloat()
                )
            )
        } else {
            widgetModel.backgroundColor?.let {
                WidgetConfig.colorMap[it]?.let { res ->
                    newWidget.imgBg.setImageResource(res)
                }
            }
        }
        // A null backgroundAlpha throws here. Values outside 0..1 leave the image's alpha
        // unchanged.
        widgetModel.backgroundAlpha!!.let {
            if (it in 0.0..1.0) {
                newWidget.imgBg.alpha = widgetModel.backgroundAlpha!!
            }
        }
        // The styled view is drawn to a bitmap, its corners are rounded by the same 10dp radius,
        // and the result goes into the remote layout's img_bg.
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
