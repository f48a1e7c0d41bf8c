/*
 * Shows the detail screen for one font: the id, name and auto-download flag come from the
 * launching Intent, FontDetailViewModel loads the detail and a recommended list, and LiveData
 * observers render them into BannerHomeBinding views. A download tap goes through
 * handleDownloadAction, which picks the install guide, the membership screen, the reward dialog or
 * judgeSystem based on file state, membership and DeviceCheck. judgeSystem either downloads the
 * .hwt file with EasyHttp after a storage permission request, or shows a FontUnUseDialog with a
 * store link or other fonts. The progress bar value and the emptyState visibility act as shared
 * state: progress 100 means no download is running, and a visible emptyState means the file is
 * already on disk. mViewModel is assigned in initView, so every listener and observer depends on
 * initView running first.
 */
package com.jalrotro.richway.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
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
import com.jalrotro.richway.net.model.InstallStepBean
import com.jalrotro.richway.ui.dialog.FontUnUseDialog
import com.jalrotro.richway.ui.dialog.InstructionDialog
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager

import app.skeleton.ListSkeletonUtils

import app.list.BannerImageAdapter
import app.list.FontListAdapter

import java.io.File

import kotlinx.coroutines.launch


import ads.AdManager
import app.ads.AppUtil
import app.ads.DeviceCheck
import app.binding.BannerHomeBinding
import app.preload.SettingStore
import app.ui.ToastUtils
import app.viewmodel.FontDetailViewModel

import com.chad.library.adapter.base.BaseQuickAdapter

class FontDetailActivity : BaseActivity<BannerHomeBinding>() {

    /**
     * Assigned in initView; any click or lifecycle callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: FontDetailViewModel
    /**
     * createDownloadIntent stores a nullable Int, so a missing or null id reads back as the
     * default 0.
     */
    private val fontId: Int by lazy { intent.getIntExtra(KEY_FONT_ID, 0) }
    /**
     * Used both as the title and as the base of the downloaded file name "$fontName.hwt". The name
     * therefore links this screen to the file on disk.
     */
    private val fontName: String by lazy { intent.getStringExtra(KEY_FONT_NAME) ?: "" }
    /**
     * When true, handleDownloadAction runs automatically each time a non-null detail arrives.
     */
    private val isDownloadFont: Boolean by lazy { intent.getBooleanExtra(KEY_IS_DOWNLOAD_FONT, false) }

    /**
     * Assigned only in showBanner when there is at least one image.
     */
    private lateinit var topBanner: BannerViewPager<String>
    private val loadingHelper = ListSkeletonUtils()
    /**
     * Starts empty and is filled by the fontList observer through submitList.
     */
    private val recommendAdapter by lazy { FontListAdapter(emptyList()) }
    private var authorName: String? = null // 字体设计者
    /**
     * Created lazily on first use. A callback value of 0 goes through dialogToPay before
     * judgeSystem. Any other value plays a reward ad, and judgeSystem runs unless the ad result is
     * exactly false.
     */
    val rewardDialog by lazy {
        MemberAndRewardAdDialog(this) { watchAdFirst ->
            if (watchAdFirst == 0) {
                dialogToPay { judgeSystem() }
            } else {
                AdManager.showRewardAd {
                    // A null result counts as success here, so only an explicit false blocks the
                    // download path.
                    if (it != false) {
                        judgeSystem()
                    }
                }
            }
        }
    }

    /**
     * These keys are shared by createDownloadIntent and the lazy readers above, so they must stay
     * identical.
     */
    companion object {
        private const val KEY_FONT_ID = "exra.font_id"
        private const val KEY_FONT_NAME = "exra.font_name"
        private const val KEY_IS_DOWNLOAD_FONT = "exra.is_download_font"

        /**
         * Opens the screen without auto-download. Recommended items use this form.
         */
        fun createIntent(context: Context, fontId: Int?, fontName: String?): Intent {
            return createDownloadIntent(context, fontId, fontName, false)
        }

        fun createDownloadIntent(context: Context, fontId: Int?, fontName: String?, isDownloadFont: Boolean): Intent {
            val intent = Intent(context, FontDetailActivity::class.java)
            intent.putExtra(KEY_FONT_ID, fontId)
            intent.putExtra(KEY_FONT_NAME, fontName)
            intent.putExtra(KEY_IS_DOWNLOAD_FONT, isDownloadFont)
            return intent
        }
    }

