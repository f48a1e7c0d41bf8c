package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrotro.richway.R;

import viewmodel.SexViewModel;

/**
 * Binds the gender screen: its toolbar with the back button, the male and female choices and the
 * confirm button. Once the view model is set, tapping the male view chooses 1 and the female view
 * 2.
 */
public final class ActivitySexBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LottieAnimationView maleView;

    @NonNull
    public final LottieAnimationView femaleView;

    @NonNull
    public final TextView confirmButton;

    @Nullable
    private SexViewModel viewModel;

    @Nullable
    private LifecycleOwner lifecycleOwner;

    public ActivitySexBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
            @NonNull ImageView backButton, @NonNull LottieAnimationView maleView,
            @NonNull LottieAnimationView femaleView, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.maleView = maleView;
        this.femaleView = femaleView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @Nullable
    public SexViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable SexViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel == null) {
            maleView.setOnClickListener(null);
            femaleView.setOnClickListener(null);
            return;
        }
        maleView.setOnClickListener(v -> viewModel.getSexPreference().setValue(1));
        femaleView.setOnClickListener(v -> viewModel.getSexPreference().setValue(2));
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySexBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.male_view;
            LottieAnimationView maleView = ViewBindings.findChildViewById(rootView, id);
            if (maleView == null) {
                break missingId;
            }

            id = R.id.female_view;
            LottieAnimationView femaleView = ViewBindings.findChildViewById(rootView, id);
            if (femaleView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new ActivitySexBinding((ConstraintLayout) rootView, toolbar, backButton,
                    maleView, femaleView, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
