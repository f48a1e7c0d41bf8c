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
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.RemoteViews
import app.binding.ImageOverlayBinding3
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.setting.WidgetSettingActivity
import app.ads.AppUtil
import app.widget.WidgetAttribute
import app.widget.WidgetConfig
import app.widget.WidgetView

/**
 * Picture widget at a 2:1 shape. It has no text, so setTextColor does nothing.
 */
class PictureWidgetView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), WidgetView {


    private var mWidgetType: WidgetConfig.WidgetType = WidgetConfig.WidgetType.FOUR_TWO

    private val widgetBind by lazy {
        ImageOverlayBinding3.bind(this)
    }

    private val mWidgetAttribute =
        WidgetAttribute(-1, "", null, null)

    init {
        initView()
    }

    /**
     * 0.5 matches the preview, whose height is half its width.
     */
    override fun getCropRatio(): Float {
        return 0.5f
    }

    override fun getWidgetType(): WidgetConfig.WidgetType {
        return mWidgetType
    }

    override fun setBgAlpha(f: Float) {
        mWidgetAttribute.alpha = f
        widgetBind.imageView.alpha = f
    }

    override fun setWidgetType(widgetType: WidgetConfig.WidgetType) {
        this.mWidgetType = widgetType
    }

    override fun setTextColor(i: Int) {

    }


    /**
     * An empty path falls back to the bundled default drawable, and imgPath is reset to "".
     */
    override fun bgSel(path: String, backgroundColor: Int) {
        if (!TextUtils.isEmpty(path)) {
            widgetBind.imageView.setImageBitmap(AppUtil.loadBitmap(path))
            mWidgetAttribute.imgPath = path
        } else {
            widgetBind.imageView.setImageResource(R.drawable.shape_img_default_bg1)
            mWidgetAttribute.imgPath = ""
        }
    }

    override fun getPreviewParam(): FrameLayout.LayoutParams {
        // Screen width minus 52 dp, with the height at half the width.
        val width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            52f, Resources.getSystem().displayMetrics
        ).toInt()
        val layoutParams = FrameLayout.LayoutParams(width, (width / 2))
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun getAttribute(): WidgetAttribute = mWidgetAttribute

    override fun getTitle(): String {
        return resources.getString(R.string.picture)
    }


    override fun updateWidget(widgetModel: WidgetModel, appWidgetId: Int) {
        //跳往点击图标区域，实现进入小组件设置页面
        val intent = WidgetSettingActivity.creatIntent(
            context, widgetModel, widgetModel.viewFullName
        )
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

        //点击图标区域跳往设置页面
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val remoteViews = RemoteViews(context.packageName, R.layout.image_overlay_3)

        remoteViews.setOnClickPendingIntent(R.id.imageView, pendingIntent)

        // Unlike the preview, this uses the stored model path, not mWidgetAttribute.
        if (!TextUtils.isEmpty(widgetModel.backgroundImgPath)) {
            remoteViews.setImageViewBitmap(
                R.id.imageView, AppUtil.loadBitmap(widgetModel.backgroundImgPath!!)
            )
        } else {
            remoteViews.setImageViewResource(
                R.id.imageView, R.drawable.shape_img_default_bg1
            )
        }

        // Without a placed widget there is nothing to draw.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
        }

    }

    private fun initView() {
        View.inflate(context, R.layout.image_overlay_3, this)
    }
}
