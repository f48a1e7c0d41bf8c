/*
 * Shows a list of image URL strings as banner pages. getLayoutId picks one of two page layouts
 * from the layoutType flag, and bindData loads each non-null string into the page's image_view
 * with Glide, showing a placeholder while it loads.
 */
package app.list

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * banner轮播图的适配器
 */
class BannerImageAdapter  : BaseBannerAdapter<String>() {

    // 定义一个布局类型
    private var layoutType = 1

    /**
     * Returns the adapter itself, so the call can be chained right after construction.
     */
    fun setLayoutType(layoutType: Int): BannerImageAdapter {
        this.layoutType = layoutType
        return this
    }

    override fun getLayoutId(viewType: Int): Int {
        // Only the value 1 selects banner_image; any other value, such as 0 or 2, selects
        // font_banner_image.
        return if (layoutType == 1) {
            R.layout.banner_image
        } else {
            R.layout.font_banner_image
        }
    }

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String?,
        pos: Int,
        size: Int
    ) {
        data?.let {
            Glide.with(holder.itemView.context).load(data)
                .placeholder(R.mipmap.img_preview_error)
                .into(holder.findView<ImageView>(R.id.image_view))
        }
    }
}
