/*
 * Binds a ConstraintLayout-rooted layout holding an inner ConstraintLayout, two TextViews, a
 * LottieAnimationView and a ViewPager2. inflate inflates the layout and feeds the root into bind,
 * which looks up the five children by ID in a fixed order and throws a NullPointerException naming
 * the first missing one. Only when all five resolve does bind construct the binding.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTabBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A second ConstraintLayout found by ID beneath root, so it is a different view from root.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView caption;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ViewPager2 pager;

    public LottieTabBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content,
            @NonNull TextView caption,
            @NonNull LottieAnimationView animation,
            @NonNull TextView subtitle,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.content = content;
        this.caption = caption;
        this.animation = animation;
        this.subtitle = subtitle;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no parent layout params are applied and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieTabBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so parent contributes only layout params; the attach decision is
        // left to attachToParent.
        View view = inflater.inflate(2131558469, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException at this call.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LottieTabBinding bind(@NonNull View rootView) {
        int id;

        // Lookup order decides which missing view is reported: only the first null is named.
        id = 2131362314;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw notFound(rootView, id);
        }

        id = 2131363227;
        TextView caption = ViewBindings.findChildViewById(rootView, id);
        if (caption == null) {
            throw notFound(rootView, id);
        }

        id = 2131363228;
        // The lookup's generic result is assigned without a cast, so a non-Lottie view with this
        // ID throws ClassCastException here.
        com.airbnb.lottie.LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
        if (animation == null) {
            throw notFound(rootView, id);
        }

        id = 2131363230;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw notFound(rootView, id);
        }

        id = 2131363453;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw notFound(rootView, id);
        }

        // rootView is cast only after all lookups; a root of another type throws
        // ClassCastException here.
        return new LottieTabBinding(
                (ConstraintLayout) rootView,
                content,
                caption,
                animation,
                subtitle,
                pager
        );
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
