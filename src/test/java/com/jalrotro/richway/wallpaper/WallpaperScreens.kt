package com.jalrotro.richway.wallpaper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lorvalia.WallpaperHomeFragment
import app.lorvalia.WallpaperStaticDetailFragment
import app.preload.PreloadManager
import app.preload.SettingStore
import com.jalrotro.richway.R
import com.jalrotro.richway.StandIn
import com.jalrotro.richway.describe
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Fragments of an activity, nested ones too. */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

fun View.find(text: String): View? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
    return null
}

/** The view a tap on this row reaches: the row itself or its first descendant with a click listener. */
fun View.tapped(): View? {
    if (hasOnClickListeners()) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).tapped()?.let { return it }
    return null
}

/** The list row that holds this view. */
fun View.row(): View = if (parent is RecyclerView) this else (parent as View).row()

fun <T : Fragment> FragmentActivity.shown(type: Class<T>): T? =
    supportFragmentManager.all().filterIsInstance(type).firstOrNull { it.isResumed && it.view?.isShown == true }

fun RecyclerView.names(): List<String> = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.nameText)?.text?.toString() }

/** A pull past the list's end, as the refresh layout reports it to its load-more listener (the layout has no footer to drag here). */
fun SmartRefreshLayout.pullUp() =
    (SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }.get(this) as OnLoadMoreListener).onLoadMore(this)

/** Opens the wallpaper tab as the app does after its splash: types preloaded, then the home screen. */
fun openHome(): HomeActivity {
    StandIn.start()
    PreloadManager.register()
    PreloadManager.preloadData()
    waitUntil("a new user and the wallpaper types") {
        SettingStore.userId > 0 && PreloadManager.staticWallpaperTypes.value?.isNotEmpty() == true && PreloadManager.dynamicWallpaperTypes.value?.isNotEmpty() == true
    }
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
}

/** The shown category list of the home screen once it shows the wallpaper named [name]. */
fun HomeActivity.categoryList(name: String): RecyclerView {
    var list: RecyclerView? = null
    waitUntil("a category list with $name") {
        list = shown(WallpaperHomeFragment::class.java)?.view?.findViewById(R.id.recyclerView)
        list?.names()?.contains(name) == true
    }
    return list!!
}

/** Opens the static wallpaper [name] (of the first static category) from the home screen, as a user's tap does, once the page has its reply. */
fun openStaticDetail(name: String): Pair<WallpaperDetailActivity, WallpaperStaticDetailFragment> {
    val home = openHome()
    home.findViewById<View>(R.id.tv_static_wallpaper).performClick()
    val list = home.categoryList(name)
    list.getChildAt(list.names().indexOf(name)).performClick()
    val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    var page: WallpaperStaticDetailFragment? = null
    waitUntil("the detail page of $name") {
        page = detail.shown(WallpaperStaticDetailFragment::class.java)
        page?.view?.let { describe(it).contains("\"$name\"") } == true && page!!.mViewModel.staticWallpaper.value != null
    }
    return detail to page!!
}
