/*
 * A profile tab that shows the user's header, membership tier, collection counts and unread
 * badges, and sends taps on its rows to other screens. initView creates the MineStatsViewModel and
 * attaches its observers once. onResume then refreshes everything each time the tab returns: user
 * info from the SettingStore cache and PreloadManager live data, the widget count from the Room
 * database, and counts from the view model, which reach the views through those observers. Login
 * state is read from SettingStore.token, and an empty token sends several rows to LoginActivity
 * and skips the unread-count request.
 */
package app.fontlist

import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.UserInfoApi
import com.jalrotro.richway.ui.activity.AboutUsActivity
import com.jalrotro.richway.ui.activity.AddFriendActivity
import com.jalrotro.richway.ui.activity.HomeActivity
import com.jalrotro.richway.ui.activity.LoginActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.MsgAndFriActivity
import com.jalrotro.richway.ui.activity.MyFontAndWidgetActivity
import com.jalrotro.richway.ui.activity.OtherActivity
import com.jalrotro.richway.ui.activity.PostWallpaperActivity
import com.jalrotro.richway.ui.activity.SuggestActivity
import com.jalrotro.richway.ui.activity.UserSettingActivity
import com.jalrotro.richway.ui.dialog.ToCallUsDialog
import com.jalrotro.richway.widget.room.WidgetDataBase
import com.umeng.analytics.MobclickAgent
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.base.BaseFragment
import app.binding.ScrollLayoutBinding
import app.preload.PreloadManager
import app.preload.SettingStore
import app.viewmodel.MineStatsViewModel
import kotlinx.coroutines.launch

