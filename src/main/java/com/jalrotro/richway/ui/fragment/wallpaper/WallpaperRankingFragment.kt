/*
 * Shows one wallpaper type's rankings as three tabs, with one page per tab, and keeps a
 * MagicIndicator tab strip in step with a ViewPager2. initTabs builds the tab list and passes it
 * to both the navigator adapter and the page fragments in the same order, so a tab index is also a
 * pager position. The page-change callback forwards every scroll, state and selection event to the
 * indicator. When the user drags past the last or first page, it also posts to the hosting
 * WallpaperRankingActivity's tabSelection so that the host can switch wallpaper type. Separately,
 * the app bar's collapsed or expanded state switches the toolbar background.
 */
package com.jalrotro.richway.ui.fragment.wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.binding.FragmentWallpaperRankingBinding
import app.lorvalia.WallpaperRankingPageFragment
import app.fontlist.WallpaperHostFragment
import app.list.FragmentListAdapter
import app.ui.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout
import com.jalrotro.richway.R
import com.jalrotro.richway.ui.activity.WallpaperRankingActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class WallpaperRankingFragment:BaseFragment<FragmentWallpaperRankingBinding>(){


    /**
     * The cast is not null-safe and throws if the argument is missing, so the fragment has to be
     * created through newInstance.
     */
    private val tabType by lazy {
        arguments?.getSerializable(EXTRA_FRAMENT_WALLPAPER_RANKING_TAB) as WallpaperHostFragment.WallpaperType
    }

    /**
     * Holds one page fragment per tab, in tab order. The page callback reads its size to find the
     * last index, and onDestroy empties it.
     */
    private lateinit var fragments:List<WallpaperRankingPageFragment>

    private lateinit var adapter: FragmentListAdapter

    companion object{
        private const val EXTRA_FRAMENT_WALLPAPER_RANKING_TAB = "exra.frament.wallpaper.ranking.tab"

        /**
         * Stores the wallpaper type under the private key that tabType reads back lazily on first
         * use.
         */
        fun newInstance(tabType:WallpaperHostFragment.WallpaperType) = WallpaperRankingFragment().apply {
            this.arguments = Bundle().apply {
                putSerializable(EXTRA_FRAMENT_WALLPAPER_RANKING_TAB,tabType)
            }
        }

    }

    override fun initView() {

        // 顶部背景图整体上移200像素
        val m = Matrix()

        // The shift is in raw pixels, not dp. An ImageView applies imageMatrix only when its scale
        // type is MATRIX.
        m.postTranslate(0F,-200F)

        binding.headerImage.imageMatrix = m


    }

    override fun loadData() {

        // Tabs, pager and indicator are wired up before the app bar listener, which touches only
        // the toolbar.
        initTabs()

        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener(){
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateListener.AppBarState
            ) {
                // Intermediate states fall through to the empty branch, so the toolbar keeps
                // whatever background the last collapse or expand set.
                when(state){
                    AppBarStateListener.AppBarState.COLLAPSED -> {
                        binding.toolbar.setBackgroundDrawable(
                            resources.getDrawable(R.drawable.ic_rank_shadow_toolbar))
                    }
                    AppBarStateListener.AppBarState.EXPANDED -> {
                        // Resource id 0 removes the background, so the header image shows through
                        // when expanded.
                        binding.toolbar.setBackgroundResource(0)
                    }
                    else -> {}

                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Swapping in an empty list drops this fragment's references to the page fragments.
        fragments = emptyList()
    }

    @SuppressLint("ResourceType")
    private fun initTabs(){

        // Tab数据源
        val tabs = listOf(
            WallpaperRankingType(1,resources.getString(R.string.popularity_ranking)),
            WallpaperRankingType(2,resources.getString(R.string.soar_ranking)),
            WallpaperRankingType(3,resources.getString(R.string.collect_ranking))
        )

        // 鱼骨导航容器
        val fragmentContainerHelper = FragmentContainerHelper()


        val navigator = CommonNavigator(requireContext())
        navigator.isSkimOver = true

        // 鱼骨导航实现
        val tabNavigatorAdapter = TabNavigatorAdapter(tabs,this,fragmentContainerHelper)
        navigator.adapter = tabNavigatorAdapter
        // The navigator must be set on the indicator before the helper attaches, so the helper
        // drives a populated indicator.
        binding.magicIndicator.navigator = navigator

        // 初始化鱼骨数据
        fragmentContainerHelper.attachMagicIndicator(binding.magicIndicator)

        val fragmentList = tabs.map {
            WallpaperRankingPageFragment.createFragment(tabType,it.type)
        }
        fragments = fragmentList

        // With 3 tabs this gives 2, so from any page the other two pages stay created and are not
        // rebuilt on swipe.
        binding.viewPager.offscreenPageLimit = fragments.size - 1

        adapter= FragmentListAdapter(requireActivity(),fragments)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // True only while the scroll state is 1, which is ViewPager2's dragging state, set in
            // onPageScrollStateChanged.
            private var isDragging = false

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // With 3 pages, the last page is position 2. A drag there that reports a zero
                // pixel offset means the user is pulling past the end. Only the dynamic type asks
                // the activity to switch tabs (true). The cast throws if this fragment is hosted
                // by another activity.
                if (position == fragments.size - 1 && isDragging && positionOffsetPixels == 0 && tabType == WallpaperHostFragment.WallpaperType.DYNAMIC_WALLPAPER) {
                    (activity as WallpaperRankingActivity).apply {
                        tabSelection.postValue(true)
                    }
                }

                // Mirror of the check above: a drag at position 0 with zero offset, on the static
                // type, posts false to the same activity field.
                if (position == 0 && isDragging && positionOffsetPixels == 0 && tabType == WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER) {
                    (activity as WallpaperRankingActivity).apply {
                        tabSelection.postValue(false)
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.magicIndicator.onPageScrollStateChanged(state)
                // Any state other than dragging, such as settling or idle, clears the flag, so the
                // edge checks fire only while a finger is down.
                isDragging = state == 1
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Forwarding the selection is what makes the title views run onSelected and
                // onDeselected and restyle themselves.
                binding.magicIndicator.onPageSelected(position)
            }
        })

    }

    /**
     * Supplies the navigator with one title view per tab and no indicator drawable.
     */
    private class TabNavigatorAdapter(
        private val tabs: List<WallpaperRankingType>,
        private val fragment: WallpaperRankingFragment,
        private val fragmentContainerHelper: FragmentContainerHelper
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = tabs.size

        @SuppressLint("ResourceType")
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // WallpaperTitleView2 is an inner class, so it has to be built through the fragment
            // instance.
            return fragment.WallpaperTitleView2(context).apply {
                this.text = tabs[index].name

                setOnClickListener {
                    // The helper updates the indicator at once; setting currentItem then scrolls
                    // the pager, whose callback reports the same selection again.
                    fragmentContainerHelper.handlePageSelected(index)
                    fragment.binding.viewPager.currentItem = index //切换ViewPager
                }
            }


        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null draws no indicator line, so only each title view's background marks
            // the selected tab.
            return null
        }

    }

    /**
     * All sizes are converted with the system display metrics rather than this view's context. The
     * 111 by 30 dp set here is overwritten the first time the view is selected or deselected.
     */
    inner class WallpaperTitleView2(context: Context) : SimplePagerTitleView(context) {
        init {
            setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    111f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )
            setHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)

            // Deselected tabs use the unselected text color, regular weight and a 96 by 31 dp box
            // with no padding.
            setTextColor(resources.getColor(R.color.text_rank_tab_unsel))

            paint.isFakeBoldText = false //非选中状态字体样式

            setBackgroundResource(R.drawable.ic_rank_list_tab_switch2)
            setPadding(0, 0, 0, 0)

            // The cast assumes the parent lays titles out in a LinearLayout, and it throws
            // otherwise.
            val layoutParams = getLayoutParams() as LinearLayout.LayoutParams
            setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    96f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )
            setHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    31f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )
            layoutParams.marginStart =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            // Both states use the same 5 dp side margins, so only width, height, padding and
            // background change between them.
            layoutParams.marginEnd =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()

            // Setting the params back is needed for the margin changes to take effect in layout.
            setLayoutParams(layoutParams)


        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            // Selected tabs grow to 113 by 33 dp, 17 dp wider than deselected, and use black bold
            // text.
            setTextColor(resources.getColor(R.color.black))

            paint.isFakeBoldText = true //选中状态字体样式


            val layoutParams = getLayoutParams() as LinearLayout.LayoutParams
            setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    113f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )
            setHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    33f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )

            // Index 0 gets the left background, index 1 the center one, and every other index the
            // right one. With 3 tabs, index 2 is the right edge. The middle tab gets 20 dp of
            // start padding and the edge tabs 5 dp.
            when(index){
                0 -> {
                    setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
                        .toInt(), 0, 0, 0)

                    setBackgroundResource(R.drawable.ic_rank_list_tab_switch_sel_left)
                }

                1 -> {
                    setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics)
                        .toInt(), 0, 0, 0)

                    setBackgroundResource(R.drawable.ic_rank_list_tab_switch_sel_center)
                }
                else -> {
                    setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
                        .toInt(), 0, 0, 0)
                    setBackgroundResource(R.drawable.ic_rank_list_tab_switch_sel_right)
                }
            }

            layoutParams.marginStart =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()

            layoutParams.marginEnd =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                )
                    .toInt()


            setLayoutParams(layoutParams)
        }

    }


    /**
     * Pairs a ranking type number with its tab title. Parcelable is implemented by hand through
     * CREATOR.
     */
    @Keep
    data class WallpaperRankingType(val type:Int,val name:String):Parcelable{
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WallpaperRankingType> {
                /**
                 * 从序列化后的对象中创建原始对象
                 */
                override fun createFromParcel (parcel: Parcel): WallpaperRankingType{
                    // Fields are read in the order writeToParcel writes them, int first and then
                    // string. The non-null assertion holds because name is non-null when written.
                    return WallpaperRankingType(parcel.readInt(),parcel.readString()!!)
                }

                /**
                 * 创建指定长度的原始对象数组
                 */
                override fun newArray(size: Int): Array<WallpaperRankingType?> {
                    // Returns an array of the given size with every slot null.
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            // No file descriptors or other special objects are written, so 0 is returned.
            return  0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(type)
                writeString(name)
            }
        }
    }
}
