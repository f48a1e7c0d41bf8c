/*
 * Shows the detail page for one icon pack passed in the launching intent. It loads the pack's
 * detail through IconDetailViewModel on every resume and fills the banner, labels and
 * recommendation grid from the result. A download button drives a device-dependent path: one
 * branch saves a .hwt theme file under shared external storage and later opens the theme store,
 * another saves an .apk into the app's download folder and launches the package installer, and any
 * other device gets a dialog offering alternatives. The progress value of bannerRecycle doubles as
 * download state, and the visibility of includeLayout marks a downloaded file as ready to install.
 * Files are found again by fixed names built from the icon name, so a reopened page can restore
 * the finished state.
 */
package com.jalrotro.richway.ui.activity

import app.list.BannerImageAdapter
import app.list.IconAdapter
import ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.jalrotro.richway.net.api.ActionApi
import com.jalrotro.richway.net.api.IconDetailApi
import com.jalrotro.richway.net.model.Icon
import com.jalrotro.richway.net.model.InstallStepBean
import com.jalrotro.richway.ui.dialog.FontUnUseDialog
import com.jalrotro.richway.ui.dialog.InstructionDialog
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager
import app.binding.BannerPageBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.http.model.FileContentResolver
import com.hjq.http.model.HttpMethod
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.launch
import app.preload.SettingStore
import app.skeleton.ListSkeletonUtils
import app.ui.ToastUtils
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.viewmodel.IconDetailViewModel

/**
 * 图标详情
 */
class IconDetailActivity : BaseActivity<BannerPageBinding>() {

    /**
     * Read lazily from the extra that createIntent sets under the same key; the !! makes any
     * access throw if the activity was started without it.
     */
    private val icon by lazy { intent.getParcelableExtra<Icon>("exra.icon")!! }
    private lateinit var mViewModel: IconDetailViewModel

    private lateinit var banner: BannerViewPager<String>
    private val adapter by lazy { IconAdapter(emptyList()) }
    /**
     * Empty until applyDetailData copies the detail's url in; both download methods do nothing
     * while it is empty.
     */
    private var downloadUrl: String = ""
    /**
     * Filled from the detail's themeUrl; when non-empty, showUnusableDialog offers to open it
     * instead of suggesting other icons.
     */
    private var themeUrl: String = ""
    /**
     * Shows placeholder items in the recommendation grid while loading and is hidden once detail
     * data arrives.
     */
    private val recommendBinder = ListSkeletonUtils()

    companion object {
        // Lives in the companion object, so one list is shared by every open instance of this
        // page; each detail load posts its availableList here, and showUnusableDialog reads it to
        // choose where its confirm button leads.
        var availableIcons = MutableLiveData<List<Icon>>()

        fun createIntent(context: Context, icon: Icon): Intent {
            val intent = Intent(context, IconDetailActivity::class.java)
            intent.putExtra("exra.icon", icon)
            return intent
        }
    }

    /**
     * Built on first use. A callback value of 0 runs dialogToPay and then the install tips. Any
     * other value shows a reward ad, and the tips follow unless the ad reports false, so a null
     * result still counts as success.
     */
    private val rewardDialog by lazy {
        MemberAndRewardAdDialog(this) {
            when (it) {
                0 -> {
                    dialogToPay {
                        showInstallTips()
                    }
                }

                else -> {
                    AdManager.showRewardAd {
                        if (it != false) {
                            showInstallTips()
                        }
                    }
                }
            }
        }
    }

    /**
     * Both observers are registered before the text fields are marked as skeletons, so the first
     * detail value replaces the placeholders. refreshDownloadState runs once here, before any
     * detail has loaded, since it needs only the icon name from the intent.
     */
    override fun initView() {
        mViewModel = ViewModelProvider(this)[IconDetailViewModel::class.java]
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        MobclickAgent.onEvent(this, "icon.IM")
        logUm("icon.im")
        // Null detail values are ignored, which leaves the skeleton in place.
        mViewModel.iconDetail.observe(this) {
            if (it != null) {
                binding.requestStatus.showContent()
                recommendBinder.hide()
                setBackgrounds(false)
                applyDetailData(it)
            }
        }
        mViewModel.loading.observe(this) {
            if (it) {
                recommendBinder.show(binding.recyclerViewBanner, adapter, R.layout.item_icon)
            }
        }
        binding.txtHistory.text = icon.name
        setBackgrounds(true)
        initClickListeners()
        refreshDownloadState()
    }

