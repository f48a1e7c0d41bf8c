/*
 * Lets the user choose between a 2x2 and a 4x4 widget size next to a preview image, and reports
 * the choice on confirm. Every clickable view routes to the single onClick, which maps view ids to
 * a selection, a close or a confirm. selectedSize starts at TWO_TWO and changes only through
 * selectFourByFour and selectTwoByTwo, which also restyle both option groups. The dialog recycles
 * previewBitmap on dismiss, so callers must not draw that bitmap afterwards.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeFrameBinding
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import razerdp.basepopup.BasePopupWindow
import app.widget.WidgetConfig.WidgetType

class WidgetSizeDialog(
    context: Context,
    private val previewBitmap: Bitmap,
    private val onSizeSelected: (WidgetType) -> Unit
) : BasePopupWindow(context), View.OnClickListener {

    lateinit var binding: ShapeFrameBinding
    /**
     * This is the result reported if confirm is pressed without touching either option.
     */
    private var selectedSize: WidgetType = WidgetType.TWO_TWO

    init {
        setContentView(R.layout.dialog_widget_size_sel)
        setOutSideDismiss(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeFrameBinding.bind(contentView)

        // All eight views share this one listener; onClick tells them apart by id.
        binding.imageShapeBorder.setOnClickListener(this)
        binding.reviewContent.setOnClickListener(this)
        binding.frameSample.setOnClickListener(this)
        binding.frame.setOnClickListener(this)
        binding.imageShapeBg.setOnClickListener(this)
        binding.imageSelectorBg.setOnClickListener(this)
        binding.removeFrameSample.setOnClickListener(this)
        binding.removeFrame.setOnClickListener(this)

        // Both image views show the same bitmap, which onDismiss later recycles.
        binding.imageSelectorBorder.setImageBitmap(previewBitmap)
        binding.image.setImageBitmap(previewBitmap)

    }

    /**
     * The chosen group loses its option background and gets the enabled title icon and prem_main
     * text. The other group gets the option background, the disabled icon and dialog_tips_content
     * text. Calling it again leaves the same state.
     */
    fun selectFourByFour() {
        selectedSize = WidgetType.FOUR_FOUR

        binding.frameSample.background = null
        binding.imageShapeBg.setImageResource(R.drawable.ic_widget_title_enable)
        binding.removeFrameSample.setTextColor(context.resources.getColor(R.color.prem_main))

        binding.frame.setBackgroundResource(R.drawable.bg_widget_option)
        binding.imageSelectorBg.setImageResource(R.drawable.ic_widget_title_unable)
        binding.removeFrame.setTextColor(context.resources.getColor(R.color.dialog_tips_content))
    }

    /**
     * Mirror of selectFourByFour with the two groups swapped.
     */
    fun selectTwoByTwo() {
        selectedSize = WidgetType.TWO_TWO

        binding.frame.background = null
        binding.imageSelectorBg.setImageResource(R.drawable.ic_widget_title_enable)
        binding.removeFrame.setTextColor(context.resources.getColor(R.color.prem_main))

        binding.frameSample.setBackgroundResource(R.drawable.bg_widget_option)
        binding.imageShapeBg.setImageResource(R.drawable.ic_widget_title_unable)
        binding.removeFrameSample.setTextColor(context.resources.getColor(R.color.dialog_tips_content))
    }

    /**
     * A null view or an unlisted id does nothing. iv_shut closes without reporting. tv_sure
     * dismisses and then reports the current selection.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Three ids per size let the preview, the selector image and the label each pick that
            // size.
            R.id.img_big_pre, R.id.img_big_sel, R.id.tv_big_sel -> selectFourByFour()
            R.id.img_small_pre, R.id.img_small_sel, R.id.tv_small_sel -> selectTwoByTwo()
            R.id.iv_shut -> dismiss()
            R.id.tv_sure -> {
                dismiss()
                onSizeSelected(selectedSize)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs on every dismiss, including the close path that reports nothing, so the bitmap is
        // unusable afterwards whatever the outcome.
        previewBitmap.recycle()
    }

    override fun onCreateShowAnimation(): Animation {
        // CENTER makes the popup scale in and out around its middle.
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }
}
