/*
 * Settings screen for a 4x2 clock widget that inflates the widget layout into a preview, lets the
 * user choose a background, a background alpha and a text color through three panels, and saves
 * the result. The fields bgRes, bgPath, bgAlpha and textColor hold the shared state: the panel
 * callbacks and loadWidget write them and restyle the preview, while widgetKey and createModel
 * read them to build the stored record. setupViews attaches the preview first, then calls
 * loadWidget to restore any model returned by widgetModel(), then adds the panels. saveWidget
 * writes the model on lifecycleScope.
 */
package com.jalrotro.richway.widget.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import base.BaseWidgetActivity
import bitmap.BitmapUtils
import bitmap.WidgetCapture
import com.jalrotro.richway.R
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.jalrotro.richway.widget.room.WidgetModel
import config.WidgetConfig
import config.WidgetConfig.WidgetType
import databinding.ActivityBinding
import kotlinx.coroutines.launch
import panel.AlphaSlider
import panel.BgPicker
import panel.ColorPicker
import util.ScreenUtils

class ClockWidgetActivity : BaseWidgetActivity() {

    override fun layoutRes(): Int = R.layout.widget_clock

    private val widgetType = WidgetType.FOUR_TWO

    /**
     * Inflated once with no parent, so every view field below looks up its child in this same
     * instance, which is the view that setupViews adds to the preview container.
     */
    private val contentView by lazy { View.inflate(this, layoutRes(), null) }

    private val imgBg by lazy { contentView.findViewById<ImageView>(R.id.img_bg) }
    private val tvHour by lazy { contentView.findViewById<TextView>(R.id.tv_hour) }
    private val tvMin by lazy { contentView.findViewById<TextView>(R.id.tv_min) }
    private val vHourLeft by lazy { contentView.findViewById<ImageView>(R.id.v_hour_left) }
    private val vHourRight by lazy { contentView.findViewById<ImageView>(R.id.v_hour_right) }
    private val vHourLine by lazy { contentView.findViewById<ImageView>(R.id.v_hour_line) }
    private val vMinLeft by lazy { contentView.findViewById<ImageView>(R.id.v_min_left) }
    private val vMinRight by lazy { contentView.findViewById<ImageView>(R.id.v_min_right) }
    private val vMinLine by lazy { contentView.findViewById<ImageView>(R.id.v_min_line) }
    private val tvCalendar by lazy { contentView.findViewById<TextView>(R.id.tv_calendar) }

    private val bgPicker by lazy {
        BgPicker(this, ::bgSel)
    }
    private val alphaSlider by lazy {
        AlphaSlider(this) { progress ->
            bgAlpha = (100 - progress) / 100f
            applyAlpha(bgAlpha)
        }
    }
    private val colorPicker by lazy {
        ColorPicker(this) { color ->
            textColor = if (color == -1) com.jalrotro.richway.R.color.white else color
            tvHour.setTextColor(resources.getColor(textColor))
            tvMin.setTextColor(resources.getColor(textColor))
            tvCalendar.setTextColor(resources.getColor(textColor))
        }
    }

    /**
     * 用户正在设置的，背景颜色/图片
     */
    private var bgRes = R.color.widget_gray
    private var bgPath = ""
    private var bgAlpha = 1f
    private var textColor = R.color.black