    /**
     * true paints the four detail labels with the skeleton shape while data is pending; false
     * clears them to transparent once real text is set.
     */
    private fun setBackgrounds(fromCache: Boolean) {
        if (fromCache) {
            binding.txtHint.setBackgroundResource(R.drawable.shape_skeleton)
            binding.txtBannerArtist.setBackgroundResource(R.drawable.shape_skeleton)
            binding.txtVipBanner.setBackgroundResource(R.drawable.shape_skeleton)
            binding.txtFooter.setBackgroundResource(R.drawable.shape_skeleton)
        } else {
            binding.txtHint.setBackgroundColor(Color.TRANSPARENT)
            binding.txtBannerArtist.setBackgroundColor(Color.TRANSPARENT)
            binding.txtVipBanner.setBackgroundColor(Color.TRANSPARENT)
            binding.txtFooter.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Restores the finished look when a file from an earlier download already exists under the
     * name the download methods use. This also makes includeLayout visible, so the next button tap
     * shows the install steps rather than downloading again.
     */
    private fun refreshDownloadState() {
        if (DeviceCheck.isHuaweiOrHonor()) {
            val file =
                File("${getDownloadDir()}/icon-${icon.name}.hwt")
            if (file.isFile) {
                binding.txtBanner.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.icon_download_green),
                    null,
                    null,
                    null
                )
                binding.txtBanner.compoundDrawablePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                ).toInt()
                binding.txtBanner.text = resources.getString(R.string.download_finish)
                binding.bannerRecycle.progress = 100
                binding.includeLayout.imageView.setImageResource(R.drawable.icon_tip_download3)
                binding.includeLayout.textView.text = getString(R.string.install_theme_tips)
                binding.includeLayout.root.isVisible = true
            }
        } else if (DeviceCheck.isApkIconSupported()) {
            val file =
                File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/${icon.name}.apk")
            if (file.isFile) {
                binding.txtBanner.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.icon_download_green),
                    null,
                    null,
                    null
                )
                binding.txtBanner.compoundDrawablePadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                ).toInt()
                binding.txtBanner.text = resources.getString(R.string.download_finish)
                binding.bannerRecycle.progress = 100
                binding.includeLayout.imageView.setImageResource(R.drawable.icon_tip_download2)
                binding.includeLayout.textView.text = getString(R.string.install_icon_tips)
                binding.includeLayout.root.isVisible = true
                // Reopens the install steps only if the apk finished within the last 10 s. For
                // example, a download stored at time T and a page rebuilt at T + 4000 ms gives
                // 4000 ≤ 10000, so the steps appear, while T + 15000 ms does not.
                if (System.currentTimeMillis() - SettingStore.downloadApkTime <= 10000L) {
                    showInstallTips()
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateCollectIcon(isLike: Boolean?) {
        if (mViewModel.iconDetail.value?.icon != null) {
            if (isLike == true) {
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.shape_collected),
                    null,
                    null
                )
                mViewModel.iconDetail.value?.icon?.isYes = true
            } else {
                binding.title.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    resources.getDrawable(R.drawable.shape_unCollect),
                    null,
                    null
                )
                mViewModel.iconDetail.value?.icon?.isYes = false
            }
        }
    }

    /**
     * Runs on every detail delivery, so the banner is rebuilt each time onResume reloads the data.
     */
    private fun initBanner(list: List<String>) {
        val strings = mutableListOf<String>()
        // 最多取前 5 张详情图
        for (i in 0 until minOf(5, list.size)) {
            strings.add(list[i])
        }
        banner = findViewById(R.id.bannerView)
        // Each dp value is converted and truncated separately before summing. At a density of 3.0
        // this is 603 + 66 = 669 px, so a 1080 px wide screen gives 411 px for the reveal width.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 201f, Resources.getSystem().displayMetrics
        ).toInt() + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics
        ).toInt()
        val width = (AppUtil.getScreenWidth() - margin)
        val adapter = BannerImageAdapter()
        adapter.setLayoutType(3)
        banner.setAdapter(adapter)
        banner.setAutoPlay(false)
        banner.setIndicatorView(binding.bannerTab)
        banner.setRevealWidth(0, width)
        banner.setLifecycleRegistry(this.lifecycle)
        banner.create(strings)
        // Walks into the banner's ViewPager2 and gives the first RecyclerView child found a fixed
        // id; only that first child is changed.
        for (view in banner.children) {
            if (view is ViewPager2) {
                for (viewPagerView in view.children) {
                    if (viewPagerView is androidx.recyclerview.widget.RecyclerView) {
                        viewPagerView.id = 99999999
                        break
                    }
                }
            }
        }
    }

    /**
     * Every click on bannerRecycle records a download action with the view model before
     * onDownloadTipClick decides whether anything else happens.
     */
    private fun initClickListeners() {
        binding.bgBanner.setOnClickListener { finish() }
        binding.bannerRecycle.setOnClickListener {
            mViewModel.submitAction(this, icon.id, ActionApi.Action.DOWNLOAD)
            onDownloadTipClick()
        }
        binding.title.setOnClickListener {
            mViewModel.submitAction(this, icon.id, ActionApi.Action.COLLECT)
            // The collect toggle is local: the new state is computed from the held isYes and
            // applied right after the action is submitted, without waiting for a reply. The toast
            // appears only when moving from not collected to collected.
            val isCurrentLike = mViewModel.iconDetail.value?.icon?.isYes ?: false
            if (!isCurrentLike) ToastUtils.showResToast(this, R.string.collect_success)
            // 取反，模拟已点击状态
            updateCollectIcon(!isCurrentLike)
        }
    }

    /**
     * Fills the labels from the icon detail, stores the two URLs for later downloads, shows or
     * hides the recommendation section, publishes the available list and rebuilds the banner. Most
     * fields are optional, and a missing value leaves its view untouched or hides it.
     */
    private fun applyDetailData(data: IconDetailApi.IconDetailData) {
        val detail = data.icon
        detail?.downloadNum?.let { downloadNum ->
            val str = resources.getString(R.string.download_and_use_num, downloadNum.toInt())
            binding.txtBannerArtist.text = str
        }
        val title = detail?.text

        if (title != null) {
            binding.txtVipBanner.isVisible = true
            binding.txtVipPro.isVisible = true
            binding.txtVipBanner.text = title
        } else {
            binding.txtVipBanner.isVisible = false
            binding.txtVipPro.isVisible = false
        }

        binding.txtHint.text = "${detail?.pkgSize}M"

        detail?.createDate?.let {
            binding.txtFooter.isVisible = true
            binding.txtFooter.text = resources.getString(R.string.font_upload_date, it)
        } ?: let {
            binding.txtFooter.isVisible = false
        }

        detail?.url?.let {
            downloadUrl = it
        }

        detail?.themeUrl?.let {
            themeUrl = it
        }

        data.recommendList?.let {
            showRecommendList(it)
        } ?: let {
            binding.dividerView.isVisible = false
            binding.txtLabel.isVisible = false
            binding.recyclerViewBanner.isVisible = false
        }

        data.availableList?.let {
            // postValue hands the value to the main thread later, so readers of
            // availableIcons.value may see the previous list for a short time.
            availableIcons.postValue(it)
        }

        // A missing image list keeps whatever banner was built before, if any.
        val images = detail?.detailImgs
        if (images != null) {
            initBanner(images)
        }
        updateCollectIcon(detail?.isYes)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the collected state and counts after returning from
        // other pages, and each result passes through the iconDetail observer again.
        mViewModel.loadIconDetail(this, icon.id)
    }

    private fun showRecommendList(list: List<Icon>) {
        binding.dividerView.visibility = View.VISIBLE
        binding.txtLabel.visibility = View.VISIBLE
        binding.recyclerViewBanner.visibility = View.VISIBLE
        binding.recyclerViewBanner.layoutManager = QuickGridLayoutManager(this, 2)
        binding.recyclerViewBanner.adapter = adapter
        // Tapping a recommended item opens another instance of this same page for that icon.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.items[position]
            startActivity(createIntent(this, item))
        }
        adapter.submitList(list)
    }

    /**
     * Installs the apk from the same path downloadApk writes to. If the install permission is
     * refused, nothing happens. When it is granted, the file is wrapped in a Uri and handed to the
     * system installer.
     */
    private fun installApk(context: Context) {
        val file = File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/${icon.name}.apk")
        XXPermissions.with(this)
            .permission("android.permission.REQUEST_INSTALL_PACKAGES")
            .request(object : OnPermissionCallback {
                override fun onDenied(
                    permissions: MutableList<String>,
                    deniedForever: Boolean
                ) {
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    if (allGranted) {
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        val data: Uri

                        // 判读版本是否在7.0以上
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // 重点：Android 7.0 必须使用这个方式：传入ContentProvider的authority
                            data = if (file is FileContentResolver) {
                                file.getUri()
                            } else {
                                // The authority is the package name plus ".provider"; it must
                                // match a FileProvider declared for the app, or getUriForFile
                                // throws.
                                FileProvider.getUriForFile(
                                    context,
                                    context.packageName + ".provider",
                                    file
                                )
                            }
                            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        } else {
                            // Below API 24 a plain file Uri is passed and no grant flags are
                            // added.
                            data = Uri.fromFile(file)
                        }
                        intent.setDataAndType(data, "application/vnd.android.package-archive")
                        // NEW_TASK lets the start succeed even when context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            })
    }

    /**
     * Picks five step images and texts per device branch; on a device matching neither branch the
     * dialog opens with an empty step list. Its confirm button goes to the theme store on the
     * isHuaweiOrHonor branch and to installApk otherwise.
     */
    private fun showInstallTips() {
        val strings = ArrayList<InstallStepBean>()
        if (DeviceCheck.isHuaweiOrHonor()) {
            strings.add(InstallStepBean(R.drawable.install_tip1, R.string.install_tips1))
            strings.add(InstallStepBean(R.drawable.install_tip2, R.string.install_tips2))
            strings.add(InstallStepBean(R.drawable.install_tip3, R.string.install_tips3))
            strings.add(InstallStepBean(R.drawable.install_tip4, R.string.install_tips4))
            strings.add(InstallStepBean(R.drawable.install_tip5, R.string.install_tips5))
        } else if (DeviceCheck.isApkIconSupported()) {
            strings.add(InstallStepBean(R.drawable.install_tip6, R.string.install_tips6))
            strings.add(InstallStepBean(R.drawable.install_tip7, R.string.install_tips7))
            strings.add(InstallStepBean(R.drawable.install_tip8, R.string.install_tips8))
            strings.add(InstallStepBean(R.drawable.install_tip9, R.string.install_tips9))
            strings.add(InstallStepBean(R.drawable.install_tip10, R.string.install_tips10))
        }
        val content = getString(R.string.install_instruction, getString(R.string.icon))
        InstructionDialog(
            this,
            this.lifecycle, getString(R.string.install_tips), content, strings
        ).apply {
            setListener {
                if (DeviceCheck.isHuaweiOrHonor()) {
                    AppUtil.openThemeStore(this@IconDetailActivity)
                } else {
                    installApk(this@IconDetailActivity)
                }
            }
        }.showPopupWindow()
    }

    /**
     * A visible includeLayout means a finished file exists, so the install steps open instead of a
     * new download. Otherwise a download starts only when progress reads 100, so taps during a
     * running download do not start another.
     */
    private fun onDownloadTipClick() {
        if (binding.includeLayout.root.isVisible) {
            showInstallTips()
            return
        }
        if (binding.bannerRecycle.progress == 100) {
            startDownload()
        }
    }

    /**
     * Chooses the download kind by device: the theme-file path, the apk path, or, when neither
     * applies, the dialog saying the icon cannot be used.
     */
    private fun startDownload() {
        if (DeviceCheck.isHuaweiOrHonor()) {
            requestStoragePermission()
        } else if (DeviceCheck.isApkIconSupported()) {
            downloadApk()
        } else {
            showUnusableDialog()
        }
    }

    /**
     * On the isHuaweiOrHonor branch this shows the install steps when a theme file is already
     * marked ready, and otherwise starts the theme download.
     */
    private fun showUnusableDialog() {
        if (DeviceCheck.isHuaweiOrHonor()) {
            if (binding.includeLayout.root.isVisible) {
                showInstallTips()
            } else
                requestStoragePermission()
        } else {
            val tips: String
            val confirm: String
            val onConfirm: () -> Unit
            // A non-empty themeUrl leads to an offer to open that link in a coroutine tied to this
            // activity's lifecycle. Without one, the texts are the same either way and only the
            // confirm action differs: finish when availableIcons is null or empty, otherwise open
            // RecommendIconActivity.
            if (themeUrl.isNotEmpty()) {
                tips = resources.getString(R.string.icon_not_use_tips2)
                confirm = resources.getString(R.string.go_theme_store_install)
                onConfirm = {
                    lifecycleScope.launch {
                        AppUtil.openWebLink(themeUrl, this@IconDetailActivity)
                    }
                }
            } else {
                if (availableIcons.value.isNullOrEmpty()) {
                    tips = resources.getString(R.string.icon_not_use_tips)
                    confirm = resources.getString(R.string.look_other)
                    onConfirm = {
                        finish()
                    }

                } else {
                    tips = resources.getString(R.string.icon_not_use_tips)
                    confirm = resources.getString(R.string.look_other)
                    onConfirm = {
                        startActivity(
                            Intent(
                                this@IconDetailActivity,
                                RecommendIconActivity::class.java
                            )
                        )
                    }
                }
            }
            FontUnUseDialog(this@IconDetailActivity, tips, confirm)
                .apply {
                    setListener {
                        onConfirm()
                    }
                }
                .showPopupWindow()
        }
    }

    /**
     * Uses the first themes folder under external storage if it exists and otherwise returns the
     * second path without checking it. refreshDownloadState and requestStoragePermission both call
     * this, so they agree on where the file lives.
     */
    private fun getDownloadDir(): String {
        val downloadPath =
            Environment.getExternalStorageDirectory().absolutePath + "/Honor/Themes"
        return if (!File(downloadPath).exists()) {
            Environment.getExternalStorageDirectory().absolutePath + "/Huawei/Themes"
        } else {
            downloadPath
        }
    }

    /**
     * Runs only with a loaded URL and an idle progress of 100. The file goes under shared external
     * storage, so the storage permission is requested first, and nothing happens unless it is
     * fully granted.
     */
    private fun requestStoragePermission() {
        if (downloadUrl.isNotEmpty() && binding.bannerRecycle.progress == 100) {
            XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request { _, allGranted ->
                    if (allGranted) {
                        EasyHttp.download(this)
                            .method(HttpMethod.GET)
                            .file(File(getDownloadDir(), "icon-${icon.name}.hwt"))
                            .url(downloadUrl)
                            .tag("download")
                            .listener(object : OnDownloadListener {
                                override fun onStart(file: File) {
                                    // Dropping progress below 100 marks the download as running,
                                    // which stops onDownloadTipClick and both download guards from
                                    // starting another until progress returns to 100 or onError
                                    // resets it.
                                    binding.bannerRecycle.progress = 0
                                    binding.txtBanner.text = "0%"
                                }

                                override fun onProgress(file: File, progress: Int) {
                                    binding.bannerRecycle.progress = progress
                                    binding.txtBanner.text = resources.getString(R.string.download_progress, progress)
                                }

                                @SuppressLint("SetTextI18n")
                                override fun onComplete(file: File) {
                                    binding.txtBanner.setCompoundDrawablesWithIntrinsicBounds(
                                        resources.getDrawable(R.drawable.icon_download_green),
                                        null,
                                        null,
                                        null
                                    )
                                    binding.txtBanner.compoundDrawablePadding = TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                                    ).toInt()
                                    binding.txtBanner.text = resources.getString(R.string.download_finish)
                                    // Making includeLayout visible marks the theme file as ready,
                                    // so the next button tap opens the install steps instead of
                                    // downloading.
                                    binding.includeLayout.textView.text = getString(R.string.install_theme_tips)
                                    binding.includeLayout.root.isVisible = true
                                    // Members see the install steps at once; for non-members, the
                                    // event name is set on rewardDialog instead.
                                    if (!SettingStore.isMember) {
                                        rewardDialog.setEventName("iconsztc.IM")
                                    } else {
                                        showInstallTips()
                                    }
                                }

                                override fun onError(file: File, errorInfo: java.lang.Exception) {
                                    // Restoring 100 lets the next tap start over. Deleting the
                                    // partial file keeps refreshDownloadState from treating it as
                                    // finished on a later visit.
                                    binding.bannerRecycle.progress = 100
                                    val msg = getString(R.string.download_error)
                                    ToastUtils.showToast(this@IconDetailActivity, msg)
                                    binding.txtBanner.text = resources.getString(R.string.download_again)
                                    file.delete()
                                }

                                override fun onEnd(file: File) {}
                            })
                            .start()
                    }
                }
        }
    }

    /**
     * Same flow as the theme download, but into the app's own download folder, so no storage
     * permission is requested. The file name matches what refreshDownloadState and installApk look
     * for.
     */
    private fun downloadApk() {
        if (downloadUrl.isNotEmpty() && binding.bannerRecycle.progress == 100) {
            EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "${icon.name}.apk"))
                .url(downloadUrl)
                .tag("download")
                .listener(object : OnDownloadListener {
                    override fun onStart(file: File) {
                        binding.bannerRecycle.progress = 0
                        binding.txtBanner.text = "0%"
                    }

                    override fun onProgress(file: File, progress: Int) {
                        binding.bannerRecycle.progress = progress
                        binding.txtBanner.text = resources.getString(R.string.download_progress, progress)
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onComplete(file: File) {
                        binding.txtBanner.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(R.drawable.icon_download_green),
                            null,
                            null,
                            null
                        )
                        binding.txtBanner.compoundDrawablePadding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                        ).toInt()
                        binding.txtBanner.text = resources.getString(R.string.download_finish)
                        binding.includeLayout.textView.text = getString(R.string.install_icon_tips)
                        binding.includeLayout.root.isVisible = true
                        val settingStore = SettingStore
                        // The stored time lets refreshDownloadState reopen the install steps if
                        // the page is rebuilt within 10 s.
                        settingStore.downloadApkTime = System.currentTimeMillis()
                        if (!settingStore.isMember) {
                            rewardDialog.setEventName("iconsztc.IM")
                        } else {
                            showInstallTips()
                        }
                    }

                    override fun onError(file: File, errorInfo: java.lang.Exception) {
                        // Same reset as the theme download error: progress goes back to idle for a
                        // retry, and the partial apk is removed.
                        binding.bannerRecycle.progress = 100
                        val msg = getString(R.string.download_error)
                        ToastUtils.showToast(this@IconDetailActivity, msg)
                        binding.txtBanner.text = resources.getString(R.string.download_again)
                        file.delete()
                    }

                    override fun onEnd(file: File) {}
                })
                .start()
        }
    }
}
