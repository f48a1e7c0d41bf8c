/*
 * Renders a chat message history in which each message appears either on the sending side or on
 * the receiving side. The side is chosen per row by comparing the sender's id with the user id
 * held in PreloadManager.userInfoData. While that value is null, rows are left untouched.
 * getDateHeader decides per row whether a time header is shown by comparing the row's timestamp
 * with the previous row's against the 30-minute TIME_GAP.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppUtil
import app.binding.MessageItemBinding
import app.preload.PreloadManager
import com.bumptech.glide.Glide
import com.jalrotro.richway.net.api.MessageDetailApi.MessageRecord
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter

class MessageAdapter(data: MutableList<MessageRecord>) : BaseMultiItemAdapter<MessageRecord>(data) {
    init {
        addItemType(0, MessageViewHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MessageRecord, MessageViewHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): MessageViewHolder {
                    val binding = MessageItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    return MessageViewHolder(binding)
                }

                override fun onBind(holder: MessageViewHolder, position: Int, item: MessageRecord?) {
                    // The user info is read on each bind. A row bound while it is still null keeps
                    // whatever its views held and is filled in only when it is rebound.
                    val userInfo = PreloadManager.userInfoData.value
                    if (item != null && userInfo != null) {

                        // Both the shown and hidden cases set visibility, because a recycled
                        // holder may have shown a header for another row.
                        val dateString = getDateHeader(position)
                        dateString?.let {
                            holder.viewBinding.dateHeader.visibility = View.VISIBLE
                            holder.viewBinding.dateHeader.text = it
                        } ?: run{
                            holder.viewBinding.dateHeader.visibility = View.GONE
                        }

                        // Each branch sets all four visibilities, so a holder reused for a message
                        // from the other side shows only one avatar and one bubble.
                        if (userInfo.id == item.sendUser.id) {
                            holder.viewBinding.sendAvatar.visibility = View.VISIBLE
                            holder.viewBinding.sendBubble.visibility = View.VISIBLE
                            holder.viewBinding.receiveAvatar.visibility = View.GONE
                            holder.viewBinding.receiveBubble.visibility = View.GONE
                            holder.viewBinding.sendText.text = item.msg.content

                            Glide.with(context)
                                .load(item.sendUser.headImg)
                                .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29f, Resources.getSystem().displayMetrics).toInt()))
                                .into(holder.viewBinding.sendAvatar)
                        } else {
                            holder.viewBinding.sendAvatar.visibility = View.GONE
                            holder.viewBinding.sendBubble.visibility = View.GONE
                            holder.viewBinding.receiveAvatar.visibility = View.VISIBLE
                            holder.viewBinding.receiveBubble.visibility = View.VISIBLE
                            holder.viewBinding.receiveText.text = item.msg.content

                            Glide.with(context)
                                .load(item.sendUser.headImg)
                                .transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 29f, Resources.getSystem().displayMetrics).toInt()))
                                .into(holder.viewBinding.receiveAvatar)
                        }
                    }
                }

            })
            // 只有一种条目类型
            .onItemViewType { _, _ -> 0 }
    }

    /**
     * Returns the row's formatted time when the row starts a new time group, and null otherwise.
     * Timestamps are multiplied by 1000 before comparing, so they are treated as seconds and
     * compared in milliseconds. A missing item or timestamp counts as 0.
     */
    fun getDateHeader(position: Int): String? {
        val timeStamp = getItem(position)?.createTimeStamp?.times(1000) ?: 0L

        // The first row always gets a header, since there is no earlier row to compare with.
        if (position == 0 ) {

            return AppUtil.formatTime(timeStamp, "MM月dd日 HH:mm")
        }

        val previousTimeStamp = getItem(position - 1)?.createTimeStamp?.times(1000) ?: 0L
        // The test is strict. With the previous row at 1,000 s, a row at 2,800 s differs by
        // exactly 1,800,000 ms and gets no header, while a row at 2,801 s gets one. A negative
        // gap, where the earlier row is newer, never adds a header.
        if ((timeStamp - previousTimeStamp > TIME_GAP)) {
            return AppUtil.formatTime(timeStamp, "MM月dd日 HH:mm")
        }
        return null
    }

    class MessageViewHolder(val viewBinding: MessageItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        // 定义时间间隔（30分钟）
        private const val TIME_GAP = 30 * 60 * 1000L // 30分钟的毫秒数
    }
}
