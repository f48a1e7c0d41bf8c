package list

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ActionButtonBinding
import com.jalrotro.richway.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the membership benefits banner: each page shows its background picture, the benefit's
 * icon and title, and one line per label. With isMember (the member layout, whose content below
 * overlaps the banner by 12dp) the labels keep that much space free at the bottom.
 */
class MemberBannerAdapter(private val isMember: Boolean) : BaseBannerAdapter<MemberBannerAdapter.BannerBean>() {

    override fun bindData(holder: BaseViewHolder<BannerBean>?, bean: BannerBean?, position: Int, pageSize: Int) {
        if (holder == null || bean == null) return
        holder.findView<ImageView>(R.id.item_banner_iv).setImageResource(bean.bg)
        holder.findView<ImageView>(R.id.item_member_iv).setImageResource(bean.icon)
        holder.findView<TextView>(R.id.item_member_title).text = bean.title
        val labelLayout = holder.findView<LinearLayout>(R.id.item_member_flexbox)
        // A recycled page drops its old labels before the new ones are added.
        labelLayout.removeAllViews()
        bean.labels.forEach { text ->
            val label = ActionButtonBinding.inflate(LayoutInflater.from(labelLayout.context))
            label.btnAction.text = text
            labelLayout.addView(label.root)
        }
        val bottom = if (isMember) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
        } else {
            0
        }
        labelLayout.setPadding(labelLayout.paddingLeft, labelLayout.paddingTop, labelLayout.paddingRight, bottom)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_member_banner

    /**
     * bg is the page's background picture and icon the benefit's icon (both drawable or mipmap
     * ids); labels are the benefit's lines of text.
     */
    data class BannerBean(
        val bg: Int,
        val icon: Int,
        val title: String,
        val labels: List<String>,
    )
}
