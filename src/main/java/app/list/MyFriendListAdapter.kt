/*
 * Binds friend rows into a RecyclerView through one registered view type. Each bind shows the
 * friend's remark, or the nickname if the remark is empty, and loads the avatar into the arrow
 * view with rounded corners. It tags the container and both buttons with the whole item and
 * attaches the same clickListener to each. A handler therefore finds the friend from the tag and
 * the action from the clicked view.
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
import app.binding.InfoCardBinding
import com.bumptech.glide.Glide
import com.jalrotro.richway.net.api.MyFriendListApi
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter

class MyFriendListAdapter(data: List<MyFriendListApi.MyFriendListItem>) :
    BaseMultiItemAdapter<MyFriendListApi.MyFriendListItem>(data) {
    /**
     * Read at bind time; rows bound before it is assigned keep a null listener until they are
     * rebound.
     */
    var clickListener: View.OnClickListener? = null

    class MyFriendViewHolder constructor(val viewBinding: InfoCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    init {
        this.addItemType(0, MyFriendViewHolder::class.java, object :
            BaseMultiItemAdapter.OnMultiItemAdapterListener<MyFriendListApi.MyFriendListItem, MyFriendViewHolder> {

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MyFriendViewHolder {
                return MyFriendViewHolder(
                    InfoCardBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }



            override fun onBind(holder: MyFriendViewHolder, position: Int, item: MyFriendListApi.MyFriendListItem?) {
                // A null item leaves the holder as it was, with old text, image, tags and
                // listeners.
                if (item != null) {
                    // isEmpty covers both null and "", so either falls back to the user's
                    // nickname.
                    val title = if (TextUtils.isEmpty(item.nameRemarks))
                        item.user.nickName else item.nameRemarks

                    holder.viewBinding.footer.text = title
                    // 29dp is converted with system display metrics, for example 87px at density
                    // 3.0, then applied as the corner radius.
                    Glide.with(context)
                        .load(item.user.headImg)
                        .transform(
                            RoundedCorners(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    29f,
                                    Resources.getSystem().displayMetrics
                                ).toInt()
                            )
                        )
                        .into(holder.viewBinding.arrow)

                    // The item is tagged on the container and on both buttons, so any of the three
                    // clicks can recover the friend.
                    holder.viewBinding.secondaryButton.tag = item
                    holder.viewBinding.container.tag = item
                    holder.viewBinding.container.setOnClickListener(clickListener)
                    holder.viewBinding.secondaryButton.tag = item
                    holder.viewBinding.secondaryButton.setOnClickListener(clickListener)
                    holder.viewBinding.primaryButton.tag = item
                    holder.viewBinding.primaryButton.setOnClickListener(clickListener)

                }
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