    /**
     * An empty path means color mode. A colorRes of -1 falls back to widget_gray, and the drawable
     * comes from WidgetConfig.resourceMap() keyed by that color id. When the map has no entry,
     * those views become visible but keep whatever image they already had.
     */
    private fun bgSel(path: String, colorRes: Int) {
        if (TextUtils.isEmpty(path)) {
            bgRes = if (colorRes == -1) R.color.widget_gray else colorRes
            val widgetRes = WidgetConfig.resourceMap()[bgRes]

            // The bitmap is cleared first so that a photo from an earlier image selection does not
            // stay under the new resource.
            imgBg.setImageBitmap(null)
            imgBg.visibility = View.VISIBLE
            widgetRes?.let { imgBg.setImageResource(it) }

            vHourLeft.visibility = View.VISIBLE
            widgetRes?.let { vHourLeft.setImageResource(it) }
            vHourRight.visibility = View.VISIBLE
            widgetRes?.let { vHourRight.setImageResource(it) }
            vHourLine.visibility = View.VISIBLE
            // The line views take the color resource itself, not the mapped drawable.
            vHourLine.setImageResource(bgRes)
            vMinLeft.visibility = View.VISIBLE
            widgetRes?.let { vMinLeft.setImageResource(it) }
            vMinRight.visibility = View.VISIBLE
            widgetRes?.let { vMinRight.setImageResource(it) }
            vMinLine.visibility = View.VISIBLE
            vMinLine.setImageResource(bgRes)

            bgPath = ""
        } else {
            // Image mode. The bitmap gets 20dp rounded corners, and the six hour and minute
            // decoration views are hidden so that only the photo shows.
            val bitmap = ScreenUtils.loadBitmap(path)
            val round = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                Resources.getSystem().displayMetrics
            ).toInt()
            imgBg.setImageBitmap(BitmapUtils.roundCorners(bitmap, round))

            vHourLeft.visibility = View.GONE
            vHourRight.visibility = View.GONE
            vHourLine.visibility = View.GONE
            vMinLeft.visibility = View.GONE
            vMinRight.visibility = View.GONE
            vMinLine.visibility = View.GONE

            // widgetKey prefers bgPath when it is set, so this value does not enter the key.
            // createModel still stores it.
            bgRes = com.jalrotro.richway.R.color.black
            bgPath = path
        }
    }

    /**
     * Only the background and the decoration views fade. The text views are left out, so the
     * digits and the calendar keep full opacity.
     */
    private fun applyAlpha(alpha: Float) {
        imgBg.alpha = alpha
        vHourLeft.alpha = alpha
        vHourRight.alpha = alpha
        vHourLine.alpha = alpha
        vMinLeft.alpha = alpha
        vMinRight.alpha = alpha
        vMinLine.alpha = alpha
    }

    @SuppressLint("RemoteViewLayout")
    override fun setupViews() {
        super.setupViews()
        setTitle(R.string.widget_clock)
        // Here -2 is WRAP_CONTENT, but width and height are then set explicitly. For example, on a
        // 1080px screen at density 3, 52dp is 156px, which gives a width of 924 and a height of
        // 462. That 2:1 shape matches the 0.5 crop ratio set below.
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        layoutParams.gravity = Gravity.CENTER
        val width =
            ScreenUtils.screenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                52f,
                Resources.getSystem().displayMetrics
            ).toInt()
        layoutParams.width = width
        layoutParams.height = layoutParams.width / 2
        (binding() as ActivityBinding).previewContainer.addView(contentView, layoutParams)

        // loadWidget runs after the preview views are attached, so bgSel and the color setters act
        // on views that are already placed.
        loadWidget()

        bgPicker.setCropRatio(0.5f)

        (binding() as ActivityBinding).settingContainer.addView(bgPicker)
        (binding() as ActivityBinding).settingContainer.addView(alphaSlider)
        (binding() as ActivityBinding).settingContainer.addView(colorPicker)

        // The panels are numbered 1 to 3 in the same order they are added.
        bgPicker.num = 1
        alphaSlider.num = 2
        colorPicker.num = 3
    }

    companion object {
        fun newIntent(context: Context, model: WidgetModel?): Intent {
            val intent = Intent(context, ClockWidgetActivity::class.java)
            // The model may be null.
            intent.putExtra("exra.widgetmodel", model)
            return intent
        }
    }

    /**
     * The key joins the class name, widget type, kind, layout, text color, background (the path if
     * one is set, otherwise the resource) and alpha, separated by colons. Any change to one of
     * these settings therefore produces a different key.
     */
    override fun widgetKey(): String =
        StringBuilder(
            ClockWidgetActivity::class.java.simpleName
        ).apply {
            append(":")
            append(widgetType.type)
            append(":")
            append(widgetKind())
            append(":")
            append(layoutRes())
            append(":")
            append(textColor)
            append(":")
            if (TextUtils.isEmpty(bgPath)) {
                append(bgRes)
            } else {
                append(bgPath)
            }
            append(":")
            append(bgAlpha)
        }.toString()

    /**
     * The preview is captured only when share is true, and saveWidget always passes true.
     */
    override fun createModel(dbId: String, time: Long, share: Boolean): WidgetModel =
        WidgetModel(
            dbId,
            time,
            widgetType,
            widgetKind(),
            layoutRes(),
            if (share) WidgetCapture.capture((binding() as ActivityBinding).previewContainer) else null,
            textColor,
            bgPath,
            bgRes,
            bgAlpha
        )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100001 with non-null data reaches bgPicker. The select_result list
        // that is read here is not used.
        if (requestCode == 100001 && data != null) {
            bgPicker.handleResult(resultCode, data)
            data.getStringArrayListExtra("select_result")
        }
    }

    override fun loadWidget() {
        widgetModel()?.let {
            // A backgroundColor of 0 skips the color branch, so the defaults stay. The same
            // applies to a textColor of 0 below. The alpha, by contrast, is always applied as
            // stored.
            if (TextUtils.isEmpty(it.backgroundImgPath)) {
                if (it.backgroundColor != 0) {
                    bgRes = it.backgroundColor
                    bgSel("", bgRes)
                }
            } else {
                bgPath = it.backgroundImgPath!!
                bgSel(bgPath, 0)
            }

            if (it.textColor != 0) {
                textColor = it.textColor
                tvHour.setTextColor(resources.getColor(it.textColor))
                tvMin.setTextColor(resources.getColor(it.textColor))
                tvCalendar.setTextColor(resources.getColor(it.textColor))
            }

            bgAlpha = it.backgroundAlpha
            applyAlpha(bgAlpha)
        }
    }

    override fun widgetClass(): Class<out BaseWidgetActivity> = ClockWidgetActivity::class.java

    override fun saveWidget(view: View?) {
        // The click listener is removed while saving so that repeated taps do not trigger
        // duplicate saves. It is set again at the end of the coroutine.
        view?.setOnClickListener(null)
        val time = System.currentTimeMillis()
        WidgetDataBase.getInstance(this)?.let {
            it.widgetRepository()?.let { repository ->
                lifecycleScope.launch {
                    // An existing model keeps its id. Without one, widgetKey() becomes the new
                    // record's id.
                    widgetModel()?.let { model ->
                        repository.save(createModel(model.id, time, true))
                    } ?: repository.save(createModel(widgetKey(), time, true))

                    // The presenter refreshes only when the save came from the confirm button.
                    if (view == (binding() as ActivityBinding).confirmButton) {
                        presenter().refresh()
                    }

                    view?.setOnClickListener(this@ClockWidgetActivity)
                }
            }
        }
    }
}
