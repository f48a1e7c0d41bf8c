/*
 * Gives typed access to a screen section made of a title, an icon, a nested scroll host, a
 * recycler list with a count text, a pull-to-refresh container, a request status view, an inner
 * constraint layout and a button text. bind resolves each child under the root in a fixed order,
 * then builds the binding with the root cast to ConstraintLayout; the inflate overloads only
 * inflate the layout and delegate to bind. A missing child ends bind with a NullPointerException
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.adapter.NestedScrollableHost;
import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalrotro.richway.R;

public final class RecyclerRefreshBinding implements ViewBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NestedScrollableHost nestedHost;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RequestStatusView statusView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView buttonText;

    public RecyclerRefreshBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText, @NonNull ImageView iconView,
            @NonNull NestedScrollableHost nestedHost, @NonNull RecyclerView recyclerView,
            @NonNull TextView countText, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RequestStatusView statusView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView buttonText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.nestedHost = nestedHost;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent; the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the method returns the inflated root that bind expects; a
        // non-null parent only provides layout params until the optional addView below.
        View root = inflater.inflate(2131558440, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null, leaving that id in id for the
            // error path.
            id = 2131362222;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362237;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.content;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view of another type under this id throws ClassCastException instead
            // of breaking out.
            NestedScrollableHost nestedHost = ViewBindings.findChildViewById(rootView, id);
            if (nestedHost == null) {
                break missingId;
            }

            id = 2131362835;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362869;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362914;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131363039;
            RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // This id comes from a library's R class rather than a literal, but it is looked up
            // and reported the same way as the others.
            id = androidx.loader.R.id.title;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131363101;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            // All nine children were found; rootView must be a ConstraintLayout or the cast
            // throws.
            return new RecyclerRefreshBinding((ConstraintLayout) rootView, titleText, iconView,
                    nestedHost, recyclerView, countText, refreshLayout, statusView, contentLayout,
                    buttonText);
        }
        // Example: with the title and icon present but the recycler view absent, id holds the
        // recycler view's id when the block exits, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
