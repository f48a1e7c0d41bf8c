/*
 * Binds a ConstraintLayout-rooted layout containing an inner ConstraintLayout, a MagicIndicator, a
 * ShapeTextView and a ViewPager2. inflate inflates the layout and routes the root through bind,
 * which resolves the four children by ID in order and throws a NullPointerException naming the
 * first missing one. The returned binding holds only views from that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding4 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ShapeTextView label;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding4(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content,
            @NonNull MagicIndicator indicator,
            @NonNull ShapeTextView label,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.content = content;
        this.indicator = indicator;
        this.label = label;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout params apply and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding4 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only; attachToRoot is false and attaching is left to the
        // flag below.
        View view = inflater.inflate(2131558647, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TabPagerBinding4 bind(@NonNull View rootView) {
        int id;

        // Each lookup must succeed before the next; with several views missing, only the first in
        // this order is reported.
        id = 2131362311;
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            throw notFound(rootView, id);
        }

        id = 2131362714;
        MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            throw notFound(rootView, id);
        }

        id = 2131363222;
        ShapeTextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw notFound(rootView, id);
        }

        // ImagePagerBinding binds the same ID value to a ViewPager; passing that layout's view
        // here throws ClassCastException at this assignment.
        id = 2131363464;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw notFound(rootView, id);
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after all four
        // lookups pass.
        return new TabPagerBinding4((ConstraintLayout) rootView, content, indicator, label, pager);
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
