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
 * Binds the charging-skin settings dialog: the close button and the switches for the charge
 * voice, the follow-silent-mode audio option (with its label) and the auto-landscape option.
 */
public final class ChargeSkinSettingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView chargeVoiceToggle;

    @NonNull
    public final ImageView audioToggle;

    @NonNull
    public final TextView voiceLabel;

    @NonNull
    public final ImageView orSetToggle;

    public ChargeSkinSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
            @NonNull ImageView chargeVoiceToggle, @NonNull ImageView audioToggle,
            @NonNull TextView voiceLabel, @NonNull ImageView orSetToggle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.chargeVoiceToggle = chargeVoiceToggle;
        this.audioToggle = audioToggle;
        this.voiceLabel = voiceLabel;
        this.orSetToggle = orSetToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChargeSkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChargeSkinSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558603, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChargeSkinSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.charge_voice_toggle;
            ImageView chargeVoiceToggle = ViewBindings.findChildViewById(rootView, id);
            if (chargeVoiceToggle == null) {
                break missingId;
            }

            id = R.id.audio_toggle;
            ImageView audioToggle = ViewBindings.findChildViewById(rootView, id);
            if (audioToggle == null) {
                break missingId;
            }

            id = R.id.voice_label;
            TextView voiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (voiceLabel == null) {
                break missingId;
            }

            id = R.id.or_set_toggle;
            ImageView orSetToggle = ViewBindings.findChildViewById(rootView, id);
            if (orSetToggle == null) {
                break missingId;
            }

            return new ChargeSkinSettingBinding((ConstraintLayout) rootView, closeButton,
                    chargeVoiceToggle, audioToggle, voiceLabel, orSetToggle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
