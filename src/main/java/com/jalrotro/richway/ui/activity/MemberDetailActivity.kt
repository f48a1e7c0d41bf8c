/*
 * Renders a membership purchase screen and starts payment for one of two configured products.
 * initView fills parallel banner and tab lists, then lays out the screen either right away or
 * after an asynchronous check that sets showDiscount. The LiveData totalCount keeps the tab strip
 * and banner on the same index, whether the change comes from a banner swipe or a tab tap. The Buy
 * button reads the shown price back from the labels, converts it to cents and hands it to toPay.
 * Users who are not status "2" and have no token must log in first. When a countdown is active, a
 * resumed-only collector keeps the timer labels updated.
 */
package com.jalrotro.richway.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ads.AppUtil
import ads.RomUtil
import app.ads.applySpan
import app.ads.TimeUtils
import app.binding.MainPageBinding
import list.MemberBannerAdapter
import list.MemberBannerAdapter.BannerBean
import app.list.TabAdapter
import app.list.TabAdapter.TabBean
import app.preload.PreloadManager
import app.preload.SettingStore
import app.ui.ToastUtils
import app.viewmodel.CountViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.base.BaseActivity
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.launch

class MemberDetailActivity : BaseActivity<MainPageBinding>() {

    private lateinit var banner: BannerViewPager<BannerBean>
    /**
     * Bound to this activity through ViewModelProvider. selectedCount picks the product,
     * pendingCount picks the order type, and totalCount is the shared tab and banner index.
     */
    private val viewModel: CountViewModel by lazy {
        ViewModelProvider(this)[CountViewModel::class.java]
    }
    private val bannerItems = ArrayList<BannerBean>()
    private val tabItems = ArrayList<TabBean>()
    private lateinit var tabAdapter: TabAdapter
    /**
     * Lazy, so marketingInfo.status is read once on first access. Later changes to it are not seen
     * by isVip().
     */
    private val vipStatus by lazy {
        SettingStore.marketingInfo.status == "2"
    }
    /**
     * Must be registered as a field initializer, before the activity is started, as the Activity
     * Result API requires.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginResult(result)
        }
    /**
     * Stays true on the non-member path. Only fetchUserInfo overwrites it, and that happens on the
     * member path.
     */
    private var showDiscount: Boolean = true

