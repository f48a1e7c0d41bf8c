package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import com.jalrotro.richway.R
import app.binding.ShapeFrameBinding
import ne.AnimationHelper
import ne.a_2
import razerdp.basepopup.BasePopupWindow
import widget.WidgetConfig.WidgetType

/**
 * Picks a widget size and starts at TWO_TWO. The dialog owns previewBitmap and recycles it on
 * dismiss, so callers must not reuse it afterwards.
 */
class WidgetSizeDialog(
    context: Context,
    private val previewBitmap: Bitmap,
    private val onSizeSelected: (WidgetType) -> Unit
) : BasePopupWindow(context), View.OnClickListener {

    lateinit var binding: ShapeFrameBinding
    private var selectedSize: WidgetType = WidgetType.TWO_TWO

    init {
        setContentView(R.layout.shape_frame)
        V(false)
    }

    override fun onViewCreated(contentView: View) {
        binding = ShapeFrameBinding.bind(contentView)

        binding.imageFive.setOnClickListener(this)
        binding.shapeText.setOnClickListener(this)
        binding.frameTwo.setOnClickListener(this)
        binding.frameOne.setOnClickListener(this)
        binding.imageFour.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)
        binding.textTwo.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)

        // The same bitmap backs both previews. Recycling it affects both image views at once.
        binding.imageThree.setImageBitmap(previewBitmap)
        binding.imageOne.setImageBitmap(previewBitmap)

    }

    /**
     * Highlights one option and resets the other. selectTwoByTwo mirrors this, so exactly one
     * option looks selected.
     */
    fun selectFourByFour() {
        selectedSize = WidgetType.FOUR_FOUR

        binding.frameTwo.background = null
        binding.imageFour.setImageResource(R.drawable.ic_widget_title_enable)
        binding.textTwo.setTextColor(context.resources.getColor(R.color.prem_main))

        binding.frameOne.setBackgroundResource(R.drawable.bg_widget_option)
        binding.imageTwo.setImageResource(R.drawable.ic_widget_title_unable)
        binding.textOne.setTextColor(context.resources.getColor(R.color.dialog_tips_content))
    }

    fun selectTwoByTwo() {
        selectedSize = WidgetType.TWO_TWO

        binding.frameOne.background = null
        binding.imageTwo.setImageResource(R.drawable.ic_widget_title_enable)
        binding.textOne.setTextColor(context.resources.getColor(R.color.prem_main))

        binding.frameTwo.setBackgroundResource(R.drawable.bg_widget_option)
        binding.imageFour.setImageResource(R.drawable.ic_widget_title_unable)
        binding.textTwo.setTextColor(context.resources.getColor(R.color.dialog_tips_content))
    }

    /**
     * A null view or an unlisted id does nothing. image_five closes without reporting. shape_text
     * dismisses and then reports the current selection.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_one, R.id.image_two, R.id.text_one -> selectFourByFour()
            R.id.image_three, R.id.image_four, R.id.text_two -> selectTwoByTwo()
            R.id.image_five -> dismiss()
            R.id.shape_text -> {
                dismiss()
                onSizeSelected(selectedSize)
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Frees the preview pixels once the popup is gone. The bitmap cannot be drawn after this
        // point.
        previewBitmap.recycle()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().b(a_2()).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().b(a_2()).toDismiss()
    }
}
