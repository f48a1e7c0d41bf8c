/*
 * Shows the detail page of one status bar theme, which it reads from the launching intent, and
 * reloads its data through StatusBarViewModel on every resume. The detail observer in initView
 * fills the views, banner and recommendations through bindDetail. It also picks the download URL
 * for the device's theme version. A tap on the progress bar goes through handleDownloadClick, then
 * checkStoragePermission to download the .hwt file into the theme folder, and then checkVipAndUse,
 * which opens either the membership page or the install guide. Download state lives in the views:
 * a progress of 100 means idle, and a visible includedLayout means the file is already on disk.
 */
package com.jalrotro.richway.ui.activity

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Environment
import android.util.TypedValue
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.HttpMethod
import com.hjq.permissions.XXPermissions
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.ActionApi
import com.jalrotro.richway.net.api.StatusBarDetailApi
import com.jalrotro.richway.net.model.InstallStepBean
import com.jalrotro.richway.net.model.StatusBar
import com.jalrotro.richway.ui.dialog.FontUnUseDialog
import com.jalrotro.richway.ui.dialog.InstructionDialog
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager
import app.skeleton.ListSkeletonUtils
import java.io.File
import kotlinx.coroutines.launch
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.ads.GiftIdQuery
import app.binding.HomeBannerBinding
import app.list.BannerImageAdapter
import app.list.StatusBarAdapter
import app.preload.SettingStore
import app.ui.ToastUtils
import app.viewmodel.StatusBarViewModel
import ads.AdManager

/**
 * The activity must be started with a StatusBar extra, as newIntent provides, because the lazy
 * statusBar property unwraps it with a non-null assertion on first access.
 */
@Suppress("unused")
class StatusBarDetailActivity : BaseActivity<HomeBannerBinding>() {

    private lateinit var mViewModel: StatusBarViewModel

    private val statusBar: StatusBar by lazy {
        // The key must match the one written in newIntent. A missing extra throws on the first
        // read, which happens in initView.
        intent.getParcelableExtra("exra.statusbar")!!
    }

    private val adapter: StatusBarAdapter by lazy { StatusBarAdapter(emptyList()) }

    private lateinit var banner: BannerViewPager<String>

    /**
     * This is an alias of the companion's availableLiveData, so it is shared by every instance of
     * this activity and can still hold a list posted by another detail page.
     */
    private val liveData get() = availableLiveData

    /**
     * hwtUrl is set by the detail observer and stays empty until data arrives, so
     * checkStoragePermission does nothing before the first load. url is only overwritten when the
     * detail carries one.
     */
    private var hwtUrl = ""
    private var url = ""

    private val themeHelper = ListSkeletonUtils()

    /**
     * The callback id selects the path. With 0, dialogToPay runs and the install guide follows;
     * with any other value a reward ad is shown. The guide then opens unless the ad result is
     * exactly false, so a null result also counts as success.
     */
    private val rewardDialog by lazy {
        MemberAndRewardAdDialog(this@StatusBarDetailActivity) { id ->
            if (id == 0) {
                dialogToPay {
                    showInstallDialog()
                }
            } else {
                AdManager.showRewardAd {
                    if (it != false) showInstallDialog()
                }
            }
        }
    }

    /**
     * Opens the membership page with a slide-in animation. checkVipAndUse calls it for VIP items
     * when the user is not a member.
     */
    private val vipAction: () -> Unit = {
        startActivity(
            Intent(this, MemberDetailActivity::class.java),
            ActivityOptions.makeCustomAnimation(
                this,
                R.anim.slide_in_right, R.anim.no_anim
            ).toBundle()
        )
    }

    /**
     * The Honor folder wins whenever it exists. Otherwise the Huawei path is returned even if that
     * folder is missing too. The path is recomputed on each access.
     */
    private val themeDir: String
        get() {
            var themeDir = Environment.getExternalStorageDirectory().absolutePath + "/Honor/Themes"
            if (!File(themeDir).exists()) {
                themeDir =
                    Environment.getExternalStorageDirectory().absolutePath + "/Huawei/Themes"
            }
            return themeDir
        }

