/*
 * Shows wallpapers for one recommended tag in two swipeable tabs, dynamic first and static second.
 * createIntent writes the tag and a static-tab flag into the Intent, and the lazy properties read
 * them back under the same keys. initView sets the title, builds the MagicIndicator titles through
 * TagsIndicatorAdapter and fills the ViewPager2 with one WallpaperListFragment per tab. Swipes
 * reach the indicator through the page change callback, while title taps go through the
 * FragmentContainerHelper and set the pager directly.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding2
import app.lorvalia.WallpaperListFragment
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import app.fontlist.WallpaperHostFragment
import app.list.FragmentListAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper

class TagsRecommendsActivity : BaseActivity<TabPagerBinding2>() {
    /**
     * getStringExtra gives null when the extra is absent, and toString on that null yields the
     * text "null". That text then becomes the title and is passed to both fragments.
     */
    private val recommendTag: String by lazy {
        intent.getStringExtra("exra.wallpapser.recommend.tag").toString()
    }

    /**
     * Defaults to false, so the dynamic tab shows first unless the caller asked for the static
     * one.
     */
    private val isStaticTabFlag: Boolean by lazy {
        intent.getBooleanExtra("exra.tag.sel.static.wallpaper.tab", false)
    }
    private lateinit var viewPager2Adapter: FragmentListAdapter
    override fun initView() {
        ImmersionBar.with(this).titleBar(binding.toolbar).init()
        binding.title.text = recommendTag
        setupIndicatorAndPager()
        bindBackClick()
    }

    private fun bindBackClick() {
        binding.image.setOnClickListener { onBackClick(it) }
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n")
    private fun setupIndicatorAndPager() {
        val dataSource = listOf(
            resources.getString(R.string.dynamic_wallpaper),
            resources.getString(R.string.static_wallpaper)
        )
        //初始化MagicIndicator
        val mMagicIndicator = FragmentContainerHelper()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter =
            TagsIndicatorAdapter(dataSource, this, commonNavigator, mMagicIndicator)
        binding.indicator.navigator = commonNavigator
        mMagicIndicator.attachMagicIndicator(binding.indicator)
        binding.pager.offscreenPageLimit = 2
        //mViewPager2滑动时，计算得出的合适的positionOffset，进行处理
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.indicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }
        })


        // The tab type is chosen by comparing title text, so the first entry becomes the dynamic
        // list and the second the static list. Index 1 therefore means static here, in isStaticTab
        // and in onSelected.
        val fragmentList = dataSource.map {
            if (it == resources.getString(R.string.dynamic_wallpaper)) {
                WallpaperListFragment.newInstance(
                    WallpaperHostFragment.WallpaperType.DYNAMIC_WALLPAPER,
                    recommendTag
                )
            } else WallpaperListFragment.newInstance(
                WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER,
                recommendTag
            )
        }.toMutableList()
        viewPager2Adapter = FragmentListAdapter(this, fragmentList)
        binding.pager.adapter = viewPager2Adapter
        // 需要时选中静态壁纸
        if (isStaticTab) {
            binding.pager.currentItem = 1
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onBackClick(it: View?) {
        finish()
    }


    private val isStaticTab: Boolean
        get() = isStaticTabFlag

    companion object {
        /**
         * Pairs with the lazy properties: both sides must use the same two keys, or the activity
         * falls back to false and "null".
         */
        fun createIntent(context: Context, isStaticWall: Boolean, recommendTag: String): Intent {
            val intent = Intent(context, TagsRecommendsActivity::class.java).apply {
                putExtra("exra.tag.sel.static.wallpaper.tab", isStaticWall)
                putExtra("exra.wallpapser.recommend.tag", recommendTag)
            }
            return intent
        }
    }

    /**
     * Being inner, it can only be created from a TagsRecommendsActivity instance. Its fixed size
     * is 128 by 42 dp, converted with the system display metrics; at density 3 that is 384 by 126
     * pixels.
     */
    inner class SearchWallpaperTitleView(context: Context?) :
        SimplePagerTitleView(context) {
        init {
            setWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 128f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            setHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

        /**
         * Undoes everything onSelected sets: grey normal-weight text, no padding, and no
         * background, since resource id 0 clears it.
         */
        override fun onDeselected(index: Int, totalCount: Int) {
            super.onDeselected(index, totalCount)
            setTextColor(resources.getColor(R.color.color99))
            this.paint.isFakeBoldText = false
            setPadding(0, 0, 0, 0)
            setBackgroundResource(0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            super.onSelected(index, totalCount)
            setTextColor(resources.getColor(R.color.black))
            this.paint.isFakeBoldText = true
            // Left 39dp, top 2 raw pixels, right 15dp, bottom 0; the first tab gets
            // bottom_right_round_30_bg and any other index bottom_left_round_30_bg.
            setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 39f, Resources.getSystem().displayMetrics
                ).toInt(),
                2,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 15f, Resources.getSystem().displayMetrics
                ).toInt(),
                0
            )
            if (index == 0) {
                setBackgroundResource(R.drawable.bottom_right_round_30_bg)
            } else {
                setBackgroundResource(R.drawable.bottom_left_round_30_bg)
            }
        }
    }
}
