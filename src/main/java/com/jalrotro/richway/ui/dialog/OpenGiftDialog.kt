/*
 * A popup that shows gift previews. When it is shown, a view model fetches gift images, using the
 * first id from each list in the stored exchange-gift config. Each result the view model emits
 * builds a two-page pager: page 0 is a grid of gift items and page 1 shows prices and a share
 * hint. The caller must call setOwners before showing the popup, because onShowing reads both
 * owners. The button moves from page 0 to page 1 and then dismisses the popup. onDismiss detaches
 * the pager adapter and drops the observers.
 */
package com.jalrotro.richway.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.jalrotro.richway.R
import com.jalrotro.richway.net.NetManager
import com.jalrotro.richway.net.api.ExchangeGiftApi
import com.jalrotro.richway.net.api.RandomUrlApi
import com.jalrotro.richway.net.config.HttpResponse
import app.binding.ExchangeGiftPriceBinding
import app.binding.ImagePagerBinding
import app.binding.ItemInfoBinding
import app.binding.RecyclerBinding2
import okhttp3.Call
import razerdp.basepopup.BasePopupWindow
import app.preload.SettingStore
import app.ads.DeviceCheck
import app.ads.ImageViewLoadListener
import app.viewbinding.getBinding

class OpenGiftDialog(context: Context) : BasePopupWindow(context) {

    /**
     * Public so GiftPageChangeListener can change the button label; it is assigned in
     * onViewCreated.
     */
    lateinit var binding: ImagePagerBinding
    /**
     * Both owners are assigned only through setOwners.
     */
    private lateinit var viewModelOwner: ViewModelStoreOwner
    private lateinit var lifecycleOwner: LifecycleOwner

    private lateinit var mViewModel: GiftViewModel
    private lateinit var mAdapter: GiftAdapter

    /**
     * Shared with PreviewPagerAdapter and refilled on each emission. It is cleared first so that
     * it always holds exactly two pages.
     */
    private val pages: MutableList<View> = mutableListOf()

    init {
        // The content view is bound only later, in onViewCreated, so binding must not be touched before that
        // runs.
        setContentView(R.layout.dialog_open_gift)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding =
            ImagePagerBinding.bind(contentView)
        onBound()

    }


    fun onBound() {

    }