class MineFragment : BaseFragment<ScrollLayoutBinding>() {
    /**
     * Assigned in initView and read in onResume; touching it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MineStatsViewModel

    /**
     * Only the nickname, signature and avatar come from the argument; the tier rows read
     * SettingStore, so they show whatever is stored at call time.
     */
    private fun bindUserInfo(userInfo: UserInfoApi.UserInfo) {
        // Falls back to the phone number when the nickname is null or empty.
        binding.statusText.text = if (TextUtils.isEmpty(userInfo.nickName)) userInfo.phone else userInfo.nickName
        binding.dateText.text = userInfo.signature

        // The corner radius is 48dp converted to pixels with the system display metrics, e.g. 144
        // px at density 3.0; the placeholder stays until the image loads.
        Glide.with(this)
            .load(userInfo.headImg)
            .placeholder(R.drawable.mine_touxiang)
            .transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        48f, Resources.getSystem().displayMetrics
                    ).toInt()
                )
            )
            .into(binding.coverImage)
        // The bottom bar is shown only to members.
        binding.bottomBar.visibility = if (SettingStore.isMember) View.VISIBLE else View.GONE
        // Maps levels "1", "2" and "5" to their own labels; any other value, including null, uses
        // part_57.
        binding.nameText.text = getString(
            when (SettingStore.memberLevel) {
                "1" -> R.string.part_63
                "2" -> R.string.part_59
                "5" -> R.string.part_64
                else -> R.string.part_57
            }
        )
        // Level "5", and level "1" with vipPassDate 0, show ad_58 with no date. Level "1" with a
        // nonzero date shows part_60 with that date as yyyy-MM-dd. Every other level shows part_58
        // with the formatted date.
        binding.titleText.text = if (SettingStore.memberLevel == "5") {
            getString(R.string.ad_58)
        } else if (SettingStore.memberLevel == "1") {
            if (SettingStore.vipPassDate == 0L) {
                getString(R.string.ad_58)
            } else {
                getString(R.string.part_60, AppUtil.formatTime(SettingStore.vipPassDate, "yyyy-MM-dd"))
            }
        } else {
            getString(R.string.part_58, AppUtil.formatTime(SettingStore.vipPassDate, "yyyy-MM-dd"))
        }
    }

    override fun initView() {
        mViewModel = ViewModelProvider(this)[MineStatsViewModel::class.java]
        // A null value is ignored, so the badges keep their last state. A count above 99 shows
        // "99+" (100 gives "99+", 99 gives "99"), and zero or less hides the badge.
        mViewModel.unprocessedCount.observe(this) {
            if (it != null) {
                if (it.auditCount > 0) {
                    binding.submitButton.visibility = View.VISIBLE
                    binding.submitButton.text = if (it.auditCount > 99) "99+" else it.auditCount.toString()
                } else {
                    binding.submitButton.visibility = View.GONE
                }
                if (it.msgCount > 0) {
                    binding.tagText.visibility = View.VISIBLE
                    binding.tagText.text = if (it.msgCount > 99) "99+" else it.msgCount.toString()
                } else {
                    binding.tagText.visibility = View.GONE
                }
            }
        }
        // Sets the wallpaper, font, status-bar and icon totals from one result; null leaves the
        // old numbers.
        mViewModel.collectNum.observe(this) {
            if (it != null) {
                binding.remarkText.text = it.wallpaperCount.toString()
                binding.priceText.text = it.fontCount.toString()
                binding.countText.text = it.statusBarCount.toString()
                binding.subtitleText.text = it.iconCount.toString()
            }
        }
        // Scrolls to the top when HomeActivity posts true, but only while this fragment is
        // resumed, so a hidden tab does not react.
        HomeActivity.switchedLiveData.observe(this.viewLifecycleOwner) {
            if (it && this.isResumed) {
                binding.scrollView.smoothScrollTo(0, 0)
            }
        }
        // On these devices both the status-bar row and the icon row are hidden.
        if (DeviceCheck.isSpecialDevice() || DeviceCheck.isLimitedDevice()) {
            binding.buttonLayout.visibility = View.GONE
            binding.actionLayout.visibility = View.GONE
        }
        // This check hides only the status-bar row.
        if (DeviceCheck.isStatusBarLimited()) {
            binding.buttonLayout.visibility = View.GONE
        }

        bindClickListeners()
    }

    /**
     * Each row gets one handler. chipLayout and contentLayout both open the wallpaper list.
     */
    private fun bindClickListeners() {
        binding.infoLayout.setOnClickListener { onSettingsClick(it) }
        binding.chipLayout.setOnClickListener { onMyWallpaperClick(it) }
        binding.bottomLayout.setOnClickListener { onMemberClick(it) }
        binding.contentLayout.setOnClickListener { onWallpaperCountClick(it) }
        binding.tabLayout.setOnClickListener { onMyFontClick(it) }
        binding.buttonLayout.setOnClickListener { onMyStatusBarClick(it) }
        binding.actionLayout.setOnClickListener { onMyIconClick(it) }
        binding.stripLayout.setOnClickListener { onMyWidgetClick(it) }
        binding.itemLayout.setOnClickListener { onAboutClick(it) }
        binding.rowLayout.setOnClickListener { onClearCacheClick(it) }
        binding.panelLayout.setOnClickListener { onCallUsClick(it) }
        binding.cardLayout.setOnClickListener { onMessageClick(it) }
        binding.optionLayout.setOnClickListener { onAddFriendClick(it) }
        binding.menuLayout.setOnClickListener { onPostWallpaperClick(it) }
        binding.sectionLayout.setOnClickListener { onOtherClick(it) }
        binding.footerLayout.setOnClickListener { onSuggestClick(it) }
    }

    /**
     * Pads the toolbar below the status bar and switches the status-bar icons to dark.
     */
    override fun loadData() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * The refreshes run before super.onResume on every return to the tab, so the counts and header
     * follow changes made on other screens.
     */
    override fun onResume() {
        observeUserInfo()
        loadWidgetCount()
        mViewModel.loadCollectNum(this)
        // Unread counts are requested only with a non-empty token; without one, the badges keep
        // whatever the observer last set.
        if (!TextUtils.isEmpty(SettingStore.token)) {
            mViewModel.loadUnprocessedCount(this)
        }
        super.onResume()
    }

    private fun observeUserInfo() {
        val userInfo = SettingStore.homeData.userInfo
        if (userInfo != null) {
            bindUserInfo(userInfo)
        }
        // onResume calls this repeatedly. Removing the old observers first keeps one observer, so
        // bindUserInfo runs once per update rather than once per past resume.
        PreloadManager.userInfoData.removeObservers(this)
        PreloadManager.userInfoData.observe(this) { info ->
            if (info == null) {
                return@observe
            }
            bindUserInfo(info)
        }
        // The badge image reflects whether a token is present.
        if (TextUtils.isEmpty(SettingStore.token)) {
            binding.badgeImage.setImageResource(R.drawable.mine_zhuceyoujiang_31_2x)
        } else {
            binding.badgeImage.setImageResource(R.drawable.make_image_view)
        }
    }

    private fun onMyWallpaperClick(view: View) {
        startActivity(MyFontAndWidgetActivity.createIntent(requireContext(), MyFontAndWidgetActivity.OpenType.TO_MY_WALLPAPER))
    }

    private fun onMemberClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "jrhy.CK")
        startActivity(Intent(requireContext(), MemberDetailActivity::class.java))
    }

    private fun onWallpaperCountClick(view: View) {
        startActivity(MyFontAndWidgetActivity.createIntent(requireContext(), MyFontAndWidgetActivity.OpenType.TO_MY_WALLPAPER))
    }

    private fun onMyFontClick(view: View) {
        startActivity(MyFontAndWidgetActivity.createIntent(requireContext(), MyFontAndWidgetActivity.OpenType.TO_MY_FONT))
    }

    private fun onMyStatusBarClick(view: View) {
        startActivity(MyFontAndWidgetActivity.createIntent(requireContext(), MyFontAndWidgetActivity.OpenType.TO_MY_STATUS_BAR))
    }

    private fun onMyIconClick(view: View) {
        startActivity(MyFontAndWidgetActivity.createIntent(requireContext(), MyFontAndWidgetActivity.OpenType.TO_MY_ICON))
    }

    private fun onMyWidgetClick(view: View) {
        startActivity(MyFontAndWidgetActivity.createIntent(requireContext(), MyFontAndWidgetActivity.OpenType.TO_MY_WIDGET))
    }

    private fun onAboutClick(view: View) {
        startActivity(Intent(requireContext(), AboutUsActivity::class.java))
    }

    /**
     * Opens the app market page through AppUtil.openMarket.
     */
    private fun onClearCacheClick(view: View) {
        AppUtil.openMarket(requireContext())
    }

    private fun onCallUsClick(view: View) {
        // The dialog's listener opens the group chat through AppUtil when triggered.
        ToCallUsDialog(requireContext()).let {
            it.setListener { AppUtil.openGroupChat(requireContext()) }
            it.showPopupWindow()
        }
    }

    /**
     * Same login gate as onAddFriendClick and onSettingsClick: an empty token opens LoginActivity
     * instead of the target screen.
     */
    private fun onMessageClick(view: View) {
        val intent = if (TextUtils.isEmpty(SettingStore.token)) {
            Intent(requireContext(), LoginActivity::class.java)
        } else {
            Intent(requireContext(), MsgAndFriActivity::class.java)
        }
        startActivity(intent)
    }

    private fun onAddFriendClick(view: View) {
        val intent = if (TextUtils.isEmpty(SettingStore.token)) {
            Intent(requireContext(), LoginActivity::class.java)
        } else {
            Intent(requireContext(), AddFriendActivity::class.java)
        }
        startActivity(intent)
    }

    private fun onPostWallpaperClick(view: View) {
        // Logs an analytics event before opening the post screen, like onMemberClick does.
        MobclickAgent.onEvent(requireContext(), "tg.CK")
        startActivity(Intent(requireContext(), PostWallpaperActivity::class.java))
    }

    private fun onOtherClick(view: View) {
        startActivity(Intent(requireContext(), OtherActivity::class.java))
    }

    private fun onSuggestClick(view: View) {
        startActivity(Intent(requireContext(), SuggestActivity::class.java))
    }

    private fun onSettingsClick(view: View) {
        val intent = if (TextUtils.isEmpty(SettingStore.token)) {
            Intent(requireContext(), LoginActivity::class.java)
        } else {
            Intent(requireContext(), UserSettingActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * Returns without touching the view when the database instance or its DAO is null. Otherwise
     * it reads every widget inside lifecycleScope and shows the list size, e.g. three rows give
     * "3".
     */
    private fun loadWidgetCount() {
        val db = WidgetDataBase.getInstance(requireContext())
        val dao = db?.widgetDao() ?: return
        lifecycleScope.launch {
            val widgetList = dao.getAllWidgets()
            binding.totalText.text = "${widgetList.size}"
        }
    }
}
