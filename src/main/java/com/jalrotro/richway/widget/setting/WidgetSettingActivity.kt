/*
 * Lets the user style a home-screen widget's background image or colour, text colour and
 * background transparency, and then install or save it. The widget class named in the launching
 * Intent is built into a `WidgetView` preview, which holds the state that every other method reads
 * and writes. `initWidgetView` first applies any `WidgetModel` passed in the Intent, then adds a
 * control row for each attribute the widget supports. `toInstall` either updates the widget id it
 * was opened for or asks to pin a new one. `saveWidget` writes a snapshot of the preview to the
 * Room database.
 */
package com.jalrotro.richway.widget.setting

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.jalrotro.richway.ui.dialog.SaveWidgetDialog
import com.jalrotro.richway.ui.dialog.WidgetSizeDialog
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.jalrotro.richway.widget.room.WidgetModel
import com.jalrotro.richway.widget.view.BgSelectorView
import com.jalrotro.richway.widget.view.FontColorView
import com.jalrotro.richway.widget.view.TransparentBgView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import app.binding.ToolbarContentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.widget.WidgetConfig
import app.widget.WidgetConfig.WidgetType
import app.widget.WidgetView

/**
 * 设置Widget 背景、字体颜色的界面
 */
class WidgetSettingActivity : WidgetInstallActivity<ToolbarContentBinding>(),
    View.OnClickListener {

    /**
     * Widget id read from EXTRA_APPWIDGET_ID. A missing extra gives 0, which equals
     * INVALID_APPWIDGET_ID. It stays null only when there is no Intent.
     */
    private var mShowId: Int? = null
    /**
     * Stays uninitialized when the Intent names no widget class, so code that runs after creation
     * has to check isInitialized before using it.
     */
    private lateinit var contentView: WidgetView

    /**
     * These three controls are assigned only in initWidgetView, and only when the preview's
     * attribute has the matching field.
     */
    private lateinit var bgSelectorView: BgSelectorView
    private lateinit var fontColorView: FontColorView
    private lateinit var transparentBar: TransparentBgView

    /**
     * When non-null, its saved settings seed the preview, and saveWidget reuses its id instead of
     * building a new key.
     */
    var originalWidgetModel: WidgetModel? = null

    /**
     * 点击背景选择器，调用WidgetView中设置背景的方法
     */
    fun bgSel(url: String, res: Int) {
        contentView.bgSel(url, res)
    }

    /**
     * Tells the base install flow which activity class belongs to this screen.
     */
    override fun getStartClass(): Class<out WidgetInstallActivity<ToolbarContentBinding>> {
        return WidgetSettingActivity::class.java
    }

    /**
     * Built on first use. Its listener opens the user's widget list after a save.
     */
    val mSaveWidgetDialog: SaveWidgetDialog by lazy {
        SaveWidgetDialog(this).apply {
            listener = {
                this@WidgetSettingActivity.startActivity(
                    MyFontAndWidgetActivity.createIntent(
                        this@WidgetSettingActivity,
                        MyFontAndWidgetActivity.OpenType.TO_MY_WIDGET
                    )
                )
            }
        }
    }

    /**
     * Builds the database key from every visible setting, so different styles give different keys.
     * Parts that are absent are skipped. For example, class a.B, type T1, title Clock, text colour
     * -1, no image, background -16777216, alpha 0.5 and widget id 7 give
     * "a.B:T1:Clock:-1:-16777216:0.5#7".
     */
    private fun createDbId(): String {
        val sb = StringBuilder(contentView.javaClass.name)
        // 小部件类型
        sb.append(":").append(contentView.widgetType)

        // 小部件标题
        sb.append(":").append(contentView.getTitle())

        // 小部件字体颜色
        if (contentView.attribute.textColor != null) {
            sb.append(":").append(contentView.attribute.textColor)
        }

        // 小部件背景
        contentView.attribute.run {
            // An image path that is non-null but empty falls back to the background colour.
            if (imgPath != null || bgColor != null) {
                sb.append(":")
                when {
                    !TextUtils.isEmpty(imgPath) -> {
                        sb.append(imgPath)
                    }
                    else -> {
                        sb.append(bgColor)
                    }
                }
            }
        }


        // 小部件背景透明度
        if (contentView.attribute.alpha != null) {
            sb.append(":").append(contentView.attribute.alpha)
        }

        // 如果是设置某一个小部件
        if (mShowId != null && mShowId != 0) {
            // Id 0 and null add no suffix, so keys for a widget that is not yet pinned carry no
            // id.
            sb.append("#").append(mShowId)
        }

        return sb.toString()
    }

    private val rewardDialog: MemberAndRewardAdDialog by lazy {
        // Only payType 0 does anything. After payment it waits 100 ms in lifecycleScope, which
        // cancels the install if the activity's lifecycle ends first.
        MemberAndRewardAdDialog(this) { payType ->
            when (payType) {
                // 购买会员
                0 -> {
                    dialogToPay {
                        lifecycleScope.launch {
                            delay(100)
                            toInstall()
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Without a design name onCreate has already called finish(), and there is nothing to show.
        if (!this::contentView.isInitialized) return
        // Pads the toolbar below the status bar for the immersive layout.
        ImmersionBar.with(this).titleBar(binding.toolbar).init()

        binding.image.setOnClickListener { finish() }
        binding.actionText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        initWidgetView()
    }

    /**
     * 初始化小部件配置界面
     */
    private fun initWidgetView() {
        // 设置Title
        title = contentView.getTitle()

        // 添加小部件预览
        binding.frameLayout.let {
            // Clearing first keeps the preview from stacking when onNewIntent calls this method
            // again.
            it.removeAllViews()
            it.addView(contentView as View, contentView.getPreviewParam())
        }

        // 根据从桌面进来还是从DB进来, 初始化小部件
        originalWidgetModel?.let {
            // Saved settings are applied before the attribute is read below, so the control rows
            // reflect the saved widget.
            contentView.widgetType = it.widgetType

            // 初始化小部件背景
            when {
                // An image path wins over a colour. A colour of 0 counts as unset, and in that
                // case the widget's own background is kept.
                !TextUtils.isEmpty(it.backgroundImgPath) -> {
                    contentView.bgSel(it.backgroundImgPath!!, 0)
                }
                // An empty url together with a colour value selects a plain colour background.
                it.backgroundColor != null && it.backgroundColor!!.toInt() != 0 -> contentView.bgSel(
                    "",
                    it.backgroundColor!!.toInt()
                )
            }

            // 初始化小部件字体颜色
            if (null != it.textColor && it.textColor!!.toInt() != 0) {
                contentView.setTextColor(it.textColor!!.toInt())
            }

            // 初始化小部件背景透明度
            if (it.backgroundAlpha != null) {
                // Alpha is applied whenever it is non-null, including 0. The stored value is used
                // directly as the 0–1 factor.
                contentView.setBgAlpha(it.backgroundAlpha!!.toFloat())
            }
        }

        val attri = contentView.attribute

        // Rows are rebuilt from scratch on every call, for the same reason the preview container
        // is cleared.
        binding.contentLayout.removeAllViews()
        // 添加小部件背景设置按钮
        if (attri.imgPath != null || attri.bgColor != null) {
            bgSelectorView = BgSelectorView(this@WidgetSettingActivity, { url, res ->
                this@WidgetSettingActivity.bgSel(url, res)
            }).apply {
                cropRatio = contentView.cropRatio
            }

            binding.contentLayout.addView(bgSelectorView)

            // 根据背景色设置选中状态
            when (attri.bgColor) {
                // White selects mode 1. Any other colour, including null when only an image is
                // set, selects mode 0.
                Color.WHITE -> {
                    bgSelectorView.setMode(1)
                }
                else -> {
                    bgSelectorView.setMode(0)
                }
            }
        }

        // 添加小部件背景透明度调节
        if (attri.alpha != null) {
            // The slider measures transparency in percent. A value of 30 becomes alpha 0.7, 0
            // becomes fully opaque and 100 becomes fully clear.
            transparentBar = TransparentBgView(this@WidgetSettingActivity) { alpha ->
                contentView.setBgAlpha((100 - alpha) / 100f)
            }

            binding.contentLayout.addView(transparentBar)
        }

        // 添加小部件字体颜色设置按钮
        if (attri.textColor != null) {
            fontColorView = FontColorView(this@WidgetSettingActivity) { color ->
                contentView.setTextColor(color)
            }

            binding.contentLayout.addView(fontColorView)
        }
    }

    /**
     * Routes the activity title into the toolbar subtitle, so the `title =` assignment in
     * initWidgetView shows there.
     */
    override fun setTitle(title: CharSequence?) {
        binding.subtitleText.text = title
    }

    override fun onClick(v: View?) {
        toClick(v)
    }

    /**
     * For a widget of type ZERO_ZERO, the user first picks a size in a dialog that shows a
     * snapshot of the preview. The chosen type is stored on the preview before installing.
     */
    private fun toClick(v: View?) {
        when (v?.id) {
            R.id.tv_course -> {
                showGuide()
            }
            R.id.tv_install_widget -> {
                if (contentView.widgetType == WidgetType.ZERO_ZERO) {
                    // 截取小部件预览图
                    val bitmap = ImageUtils.view2Bitmap(contentView as View)

                    WidgetSizeDialog(this@WidgetSettingActivity, bitmap) {
                        contentView.widgetType = it

                        toInstall()
                    }.showPopupWindow()
                } else {
                    toInstall()
                }
            }
        }
    }

    /**
     * A non-zero widget id means the screen was opened for an existing widget, which is updated in
     * place with a model that has no bitmap. Otherwise the current widget type is requested as a
     * new pin.
     */
    fun toInstall() {
        // 从桌面进来的
        if (mShowId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val createWidgetModel =
                createWidgetModel(createDbId(), System.currentTimeMillis(), false)
            directUpdateWidget(mShowId!!, createWidgetModel)
        } else {
            requestPinWidget(contentView.widgetType)
        }
    }

    /**
     * Takes a snapshot of the preview's current state. The bitmap is rendered only for database
     * saves (toDB true).
     */
    fun createWidgetModel(dbId: String, updateTime: Long, toDB: Boolean): WidgetModel {
        return WidgetModel(
            dbId,
            updateTime,
            contentView.widgetType,
            contentView.getTitle(),
            mShowId,
            contentView::class.java.name,
            if (toDB) ImageUtils.view2Bitmap(contentView as View) else null,
            contentView.attribute.textColor,
            contentView.attribute.imgPath,
            contentView.attribute.bgColor,
            contentView.attribute.alpha
        )
    }

    /**
     * The fields are set before super.onCreate, so anything the base class runs during creation
     * already sees them. The typed getParcelableExtra exists only from API 33, so older versions
     * use the untyped call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 根据Intent生成小部件
        mShowId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val widgetNanme = intent.getStringExtra(EXTRA_WIDGET_NAME)
        if (widgetNanme == null) {
            finish()
        } else {
            contentView = WidgetConfig.createWidgetView(this, widgetNanme)
        }

        originalWidgetModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_WIDGETMODEL,
                WidgetModel::class.java
            )
        } else {
            intent.getParcelableExtra(EXTRA_WIDGETMODEL)
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Rebuilds the preview when a new widget name arrives. With a model, the screen is
     * re-initialized from it. Without one but with an id, that widget is updated directly from the
     * current settings.
     */
    override fun onNewIntent(intent: Intent?) {
        this.mShowId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)

        this.originalWidgetModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(
                EXTRA_WIDGETMODEL,
                WidgetModel::class.java
            )
        } else {
            intent?.getParcelableExtra(EXTRA_WIDGETMODEL)
        }

        intent?.getStringExtra(EXTRA_WIDGET_NAME)?.let { widgetNanme ->
            contentView = WidgetConfig.createWidgetView(this, widgetNanme)
            if (originalWidgetModel == null) initWidgetView()
        }

        if (originalWidgetModel != null) {
            initWidgetView()
        } else if (mShowId != null) {
            val createWidgetModel =
                createWidgetModel(createDbId(), System.currentTimeMillis(), false)
            directUpdateWidget(mShowId!!, createWidgetModel)
        }

        super.onNewIntent(intent)
    }

    /**
     * 图片选择器
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the media picked for request code 100001 to the background selector.
        when (requestCode) {
            100001 -> {
                data?.let {
                    val selectList: ArrayList<LocalMedia> =
                        PictureSelector.obtainSelectorList(it)
                    bgSelectorView.showSelectedMedia(selectList)
                }
            }
        }
    }

    /**
     * The title click listener is detached to block repeat saves and reattached after the insert.
     * The model is returned right away, before the insert in the coroutine has finished.
     */
    override fun saveWidget(showSaveDialog: Boolean): WidgetModel? {
        // 保存完成前移除点击事件
        binding.titleText.setOnClickListener(null)
        val save_time = System.currentTimeMillis()
        // A missing database or DAO ends the save with null.
        val db = WidgetDataBase.getInstance(this)
        db ?: return null
        val dao = db.widgetDao()
        dao ?: return null

        val model: WidgetModel = if (originalWidgetModel != null) {
            createWidgetModel(originalWidgetModel!!.id, save_time, true)
        } else {
            createWidgetModel(createDbId(), save_time, true)
        }

        lifecycleScope.launch {
            dao.insert(model)
            if (showSaveDialog) {
                mSaveWidgetDialog.showPopupWindow()
            }
            // 任务结束恢复点击事件
            binding.titleText.setOnClickListener(this@WidgetSettingActivity)
        }

        return model
    }

    companion object {
        /**
         * Intent extra keys shared by creatIntent and the read-back in onCreate and onNewIntent.
         */
        const val EXTRA_WIDGETMODEL = "exra.widgetmodel"
        const val EXTRA_WIDGET_NAME = "exra.widget.name"

        /**
         * widgetModel may be null for a fresh widget. viewFullName must be present, or onCreate
         * finishes the activity.
         */
        fun creatIntent(
            context: Context,
            widgetModel: WidgetModel?,
            viewFullName: String
        ): Intent {
            val intent = Intent(context, WidgetSettingActivity::class.java)
            intent.putExtra(EXTRA_WIDGETMODEL, widgetModel)
            intent.putExtra(EXTRA_WIDGET_NAME, viewFullName)

            return intent
        }
    }
}
