/*
 * Binds a list screen layout that combines a RecyclerView, a SmartRefreshLayout and a
 * RequestStatusView under a ConstraintLayout root. After inflate or bind, callers get typed access
 * to all three. bind checks each in order and throws a NullPointerException naming the first id it
 * cannot find, so an instance returned by bind never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RequestStatusView statusView;

    /**
     * Stores the three views and root unchanged; no relationship between them is checked here.
     */
    public RefreshListBinding3(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RequestStatusView statusView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so root is always the inflated layout
        // itself.
        View root = inflater.inflate(2131558638, parent, false);
        // Adds the root to parent only on request. parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built after attaching, so it wraps the same root either way.
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding3 bind(@NonNull View rootView) {
        int id;
        // A break from this block skips the return, and id keeps the value of the lookup that
        // failed.
        missingId: {
            id = 2131362910;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            // The root cast requires a ConstraintLayout at the top of the layout.
            return new RefreshListBinding3((ConstraintLayout) rootView, recyclerView, refreshLayout,
                    statusView);
        }
        // If the RecyclerView is missing, the refresh layout and status view are not searched and
        // only the RecyclerView id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
