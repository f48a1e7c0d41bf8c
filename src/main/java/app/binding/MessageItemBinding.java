package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one chat row: a time header, and the friend's (receive) and the user's own (send) avatar and bubble.
 */
public final class MessageItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateHeader;

    @NonNull
    public final FrameLayout receiveBubble;

    @NonNull
    public final ImageView receiveAvatar;

    @NonNull
    public final TextView receiveText;

    @NonNull
    public final FrameLayout sendBubble;

    @NonNull
    public final ImageView sendAvatar;

    @NonNull
    public final TextView sendText;

    public MessageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateHeader, @NonNull FrameLayout receiveBubble, @NonNull ImageView receiveAvatar, @NonNull TextView receiveText, @NonNull FrameLayout sendBubble, @NonNull ImageView sendAvatar, @NonNull TextView sendText) {
        this.rootView = rootView;
        this.dateHeader = dateHeader;
        this.receiveBubble = receiveBubble;
        this.receiveAvatar = receiveAvatar;
        this.receiveText = receiveText;
        this.sendBubble = sendBubble;
        this.sendAvatar = sendAvatar;
        this.sendText = sendText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558685, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363267;
            TextView dateHeader = ViewBindings.findChildViewById(rootView, id);
            if (dateHeader == null) {
                break missingId;
            }

            id = 2131362444;
            FrameLayout receiveBubble = ViewBindings.findChildViewById(rootView, id);
            if (receiveBubble == null) {
                break missingId;
            }

            id = 2131362526;
            ImageView receiveAvatar = ViewBindings.findChildViewById(rootView, id);
            if (receiveAvatar == null) {
                break missingId;
            }

            id = 2131363217;
            TextView receiveText = ViewBindings.findChildViewById(rootView, id);
            if (receiveText == null) {
                break missingId;
            }

            id = 2131362446;
            FrameLayout sendBubble = ViewBindings.findChildViewById(rootView, id);
            if (sendBubble == null) {
                break missingId;
            }

            id = 2131362537;
            ImageView sendAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sendAvatar == null) {
                break missingId;
            }

            id = 2131363268;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            return new MessageItemBinding((ConstraintLayout) rootView, dateHeader, receiveBubble, receiveAvatar, receiveText, sendBubble, sendAvatar, sendText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
