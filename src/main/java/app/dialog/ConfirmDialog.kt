/*
 * Shows a dialog with two text buttons and an image, and reports taps to a listener set from
 * outside. The first text calls onCancel. The second text and the image both call onConfirm. Every
 * tap dismisses the dialog after its callback runs.
 */
package app.dialog

import com.jalrotro.richway.R
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.binding.ShapeTextPairBinding3

class ConfirmDialog(context: Context) : Dialog(context) {
    lateinit var binding: ShapeTextPairBinding3
    /**
     * Null until setListener is called; taps still dismiss the dialog when no listener is set.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.drawable.file_select_background)
        binding = ShapeTextPairBinding3.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        binding.firstShapeText.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding.secondShapeText.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }

        binding.imageView.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }
}
