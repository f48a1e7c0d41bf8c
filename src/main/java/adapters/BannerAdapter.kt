package adapters

import android.widget.ImageView
import app.ads.DeviceCheck
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WidgetInstallStepApi
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * Pages of the widget install guide: page n shows step n of adding a widget on this phone's
 * launcher (Huawei and Honor, OPPO, vivo, or Xiaomi, whose pictures are the default).
 */
class BannerAdapter : BaseBannerAdapter<WidgetInstallStepApi.Step>() {

    private val stepImages: List<Int> by lazy {
        when {
            DeviceCheck.isHuaweiOrHonor() -> listOf(
                R.drawable.dialog_widget_huawei_guide1, R.drawable.dialog_widget_huawei_guide2,
                R.drawable.dialog_widget_huawei_guide3, R.drawable.dialog_widget_huawei_guide4,
                R.drawable.dialog_widget_huawei_guide5
            )
            DeviceCheck.isOppoBuild() -> listOf(
                R.drawable.dialog_widget_oppo_guide1, R.drawable.dialog_widget_oppo_guide2,
                R.drawable.dialog_widget_oppo_guide3, R.drawable.dialog_widget_oppo_guide4,
                R.drawable.dialog_widget_oppo_guide5
            )
            DeviceCheck.isVivoBuild() -> listOf(
                R.drawable.dialog_widget_vivo_guide1, R.drawable.dialog_widget_vivo_guide2,
                R.drawable.dialog_widget_vivo_guide3, R.drawable.dialog_widget_vivo_guide4
            )
            else -> listOf(
                R.drawable.dialog_widget_xiaomi_guide1, R.drawable.dialog_widget_xiaomi_guide2,
                R.drawable.dialog_widget_xiaomi_guide3, R.drawable.dialog_widget_xiaomi_guide4
            )
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.banner_image

    override fun bindData(
        holder: BaseViewHolder<WidgetInstallStepApi.Step>,
        data: WidgetInstallStepApi.Step?,
        position: Int,
        pageSize: Int
    ) {
        // A step past the last picture keeps the page empty.
        stepImages.getOrNull(position)?.let {
            holder.findView<ImageView>(R.id.image_view).setImageResource(it)
        }
    }
}
