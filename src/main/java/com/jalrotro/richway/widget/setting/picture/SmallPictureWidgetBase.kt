package com.jalrotro.richway.widget.setting.picture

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
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.RemoteViews
import com.blankj.utilcode.util.ImageUtils
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

/**
 * Square picture widget, installed as 2x2 or 4x4 (ZERO_ZERO until the size is picked), drawn from
 * [layout] in the preview and on a 2x2 widget and from [largeLayout] on a 4x4 one; the designs
 * differ only in those layouts and the view that shows the picture. It has no text, so
 * setTextColor does nothing.
 */
abstract class SmallPictureWidgetBase(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    private val layout: Int,
    private val largeLayout: Int
) : RelativeLayout(context, attrs, defStyle), WidgetView {

    /** The view of [layout] that shows the picture. */
    protected abstract val picture: ImageView

    private val mWidgetAttribute: WidgetAttribute = WidgetAttribute(-1, "", null, null)

    /**
     * Stays ZERO_ZERO until setWidgetType is called.
     */
    private var mWidgetType: WidgetType = WidgetType.ZERO_ZERO

    init {
        inflate(context, layout, this)
    }

    override fun bgSel(path: String, color: Int) {
        // An empty path clears the stored path too, so the attribute and the preview show the same
        // thing.
        if (TextUtils.isEmpty(path)) {
            picture.setImageResource(R.drawable.widget_bg_default)
            mWidgetAttribute.imgPath = ""
        } else {
            // rounded corners with a 10dp radius
            val bitmap = ImageUtils.toRoundCorner(
                AppUtil.loadBitmap(path),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt().toFloat()
            )
            picture.setImageBitmap(bitmap)
            mWidgetAttribute.imgPath = path
        }
    }

    override fun setTextColor(textColor: Int) {
    }

    override fun setBgAlpha(alpha: Float) {
        mWidgetAttribute.alpha = alpha
        picture.alpha = alpha
    }

    override fun getCropRatio(): Float = 1f

    override fun getAttribute(): WidgetAttribute {
        return mWidgetAttribute
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // A square half the screen width wide, e.g. 1080 px wide gives 540 x 540.
        val width = AppUtil.getScreenWidth() / 2
        val layoutParams = FrameLayout.LayoutParams(width, width)
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun getTitle(): String {
        return resources.getString(R.string.picture)
    }

    override fun getWidgetType(): WidgetType {
        return mWidgetType
    }

    override fun setWidgetType(widgetType: WidgetType) {
        mWidgetType = widgetType
    }

    override fun updateWidget(
        widgetModel: WidgetModel,
        appWidgetId: Int
    ) {
        val intent = WidgetSettingActivity.creatIntent(
            context,
            widgetModel,
            widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent =
            PendingIntent.getActivity(context, appWidgetId, intent, pendingIntentFlag)

        // The size is read from the id text. An id containing FOUR_FOUR's string form gets the
        // large layout.
        val remoteViews: RemoteViews = if (widgetModel.id.contains(WidgetType.FOUR_FOUR.toString())) {
            RemoteViews(context.packageName, largeLayout)
        } else {
            RemoteViews(context.packageName, layout)
        }
        remoteViews.setOnClickPendingIntent(R.id.img_bg, pendingIntent)
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            val bitmap = ImageUtils.toRoundCorner(
                AppUtil.loadBitmap(widgetModel.backgroundImgPath!!),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt().toFloat()
            )
            remoteViews.setImageViewBitmap(R.id.img_bg, bitmap)
        } else {
            remoteViews.setImageViewResource(R.id.img_bg, R.drawable.widget_bg_default)
        }
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID: no placed widget, so nothing is drawn.
        if (appWidgetId != 0) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }
    }
}
