package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;

/**
 * Binds the second page of the opened gift: the original and current price and the hint to share the redeem code.
 */
public final class ExchangeGiftPriceBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView beforePriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView shareHintText;

    public ExchangeGiftPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beforePriceText, @NonNull TextView priceText, @NonNull TextView shareHintText) {
        this.rootView = rootView;
        this.beforePriceText = beforePriceText;
        this.priceText = priceText;
        this.shareHintText = shareHintText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeGiftPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeGiftPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558693, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeGiftPriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.before_price_text;
            TextView beforePriceText = ViewBindings.findChildViewById(rootView, id);
            if (beforePriceText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.share_hint_text;
            TextView shareHintText = ViewBindings.findChildViewById(rootView, id);
            if (shareHintText == null) {
                break missingId;
            }

            return new ExchangeGiftPriceBinding((ConstraintLayout) rootView, beforePriceText, priceText, shareHintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
