/*
 * Pages an install-step banner: each `InstallStepBean` supplies an image resource and a title
 * string resource. The page layout depends on the screen diagonal.
 */
package app.list

import android.widget.ImageView
import android.widget.TextView
import app.ads.AppUtil
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.InstallStepBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class InstallStepAdapter : BaseBannerAdapter<InstallStepBean>() {
    override fun getLayoutId(viewType: Int): Int {
        val diagonal = AppUtil.getScreenDiagonal()
        // The comparison is strict, so a diagonal of exactly 5.5 gets the small-screen layout.
        return if (diagonal > 5.5) R.layout.item_install_step_big_screen
        else R.layout.item_install_step_smail_screen
    }

    override fun bindData(
        holder: BaseViewHolder<InstallStepBean>,
        data: InstallStepBean?,
        position: Int,
        pageSize: Int
    ) {
        // A null bean leaves the page's image and title as they were.
        data?.run {
            holder.findView<ImageView>(R.id.image).setImageResource(this.imgResId)
            holder.findView<TextView>(R.id.title).setText(this.titleResId)
        }
    }
}
