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
 * Binds the membership promotion dialog: the product's name and prices, the daily price, the
 * countdown, and the close and confirm buttons.
 */
public final class MemberMarketingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvBeforePrice;

    @NonNull
    public final TextView tvDailyPrice;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView btnConfirm;

    public MemberMarketingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
            @NonNull TextView tvPrice, @NonNull TextView tvBeforePrice, @NonNull TextView tvDailyPrice,
            @NonNull TextView tvCountdown, @NonNull ImageView btnClose, @NonNull TextView btnConfirm) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvBeforePrice = tvBeforePrice;
        this.tvDailyPrice = tvDailyPrice;
        this.tvCountdown = tvCountdown;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberMarketingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558618, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberMarketingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363269;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_before_price;
            TextView tvBeforePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBeforePrice == null) {
                break missingId;
            }

            id = R.id.tv_daily_price;
            TextView tvDailyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyPrice == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            return new MemberMarketingBinding((ConstraintLayout) rootView, tvName, tvPrice,
                    tvBeforePrice, tvDailyPrice, tvCountdown, btnClose, btnConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
