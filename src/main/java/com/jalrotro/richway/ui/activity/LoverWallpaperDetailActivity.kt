/*
 * Displays a pager of lover wallpapers passed in through the launching intent, opening at a given
 * position. The list, type and position extras written by createIntent are read lazily. initView
 * checks them, then builds WallpaperPagerAdapter, which creates a video or static detail fragment
 * for each item depending on the type. On the first launch only, a looping guide animation overlay
 * is shown until its subtitle is tapped or the activity is destroyed. Closing through back or
 * finish reports RESULT_OK to the caller.
 */
package com.jalrotro.richway.ui.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.umeng.analytics.MobclickAgent
import app.fontlist.BaseWallpaperDetailFragment
import com.jalrotro.richway.ui.fragment.wallpaper.WallpaperLoverVideoDetailFragment
import app.lorvalia.WallpaperLoverStaticDetailFragment
import app.preload.SettingStore
import app.binding.LottieTabBinding

class LoverWallpaperDetailActivity : BaseActivity<LottieTabBinding>() {
    /**
     * Null when the extra is missing; initView treats null and empty the same way and closes the
     * screen.
     */
    private val wallpaperList by lazy {
        intent.getParcelableArrayListExtra<LoverWallpaperListApi.LoverWallpaperItem>("exra.lover.wallpaper.list")
    }

    /**
     * Defaults to 0, which initView treats as invalid; 2 selects video fragments and any other
     * value selects static ones.
     */
    private val wallpaperType by lazy {
        intent.getIntExtra("exra.lover.wallpaper.type", 0)
    }


    /**
     * Assigned only after initView's checks pass, so reading it after the early finish would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: WallpaperPagerAdapter

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        if (wallpaperType == 0 || wallpaperList.isNullOrEmpty()) {
            finish()
            return
        }
        mAdapter = WallpaperPagerAdapter(this, wallpaperType).apply {
            setData(wallpaperList!!)
        }
        binding.pager.adapter = mAdapter
        // Keeps one page on each side of the current one alive.
        binding.pager.offscreenPageLimit = 1
        // Defaults to the first page when the extra is absent.
        val currentPosition =
            intent.getIntExtra("exra.lover.wallpaper.list.current.position", 0)
        binding.pager.setCurrentItem(currentPosition, false)
        initExtras()
        showGuide()
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // SETTLING follows a released drag or a smooth scroll while the pager snaps to a
                // page, so the event is sent once per such movement.
                if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                    MobclickAgent.onEvent(this@LoverWallpaperDetailActivity, "qlbzzyhd.IM")
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    override fun finish() {
        // Set on every finish, including the early exit for a bad intent, so the caller always
        // sees RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCloseClick(view: View) {
        hideGuide()
    }

    private fun initExtras() {
    }

    private fun showGuide() {
        // The flag is stored before the overlay is shown, so the guide appears at most once even
        // if the user leaves without closing it.
        if (SettingStore.showedLoverDWallPaperGuide) {
            return
        }
        SettingStore.showedLoverDWallPaperGuide = true
        binding.content.isVisible = true
        binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // Restarting on end makes the animation loop until hideGuide or onDestroy cancels it.
            override fun onAnimationEnd(animation: Animator) {
                binding.animation.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        binding.animation.playAnimation()
        binding.subtitle.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun hideGuide() {
        binding.animation.cancelAnimation()
        binding.content.isGone = true
    }


    class WallpaperPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val wallpaperType: Int
    ) : FragmentStateAdapter(fragmentActivity) {
        private val items: MutableList<LoverWallpaperListApi.LoverWallpaperItem> = mutableListOf()

        override fun getItemCount(): Int = items.size

        /**
         * A position equal to items.size maps to -1 instead of indexing past the list. Other ids
         * come from the item id, so item ids need to be unique for FragmentStateAdapter to match
         * fragments to pages.
         */
        override fun getItemId(position: Int): Long {
            return if (position == items.size) {
                -1
            } else {
                items[position].id.toLong()
            }
        }

        /**
         * Linear search over items, used by FragmentStateAdapter together with getItemId to decide
         * which kept fragments still belong to the data.
         */
        override fun containsItem(itemId: Long): Boolean {
            return items.find { it.id.toLong() == itemId } != null
        }

        override fun createFragment(position: Int): BaseWallpaperDetailFragment {
            return if (wallpaperType == 2) {
                WallpaperLoverVideoDetailFragment.newInstance(items[position])
            } else {
                WallpaperLoverStaticDetailFragment.newInstance(items[position])
            }
        }

        fun setData(data: List<LoverWallpaperListApi.LoverWallpaperItem>?) {
            // A null list leaves the current items untouched; otherwise the contents are replaced,
            // not appended.
            data?: return
            items.clear()
            items.addAll(data)
        }
    }
    /**
     * Routes back presses through finish so RESULT_OK is set.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the looping guide animation, whose end listener would otherwise start it again.
        binding.animation.cancelAnimation()
    }

    companion object {
        /**
         * Writes the three extras under the keys the lazy properties read back. The type must be
         * non-zero and the list non-empty, or the activity closes at once.
         */
        fun createIntent(
            context: Context,
            loverWallpapers: ArrayList<LoverWallpaperListApi.LoverWallpaperItem>,
            loverWallpaperType: Int,
            currentPosition: Int
        ): Intent {
            val intent = Intent(context, LoverWallpaperDetailActivity::class.java)
            intent.putParcelableArrayListExtra(
                "exra.lover.wallpaper.list",
                loverWallpapers
            )
            intent.putExtra("exra.lover.wallpaper.list.current.position", currentPosition)
            intent.putExtra("exra.lover.wallpaper.type", loverWallpaperType)
            return intent
        }
    }
}
