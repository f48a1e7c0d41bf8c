/*
 * A background-picker panel with an image tab and a colour tab that reports each choice through
 * mChangeListener. The image tab opens a gallery picker with a crop step; the picked list does not
 * come back to this view on its own, and showSelectedMedia is where it has to be passed in. The
 * colour tab builds a horizontal list of WidgetConfig.colorMap keys the first time it is shown.
 * setMode decides which tabs are visible and whether tapping linTypeSel switches between them
 * through toggleTab.
 */
package com.jalrotro.richway.widget.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.GlideImageEngine
import app.ads.GridSelectAnim
import app.ads.UCropEngine
import app.list.MarkerAdapter

import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import app.widget.WidgetConfig

class BgSelectorView : LinearLayout {

    /**
     * Calls are (path, 0) for a picked image, ("", -1) for delete, and ("", colour key) for a
     * colour. It must be assigned before any of these fire.
     */
    lateinit var mChangeListener: (String, Int) -> Unit

    /**
     * Mode 0 shows both tabs and allows toggling; it is set only through setMode.
     */
    private var selectType = 0 //1 img 2 color

    /**
     * false means the image tab is showing. setMode does not reset it, so later toggles carry on
     * from the last flip.
     */
    private var tabToggled = false

    private val tvSettingBgTitle: TextView by lazy { findViewById(R.id.tv_setting_bg_title) }

    private val tvImgSel: TextView by lazy { findViewById(R.id.tv_img_sel) }
    private val tvColSel: TextView by lazy { findViewById(R.id.tv_col_sel) }

    private val linTypeSel: LinearLayout by lazy { findViewById(R.id.lin_type_sel) }
    private val recCol: RecyclerView by lazy { findViewById(R.id.rec_col) }

    private val linImgSelector: ConstraintLayout by lazy { findViewById(R.id.lin_img_selector) }

    private val imgImgSelector: ImageView by lazy { findViewById(R.id.img_img_selector) }
    private val imgBgPre: ImageView by lazy { findViewById(R.id.img_bg_pre) }

    private val imgDel: ImageView by lazy { findViewById(R.id.img_del) }
    /**
     * Read each time the gallery opens; see the ratio choice in initView.
     */
    var cropRatio = 1.0f
    private val colAdapter by lazy { MarkerAdapter() }

    /**
     * Only this constructor assigns the listener, and it does so before initView wires up the
     * click handlers.
     */
    constructor(
        context: Context,
        changeListener: (String, Int) -> Unit,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        mChangeListener = changeListener
        initView(context)
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    fun initView(context: Context) {
        // Must come first: every lazy view lookup below finds its view only after the layout has
        // been inflated.
        inflate(context, R.layout.layout_bg_setting, this)

        imgImgSelector.setOnClickListener {
            // Only an exact 0.5f gives 2.0f as UCropEngine's first argument; any other value, e.g.
            // 1.0f or 0.75f, gives 1.0f.
            val ratio = when (cropRatio) {
                0.5f -> {
                    2.0f
                }

                else -> {
                    1.0f
                }
            }

            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCropEngine(
                    UCropEngine(
                        ratio, 1.0f
                    )
                )
                .setSelectionMode(1)// 多选 or 单选
                .isDisplayCamera(true)// 是否显示拍照按钮
                .isPreviewImage(true)// 是否可预览图片
                .setGridItemSelectAnimListener(
                    GridSelectAnim()
                )// 自定义媒体列表item动画
                .forResult(100001)
        }
        // Default mode 0: both tabs show and tapping the tab row toggles between them.
        setMode()
        // Hidden until a picture has been shown in the preview.
        imgDel.setVisibility(View.GONE)
        imgDel.setOnClickListener {
            imgDel.setVisibility(View.GONE)
            // Clears the preview first, then reports ("", -1) so the owner drops its saved image.
            imgBgPre.setImageURI(Uri.EMPTY)
            mChangeListener("", -1)
        }
        tvSettingBgTitle.text = context.resources.getString(R.string.setting_bg_title)
    }

    fun showSelectedMedia(localMedia: ArrayList<LocalMedia>) {
        // cutPath is the cropped file's path; with an empty list or no crop result, nothing is
        // loaded or reported.
        val first = localMedia.firstOrNull()
        val cutPath = first?.cutPath

        imgDel.setVisibility(View.VISIBLE)
        // Glide's RoundedCorners takes whole pixels, so the 10dp radius is converted with the
        // system density and truncated.
        cutPath?.let { path ->
            Glide.with(context)
                .load(path)
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                    )
                )
                .into(imgBgPre)
            mChangeListener(path, 0)
        }
    }

    fun setupColumns() {
        // The null-adapter check makes this setup run only once, so later showColorTab calls do
        // not rebuild the list or add a second click listener.
        if (recCol.adapter == null) {
            recCol.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            recCol.adapter = colAdapter

            // A fixed snapshot of the keys, so a clicked position always indexes the same key that
            // its row shows.
            val keys = WidgetConfig.colorMap.keys.toList()
            colAdapter.submitList(keys)

            colAdapter.setOnItemClickListener { _, _, position ->
                val lastIndex = colAdapter.getSelectedPosition()
                colAdapter.setSelectedPosition(position)
                colAdapter.notifyItemChanged(lastIndex)
                colAdapter.notifyItemChanged(position)
                // The key is the colour itself; bgSel looks its drawable up in colorMap.
                mChangeListener("", keys[position])
            }
        }
    }

    fun showColorTab() {
        tvImgSel.setTextColor(context.resources.getColor(R.color.gray_99))
        tvImgSel.setBackground(null)
        tvColSel.setTextColor(context.resources.getColor(R.color.black))
        tvColSel.setBackgroundResource(R.drawable.bg_black)
        // Swaps the image area for the colour list; the list is built the first time this runs.
        linImgSelector.setVisibility(View.GONE)
        recCol.setVisibility(View.VISIBLE)
        setupColumns()
    }

    fun showImageTab() {
        tvImgSel.setTextColor(context.resources.getColor(R.color.black))
        tvImgSel.setBackgroundResource(R.drawable.bg_black)
        tvColSel.setTextColor(context.resources.getColor(R.color.gray_99))
        tvColSel.setBackground(null)
        linImgSelector.setVisibility(View.VISIBLE)
        recCol.setVisibility(View.GONE)
    }

    /**
     * A mode other than 0, 1 or 2 only stores selectType and changes no view. Mode 0 calls neither
     * show method, so the first visible tab comes from the layout.
     */
    fun setMode(mode: Int = 0) {
        selectType = mode
        when (selectType) {
            0 -> {
                tvImgSel.setVisibility(View.VISIBLE)
                tvColSel.setVisibility(View.VISIBLE)
                linTypeSel.setOnClickListener { toggleTab() }
            }

            1 -> {
                tvImgSel.setVisibility(View.VISIBLE)
                tvColSel.setVisibility(View.GONE)
                // An empty listener replaces any toggle listener, so tapping the row cannot switch
                // away from the only tab.
                linTypeSel.setOnClickListener { }
                showImageTab()
            }

            2 -> {
                tvImgSel.setVisibility(View.GONE)
                tvColSel.setVisibility(View.VISIBLE)
                linTypeSel.setOnClickListener { }
                showColorTab()
            }
        }
    }

    fun toggleTab() {
        // Starting from false, the first call shows the colour tab and the next one returns to the
        // image tab.
        tabToggled = !tabToggled
        if (tabToggled) {
            showColorTab()
        } else {
            showImageTab()
        }
    }
}
