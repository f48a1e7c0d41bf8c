/*
 * Binds conversation rows into a RecyclerView through one registered view type. For each row it
 * reads the signed-in user from PreloadManager and picks the other participant of the message. It
 * then shows that participant's remark or nickname, a rounded avatar and the message text, and
 * tags the button and row before attaching the shared clickListener. An unread badge shows the
 * count, capped at "99+".
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeItemBinding2
import app.preload.PreloadManager
import com.bumptech.glide.Glide
import com.jalrotro.richway.net.api.MessageChannelListApi
import com.jalrotro.richway.net.api.UserInfoApi
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter

class MessageChannelAdapter(data: List<MessageChannelListApi.MessageChannelListItem>) :
    BaseMultiItemAdapter<MessageChannelListApi.MessageChannelListItem>(data) {

    /**
     * Shared by the button and the row container. A handler tells them apart by view: the button's
     * tag is the participant id, the container's tag is the whole UserInfo. It is read at bind
     * time, so rows bound before it is set get no listener.
     */
    var clickListener: View.OnClickListener? = null
    class MessageChannelViewHolder constructor(val viewBinding: ShapeItemBinding2) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        this.addItemType(
            0,
            MessageChannelViewHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MessageChannelListApi.MessageChannelListItem, MessageChannelViewHolder> {
                override fun onBind(holder: MessageChannelViewHolder, position: Int, item: MessageChannelListApi.MessageChannelListItem?) {
                    // A null item returns before anything is set, leaving the recycled holder's
                    // old content in place.
                    if(item == null) return
                    val userInfo = PreloadManager.userInfoData.value
                    // Until user info has loaded, name, avatar, text, tags and listeners keep
                    // whatever the recycled holder last showed; only the badge below is updated.
                    if (userInfo != null) {
                        val currentUid = userInfo.id

                        // Show the other participant of the conversation
                        val data:UserInfoApi.UserInfo =  if(item.sendUser.id != currentUid)
                            item.sendUser else item.receiveUser

                        // isEmpty is true for both null and "", so a missing remark falls back to
                        // the nickname.
                        val title = if (TextUtils.isEmpty(data.nameRemarks))
                            data.nickName else data.nameRemarks

                        holder.viewBinding.subtitleText.text =  title
                        // The 29dp radius is converted with the system display metrics rather than
                        // the context's; at density 3.0 it becomes 87px.
                        Glide.with(context)
                            .load(data.headImg)
                            .transform(
                                RoundedCorners(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        29f,
                                        Resources.getSystem().displayMetrics
                                    ).toInt()
                                )
                            )
                            .into(holder.viewBinding.imageEnd)

                        holder.viewBinding.titleText.text = item.msg.content

                        holder.viewBinding.primaryButton.tag = data.id
                        holder.viewBinding.primaryButton.setOnClickListener(clickListener)
                        holder.viewBinding.container.tag = data
                        holder.viewBinding.container.setOnClickListener(clickListener)
                    }


                    // Zero or negative counts hide the badge; for example 5 shows "5" and 150
                    // shows "99+".
                    if(item.count > 0)
                    {
                        holder.viewBinding.secondaryButton.visibility = View.VISIBLE

                        if(item.count > 99)
                        {
                            holder.viewBinding.secondaryButton.text = "99+"
                        }
                        else{
                            holder.viewBinding.secondaryButton.text = "${item.count}"
                        }
                    } else {
                        holder.viewBinding.secondaryButton.visibility = View.GONE
                    }
                }

                // attachToRoot is false because the RecyclerView attaches the holder's view
                // itself.
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MessageChannelViewHolder {
                    return MessageChannelViewHolder(
                        ShapeItemBinding2.inflate(
                            LayoutInflater.from(
                                context
                            ), parent, false
                        )
                    )
                }

            }).onItemViewType { position, list -> getSpanSize(position, list) }
    }

    companion object {
        // Every item uses the single view type registered above
        private fun getSpanSize(position: Int, list: List<*>): Int {
            return 0
        }
    }
}
