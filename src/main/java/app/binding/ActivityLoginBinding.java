package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;

/**
 * Binds the login page: phone and code fields, the code request, the agreement tick and text, and the login button.
 */
public final class ActivityLoginBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final ImageView ivGetCodeIcon;

    @NonNull
    public final ImageView ivClearCode;

    @NonNull
    public final ImageView cbAgree;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView btnLogin;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull EditText etPhone, @NonNull EditText etCode, @NonNull TextView tvGetCode, @NonNull ImageView ivGetCodeIcon, @NonNull ImageView ivClearCode, @NonNull ImageView cbAgree, @NonNull TextView tvAgreement, @NonNull TextView btnLogin) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvGetCode = tvGetCode;
        this.ivGetCodeIcon = ivGetCodeIcon;
        this.ivClearCode = ivClearCode;
        this.cbAgree = cbAgree;
        this.tvAgreement = tvAgreement;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558441, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131362599;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = 2131362394;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = 2131362391;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = 2131362453;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            // The icon beside the code field; it changes once a code has been asked for.
            id = R.id.iv_get_code_icon;
            ImageView ivGetCodeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGetCodeIcon == null) {
                break missingId;
            }

            id = 2131362524;
            ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCode == null) {
                break missingId;
            }

            // The agreement tick: its selected state is the checkbox.
            id = 2131362597;
            ImageView cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = 2131363296;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = 2131363253;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            return new ActivityLoginBinding((ConstraintLayout) rootView, ivBack, etPhone, etCode, tvGetCode, ivGetCodeIcon, ivClearCode, cbAgree, tvAgreement, btnLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