    private fun onPayClick(view: View) {
        // Login is skipped either when status is "2" or when a token already exists.
        if (SettingStore.marketingInfo.status != "2" && TextUtils.isEmpty(
                SettingStore.token
            )
        ) {
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("origin", 0)
            loginLauncher.launch(intent)
            return
        }
        pay()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onUserAgreementClick(view: View) {
        AppUtil.openWebLink("http://www.vendor-site.example/use.html", this)
    }

    private fun onPrivacyPolicyClick(view: View) {
        AppUtil.openWebLink("http://www.vendor-site.example/privacy.html", this)
    }

    /**
     * Only RESULT_OK continues to payment. A cancelled login leaves the screen open with nothing
     * charged.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            pay()
        }
    }


    private fun pay() {
        val money: Long
        val pid: Int
        val tag: String
        // The shown price text is converted to cents for the order
        if (viewModel.selectedCount.value == 0) {
            money = Math.round(binding.centerSubtitle.text.toString().toDouble() * 100)
            pid = 5
            tag = binding.leftTitle.text.toString()
        } else {
            money = Math.round(binding.rightTitle.text.toString().toDouble()*100)
            pid = 2
            tag = binding.leftSubtitle.text.toString()
        }
        // The analytics event is sent before the zero check, so taps on an unpriced product are
        // still counted.
        MobclickAgent.onEvent(this@MemberDetailActivity, "gsrs.CK", tag)
        if (money == 0L) {
            ToastUtils.showResToast(this@MemberDetailActivity, R.string.no_goods)
            return
        }
        val type = if (viewModel.pendingCount.value == 0) {
            "13"
        } else {
            "12"
        }
        // toPay reports a Boolean, and the screen closes only when it is true.
        toPay(money, pid, type) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Every list gets exactly five entries, read from title[0..4] and tabName[0..4], so each
     * string array needs at least five items. Banner position i and tab i must describe the same
     * feature, because totalCount indexes both lists.
     */
    private fun initTabData() {
        val title = resources.getStringArray(
            if (RomUtil.isEmui())
                R.array.member_intro_labels1
            else
                R.array.member_detail_tab
        )
        bannerItems.clear()
        bannerItems.add(
            BannerBean(
                R.mipmap.member_bg_1,
                R.mipmap.ic_tab_4,
                title[0],
                resources.getStringArray(R.array.member_detail_label1).toList()
            )
        )
        bannerItems.add(
            BannerBean(
                R.mipmap.member_bg_3,
                R.mipmap.ic_tab_6,
                title[1],
                resources.getStringArray(R.array.member_detail_label2).toList()
            )
        )
        // On EMUI the third entry swaps both its background and its content array, in step with
        // the EMUI tab icon at the same index.
        bannerItems.add(
            BannerBean(
                if (RomUtil.isEmui()) R.mipmap.member_bg_6 else R.mipmap.member_bg_5,
                R.mipmap.ic_tab_8,
                title[2],
                if (RomUtil.isEmui())
                    resources.getStringArray(R.array.member_intro_content5).toList()
                else
                    resources.getStringArray(R.array.member_detail_label3).toList()
            )
        )
        bannerItems.add(
            BannerBean(
                R.mipmap.member_bg_2,
                R.mipmap.ic_tab_9,
                title[3],
                resources.getStringArray(R.array.member_detail_label4).toList()
            )
        )
        bannerItems.add(
            BannerBean(
                R.mipmap.member_bg_7,
                R.mipmap.ic_tab_5,
                title[4],
                resources.getStringArray(R.array.member_detail_label5).toList()
            )
        )

        val tabName = resources.getStringArray(
            if (RomUtil.isEmui())
                R.array.member_labels1
            else
                R.array.member_detail_tab1
        )
        tabItems.clear()
        tabItems.add(
            TabBean(
                R.mipmap.ic_member_tab_1, tabName[0]
            )
        )
        tabItems.add(
            TabBean(
                R.mipmap.ic_member_tab_2, tabName[1]
            )
        )
        tabItems.add(
            TabBean(
                if (RomUtil.isEmui()) R.mipmap.ic_member_tab_5 else R.mipmap.ic_member_tab_3,
                tabName[2]
            )
        )
        tabItems.add(
            TabBean(R.mipmap.ic_member_tab_4, tabName[3])
        )
        tabItems.add(
            TabBean(R.mipmap.ic_member_tab_6, tabName[4])
        )
    }

    private fun getMarketingTime() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed. It is cancelled on pause and
            // restarted on resume. Each call launches its own collector.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                TimeUtils.remainingSeconds.collect {
                    val hasCountDown = it > 0
                    binding.groupOne.visibility = if (hasCountDown) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // When the remaining time is zero or less, only the group is hidden and the
                    // labels keep their last values.
                    if (!hasCountDown) return@collect
                    updatePrice(it)
                }
            }
        }
    }

    private fun fetchUserInfo(callback: () -> Unit) {
        PreloadManager.checkNeedCountDown {
            // Without an answer, the discount is offered to non-members only
            showDiscount = it ?: !SettingStore.isMember && isVip()
            // The callback runs before the countdown starts, so the layout exists before the first
            // tick changes groupOne.
            callback()
            if (showDiscount) {
                getMarketingTime()
            }
        }
    }

    private fun observeTabIndex() {
        // LiveData only calls this observer while the activity is at least started. Every index it
        // receives must be in range for tabItems, since tabItems[it] is not bounds-checked.
        viewModel.totalCount.observe(this) {
            tabItems.forEach {
                it.isCheck = false
            }
            tabItems[it].isCheck = true
            tabAdapter.notifyDataSetChanged()
            binding.itemList.smoothScrollToPosition(it)
            // The banner follows the tab index, so a tab tap also moves the banner page.
            banner.currentItem = it
        }
    }

    private fun bindClickListeners() {
        binding.topImage.setOnClickListener { onCloseClick(it) }
        binding.extraLabelTwo.setOnClickListener { onUserAgreementClick(it) }
        binding.infoOne.setOnClickListener { onPrivacyPolicyClick(it) }
        binding.submitButton.setOnClickListener { onPayClick(it) }
    }

    private fun isVip(): Boolean = vipStatus

    private fun updatePrice(l: Long) {
        // The first three elements of the formatTime result fill the three timer labels, in order.
        val split = TimeUtils.formatTime(l)
        binding.countLabel.setText(split[0])
        binding.priceLabel.setText(split[1])
        binding.timeLabel.setText(split[2])
    }

    /**
     * The parameter decides the banner adapter style, the top card, the animation, the margins and
     * the pricing layout. It is showDiscount on the member path and isVip() on the other path.
     */
    private fun applyMemberLayout(isMember: Boolean) {
        banner = binding.bannerPager as BannerViewPager<BannerBean>
        banner.setAdapter(MemberBannerAdapter(isMember))
        banner.setAutoPlay(true)
        // Auto-play advances every 3000 ms. Tying the banner to the lifecycle lets the library
        // pause and resume auto-play with the activity.
        banner.setInterval(3000)
        banner.setIndicatorVisibility(View.GONE)
        banner.setLifecycleRegistry(lifecycle)
        banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The event label is 1-based, so the first page is reported as "1".
                MobclickAgent.onEvent(
                    this@MemberDetailActivity,
                    "vipbanner.IM",
                    (position + 1).toString()
                )
                logUm("vipbanner.IM")
                // The modulo keeps any page position the banner reports inside the five-item
                // range.
                viewModel.totalCount.value = position % bannerItems.size
            }
        })
        // All configuration calls come before create(), and the data is supplied after it.
        banner.create()
        banner.refreshData(bannerItems)

        binding.topCard.visibility = if (isMember) View.VISIBLE else View.GONE
        (binding.scrollContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // With isMember true, -12 dp pulls the container up under the top card. On a
            // 2.0-density screen that is -24 px.
            topMargin = if (isMember) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                -12f,
                Resources.getSystem().displayMetrics
            ).toInt() else 0
            // Reassigning the params makes the view request a new layout with the changed margin.
            binding.scrollContainer.layoutParams = this
        }

        binding.loadingAnimation.visibility = if (isMember) View.VISIBLE else View.GONE
        if (isMember) {
            binding.loadingAnimation.playAnimation()
        }

        (binding.leftPanel.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The margin is 58 dp when the top card is shown and 20 dp otherwise; at density 2.0
            // these are 116 px and 40 px.
            topMargin = if (isMember) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                58f,
                Resources.getSystem().displayMetrics
            ).toInt() else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                Resources.getSystem().displayMetrics
            ).toInt()
            binding.leftPanel.layoutParams = this
        }

        val one = SettingStore.config.productOne
        if (one != null) {
            // Members without a discount see the original price as the payable amount, with no
            // struck-through label. Everyone else sees the current price next to the
            // struck-through original.
            if (SettingStore.isMember && !showDiscount) {
                binding.centerSubtitle.text = one.beforePrice
                binding.centerTitle.visibility = View.GONE
            } else {
                binding.centerSubtitle.text = one.price
                binding.centerTitle.text = "¥${one.beforePrice}"
                binding.centerTitle.applySpan(StrikethroughSpan())
            }
            binding.leftTitle.text = one.name
        }
        val two = SettingStore.config.productTwo
        if (two != null) {
            binding.rightTitle.text = two.price
            binding.leftSubtitle.text = two.name
        }

        // This runs inside applyMemberLayout, so on the member path the observer is registered
        // only after the asynchronous check finishes.
        observeTabIndex()
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        initTabData()
        MobclickAgent.onEvent(this, "vip.IM")

        // Members wait for fetchUserInfo before layout. Non-members are laid out at once, and the
        // countdown starts only when isVip() is true.
        if (SettingStore.isMember) {
            fetchUserInfo {
                applyMemberLayout(showDiscount)
                // This can show the countdown group before the first tick. getMarketingTime hides
                // it again if no time remains.
                binding.groupOne.visibility = if (showDiscount) View.VISIBLE else View.GONE
            }
        } else {
            applyMemberLayout(isVip())
            if (isVip()) {
                getMarketingTime()
            } else {
                binding.groupOne.visibility = View.GONE
            }
        }

        // A tap only writes the index, and observeTabIndex then updates the check state, the
        // scrolling and the banner.
        tabAdapter = TabAdapter(tabItems) {
            viewModel.totalCount.value = it
        }
        // Lets the layout's data bindings read the view model, and setting lifecycleOwner lets
        // them follow its LiveData.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        binding.itemList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )
        binding.itemList.adapter = tabAdapter

        binding.extraLabelTwo.applySpan(UnderlineSpan())
        binding.infoOne.applySpan(UnderlineSpan())
        // The close, agreement, privacy and Buy views get their handlers here, after the underline
        // spans are applied.
        bindClickListeners()

    }
}
