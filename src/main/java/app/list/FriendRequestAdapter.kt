/*
 * Binds friend-request items into rows of one view type, and chooses how to show each row by
 * comparing the stored user's id with the request's two parties. If the current user is the item's
 * friend, the row is an incoming request. For status 1 it shows two buttons, each tagged with the
 * item and wired to the shared clickListener. Otherwise the row shows a status label. If the
 * current user is the item's user, the row is an outgoing request with a status label only. The
 * other party's nickname, creation date and avatar fill the row in both cases.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintListBinding
import app.preload.PreloadManager
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.ApplyFriendListApi.ApplyFriendListItem
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter

class FriendRequestAdapter(
    data: List<ApplyFriendListItem>,
) :
    BaseMultiItemAdapter<ApplyFriendListItem>(data) {

    /**
     * Read at bind time, so it must be set before rows are bound. Rows already bound keep the
     * listener they got, even if this field changes later. Listeners get the item back from the
     * clicked view's tag.
     */
    var clickListener: View.OnClickListener? = null

    companion object {}

    init {
        // The listener both inflates and binds. Its onItemViewType lambda returns 0 for every
        // position, so all rows go through this single type.
        addItemType(0, FriendViewHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ApplyFriendListItem, FriendViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): FriendViewHolder {
                val binding =
                    ConstraintListBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                return FriendViewHolder(binding)
            }

            override fun onBind(holder: FriendViewHolder, position: Int, item: ApplyFriendListItem?) {
                item?.let {
                    // If no user info is loaded, or its id matches neither party, nothing in the
                    // row is set. A recycled row then keeps its previous contents. The friend-id
                    // check comes first, so if both parties have the user's id, the row is treated
                    // as incoming.
                    var userinfo = PreloadManager.userInfoData
                        .value
                    // Request received by the current user
                    if (userinfo!=null && userinfo!!.id== item?.friend?.id){
                        holder.binding.footerText.setText(item?.user?.nickName)
                        holder.binding.subtitleText.setText(item?.createDate)
                        // The corner radius is 29 dp, converted with the system display metrics:
                        // at density 2 it is 58 px.
                        Glide.with(context)
                            .load(item?.user?.headImg)
                            .transform(
                                RoundedCorners(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        29f,
                                        Resources.getSystem().getDisplayMetrics()
                                    )
                                        .toInt()
                                )
                            )
                            .into(holder.binding.imageView)

                        // Each branch sets the visibility of titleText and both buttons. This is
                        // needed because recycled rows may carry the other layout. An unmatched
                        // status changes nothing, leaving these views as they were last bound.
                        when (item?.status){

                            //申请
                            1->{
                                // Only the pending incoming state shows buttons, and it hides the
                                // status label in their place.
                                holder.binding.titleText.visibility = View.GONE
                                //同意
                                holder.binding.actionButton.visibility =  View.VISIBLE
                                // The tag lets the shared clickListener find which request was
                                // tapped. Both buttons carry the same item, so the listener must
                                // tell them apart by the view.
                                holder.binding.actionButton.tag = item
                                holder.binding.actionButton.setOnClickListener(clickListener)
                                //拒绝
                                holder.binding.secondaryButton.visibility =  View.VISIBLE
                                holder.binding.secondaryButton.tag = item
                                holder.binding.secondaryButton.setOnClickListener(clickListener)
                            }
                            //通过
                            2->{
                                // Statuses 2, 3 and 4 differ only in the string shown; all use
                                // R.color.text.
                                holder.binding.titleText.visibility =  View.VISIBLE
                                holder.binding.actionButton.visibility =  View.GONE
                                holder.binding.secondaryButton.visibility =  View.GONE
                                holder.binding.titleText.text = context.resources.getString(R.string.agree)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.text))
                            }
                            //拒绝
                            3->{
                                holder.binding.titleText.visibility =  View.VISIBLE
                                holder.binding.actionButton.visibility =  View.GONE
                                holder.binding.secondaryButton.visibility =  View.GONE
                                holder.binding.titleText.text = context.resources.getString(R.string.refuse)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.text))
                            }
                            //撤销
                            4->{
                                holder.binding.titleText.visibility =  View.VISIBLE
                                holder.binding.actionButton.visibility =  View.GONE
                                holder.binding.secondaryButton.visibility =  View.GONE
                                holder.binding.titleText.text = context.resources.getString(R.string.invalid)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.text))
                            }
                            else->{

                            }
                        }

                    }
                    // Request sent by the current user
                    else if (userinfo!=null && userinfo!!.id== item?.user?.id){
                        // For outgoing requests the other party is the item's friend, so the
                        // friend's name and avatar are shown, not the user's.
                        holder.binding.footerText.setText(item?.friend?.nickName)
                        holder.binding.subtitleText.setText(item?.createDate)
                        Glide.with(context)
                            .load(item?.friend?.headImg)
                            .transform(
                                RoundedCorners(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        29f,
                                        Resources.getSystem().getDisplayMetrics()
                                    )
                                        .toInt()
                                )
                            )
                            .into(holder.binding.imageView)

                        // Outgoing rows never show buttons, so visibility is set once, before the
                        // status switch, and the branches below change only the text and colour.
                        holder.binding.titleText.visibility =  View.VISIBLE
                        holder.binding.actionButton.visibility =  View.GONE
                        holder.binding.secondaryButton.visibility =  View.GONE

                        when (item?.status){
                            //申请
                            1->{
                                // Status 1 is the only outgoing state shown in R.color.Green; the
                                // rest use R.color.text as in incoming rows.
                                holder.binding.titleText.text = context.resources.getString(R.string.wait)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.Green))
                            }
                            //通过
                            2->{
                                holder.binding.titleText.text = context.resources.getString(R.string.agree)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.text))
                            }
                            //拒绝
                            3->{
                                holder.binding.titleText.text = context.resources.getString(R.string.refuse)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.text))
                            }
                            //撤销
                            4->{
                                holder.binding.titleText.text = context.resources.getString(R.string.invalid)
                                holder.binding.titleText.setTextColor(context.resources.getColor(R.color.text))
                            }
                            else->{

                            }
                        }
                    }
                }
            }


            }).onItemViewType { position, list -> 0 }

    }

    class FriendViewHolder(val binding: ConstraintListBinding) : RecyclerView.ViewHolder(binding.root) {
    }

}