    /**
     * Only reports the COLLECT action. The visible toggle is done locally in onCollectClick.
     */
    private fun collectFont() {
        mViewModel.submitAction(this, fontId, ActionApi.Action.COLLECT)
    }

    /**
     * Returns the first themes folder under external storage if it exists. Otherwise it returns
     * the second path without checking that it exists.
     */
    private fun getFontDirectory(): String {
        val honorThemePath = Environment.getExternalStorageDirectory().absolutePath + "/Honor/Themes"
        if (!File(honorThemePath).exists()) {
            return Environment.getExternalStorageDirectory().absolutePath + "/Huawei/Themes"
        }
        return honorThemePath
    }

    /**
     * Runs once at the end of initView. If "$fontName.hwt" is already a regular file, it shows the
     * finished state. It also sets progress 100 and makes emptyState visible, so a later tap opens
     * the install guide instead of downloading again.
     */
    private fun showDownloadedState() {
        val parentFolder = getFontDirectory()
        val file = File(parentFolder, "$fontName.hwt")
        if (file.exists() && file.isFile) {
            binding.label2.setCompoundDrawablesWithIntrinsicBounds(
                resources.getDrawable(2131231258),
                null,
                null,
                null
            )
            // Converts 4dp to pixels with the system metrics; at density 3.0 this is 12px.
            val padding =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                )
                    .toInt()
            binding.label2.compoundDrawablePadding = padding
            binding.label2.text = resources.getString(2131951875)
            binding.progressBar.progress = 100
            binding.emptyState.root.visibility = View.VISIBLE
        }
    }

    private fun requestStoragePermission() {
        // Without a ttfUrl, the user only gets a toast and no permission is requested.
        if (mViewModel.fontDetail.value?.ttfUrl.isNullOrEmpty()) {
            ToastUtils.showResToast(this, 2131951880)
            return
        }
        // The result, including which permissions were granted, is forwarded to
        // onStoragePermissionResult.
        XXPermissions.with(this)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request { permissions, all ->
                onStoragePermissionResult(permissions, all)
            }
    }

    /**
     * The download starts only when `all` is true.
     */
    private fun onStoragePermissionResult(permissions: List<String>, all: Boolean) {
        if (all){
            // Writes to the same path that showDownloadedState checks, so a completed file is
            // detected the next time the screen opens.
            EasyHttp.download(this@FontDetailActivity)
                .method(HttpMethod.GET)
                .file(File(getFontDirectory(), "$fontName.hwt"))
                .url(mViewModel.fontDetail.value?.ttfUrl ?: "")
                .tag("download")
                .listener(object : OnDownloadListener {

                    // Resets the bar to 0. Because handleDownloadAction requires progress 100,
                    // further taps are ignored while the download runs.
                    override fun onStart(file: File) {
                        binding.progressBar.progress = 0
                        binding.label2.text = "0%"
                    }

                    // progress is a 0–100 percentage shown on the bar and formatted into the
                    // label.
                    override fun onProgress(file: File, progress: Int) {
                        binding.progressBar.progress = progress
                        binding.label2.text = resources.getString(2131951881, progress)
                    }

                    // Sets progress back to 100 so the button works again. It deletes the partial
                    // file so that showDownloadedState will not treat it as complete.
                    override fun onError(file: File, e: Exception) {
                        binding.progressBar.progress = 100
                        ToastUtils.showToast(
                            this@FontDetailActivity, getString(R.string.download_error)
                        )
                        binding.label2.text = resources.getString(2131951877)
                        file.delete()
                    }

                    // Shows the same finished look as showDownloadedState and makes emptyState
                    // visible, so the next tap opens the guide. It then opens the guide
                    // immediately and logs the event.
                    override fun onComplete(file: File) {
                        binding.label2.setCompoundDrawablesWithIntrinsicBounds(
                            resources.getDrawable(2131231258),
                            null,
                            null,
                            null
                        )
                        val padding =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
                            )
                                .toInt()
                        binding.label2.compoundDrawablePadding = padding
                        binding.label2.text = resources.getString(2131951875)

                        binding.emptyState.root.visibility = View.VISIBLE
                        showInstallGuide()
                        MobclickAgent.onEventObject(
                            this@FontDetailActivity,
                            "ztxzwc.IM",
                            mapOf("fId" to fontId.toString())
                        )
      logUm("ztxzwc.IM")
                    }

                    override fun onEnd(file: File) {
                    }

                })
                .start()
        }
    }



    @SuppressLint("ResourceType")
    private fun showBanner(bannerImage: List<String>) {
        // With no images, the whole banner block is hidden and topBanner stays unassigned.
        if (bannerImage.isEmpty()) {
            binding.linearLayout.visibility = View.GONE
        } else {
            binding.linearLayout.visibility = View.VISIBLE
            topBanner = findViewById(R.id.bannerView)
            // Width is the screen width minus 201dp and 22dp, each truncated to pixels separately.
            // For example, a 1080px screen at density 3.0 gives 1080 − 603 − 66 = 411, which is
            // passed as the second reveal width.
            var width = AppUtil.getScreenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 201f, Resources.getSystem().displayMetrics
            )
                .toInt()
            width -= TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics
            )
                .toInt()
            topBanner.apply {
                setAdapter(BannerImageAdapter())
                setAutoPlay(false)
                setIndicatorView(binding.indicatorView)
                setRevealWidth(0, width)
                setLifecycleRegistry(lifecycle)
                create(bannerImage)
            }
            // Give the banner's inner RecyclerView a fixed id
            for (child in topBanner.children) {
                if (child is ViewPager2) {
                    for (vp in child.children) {
                        if (vp is RecyclerView) {
                            vp.id = 99999999
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on every fontDetail emission, before the null check. setOnClickListener replaces the
     * previous listener, so the views keep one handler each.
     */
    private fun bindListeners() {
        // 返回
        binding.badgeImage.setOnClickListener { onBackClick(it) }
        // 下载按钮
        binding.progressBar.setOnClickListener { onDownloadButtonClick(it) }
        // 是否喜欢
        binding.label1.setOnClickListener { onCollectClick(it) }
        // Despite the help name, this tap shares the app.
        binding.imageView.setOnClickListener { onHelpClick(it) }

        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
    }

    /**
     * Opens another instance of this screen for the tapped font, reading from
     * recommendAdapter.items rather than the adapter parameter.
     */
    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        startActivity(
            createIntent(
                this,
                recommendAdapter.items[position].id,
                recommendAdapter.items[position].name
            )
        )
    }

    /**
     * Recommendations are reloaded on every resume, including the first one, so coming back from
     * another font refreshes the list.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadRecommendFonts(this, fontId)
    }

    // 返回
    private fun onBackClick(view: View) {
        finish()
    }

    // 下载
    private fun onDownloadButtonClick(view: View) {

        // These two events are keyed by fontName, while the other fId events use fontId.
        MobclickAgent.onEventObject(
            this@FontDetailActivity,
            "ztsy.IM",
            mapOf("fId" to fontName.toString())
        )
        MobclickAgent.onEventObject(
            this@FontDetailActivity,
            "ztszcg.IM",
            mapOf("fId" to fontName.toString())
        )
    logUm("ztsy.IM")
    logUm("ztszcg.IM")
        // The DOWNLOAD action is reported on every tap, before any of the checks in
        // handleDownloadAction.
        mViewModel.submitAction(this, fontId, ActionApi.Action.DOWNLOAD)
        handleDownloadAction()
    }

    /**
     * Decides what a download tap does. A visible emptyState means the file exists, so the guide
     * opens. Otherwise nothing happens unless progress is 100. When hasBuildInstrumentation is
     * true and the font is VIP, members go to judgeSystem and others open MemberDetailActivity. In
     * every remaining case, members go to judgeSystem and others go to rewardDialog with an event
     * name.
     */
    private fun handleDownloadAction() {
        if (binding.emptyState.root.visibility == View.VISIBLE) {
            showInstallGuide()
        } else {
            // Below 100 only while a download is running, because onStart resets to 0 and onError
            // restores 100.
            if (binding.progressBar.progress == 100) {
                if (DeviceCheck.hasBuildInstrumentation()) {
                    if (mViewModel.fontDetail.value?.vipFlag == true) {
                        if (SettingStore.isMember) {
                            judgeSystem()
                        } else {
                            startActivity(Intent(this, MemberDetailActivity::class.java),
                                ActivityOptions.makeCustomAnimation(
                                    this@FontDetailActivity,
                                    2130772046,
                                    2130772045
                                ).toBundle())
                        }
                    } else {
                        if (SettingStore.isMember) {
                            judgeSystem()
                        } else {
                            rewardDialog.setEventName("ztsztc.IM")
                        }
                    }
                } else {
                    if (SettingStore.isMember) {
                        judgeSystem()
                    } else {
                        rewardDialog.setEventName("ztsztc.IM")
                    }
                }
            }
        }
    }

    /**
     * Logs the device brand and builds four fixed steps, each pairing an image resource with a
     * text resource. It then shows them in an InstructionDialog.
     */
    private fun showInstallGuide() {
        MobclickAgent.onEventObject(
            this@FontDetailActivity,
            "ztkytz.IM",
            mapOf("phone" to Build.BRAND)
        )
        val list = mutableListOf(
            InstallStepBean(
                2131231128,
                2131951916
            ),
            InstallStepBean(
                2131231129,
                2131951917
            ),
            InstallStepBean(
                2131231130,
                2131951918
            ),
            InstallStepBean(
                2131231131,
                2131951919
            )
        )
        InstructionDialog(
            this,
            lifecycle,
            getString(R.string.install_tips),
            getString(
                2131952004,
                getString(R.string.font)
            ),
            list
        ).apply {
            // Confirming logs the event and hands off to the theme store through AppUtil.
            setListener {
                MobclickAgent.onEventObject(this@FontDetailActivity, "ztxawctz.CK", mapOf("fId" to fontId.toString()))
                logUm("ztxawctz.CK")
                AppUtil.openThemeStore(this@FontDetailActivity)
            }
        }.showPopupWindow()
    }


    /**
     * Branches are checked in order and the first true DeviceCheck wins. The first branch goes to
     * the permission request and download. The next three each read their own store URL from the
     * detail: an empty or null URL offers RecommendFontActivity with a fixed keyword, and a
     * present URL opens it from a coroutine. Any other device gets a dialog that switches home and
     * closes this screen.
     */
    fun judgeSystem(){
        when {
            DeviceCheck.hasBuildInstrumentation() -> {
                requestStoragePermission()
            }
            DeviceCheck.isOppoBuild() -> {
                MobclickAgent.onEventObject(
                    this@FontDetailActivity,
                    "ztwfsy.IM",
                    mapOf("phone" to Build.BRAND)
                )
                if(mViewModel.fontDetail.value?.oppoUrl.isNullOrEmpty()){
                    FontUnUseDialog(
                        context = this,
                        title = resources.getString(R.string.font_not_use_tips),
                        confirmText = resources.getString(R.string.look_other)
                    ).apply {
                        // 确认
                        setListener {
                            // Passes a fixed "keyword" extra so RecommendFontActivity gets the
                            // search term for this branch.
                            startActivity(Intent(this@FontDetailActivity, RecommendFontActivity::class.java)
                                .putExtra("keyword","oppo"))
                        }
                    }.showPopupWindow()
                }else{
                    FontUnUseDialog(
                        context = this,
                        title = resources.getString(R.string.font_not_use_tips2),
                        confirmText = resources.getString(R.string.go_theme_store_install)
                    ).apply {
                        // 确认
                        setListener {
                            // lifecycleScope cancels the coroutine if the activity is destroyed
                            // before openLinkDelayed finishes.
                            lifecycleScope.launch{
                                AppUtil.openLinkDelayed(mViewModel.fontDetail.value!!.oppoUrl,this@FontDetailActivity)
                            }
                        }
                    }.showPopupWindow()
                }
            }
            DeviceCheck.isVivoBuild() -> {
                MobclickAgent.onEventObject(
                    this@FontDetailActivity,
                    "ztwfsy.IM",
                    mapOf("phone" to Build.BRAND)
                )
                if(mViewModel.fontDetail.value?.vivoUrl.isNullOrEmpty()){
                    FontUnUseDialog(
                        context = this,
                        title = resources.getString(R.string.font_not_use_tips),
                        confirmText = resources.getString(R.string.look_other)
                    ).apply {
                        // 确认
                        setListener {
                            startActivity(Intent(this@FontDetailActivity, RecommendFontActivity::class.java)
                                .putExtra("keyword","vivo"))
                        }
                    }.showPopupWindow()
                }else{
                    FontUnUseDialog(
                        context = this,
                        title = resources.getString(R.string.font_not_use_tips2),
                        confirmText = resources.getString(R.string.go_theme_store_install)
                    ).apply {
                        // 确认
                        setListener {
                            lifecycleScope.launch{
                                AppUtil.openLinkDelayed(mViewModel.fontDetail.value!!.vivoUrl,this@FontDetailActivity)
                            }
                        }
                    }.showPopupWindow()
                }
            }
            DeviceCheck.isXiaomiBuild() -> {
                MobclickAgent.onEventObject(
                    this@FontDetailActivity,
                    "ztwfsy.IM",
                    mapOf("phone" to Build.BRAND)
                )
                if(mViewModel.fontDetail.value?.xiaomiUrl.isNullOrEmpty()){
                    FontUnUseDialog(
                        context = this,
                        title = resources.getString(R.string.font_not_use_tips),
                        confirmText = resources.getString(R.string.look_other)
                    ).apply {
                        // 确认
                        setListener {
                            startActivity(Intent(this@FontDetailActivity, RecommendFontActivity::class.java)
                                .putExtra("keyword","小米"))
                        }
                    }.showPopupWindow()
                }else{
                    FontUnUseDialog(
                        context = this,
                        title = resources.getString(R.string.font_not_use_tips2),
                        confirmText = resources.getString(R.string.go_theme_store_install)
                    ).apply {
                        // 确认
                        setListener {
                            lifecycleScope.launch{
                                AppUtil.openLinkDelayed(mViewModel.fontDetail.value!!.xiaomiUrl,this@FontDetailActivity)
                            }
                        }
                    }.showPopupWindow()
                }
            }
            else-> {
                MobclickAgent.onEventObject(
                    this@FontDetailActivity,
                    "ztwfsy.IM",
                    mapOf("phone" to Build.BRAND)
                )
                FontUnUseDialog(
                    context = this,
                    title = resources.getString(R.string.font_not_use_tips),
                    confirmText = resources.getString(R.string.look_other)
                ).apply {
                    // 确认
                    setListener {
                        // Sets the shared home-tab flag before finishing, so HomeActivity
                        // observers can react.
                        HomeActivity.homeTabLiveData.value = true
                        finish()
                    }
                }.showPopupWindow()
            }
        }
    }

    // 是否喜欢
    private fun onCollectClick(view: View) {
        // Flips the local isYes after reporting the action. For example, going from false to true
        // shows a toast and logs ztsc.CK, then calls setCollectState(true). Going from true to
        // false only updates the icon and flag.
        collectFont()
        val collect = mViewModel.fontDetail.value!!.isYes
        if(!collect){
            ToastUtils.showResToast(this,2131951837)
            MobclickAgent.onEventObject(
                this@FontDetailActivity,
                "ztsc.CK",
                mapOf("fId" to fontId.toString())
            )
            logUm("ztsc.CK")
        }
        setCollectState(!collect)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setCollectState(collect: Boolean?) {
        // A null value is treated as not collected.
        val isCollect = collect == true
        binding.label1.setCompoundDrawablesWithIntrinsicBounds(
            null,
            resources.getDrawable(
                if (isCollect) 2131231196 else 2131231195
            ),
            null,
            null
        )
        // Mutates the object inside the LiveData without setting a new value, so the fontDetail
        // observer does not fire again.
        if (isCollect){
            mViewModel.fontDetail.value?.isYes = true
        }else{
            mViewModel.fontDetail.value?.isYes = false
        }
    }

    private fun onHelpClick(view: View) {
                            AppUtil.shareApp(this)
    }


    /**
     * The order matters: the ViewModel is created first, then the views and observers are set up.
     * Loading starts only after every observer is attached. showDownloadedState runs
     * synchronously, before the detail has arrived.
     */
    override fun initView() {
        mViewModel = ViewModelProvider(this)[FontDetailViewModel::class.java]
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()
        binding.label4.text = fontName

        // Recommended fonts are shown in a two-column grid.
        binding.recyclerView.layoutManager = QuickGridLayoutManager(this, 2)
        binding.recyclerView.adapter = recommendAdapter

        // 字体详情
        mViewModel.fontDetail.observe(this) { detail ->
            bindListeners()
            // A null detail still rebinds the listeners but leaves the views unchanged.
            detail ?: return@observe

            val that = this@FontDetailActivity
            binding.statusView.hideStatus() // 取消状态
            // Clears the placeholder backgrounds set while the detail was loading.
            setTabBackgrounds(false)
            authorName = detail.user.nickName
            // ttfSize is shown as-is with an "M" suffix; no unit conversion is done.
            binding.label5.text = "${detail.ttfSize}M" // 展示字体大小
            binding.label3.text = resources.getString(2131951958, detail.downloadNum) // 展示下载量
            // 展示字体简介
            detail.text?.let {
              binding.label6.visibility = View.VISIBLE
              binding.label7.visibility = View.VISIBLE
              binding.label6.text = it }
                ?: kotlin.run {
                    binding.label6.visibility = View.GONE
                    binding.label7.visibility = View.GONE
                }

            // A null createDate hides label9.
            detail.createDate?.let {
              binding.label9.visibility = View.VISIBLE
                binding.label9.text = resources.getString(2131951924, it)}
                ?: kotlin.run { binding.label9.visibility = View.GONE }

            // The badge appears only when hasBuildInstrumentation is true and the font is VIP.
            binding.logoImage.visibility = if (DeviceCheck.hasBuildInstrumentation() && detail.vipFlag) View.VISIBLE else View.GONE
            showBanner(detail.detailImgs) // 展示 banner 图片
            // Runs on every non-null emission, so a reloaded detail would trigger the
            // auto-download check again.
            if(that.isDownloadFont)handleDownloadAction()
            setCollectState(detail.isYes)
        }
        // 推荐列表
        mViewModel.fontList.observe(this) {
            // Shows the section title and replaces the skeleton with the real list.
            binding.label8.visibility = View.VISIBLE
            loadingHelper.hide()
            recommendAdapter.submitList(it)
            binding.statusView.hideStatus()
        }
        // 字体详情 loading
        mViewModel.detailLoading.observe(this) {
      // The loading value is not read: any emission switches the four labels to the placeholder
      // background.
      setTabBackgrounds(true)
        }
        // 推荐列表 loading
        mViewModel.recommendLoading.observe(this) { loading ->
            if (loading) {
        // Shows the skeleton layout over the recycler view until recommendLoading turns false or
        // the list arrives.
        loadingHelper.show(
          binding.recyclerView,
          recommendAdapter,
          2131558671
        )
            } else {
        loadingHelper.hide()
            }
        }
        // Observers are already attached, so the result is delivered to them as soon as it is set.
        mViewModel.loadFontDetail(this, fontId)
        showDownloadedState()
    }

    /**
     * true gives the four detail labels a placeholder background. false clears them to transparent
     * (color 0).
     */
    private fun setTabBackgrounds(loading: Boolean) {
        if (loading) {
      binding.label5.setBackgroundResource(2131231644)
      binding.label3.setBackgroundResource(2131231644)
      binding.label6.setBackgroundResource(2131231644)
            binding.label9.setBackgroundResource(2131231644)
        } else {
      binding.label5.setBackgroundColor(0)
      binding.label3.setBackgroundColor(0)
      binding.label6.setBackgroundColor(0)
            binding.label9.setBackgroundColor(0)
        }
    }
}