    /**
     * Needs setOwners to have been called first, since viewModelOwner and lifecycleOwner are lateinit and
     * unset until then.
     */
    override fun onShowing() {
        super.onShowing()

        // The provider returns the same GiftViewModel for the same owner, so liveData may still
        // hold a value from an earlier show; a newly added LiveData observer receives that value
        // at once.
        mViewModel = ViewModelProvider(viewModelOwner)[GiftViewModel::class.java]

        val config = SettingStore.kuaishouExchangeGiftInfo
        mViewModel.loadGiftImages(lifecycleOwner, config)
        val liveData = mViewModel.liveData

        // The observer is tied to lifecycleOwner and is removed on dismiss; a failed or empty
        // response never fires it, so no pages are built.
        liveData.observe(lifecycleOwner, { info ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_open_gift_1, null)
            val view2 = LayoutInflater.from(context).inflate(R.layout.item_open_gift_2, null)

            // Three columns: the 5 phone items fill two rows (3 + 2) and the 7 tablet items fill
            // three rows (3 + 3 + 1).
            val layoutManager =
                GridLayoutManager(context, 3)
            view.getBinding(RecyclerBinding2::class.java).recyclerView.layoutManager = layoutManager

            // mAdapter is replaced on each emission and wraps the latest image info.
            mAdapter = GiftAdapter(info)
            view.getBinding(RecyclerBinding2::class.java).recyclerView.adapter = mAdapter

            view2.getBinding(ExchangeGiftPriceBinding::class.java).beforePriceText.text =
                SettingStore.config.ksProductOne?.beforePrice
            view2.getBinding(ExchangeGiftPriceBinding::class.java).priceText.text =
                SettingStore.config.ksProductOne?.price

            val string =
                "赶紧叫你的朋友用${SettingStore.kuaishouCode}来兑换领取吧"
            val spannableString = SpannableString(string)
            // Highlight the code that follows the 8-character prefix
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFA497")),
                8,
                12,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            view2.getBinding(ExchangeGiftPriceBinding::class.java).shareHintText.text =
                spannableString

            // The order matters: the button handler treats index 0 as the grid page and index 1 as
            // the final page.
            pages.clear()
            pages.add(view)
            pages.add(view2)

            val adapter = PreviewPagerAdapter(pages)
            binding.pager.adapter = adapter

            // Selecting a page rewrites the button label to its one-based index out of two.
            binding.pager.addOnPageChangeListener(GiftPageChangeListener(this))

            binding.button.setOnClickListener {
                // This counter is reset to 0 on every tap, whichever page is showing.
                SettingStore.kuaishouGiftNum = 0

                if (binding.pager.currentItem == 0) {
                    // Changing currentItem also fires onPageSelected, which writes the same label
                    // as the next line.
                    binding.pager.currentItem = 1
                    binding.button.text = "开心收下2/2"
                } else {
                    dismiss()
                }
            }

            binding.subtitle.text =
                SettingStore.kuaishouExchangeGiftInfo?.bloggerName
            binding.title.text =
                SettingStore.kuaishouExchangeGiftInfo?.bloggerText

            // The corner radius is 48dp converted to pixels with the system display metrics; at
            // density 3 that is 144px.
            Glide.with(context)
                .load(SettingStore.kuaishouExchangeGiftInfo.bloggerHeadImg)
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            48f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                ).into(binding.image)
        })
    }

    /**
     * Returns this, so it can be chained before showing the popup.
     */
    fun setOwners(
        owner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner
    ): OpenGiftDialog {
        viewModelOwner = owner
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    /**
     * Holds the fetched image info in liveData so that it outlives a single show of the dialog.
     */
    class GiftViewModel : BaseViewModel() {

        val liveData = MutableLiveData<ExchangeGiftApi.ExchangeGiftImgInfo>()


        /**
         * Takes the first id, or 0 for an empty list: [12, 7] gives 12 and [] gives 0. The return
         * type is Any so both results fit the request map.
         */
        fun idOf(list: List<Int>): Any {
            return if (list.size == 0) 0 else list[0]
        }

        fun loadGiftImages(
            lifecycle: LifecycleOwner,
            config: ExchangeGiftApi.ExchangeGiftInfo
        ) {
            // Posts one id per category, with the request bound to the given lifecycle owner.
            NetManager.buildRequest(
                EasyHttp.post(lifecycle),
                RandomUrlApi(),
                mapOf(
                    "staticId" to idOf(config.staticId),
                    "dynamicId" to idOf(config.dynamicId),
                    "skinId" to idOf(config.skinId),
                    "animationId" to idOf(config.animationId),
                    "callId" to idOf(config.callId),
                    "fontId" to idOf(config.fontId),
                    "barId" to idOf(config.barId),
                )
            )
                .request(object :
                    HttpCallback<HttpResponse<ExchangeGiftApi.ExchangeGiftImgInfo>>(null) {
                    override fun onStart(call: Call?) {
                        super.onStart(call)
                    }

                    override fun onFail(e: Exception) {
                        super.onFail(e)
                    }

                    override fun onSucceed(result: HttpResponse<ExchangeGiftApi.ExchangeGiftImgInfo>) {
                        // A response with null data posts nothing, so the observer never fires.
                        // postValue hands the value to the main thread, whichever thread the
                        // callback runs on.
                        result.data?.let { data ->
                            liveData.postValue(data)
                        }
                    }
                })
        }
    }

    /**
     * Binds one grid cell per gift category from a single image-info result.
     */
    class GiftAdapter(val data: ExchangeGiftApi.ExchangeGiftImgInfo) :
        RecyclerView.Adapter<GiftViewHolder>() {

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {

            val imageUrl: String
            // Each position picks one image field and fixed labels. Positions 5 and 6 are reached
            // only when getItemCount returns 7, and else covers position 6.
            when (position) {
                0 -> {
                    // toString turns a null field into the literal text "null", which is then
                    // loaded as the URL.
                    imageUrl = data.dynamicImg.toString()
                    holder.binding.titleText.text = "6"
                    holder.binding.subtitleText.text = "动态壁纸"
                }

                1 -> {
                    imageUrl = data.staticImg.toString()
                    holder.binding.titleText.text = "6"
                    holder.binding.subtitleText.text = "静态壁纸"
                }

                2 -> {
                    imageUrl = data.animationImg.toString()
                    holder.binding.titleText.text = "5"
                    holder.binding.subtitleText.text = "充电动画"
                }

                3 -> {
                    imageUrl = data.callImg.toString()
                    holder.binding.titleText.text = "5"
                    holder.binding.subtitleText.text = "来电秀"
                }

                4 -> {
                    imageUrl = data.skinImg.toString()
                    holder.binding.titleText.text = "5"
                    holder.binding.subtitleText.text = "应用皮肤"
                }

                5 -> {
                    imageUrl = data.fontImg.toString()
                    holder.binding.titleText.text = "3"
                    holder.binding.subtitleText.text = "字体"
                }

                else -> {
                    imageUrl = data.barImg.toString()
                    holder.binding.titleText.text = "3"
                    holder.binding.subtitleText.text = "状态栏"
                }
            }

            val imageView = holder.binding.coverImage
            // Shows the placeholder until the image arrives, then cross-fades; the listener
            // receives the load outcome for the same view.
            val requestBuilder = Glide.with(imageView).load(imageUrl).placeholder(R.drawable.image_load)
                .listener(ImageViewLoadListener(imageView))
                .transition(DrawableTransitionOptions.withCrossFade())
            // The transform result is not reassigned; the same builder is loaded below
            requestBuilder.transform(
                CenterCrop(),
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        10f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            )
            // Starts the load into the cover image; Glide replaces any earlier request on that
            // view when the holder is recycled.
            requestBuilder.into(imageView)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // Tablets show all 7 categories. Other devices show 5, so the font and status-bar
            // images are never bound there.
            return if (DeviceCheck.isTablet()) 7 else 5
        }
    }

    /**
     * Exposes the item binding so onBindViewHolder can reach its views.
     */
    class GiftViewHolder(viewBinding: ItemInfoBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding = viewBinding
    }

    override fun onDismiss() {
        super.onDismiss()
        // Detaching the adapter lets the pager remove its page views.
        binding.pager.adapter = null
        // The guard covers a dismiss that happens before onShowing has created the view model.
        // Removing the observers stops a later show from stacking another observer on the same
        // liveData.
        if (::mViewModel.isInitialized) mViewModel.liveData.removeObservers(lifecycleOwner)
    }

    // PagerAdapter over a fixed list of page views
    class PreviewPagerAdapter(private val pages: List<View>) : PagerAdapter() {
        // Determines whether a page view belongs to the given key object
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The key returned by instantiateItem is the page view itself, so identity equality is
            // enough.
            return view == obj
        }

        // Number of pages
        override fun getCount(): Int {
            return pages.size
        }

        // Adds the page at the given position to the pager and returns it as the key
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            (container as ViewPager).addView(pages[position])
            // The view doubles as the key that the pager later passes to isViewFromObject and
            // destroyItem.
            return pages[position]
        }

        // Remove a page
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // Only detaches the view; it stays in pages and can be added again when the pager
            // needs it.
            container.removeView(view as View)
        }
    }
}
