package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;

/**
 * Binds the compensation notice: its message, the close button, the confirm button and the after-sale group link.
 */
public final class CompensateDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvJoinGroup;

    public CompensateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvJoinGroup) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvJoinGroup = tvJoinGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompensateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompensateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558606, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompensateDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363181;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = 2131362602;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = 2131363180;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_join_group;
            TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinGroup == null) {
                break missingId;
            }

            return new CompensateDialogBinding((ConstraintLayout) rootView, tvContent, ivClose, tvConfirm, tvJoinGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
