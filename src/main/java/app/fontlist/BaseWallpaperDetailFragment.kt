/*
 * Serves as the base for the wallpaper detail screens. It sets up the toolbar, the collect button
 * and the tag strip, and it toggles the info panel with 260 ms animations. Use and download taps
 * pass through a membership, login or reward-ad gate before they reach the subclass's performUse
 * or performDownload. Analytics events are chosen by host activity, list source and concrete
 * subclass. wallpaperItem must be a StaticWallpaperListApi.Wallpaper or a
 * LoverWallpaperListApi.LoverWallpaperItem, and mWallpaperReportType must be assigned before any
 * click handler runs. pendingSet and pendingDownload carry the outcome of the last action across
 * the gate and the next resume.
 */
package app.fontlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ClickGuard
import app.base.BaseFragment
import app.binding.DashboardBinding
import app.lorvalia.AppSkinDetailFragment
import app.lorvalia.CallingDetailFragment
import app.lorvalia.Wallpaper3DDetailFragment
import app.lorvalia.WallpaperStaticDetailFragment
import app.lorvalia.WallpaperVideoDetailFragment
import app.lorvalia.WallpaperVideoDoubleFragment
import app.list.HashtagAdapter
import app.preload.SettingStore
import app.viewmodel.WallpaperViewModel
import ads.AdManager
import chargedetail.ChargeDetailFragment
import com.gyf.immersionbar.ImmersionBar
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.LoverWallpaperListApi
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperReportApi.WallpaperReportAction
import com.jalrotro.richway.net.api.WallpaperReportApi.WallpaperReportType
import com.jalrotro.richway.ui.activity.LoverWallpaperDetailActivity
import com.jalrotro.richway.ui.activity.MemberDetailActivity
import com.jalrotro.richway.ui.activity.TagsRecommendsActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity
import com.jalrotro.richway.ui.activity.WallpaperDetailActivity.ListSource
import com.jalrotro.richway.ui.dialog.CopyrightDialog
import com.jalrotro.richway.ui.dialog.MemberAndRewardAdDialog
import com.jalrotro.richway.ui.dialog.SetSuccessDialog
import com.umeng.analytics.MobclickAgent
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseWallpaperDetailFragment : BaseFragment<DashboardBinding>() {

    /**
     * Created in initView and scoped to this fragment; any handler that runs before initView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: WallpaperViewModel
    /**
     * Public so code outside this class can raise it after a set; this class only reads it in
     * showSetSuccessIfNeeded and clears it in reportSetSuccessEvent.
     */
    var pendingSet = false
    /**
     * Records which action started the current gate: true after a download tap, false after a use
     * tap. Subclasses read it through isDownloadPending.
     */
    private var pendingDownload = false
    /**
     * Holds only the hide slide started by hideViews. It is nulled when that slide is cancelled,
     * and also in onDestroyView.
     */
    private var panelAnimator: ObjectAnimator? = null

    private var dimAnimator: ObjectAnimator? = null

    private var overlayAnimator: ObjectAnimator? = null

    private var iconAnimator: ObjectAnimator? = null
    /**
     * Drives the server report, the member dialog's event name and the static flag for tag pages.
     * It is lateinit, so subclasses must set it before the use, collect, download or tag handlers
     * can run.
     */
    lateinit var mWallpaperReportType: WallpaperReportType

    /**
     * Called only after the gate passes: the user is a member, logged in through the dialog, or
     * earned a reward ad.
     */
    abstract fun performUse()
    /**
     * Reached through the same gate as performUse, but started from the download button.
     */
    abstract fun performDownload()
    /**
     * The click and analytics code casts this with no fallback. A value that is not a static
     * Wallpaper lands in the LoverWallpaperItem cast, and a value of neither type throws
     * ClassCastException.
     */
    abstract val wallpaperItem: Any?

    override fun onDestroyView() {
        // Cancels each animator and drops the reference once the view is gone, so a running slide
        // is stopped with its view.
        super.onDestroyView()
        panelAnimator?.cancel(); panelAnimator = null
        dimAnimator?.cancel();   dimAnimator = null
        iconAnimator?.cancel();  iconAnimator = null
        overlayAnimator?.cancel(); overlayAnimator = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The detail-view event is logged again each time the screen comes
        // back to the foreground, and a set that finished while the screen was away is confirmed
        // here.
        reportDetailViewEvent()
        showSetSuccessIfNeeded()
    }

    /**
     * A dialog is shown while isFirstSetWallpaper holds, otherwise a toast. Either way
     * reportSetSuccessEvent clears pendingSet, so the confirmation appears once per set.
     */
    fun showSetSuccessIfNeeded() {
        if (pendingSet) {
            if (SettingStore.isFirstSetWallpaper) {
                SetSuccessDialog.show(requireActivity())
            } else {
                showToast(R.string.set_wallpaper_success, R.drawable.icon_tab_collection_selected)
            }
            reportSetSuccessEvent()
        }
    }

    override fun initView() {
        // ViewModelProvider(this) ties the ViewModel to this fragment rather than to the activity,
        // so sibling detail fragments do not share it.
        mViewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)

        // titleBar makes ImmersionBar pad the toolbar for the status bar, so the toolbar is not
        // drawn under it.
        ImmersionBar.with(this)
            .titleBar(binding.toolbar)
            .init()

        // For WallpaperVideoDoubleFragment and Wallpaper3DDetailFragment the whole cardTen is
        // removed; for every other subclass the collect text is shown.
        if (shouldShowSetButton()) {
            binding.textNine.visibility = View.VISIBLE
        } else {
            binding.cardTen.visibility = View.GONE
        }

        // Tags appear only outside LoverWallpaperDetailActivity; setupTags can still leave the
        // list empty when the item has no tags.
        if (isNotLoverDetail()) {
            binding.listView.visibility = View.VISIBLE
            setupTags()
        } else {
            binding.listView.visibility = View.GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateCollectIcon(isYes: Boolean?) {
        if (isYes == true) {
            binding.textNine.setCompoundDrawablesWithIntrinsicBounds(
                null, resources.getDrawable(R.drawable.icon_colloectr), null, null
            )
        } else {
            binding.textNine.setCompoundDrawablesWithIntrinsicBounds(
                null, resources.getDrawable(R.drawable.icon_collection), null, null
            )
        }
    }

    /**
     * Open so subclasses can add or replace listeners. The info icon and the container both route
     * to the same panel toggle.
     */
    open fun bindClickListeners() {
        binding.imageSix.setOnClickListener { onBackClick(it) }
        binding.imageThree.setOnClickListener { onCopyrightClick(it) }
        binding.shapeButton.setOnClickListener { onUseClick(it) }
        binding.textNine.setOnClickListener { onCollectClick(it) }
        binding.imageFour.setOnClickListener { onInfoToggleClick(it) }
        binding.frameContainer.setOnClickListener { onMenuToggleClick(it) }
        binding.textTen.setOnClickListener { onDownloadClick(it) }
    }

    private fun onBackClick(it: View) {
        activity?.finish()
    }

    private fun onCopyrightClick(it: View) {
        CopyrightDialog(requireContext(), uploaderName).showPopupWindow()
    }

    private fun onUseClick(it: View) {
        // Drops taps that ClickGuard counts as too rapid, before any event is logged.
        if (ClickGuard.isRapidClick()) return
        // The click event and the server USE report are sent before the membership check, so a tap
        // is logged even when the gate later blocks it.
        reportUseClickEvent()
        // Marks this gate as a use, so a subclass checking isDownloadPending afterwards sees
        // false.
        pendingDownload = false
        val wallpaperId =
            if (wallpaperItem is StaticWallpaperListApi.Wallpaper) (wallpaperItem as StaticWallpaperListApi.Wallpaper).id else (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).id
        mViewModel.reportWallpaper(this, wallpaperId, mWallpaperReportType, WallpaperReportAction.USE)
        reportSetEvent(wallpaperId)
        val isVipWallpaper =
            if (wallpaperItem is StaticWallpaperListApi.Wallpaper) (wallpaperItem as StaticWallpaperListApi.Wallpaper).vipFlag else (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).vipFlag
        // A VIP item never offers the ad dialog: members use it at once, and everyone else is sent
        // to the membership page.
        if (isVipWallpaper) {
            if (SettingStore.isMember) {
                performUse()
            } else {
                onMemberClick()
            }
            return
        }

        // For non-VIP items only non-members get the dialog path. Its event name follows the
        // report type, and any type not listed gets an empty name.
        if (!SettingStore.isMember) {
            memberDialog.setEventName(
                when (mWallpaperReportType) {
                    WallpaperReportType.STATIC -> "jtbzsztc.IM"
                    WallpaperReportType.DYNAMIC -> "dtbzsztc.IM"
                    WallpaperReportType.CHARGE -> "cddhsztc.IM"
                    WallpaperReportType.APP_SKIN -> "yypfsztc.IM"
                    WallpaperReportType.Call -> "ldxsztc.IM"
                    else -> ""
                })
        } else {
            performUse()
        }
    }


    /**
     * A lambda property that opens MemberDetailActivity with custom enter and exit animations. It
     * is invoked as onMemberClick() by both gates.
     */
    val onMemberClick: () -> Unit = {
        val intent = Intent(requireContext(), MemberDetailActivity::class.java)
        val activityOptions = ActivityOptions.makeCustomAnimation(
            requireContext(),
            R.anim.anim_enter,
            R.anim.anim_exit
        )
        startActivity(intent, activityOptions.toBundle())
    }

    /**
     * Built on first access and reused for the fragment's lifetime. viewId 0 runs performUse after
     * login; any other id plays a reward ad and runs performUse unless the result is false, so a
     * null result counts as earned.
     */
    private val memberDialog: MemberAndRewardAdDialog by lazy {
        MemberAndRewardAdDialog(
            requireActivity()
        ) { viewId ->
            if (viewId == 0) {
                runAfterLogin { performUse() }
            } else {
                AdManager.showRewardAd {
                    if (it != false) {
                        performUse()
                    }
                }
            }
        }
    }

    /**
     * Flips the flag on the item itself first, so the item's own flag, the server report and the
     * icon all agree. Example: isYes null reads as false, is stored as true, reports true, shows
     * the success toast and sends the favorite events.
     */
    private fun onCollectClick(it: View) {
        val isEditor = wallpaperItem is StaticWallpaperListApi.Wallpaper
        val wallpaperId =
            if (isEditor) (wallpaperItem as StaticWallpaperListApi.Wallpaper).id else (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).id
        val isYes =
            if (isEditor) (wallpaperItem as StaticWallpaperListApi.Wallpaper).isYes == true else (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).isYes == true
        if (isEditor) {
            (wallpaperItem as StaticWallpaperListApi.Wallpaper).isYes = !isYes
        } else {
            (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).isYes = !isYes
        }
        mViewModel.reportWallpaper(this, wallpaperId, mWallpaperReportType, WallpaperReportAction.COLLECT, !isYes)
        // The toast and the favorite analytics fire only when an item becomes collected;
        // un-collecting only reports, sends the collect event and updates the icon.
        if (!isYes) {
            showToast(R.string.collect_success, R.drawable.icon_tab_collection_selected)
            reportFavoriteEvent(wallpaperId)
        }
        MobclickAgent.onEvent(requireContext(), "ldxsc.CK")
        updateCollectIcon(!isYes)
    }

    private fun onInfoToggleClick(it: View) {
        // The panel's visibility is the single toggle state: visible hides everything, and
        // anything else shows it.
        if (binding.linearOne.visibility == View.VISIBLE) {
            hideViews()
        } else {
            showOtherView()
        }
    }

    private fun onMenuToggleClick(it: View) {
        // Same toggle as the info icon, reached by tapping the container.
        if (binding.linearOne.visibility == View.VISIBLE) {
            hideViews()
        } else {
            showOtherView()
        }
    }

    private fun onDownloadClick(it: View) {
        // The download click event and the server DOWNLOAD report are both sent before membership
        // is checked.
        reportDownloadClickEvent()
        // Set before the gate, so a subclass reached through the login or ad callbacks can tell
        // this flow from a use.
        pendingDownload = true
        val wallpaperId =
            if (wallpaperItem is StaticWallpaperListApi.Wallpaper) (wallpaperItem as StaticWallpaperListApi.Wallpaper).id else (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).id
        mViewModel.reportWallpaper(this, wallpaperId, mWallpaperReportType, WallpaperReportAction.DOWNLOAD)
        reportDownloadEvent(wallpaperId)
        val needVip = if (wallpaperItem is StaticWallpaperListApi.Wallpaper) {
            (wallpaperItem as StaticWallpaperListApi.Wallpaper).vipFlag
        } else {
            (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).vipFlag
        }
        // Mirrors the use gate. VIP items send non-members to the membership page; non-VIP items
        // give non-members the login or reward-ad choice.
        if (needVip) {
            if (SettingStore.isMember) {
                // 已是会员
                performDownload()
            } else {
                // 不是会员
                onMemberClick()
            }
        } else {
            if (SettingStore.isMember) {
                performDownload()
            } else {
                // A new dialog is built and shown on each tap, unlike the lazily kept
                // memberDialog. Id 0 downloads after login; any other id downloads after the ad
                // unless the result is false.
                MemberAndRewardAdDialog(requireActivity()) {
                    if (it == 0) {
                        runAfterLogin { performDownload() }
                    } else {
                        AdManager.showRewardAd {
                            if (it != false) {
                                performDownload()
                            }
                        }
                    }
                }.showPopupWindow()
            }
        }
    }

    private fun onTagClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tag text comes from the adapter item's toString. The static flag is true only for
        // the STATIC report type.
        MobclickAgent.onEvent(context, "tags.CK")
        val isStatic = mWallpaperReportType == WallpaperReportType.STATIC
        val tagName = adapter.getItem(position).toString()
        startActivity(TagsRecommendsActivity.createIntent(requireContext(), isStatic, tagName))
        // When this detail was itself opened from a tag recommendation list, the host finishes.
        // The newly opened tag page then takes its place instead of stacking on top of it.
        if (activity is WallpaperDetailActivity) {
            if ((activity as WallpaperDetailActivity).getSource() == ListSource.TAG_RECOMMEND_LIST.value) {
                activity?.finish()
            }
        }
    }

    val uploaderName: String
        get() {
            var uploaderName = ""
            if (wallpaperItem is StaticWallpaperListApi.Wallpaper) {
                uploaderName = (wallpaperItem as StaticWallpaperListApi.Wallpaper).userName
                    ?: (wallpaperItem as StaticWallpaperListApi.Wallpaper).tme06User?.nickName
                            ?: return ""
            } else {
                uploaderName = (wallpaperItem as LoverWallpaperListApi.LoverWallpaperItem).userName
                        ?: return ""
            }
            return uploaderName
        }

    /**
     * The dialog opens only while autoShowWallpaperCopyrightDialog is false.
     * autoShowWallpaperCopyrightDialog is set before showing.
     */
    fun showCopyrightIfNeeded() {
        if (!SettingStore.autoShowWallpaperCopyrightDialog) {
            SettingStore.autoShowWallpaperCopyrightDialog = true
            CopyrightDialog(requireContext(), uploaderName).showPopupWindow()
        }
    }

    /**
     * Only a static Wallpaper with a non-null tags list gets a horizontal adapter. Otherwise it
     * returns early and the list stays without an adapter.
     */
    fun setupTags() {
        val wallpaper = wallpaperItem as? StaticWallpaperListApi.Wallpaper ?: return
        val tags = wallpaper.tags ?: return
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = HashtagAdapter(tags)
        binding.listView.adapter = adapter
        // Item clicks are forwarded to onTagClick with the adapter position.
        adapter.setOnItemClickListener { adapter, view, position ->
            onTagClick(adapter, view, position)
        }
    }

    fun shouldShowSetButton(): Boolean {
        // False only for the double-video and 3D subclasses, which hide the collect card in
        // initView.
        return this !is WallpaperVideoDoubleFragment && this !is Wallpaper3DDetailFragment
    }

    fun isNotLoverDetail(): Boolean {
        // True for any host other than LoverWallpaperDetailActivity, including when the fragment
        // is not attached and activity is null.
        return activity !is LoverWallpaperDetailActivity
    }

    /**
     * Always sends the subclass collect event first. Home-list hosts then add a static or dynamic
     * event; ranking hosts add a ranking event plus that one; lover hosts add a lover event plus
     * that one. Video, double-video and 3D fragments all count as dynamic.
     */
    fun reportFavoriteEvent(wallId: Int) {
        reportCollectClickEvent()
        if (activity is WallpaperDetailActivity) {
            // Any source other than HOMELIST or RANKINGLIST sends nothing beyond
            // reportCollectClickEvent.
            if ((activity as WallpaperDetailActivity).getSource() == ListSource.HOMELIST.value) {
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "jtbzsc.CK", mapOf("WId" to wallId.toString()))
                    logDebug("jtbzsc.CK")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "dtbzsc.CK", mapOf("WId" to wallId.toString()))
                    logDebug("dtbzsc.CK")
                }
            } else if ((activity as WallpaperDetailActivity).getSource() == ListSource.RANKINGLIST.value) {
                MobclickAgent.onEventObject(requireContext(), "phbbzsc.CK", mapOf("WId" to wallId.toString()))
                logDebug("phbbzsc.CK")
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "jtbzsc.CK", mapOf("WId" to wallId.toString()))
                    logDebug("jtbzsc.CK")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "dtbzsc.CK", mapOf("WId" to wallId.toString()))
                    logDebug("dtbzsc.CK")
                }
            }
        } else if (activity is LoverWallpaperDetailActivity) {
            MobclickAgent.onEventObject(requireContext(), "qlbzsc.CK", mapOf("WId" to wallId.toString()))
            logDebug("qlbzsc.CK")
            if (this is WallpaperStaticDetailFragment) {
                MobclickAgent.onEventObject(requireContext(), "jtbzsc.CK", mapOf("WId" to wallId.toString()))
                logDebug("jtbzsc.CK")
            } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                MobclickAgent.onEventObject(requireContext(), "dtbzsc.CK", mapOf("WId" to wallId.toString()))
                logDebug("dtbzsc.CK")
            }
        }
    }

    fun reportDownloadEvent(wallId: Int) {
        // In WallpaperDetailActivity the static or dynamic download event is sent for every
        // source, and RANKINGLIST adds its own. Lover hosts send only the lover event.
        if (activity is WallpaperDetailActivity) {
            if (this is WallpaperStaticDetailFragment) {
                MobclickAgent.onEventObject(requireContext(), "jtbzxz.CK", mapOf("WId" to wallId.toString()))
                logDebug("jtbzxz.CK")
            } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                MobclickAgent.onEventObject(requireContext(), "dtxzbc.CK", mapOf("WId" to wallId.toString()))
                logDebug("dtxzbc.CK")
            }
            if ((activity as WallpaperDetailActivity).getSource() == ListSource.RANKINGLIST.value) {
                MobclickAgent.onEventObject(requireContext(), "phbbzxz.CK", mapOf("WId" to wallId.toString()))
                logDebug("phbbzxz.CK")
            }
        } else if (activity is LoverWallpaperDetailActivity) {
            MobclickAgent.onEventObject(requireContext(), "qlbzxz.CK", mapOf("WId" to wallId.toString()))
            logDebug("qlbzxz.CK")
        }
    }

    /**
     * Same routing as reportFavoriteEvent, except the lover branch sends the dynamic set event
     * without checking the fragment type.
     */
    fun reportSetEvent(wallId: Int) {
        if (activity is WallpaperDetailActivity) {
            if ((activity as WallpaperDetailActivity).getSource() == ListSource.HOMELIST.value) {
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "jtbzsz.CK", mapOf("WId" to wallId.toString()))
                    logDebug("jtbzsz.CK")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "dtbzsz.CK", mapOf("WId" to wallId.toString()))
                    logDebug("dtbzsz.CK")
                }
            } else if ((activity as WallpaperDetailActivity).getSource() == ListSource.RANKINGLIST.value) {
                MobclickAgent.onEventObject(requireContext(), "phbbzsz.CK", mapOf("WId" to wallId.toString()))
                logDebug("phbbzsz.CK")
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "jtbzsz.CK", mapOf("WId" to wallId.toString()))
                    logDebug("jtbzsz.CK")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEventObject(requireContext(), "dtbzsz.CK", mapOf("WId" to wallId.toString()))
                    logDebug("dtbzsz.CK")
                }
            }
        } else if (activity is LoverWallpaperDetailActivity) {
            MobclickAgent.onEventObject(requireContext(), "qlbzsz.CK", mapOf("WId" to wallId.toString()))
            logDebug("qlbzsz.CK")
            MobclickAgent.onEventObject(requireContext(), "dtbzsz.CK", mapOf("WId" to wallId.toString()))
            logDebug("dtbzsz.CK")
        }
    }

    /**
     * Shaped like reportFavoriteEvent but without a wallpaper id. It runs from onResume, so it
     * fires on each return to the screen.
     */
    fun reportDetailViewEvent() {
        if (activity is WallpaperDetailActivity) {
            if ((activity as WallpaperDetailActivity).getSource() == ListSource.HOMELIST.value) {
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "jtbzxq.IM")
                    logDebug("jtbzxq.IM")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "dtbzxq.IM")
                    logDebug("dtbzxq.IM")
                }
            } else if ((activity as WallpaperDetailActivity).getSource() == ListSource.RANKINGLIST.value) {
                MobclickAgent.onEvent(requireContext(), "phbbzxq.IM")
                logDebug("phbbzxq.IM")
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "jtbzxq.IM")
                    logDebug("jtbzxq.IM")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "dtbzxq.IM")
                    logDebug("dtbzxq.IM")
                }
            }
        } else if (activity is LoverWallpaperDetailActivity) {
            MobclickAgent.onEvent(requireContext(), "qlbzxq.IM")
            logDebug("qlbzxq.IM")
            if (this is WallpaperStaticDetailFragment) {
                MobclickAgent.onEvent(requireContext(), "jtbzxq.IM")
                logDebug("jtbzxq.IM")
            } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                MobclickAgent.onEvent(requireContext(), "dtbzxq.IM")
                logDebug("dtbzxq.IM")
            }
        }
    }

    /**
     * Each check is independent, so a fragment matching several types sends several events. Each
     * event carries the item name under the escaped key, and each cast assumes a static Wallpaper.
     */
    fun reportDownloadClickEvent() {
        if (this is ChargeDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "cddhxqxz.CK", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("cddhxqxz.CK")
        }

        if (this is CallingDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "ldxxz.CK", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("ldxxz.CK")
        }

        if (this is AppSkinDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "yypfxqxz.CK", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("yypfxqxz.CK")
        }
    }

    /**
     * Uses the map overload of onEvent with a name entry and the activity as context, while the
     * download and use reports pass the context with onEventObject.
     */
    fun reportCollectClickEvent() {
        if (this is AppSkinDetailFragment) {
            val map = HashMap<String, String>()
            map["name"] = (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()
            MobclickAgent.onEvent(requireActivity(), "yypfxqsc.CK", map)
            logDebug("yypfxqsc.CK")
        }

        if (this is ChargeDetailFragment) {
            val map = HashMap<String, String>()
            map["name"] = (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()
            MobclickAgent.onEvent(requireActivity(), "cddhxqsc.CK", map)
            logDebug("cddhxqsc.CK")
        }

        if (this is CallingDetailFragment) {
            val map = HashMap<String, String>()
            map["name"] = (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()
            MobclickAgent.onEvent(requireActivity(), "ldxxqsc.CK", map)
            logDebug("ldxxqsc.CK")
        }
    }

    /**
     * Charge and app-skin fragments each send two events and calling fragments one; every event
     * carries the item name and assumes a static Wallpaper.
     */
    fun reportUseClickEvent() {
        if (this is ChargeDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "cddh.IM", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("cddh.IM")
            MobclickAgent.onEventObject(requireContext(), "cddhsw.CK", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("cddhsw.CK")
        }

        if (this is CallingDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "ldx.IM", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("ldx.IM")
        }

        if (this is AppSkinDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "yypf.IM", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("yypf.IM")
            MobclickAgent.onEventObject(requireContext(), "yypfswpf.IM", mapOf("\u81ea\u5b9a\u4e49" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("yypfswpf.IM")
        }
    }

    fun reportSetSuccessEvent() {
        // Cleared before the routing, so the confirmation cannot repeat even when the host matches
        // neither activity type.
        pendingSet = false
        if (activity is WallpaperDetailActivity) {
            if ((activity as WallpaperDetailActivity).getSource() == ListSource.HOMELIST.value) {
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "jtbzszcg.IM")
                    logDebug("jtbzszcg.IM")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "dtbzszcg.IM")
                    logDebug("dtbzszcg.IM")
                }
            } else if ((activity as WallpaperDetailActivity).getSource() == ListSource.RANKINGLIST.value) {
                MobclickAgent.onEvent(requireContext(), "phbbzszcg.IM")
                logDebug("phbbzszcg.IM")
                if (this is WallpaperStaticDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "jtbzszcg.IM")
                    logDebug("jtbzszcg.IM")
                } else if (this is WallpaperVideoDetailFragment || this is WallpaperVideoDoubleFragment || this is Wallpaper3DDetailFragment) {
                    MobclickAgent.onEvent(requireContext(), "dtbzszcg.IM")
                    logDebug("dtbzszcg.IM")
                }
            }
        } else if (activity is LoverWallpaperDetailActivity) {
            // Like reportSetEvent, the lover branch always adds the dynamic success event.
            MobclickAgent.onEvent(requireContext(), "qlbzszcg.IM")
            logDebug("qlbzszcg.IM")
            MobclickAgent.onEvent(requireContext(), "dtbzszcg.IM")
            logDebug("dtbzszcg.IM")
        }
    }

    fun reportPreviewEvent() {
        // The general preview event fires on every call; the typed ones follow for charge,
        // app-skin and calling fragments. Their WId entry carries the item name, not its id.
        MobclickAgent.onEvent(requireContext(), "ylzt.IM")
        logDebug("ylzt.IM")
        if (this is ChargeDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "cddhyl.CK", mapOf("WId" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("cddhyl")
        }

        if (this is AppSkinDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "yypfyl.CK", mapOf("WId" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("yypfyl.CK")
        }

        if (this is CallingDetailFragment) {
            MobclickAgent.onEventObject(requireContext(), "ldxyl.IM", mapOf("WId" to (wallpaperItem as StaticWallpaperListApi.Wallpaper).name.toString()))
            logDebug("ldxyl.IM")
        }
    }

    fun setVipTipVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the layout closes the tip's space when it is hidden.
        binding.textEleven.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setVipIconVisible(visible: Boolean) {
        binding.imageSeven.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Hook run just before the show animations start, and only when the rapid-click guard lets the
     * toggle through.
     */
    open fun onPrepareShowViews() {}

    /**
     * Hook run just before the hide animations and the preview report, under the same guard.
     */
    open fun onPrepareHideViews() {}

    fun showOtherView() {
        // The 260 ms guard matches the animation length, so a second toggle cannot start while one
        // is still playing.
        if (ClickGuard.isRapidClick(260L)) return
        onPrepareShowViews()
        binding.imageSix.visibility = View.VISIBLE
        // ViewPropertyAnimator keeps its listener between animations. The empty adapter replaces
        // the one from hideViews, whose end callback would otherwise set the view back to GONE
        // after it fades in.
        binding.imageSix.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {}).setDuration(260)
            .start()

        binding.imageThree.visibility = View.VISIBLE
        binding.imageThree.animate().alpha(1f).setListener(object : AnimatorListenerAdapter() {}).setDuration(260)
            .start()

        binding.linearTwo.visibility = View.VISIBLE
        binding.linearTwo.animate().alpha(1f.toFloat()).setListener(object : AnimatorListenerAdapter() {}).setDuration(260)
            .start()

        binding.linearOne.visibility = View.VISIBLE
        // The panel slides up from 500 px below its resting place to 0 over the same 260 ms as the
        // fades.
        val animator = ObjectAnimator.ofFloat(binding.linearOne, "translationY", 500f, 0f)
        animator.duration = 260
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {
                    }

                    override fun onAnimationEnd(p0: Animator) {
                        animator.cancel()
                    }

                    override fun onAnimationCancel(p0: Animator) {
                    }

                    override fun onAnimationRepeat(p0: Animator) {
                    }

                })
            }

        })
        animator.start()
    }

    private fun hideViews() {
        // Each hide that passes the guard also counts as a preview through reportPreviewEvent.
        if (ClickGuard.isRapidClick(260L)) return
        onPrepareHideViews()
        reportPreviewEvent()
        // No start call is needed, because a ViewPropertyAnimator starts on the next frame once it
        // is configured.
        binding.imageSix.animate()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.imageSix.visibility = View.GONE
                }
            })
            .setDuration(260)
        binding.imageThree.animate()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.imageThree.visibility = View.GONE
                }
            })
            .setDuration(260)
        binding.linearTwo.animate()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.linearTwo.visibility = View.GONE
                }
            })
            .setDuration(260)
        // Kept in panelAnimator so onDestroyView can cancel the slide down. It moves the panel
        // from 0 to 500 px over 260 ms.
        panelAnimator = ObjectAnimator.ofFloat(
            binding.linearOne,
            "translationY", 0f, 500f
        )
        panelAnimator?.duration = 260
        panelAnimator?.addListener(object : AnimatorListenerAdapter() {
            // Cancelling an ObjectAnimator also calls onAnimationEnd afterwards, so the end
            // handler still runs once this clears the reference.
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                panelAnimator = null
            }

            override fun onAnimationEnd(animation: Animator) {
                // Resets the offset once the panel is hidden, so its resting position is 0 again;
                // showOtherView still starts its slide from 500.
                binding.linearOne.translationY = 0f
                binding.linearOne.visibility = View.GONE
                // Only the app-skin subclass shows shapeLayout, and only after the panel has fully
                // slid away.
                if (this@BaseWallpaperDetailFragment is AppSkinDetailFragment) {
                    binding.shapeLayout.visibility = View.VISIBLE
                }
                panelAnimator?.cancel()
            }
        })
        panelAnimator?.start()
    }

    /**
     * Example: tapping download then use returns false; tapping download alone keeps it true until
     * the next use tap.
     */
    fun isDownloadPending(): Boolean {
        return pendingDownload
    }
}
