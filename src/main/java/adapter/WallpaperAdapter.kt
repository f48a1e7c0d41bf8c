package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WallpaperListApi

/**
 * One full-screen page per wallpaper of the preview screen, its image scaled to fill the page.
 */
class WallpaperAdapter : BaseQuickAdapter<WallpaperListApi.Wallpaper, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper_preview, parent, false))
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WallpaperListApi.Wallpaper?) {
        val image = holder.getView<ImageView>(R.id.img_pre)
        Glide.with(image).load(item?.url).centerCrop().into(image)
    }
}
