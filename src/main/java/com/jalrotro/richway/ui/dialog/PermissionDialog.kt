package com.jalrotro.richway.ui.dialog

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DeviceCheck
import app.ads.PermissionWindow
import com.jalrotro.richway.R
import app.binding.CardItemBinding
import app.binding.LottieStatusBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class PermissionDialog(context: Context) : BasePopupWindow(context) {
    private lateinit var binding: CardItemBinding
    /**
     * This same list instance is handed to PermissionAdapter in onViewCreated. setItems and getItems change it
     * in place, so the RecyclerView only shows those changes after refreshAdapter.
     */
    private val items = ArrayList<PermissionCh>()
    private lateinit var adapter: PermissionAdapter
    private var title: String? = null
    private var tips: String? = null
    private val handler = Handler()
    var listener: PermissionListener? = null

    companion object {
        /**
         * Held in the companion, so this flag is shared by every PermissionDialog instance. It is
         * set by any instance's onShowing() and cleared by any instance's onDismiss.
         */
        private var _isShowing = false
        fun isShowing(): Boolean {
            return _isShowing
        }
    }

    init {
        setContentView(R.layout.card_item)
    }

    private fun onCancelClick(view: View) {
        listener?.cancel()
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
    }

    override fun onShowing() {
        super.onShowing()
        // The title is only applied here, so a title passed to setTitleAndTips while the dialog is
        // open appears on the next onShowing(). A null title leaves the layout's own text.
        title?.let { binding.title.text = it }
        _isShowing = true
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(false)
        binding = CardItemBinding.bind(contentView)
        binding.icon.setOnClickListener { onCancelClick(it) }
        binding.actionButton.setOnClickListener { onConfirmClick(it) }
        binding.recyclerList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = PermissionAdapter(items)
        binding.recyclerList.adapter = adapter
        PermissionWindow.requestKeyguardPermission(context)
    }

    /**
     * Returns the live list that backs the adapter, not a copy. Edits made through it show up only
     * after refreshAdapter.
     */
    fun getItems(): MutableList<PermissionCh> = items

    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdapter() {
        // adapter is lateinit and only assigned in onViewCreated. Calling this before then throws
        // UninitializedPropertyAccessException.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        items.clear()
        // Drops the pending 1000 ms resets posted by setAnimating, so none of them run after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDismiss() {
        _isShowing = false
        super.onDismiss()
    }

    override fun onBackPressed(): Boolean {
        // Cancel is reported from this path as well as from the icon click. A listener can
        // therefore receive cancel from either one.
        listener?.cancel()
        return true
    }

    fun setItems(list: List<PermissionCh>) {
        items.clear()
        items.addAll(list)
    }

    /**
     * This reads binding, so it must run after onViewCreated has bound the content view. An empty or null
     * tipText hides the footer and shows the agree label; otherwise the footer shows tipText and
     * the button shows the grant label.
     */
    fun setTitleAndTips(titleText: String, tipText: String?) {
        title = titleText
        tips = tips
        if (tipText.isNullOrEmpty()) {
            binding.footerText.visibility = View.GONE
            binding.actionButton.text = context.getString(R.string.text_agree)
        } else {
            binding.footerText.visibility = View.VISIBLE
            binding.footerText.text = tipText
            binding.actionButton.text = context.getString(R.string.text_permission_give)
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    interface PermissionListener {
        fun onConfirm()
        fun cancel()
        fun onItemClicked(name: String?)
    }

    /**
     * status drives the start icon: -1 plays the progress animation, 0 shows ic_start_focus, 1
     * shows ic_own_start, and any other value clears it. name is matched in onBindViewHolder
     * either against Manifest permission names or against localized strings.
     */
    data class PermissionCh(
        val name: String,
        var status: Int
    )

    /**
     * Inner so that it can read the dialog's binding, handler, listener and context.
     */
    inner class PermissionAdapter(private val items: MutableList<PermissionCh>) :
        RecyclerView.Adapter<PermissionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding = LottieStatusBinding.bind(inflater.inflate(R.layout.item_permission, parent, false))
            return PermissionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val item = items[position]
            val name = item.name

            // Some branches compare against getString values. Items for those entries must be
            // created with the same strings, in the same locale, or they fall through to else.
            when (name) {
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS -> {
                    holder.binding.messageText.text = context.getString(R.string.battery_optimizations)
                    holder.binding.icon.setImageResource(R.drawable.ic_use_background)
                }
                Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                    holder.binding.messageText.text = if (DeviceCheck.isSupported()) {
                        context.getString(R.string.text_desktop_window_permission)
                    } else {
                        context.getString(R.string.text_permission_give1)
                    }
                    holder.binding.icon.setImageResource(R.drawable.ic_use_window)
                }
                context.getString(R.string.text_lock_window_permission) -> {
                    holder.binding.messageText.text = if (DeviceCheck.isSupported()) {
                        context.getString(R.string.text_lock_window_permission)
                    } else {
                        context.getString(R.string.text_permission_give1)
                    }
                    holder.binding.icon.setImageResource(R.drawable.ic_use_window)
                }
                "android.permission.NOTIFICATION_SERVICE" -> {
                    holder.binding.messageText.text = context.getString(R.string.text_status_bar_permission)
                    holder.binding.icon.setImageResource(R.drawable.ic_use_notify)
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    holder.binding.messageText.text = context.getString(R.string.text_status_bar_permission)
                    holder.binding.icon.setImageResource(R.drawable.ic_use_notify)
                }
                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE -> {
                    holder.binding.messageText.text = context.getString(R.string.text_status_bar_permission)
                    holder.binding.icon.setImageResource(R.drawable.ic_use_notify)
                }
                Manifest.permission.RECEIVE_BOOT_COMPLETED -> {
                    holder.binding.messageText.text = if (DeviceCheck.isSupported()) {
                        context.getString(R.string.text_auto_start_permission1)
                    } else {
                        context.getString(R.string.text_auto_start_permission)
                    }
                    holder.binding.icon.setImageResource(R.drawable.ic_use_start)
                }
                context.getString(R.string.text_backstage_window_permission) -> {
                    holder.binding.messageText.text = name
                    holder.binding.icon.setImageResource(R.drawable.ic_use_start1)
                }
                context.getString(R.string.repress_the_window) -> {
                    holder.binding.messageText.text = name
                    holder.binding.icon.setImageResource(R.drawable.ic_use_screen)
                }
                context.getString(R.string.text_key_permission) -> {
                    holder.binding.messageText.text = name
                    holder.binding.icon.setImageResource(R.drawable.ic_use_home)
                }
                Manifest.permission.PACKAGE_USAGE_STATS -> {
                    holder.binding.messageText.text = context.getString(R.string.text_usage_permission)
                    holder.binding.icon.setImageResource(R.drawable.ic_use_history1)
                }
                Manifest.permission.WRITE_SETTINGS -> {
                    holder.binding.icon.setImageResource(R.drawable.ic_file_id2)
                    holder.binding.messageText.text = context.getString(R.string.title_permission_write_settings)
                }
                Manifest.permission.READ_PHONE_STATE -> {
                    holder.binding.icon.setImageResource(R.drawable.ic_file_notify)
                    holder.binding.messageText.text = context.getString(R.string.permission_phone_state)
                }
                Manifest.permission.READ_CONTACTS -> {
                    holder.binding.icon.setImageResource(R.drawable.ic_file_address)
                    holder.binding.messageText.text = context.getString(R.string.permission_contacts)
                }
                else -> holder.binding.messageText.text = name
            }

            // While the footer is visible, status is ignored and no start icon is shown.
            // setAnimating also returns early in that mode.
            if (binding.footerText.visibility == View.VISIBLE) {
                holder.binding.checked.visibility = View.GONE
            } else {
                holder.binding.checked.visibility = View.VISIBLE
                // status -1 plays the progress animation and shows no icon
                holder.binding.checked.setImageResource(
                    when (item.status) {
                        -1 -> {
                            // The when is evaluated before setImageResource, so setAnimating hides
                            // the icon first. The 0 then clears the image.
                            setAnimating(holder, true)
                            0
                        }
                        0 -> {
                            setAnimating(holder, false)
                            R.drawable.ic_start_focus
                        }
                        1 -> {
                            setAnimating(holder, false)
                            R.drawable.ic_own_start
                        }
                        else -> 0
                    }
                )
            }

            holder.binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    holder.binding.animationView.playAnimation()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            holder.binding.root.setOnClickListener {
                listener?.onItemClicked(item.name)
                // The backstage-window entry still reports the click but gets no progress
                // animation.
                if (item.name == context.getString(R.string.text_backstage_window_permission)) {
                    return@setOnClickListener
                }
                // Every other entry plays the animation for one second, after which
                // setAnimating(false) restores the start icon.
                setAnimating(holder, true)
            }
        }

        fun setAnimating(holder: PermissionViewHolder, animating: Boolean) {
            // Same footer check as in onBindViewHolder: with tips shown, neither branch runs.
            if (binding.footerText.visibility == View.VISIBLE) return
            if (animating) {
                holder.binding.checked.visibility = View.GONE
                holder.binding.animationView.visibility = View.VISIBLE
                holder.binding.animationView.playAnimation()
                // The reset keeps a reference to this holder. onDestroy removes any reset still
                // pending.
                handler.postDelayed({ setAnimating(holder, false) }, 1000L)
            } else {
                holder.binding.checked.visibility = if (tips.isNullOrEmpty()) View.VISIBLE else View.GONE
                holder.binding.animationView.cancelAnimation()
                holder.binding.animationView.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = items.size
    }

    inner class PermissionViewHolder(val binding: LottieStatusBinding) :
        RecyclerView.ViewHolder(binding.root)
}