    private val fileName: String get() = "status_bar-${statusBar.name}.hwt"
    /**
     * The folder rule matches themeDir and the name matches fileName, so the file checked here is
     * the one the download writes. For example, the name Blue gives
     * <storage>/Honor/Themes/status_bar-Blue.hwt when the Honor folder exists.
     */
    private val hwtFilePath: String
        get() {
            var themeDir = Environment.getExternalStorageDirectory().absolutePath + "/Honor/Themes"
            return if (File(themeDir).exists()) {
                val fileName = "status_bar-${statusBar.name}.hwt"
                "$themeDir/$fileName"
            } else {
                themeDir =
                    Environment.getExternalStorageDirectory().absolutePath + "/Huawei/Themes"
                val pkgName = "status_bar-${statusBar.name}.hwt"
                "$themeDir/$pkgName"
            }
        }

    /**
     * If a file from an earlier download is already present, the page is put into the completed
     * state. Setting the progress to 100 and showing includedLayout makes the next click go
     * straight to checkVipAndUse.
     */
    private fun showDownloaded() {
        val hwtFile = File(hwtFilePath)
        if (hwtFile.isFile) {
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(R.drawable.ic_check),
                null,
                null,
                null
            )
            binding.subtitleText.compoundDrawablePadding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            binding.subtitleText.text = resources.getString(R.string.file_download_completed)
            binding.progressBar.progress = 100
            binding.includedLayout.root.visibility = View.VISIBLE
        }
    }

    /**
     * The download starts only when a URL is known and the bar reads 100. onStart drops the bar to
     * 0, so taps while a download runs are ignored. If any requested permission is refused,
     * nothing happens.
     */
    private fun checkStoragePermission() {
        if (hwtUrl.isNotEmpty()) {
            if (binding.progressBar.progress == 100) {
                XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request { _, all ->
                        if (all.not()) return@request
                        // The target is File(themeDir, fileName), the same path that hwtFilePath
                        // and showDownloaded check.
                        EasyHttp.download(this@StatusBarDetailActivity)
                            .method(HttpMethod.GET)
                            .file(File(themeDir, fileName))
                            .url(hwtUrl)
                            .tag("download")
                            .listener(object : OnDownloadListener {
                                @SuppressLint("SetTextI18n")
                                override fun onComplete(file: File) {
                                    binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                                        resources.getDrawable(R.drawable.ic_check),
                                        null,
                                        null,
                                        null
                                    )
                                    binding.subtitleText.compoundDrawablePadding =
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            4f,
                                            Resources.getSystem().displayMetrics
                                        ).toInt()
                                    binding.subtitleText.text =
                                        resources.getString(R.string.file_download_completed)
                                    binding.includedLayout.root.visibility =
                                        View.VISIBLE
                                    MobclickAgent.onEvent(
                                        this@StatusBarDetailActivity,
                                        "ztlszcg.IM"
                                    )
                                    logUm("ztlszcg.IM")
                                    // After a successful download, control moves straight on to
                                    // the membership check and the install step.
                                    checkVipAndUse()
                                }

                                @SuppressLint("SetTextI18n")
                                override fun onStart(file: File) {
                                    // A progress of 0 marks the download as busy, which blocks
                                    // checkStoragePermission and handleDownloadClick until it
                                    // finishes or fails.
                                    binding.progressBar.progress = 0
                                    binding.subtitleText.text = "0%"
                                }

                                @SuppressLint("SetTextI18n")
                                override fun onError(file: File, e: Exception) {
                                    // Restoring 100 lets the user tap again to retry. Deleting the
                                    // partial file stops showDownloaded from treating it as
                                    // complete on a later visit.
                                    binding.progressBar.progress = 100
                                    val msg =
                                        getString(R.string.download_error)
                                    ToastUtils.showToast(this@StatusBarDetailActivity, msg)
                                    binding.subtitleText.text =
                                        resources.getString(R.string.undownloaded)
                                    file.delete()
                                }

                                @SuppressLint("SetTextI18n")
                                override fun onProgress(file: File, progress: Int) {
                                    // The reported percentage is used directly, both as the bar
                                    // value and as the argument of the downloading string.
                                    binding.progressBar.progress = progress
                                    binding.subtitleText.text =
                                        resources.getString(R.string.downloading, progress)
                                }

                                override fun onEnd(file: File) {

                                }
                            })
                            .start()
                    }
            }
        }
    }

    /**
     * vipFlag is read from the loaded detail, so it counts as false before data arrives. The VIP
     * branch applies only when DeviceCheck reports the device as usable. In that branch,
     * non-members are sent to the membership page and members get the install guide.
     */
    private fun checkVipAndUse() {
        if (DeviceCheck.isAvailable()) {
            val vipFlag = mViewModel.statusBarDetail.value?.statusBar?.vipFlag == true
            if (vipFlag) {
                if (SettingStore.isMember.not()) {
                    vipAction.invoke()
                } else {
                    showInstallDialog()
                }
                return
            }
        }

        // When the device is not usable or the item is not VIP, only members reach the install
        // guide here.
        if (SettingStore.isMember.not()) {
            rewardDialog.setEventName("ztlsztc.IM")
        } else {
            showInstallDialog()
        }
    }

    /**
     * Runs on every detail load that carries images, so the banner is looked up and created again
     * after each resume.
     */
    private fun setupBanner(imageList: List<String>) {
        val pics = arrayListOf<String>()
        // At most the first five images are shown.
        for (i in 0 until minOf(5, imageList.size)) {
            pics.add(imageList[i])
        }

        // The reserved width is 201dp plus 22dp, each converted to pixels and truncated
        // separately. At a density of 2 this gives 402 + 44 = 446 px, so a 1080 px wide screen
        // passes 634 to setRevealWidth.
        val marginH = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            201f,
            Resources.getSystem().displayMetrics
        )
            .toInt() + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            22f,
            Resources.getSystem().displayMetrics
        )
            .toInt()
        banner = findViewById(R.id.bannerView)
        banner.apply {
            setAdapter(BannerImageAdapter().apply {
                setLayoutType(2)
            })
            setAutoPlay(false)
            setIndicatorView(binding.indicatorView)
            setRevealWidth(
                0, (AppUtil.getScreenWidth() - marginH)
            )
            setLifecycleRegistry(lifecycle)
            create(pics)
        }

        // Walks the banner's children to find its ViewPager2 and gives the first RecyclerView
        // inside it a fixed id.
        for (view in banner.children) {
            if (view is ViewPager2) {
                for (child in view.children) {
                    if (child is RecyclerView) {
                        child.id = 99999999 // 可以设置为你想要的任何 ID
                        break
                    }
                }
            }
        }
    }

    /**
     * The progress bar acts as the download button. Both it and the collect button report their
     * action through the view model before the local handling runs.
     */
    private fun bindClicks() {
        binding.imageFirst.setOnClickListener {
            finish()
        }

        binding.progressBar.setOnClickListener {
            mViewModel.reportAction(this, statusBar.id, ActionApi.Action.DOWNLOAD)
            handleDownloadClick()
        }

        binding.titleText.setOnClickListener {
            mViewModel.reportAction(this, statusBar.id, ActionApi.Action.COLLECT)
            // The current flag decides the direction. Not collected means this tap adds the item,
            // which is the only case that shows a toast, and the flag is then inverted.
            val isYes = mViewModel.statusBarDetail.value?.statusBar?.isYes == true
            if (isYes.not()) {
                ToastUtils.showResToast(this, R.string.add_to_collection)
            }
            updateCollectIcon(isYes.not())
        }
    }

    /**
     * Unhides the recommendation section and sets a two-column grid. Tapping an item opens another
     * detail page for that item through newIntent.
     */
    private fun showRecommend(availableList: List<StatusBar>) {
        binding.footerDivider.visibility = View.VISIBLE
        binding.nameText.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(newIntent(this, adapter.items[position]))
        }
        adapter.submitList(availableList)
    }

    /**
     * true gives the text fields placeholder backgrounds while loading. The detail observer passes
     * false once data arrives.
     */
    private fun setTextBackgrounds(setBackground: Boolean) {
        if (setBackground) {
            // 设置背景资源为 R.drawable.round_bg22
            binding.tagText.setBackgroundResource(R.drawable.round_bg22)
            binding.timeText.setBackgroundResource(R.drawable.round_bg22)
            binding.priceText.setBackgroundResource(R.drawable.round_bg22)
            binding.summaryText.setBackgroundResource(R.drawable.round_bg22)
        } else {
            // 恢复为透明背景
            binding.tagText.setBackgroundColor(Color.TRANSPARENT)
            binding.timeText.setBackgroundColor(Color.TRANSPARENT)
            binding.priceText.setBackgroundColor(Color.TRANSPARENT)
            binding.summaryText.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Does nothing until a detail is loaded, and a null isYes counts as not collected. Writing the
     * flag back into the loaded detail lets the next collect tap read the toggled state.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateCollectIcon(isYes: Boolean?) {
        if (mViewModel.statusBarDetail.value?.statusBar != null) {
            if (isYes == true) {
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.ic_release_at_collect),
                    null,
                    null
                )
                mViewModel.statusBarDetail.value?.statusBar?.isYes = true
            } else {
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.ic_release_at_collect_normal),
                    null,
                    null
                )
                mViewModel.statusBarDetail.value?.statusBar?.isYes = false
            }
        }
    }

    /**
     * Builds a five-step guide. Its button opens the system theme store.
     */
    private fun showInstallDialog() {
        val arr = listOf(
            InstallStepBean(R.drawable.ic_guide_04, R.string.open_mysetting),
            InstallStepBean(R.drawable.ic_guide_05, R.string.search_theme),
            InstallStepBean(R.drawable.ic_guide_06, R.string.select_scene),
            InstallStepBean(R.drawable.ic_guide_07, R.string.select_status_bar),
            InstallStepBean(R.drawable.ic_guide_08, R.string.select_text)
        )
        InstructionDialog(
            this,
            lifecycle,
            getString(R.string.install_tips),
            getString(R.string.install_guide_context, getString(R.string.widget_statusbar)),
            arr
        ).apply {
            setListener { AppUtil.openThemeStore(this@StatusBarDetailActivity) }
            showPopupWindow()
        }
    }

    /**
     * Once the file has been downloaded, taps go to the membership and install check. Otherwise
     * they act only when the bar reads 100, the idle state. In that case two analytics events are
     * logged before the device check decides between downloading and the not-usable dialog.
     */
    private fun handleDownloadClick() {
        if (binding.includedLayout.root.visibility == View.VISIBLE) {
            checkVipAndUse()
        } else {
            if (binding.progressBar.progress == 100) {
                MobclickAgent.onEvent(
                    this@StatusBarDetailActivity,
                    "ztlsy.IM",
                    statusBar.name
                )
                logUm("ztlsy.IM")
                MobclickAgent.onEvent(
                    this@StatusBarDetailActivity,
                    "ztlxqsy.CK",
                    statusBar.name
                )
                logUm("ztlxqsy.CK")
                if (DeviceCheck.isAvailable()) {
                    checkStoragePermission()
                } else {
                    handleNotUsable()
                }
            }
        }
    }

    private fun handleNotUsable() {
        if (DeviceCheck.isAvailable()) {
            if (binding.includedLayout.root.visibility == View.VISIBLE) {
                showInstallDialog()
            } else {
                checkStoragePermission()
            }
        } else {
            // Text, button label and action are chosen together. With a link URL the button opens
            // it inside a coroutine. With no URL and no alternatives the button closes the page.
            // If alternatives exist, the button opens the recommendation list instead.
            var dialogText = ""
            var buttonText = ""
            var action: () -> Unit = {}
            if (url.isNotEmpty()) {
                dialogText = resources.getString(R.string.statusbar_not_use_tips2)
                buttonText = resources.getString(R.string.go_theme_store_install)
                action = {
                    lifecycleScope.launch {
                        AppUtil.openWebLink(url, this@StatusBarDetailActivity)
                    }
                }
            } else {
                // availableLiveData is filled with postValue in bindDetail, which delivers the
                // value later on the main thread. The list may therefore still be empty, or come
                // from another page, when this is read.
                if (liveData.value.isNullOrEmpty()) {
                    dialogText = resources.getString(R.string.statusbar_not_use_tips)
                    buttonText = resources.getString(R.string.look_other)
                    action = { finish() }
                } else {
                    dialogText = resources.getString(R.string.statusbar_not_use_tips)
                    buttonText = resources.getString(R.string.look_other)
                    action = {
                        startActivity(
                            Intent(
                                this,
                                RecommendStatusBarActivity::class.java
                            )
                        )
                    }
                }
            }
            FontUnUseDialog(this, dialogText, buttonText).apply {
                setListener(action)
                showPopupWindow()
            }
        }
    }

    /**
     * Observers are registered before any load. onResume starts the first load, so the detail
     * observer fills the page each time fresh data arrives.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        mViewModel = ViewModelProvider(this)[StatusBarViewModel::class.java]
        mViewModel.apply {
            statusBarDetail.observe(this@StatusBarDetailActivity) { data ->
                binding.statusView.showComplete()
                data?.let {
                    // A theme version of "12" selects hwtUrl2, and any other version selects
                    // hwtUrl. A missing value becomes an empty string, which keeps
                    // checkStoragePermission idle.
                    val toAndroid12 =
                        AppUtil.getThemeVersion(this@StatusBarDetailActivity) == "12"
                    hwtUrl = if (toAndroid12) it.statusBar?.hwtUrl2 ?: "" else it.statusBar?.hwtUrl
                        ?: ""
                    // The gift icon appears only for VIP items on usable devices. Its image
                    // depends on whether GiftIdQuery already holds this item's id.
                    binding.imageSecond.visibility =
                        if (DeviceCheck.isAvailable() && it.statusBar?.vipFlag == true) View.VISIBLE else View.GONE
                    if (binding.imageSecond.visibility == View.VISIBLE) {
                        binding.imageSecond.setImageResource(
                            if (GiftIdQuery.containsBarId(it.statusBar?.id)) R.drawable.ic_got_gift else R.drawable.ic_maybe_gift
                        )
                    }
                    // The placeholder list shown by the requesting observer is hidden only here,
                    // once detail data has arrived.
                    themeHelper.hide()
                    setTextBackgrounds(false)
                    bindDetail(it)
                }
            }

            requesting.observe(this@StatusBarDetailActivity) {
                if (it) themeHelper.show(
                    binding.recyclerView,
                    adapter,
                    R.layout.item_statusbar_placeholder
                )
            }
        }

        // The name from the intent is shown at once, before the detail request returns.
        binding.descText.text = statusBar.name

        setTextBackgrounds(true)

        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        bindClicks()
        // Checks for an existing file at startup, so an earlier download is recognised without
        // fetching it again.
        showDownloaded()
    }

    /**
     * Fields missing from the detail either hide their views or, for url, keep the previous value.
     */
    private fun bindDetail(data: StatusBarDetailApi.StatusBarDetailData) {
        // The download count is converted to Int before being formatted into the use_down string.
        data.statusBar?.downloadNum?.toInt()?.let {
            binding.timeText.text = resources.getString(R.string.use_down, it)
        }

        // The price and count views are shown together when text is present and hidden together
        // when it is null.
        data.statusBar?.text?.let {
            binding.priceText.visibility = View.VISIBLE
            binding.countText.visibility = View.VISIBLE
            binding.priceText.text = it
        } ?: run {
            binding.priceText.visibility = View.GONE
            binding.countText.visibility = View.GONE
        }
        binding.tagText.text = "${data.statusBar?.pkgSize}M"

        data.statusBar?.createDate?.let {
            binding.summaryText.visibility = View.VISIBLE
            binding.summaryText.text = resources.getString(R.string.date_update, it)
        } ?: run {
            binding.summaryText.visibility = View.GONE
        }

        data.statusBar?.url?.let {
            url = it
        }

        // A null recommendation list hides the divider, the section title and the grid.
        data.recommendList?.let {
            showRecommend(it)
        } ?: run {
            binding.footerDivider.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }

        // The alternatives go to the shared companion LiveData, which handleNotUsable reads.
        data.availableList?.let {
            availableLiveData.postValue(it)
        }
        data.statusBar?.detailImgs?.let {
            setupBanner(it)
        }

        // The collect icon starts from the server's isYes value on every load, which replaces any
        // local toggle made earlier.
        updateCollectIcon(data.statusBar?.isYes)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        MobclickAgent.onEvent(this, "ztlxq.IM")
        logUm("ztlxq.IM")
        mViewModel.loadStatusBar(this, statusBar.id)
    }

    companion object {
        /**
         * Being held in the companion object, this LiveData outlives any single activity and is
         * shared across all detail pages.
         */
        val availableLiveData = MutableLiveData<List<StatusBar>>()

        /**
         * Stores the StatusBar under the same key that the lazy statusBar property reads.
         */
        fun newIntent(context: Context, statusbar: StatusBar): Intent {
            val intent = Intent(context, StatusBarDetailActivity::class.java)
            intent.putExtra("exra.statusbar", statusbar)
            return intent
        }
    }
}
