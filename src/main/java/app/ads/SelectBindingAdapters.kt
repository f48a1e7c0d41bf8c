/*
 * Data-binding adapters that swap a drawable by a boolean. isSelectIcon sets an ImageView's image
 * and isSelectMember sets a ConstraintLayout's background, each choosing between two fixed
 * resources.
 */
package app.ads

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jalrotro.richway.R

@BindingAdapter("isSelectIcon")
fun setSelectIcon(view: ImageView, isSelect: Boolean) {
    view.setImageResource(
        if (isSelect) R.drawable.ic_fax_on else R.drawable.ic_fax_off
    )
}

@BindingAdapter("isSelectMember")
fun setSelectMember(view: ConstraintLayout, isSelect: Boolean) {
    view.setBackgroundResource(
        if (isSelect) R.drawable.shape_solid_ff_trans_boder else R.drawable.shape_solid_ffeb
    )
}
